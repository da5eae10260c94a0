/*
 * Fetches a combined utilities payload through the Retrofit service from Api and caches it as one
 * raw JSON string in MiscModel under MISC_TYPE_UTILITY, then reports on the default EventBus.
 * Callers start getUtilities and listen for UtilitiesMessageEvent or UtilitiesErrorEvent instead
 * of getting a return value. The nested classes describe the payload's Gson shape: a Title base
 * with a heading, six section types that add a typed data list, and UtilitiesResponse grouping the
 * sections; VacancyResponse is also the body type of a separate vacancy request.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.MiscType;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.MiscModel;
import com.fenverio.model.ClassifiedAd;
import com.fenverio.model.Forex;
import com.fenverio.model.Horoscope;
import com.fenverio.model.Misc;
import com.fenverio.model.Movies;
import com.fenverio.model.Tender;
import com.fenverio.model.Vacancy;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class UtilitiesService {

    /**
     * Posted once the new JSON row has been written; it carries no payload of its own.
     */
    public static class UtilitiesMessageEvent extends MessageEvent {
    }

    /**
     * Posted when RetrofitCallback reports a failed request, passing its error code and message
     * through unchanged.
     */
    public static class UtilitiesErrorEvent extends ErrorEvent {
        public UtilitiesErrorEvent(String errCode, String message) {
            super(errCode, message);
        }
    }

    /**
     * Returns immediately, and the outcome arrives only as an event. Reading the body and writing
     * to the database run on a new thread started from onSuccess, one per successful response.
     */
    public static void getUtilities() {
        Api.getService().getUtilities().enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void onRequestFailure(String errCode, String message) {
                EventBus.getDefault().post(new UtilitiesErrorEvent(errCode, message));
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                MyLog.d("Utilities Service", "*************** Utilities service response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The old utility row is deleted before the insert, so only one row is
                        // kept. If reading the body throws, the old row is kept and an error
                        // event is posted instead.
                        String json;
                        try {
                            // An OkHttp body can be read only once, so the whole payload is pulled
                            // into a string here, and that string is what gets stored.
                            json = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The Runnable has no onFailure of its own, so this resolves to the
                            // enclosing RetrofitCallback's method, which receives the IOException.
                            onFailure(call, e);
                            return;
                        }
                        MiscModel.getInstance().delete(MiscType.MISC_TYPE_UTILITY);
                        MiscModel.getInstance().insertJsonString(new Misc(MiscType.MISC_TYPE_UTILITY, json));
                        // Under greenrobot's default thread mode, subscribers run on this worker
                        // thread unless they ask for another mode.
                        EventBus.getDefault().post(new UtilitiesMessageEvent());
                    }
                }).start();
            }
        });
    }

    /**
     * Base for each section: Gson fills the package-private title field by reflection from the
     * JSON key title.
     */
    public static class Title {
        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Like the other section classes, pairs the inherited title with a list under the key data;
     * getData returns the field as Gson left it, null when the key is missing.
     */
    public static class HoroscopeResponse extends Title {

        List<Horoscope> data;

        public List<Horoscope> getData() {
            return data;
        }
    }

    public static class MoviesResponse extends Title {

        List<Movies> data;

        public List<Movies> getData() {
            return data;
        }
    }

    public static class ForexResponse extends Title {
        List<Forex> data;

        public List<Forex> getData() {
            return data;
        }
    }

    public static class TenderResponse extends Title {
        List<Tender> data;

        public List<Tender> getData() {
            return data;
        }
    }

    public static class VacancyResponse extends Title{
        List<Vacancy> data;

        public List<Vacancy> getData() {
            return data;
        }
    }

    public static class ClassifiedResponse extends Title {
        List<ClassifiedAd> data;

        public List<ClassifiedAd> getData() {
            return data;
        }
    }

    /**
     * Groups the six sections. Gson matches five of them by field name, and each stays null when
     * its key is absent.
     */
    public static class UtilitiesResponse {
        private HoroscopeResponse horoscope;
        private MoviesResponse movies;
        private ForexResponse forex;
        private TenderResponse tender;
        private VacancyResponse vacancy;
        /**
         * Maps the JSON key classified_ads onto a field whose Java name differs from it.
         */
        @SerializedName("classified_ads")
        private ClassifiedResponse classifiedResponse;

        public HoroscopeResponse getHoroscope() {
            return horoscope;
        }

        public void setHoroscope(HoroscopeResponse horoscope) {
            this.horoscope = horoscope;
        }

        public MoviesResponse getMovies() {
            return movies;
        }

        public void setMovies(MoviesResponse movies) {
            this.movies = movies;
        }

        public ForexResponse getForex() {
            return forex;
        }

        public void setForex(ForexResponse forex) {
            this.forex = forex;
        }

        public TenderResponse getTender() {
            return tender;
        }

        public void setTender(TenderResponse tender) {
            this.tender = tender;
        }

        public VacancyResponse getVacancy() {
            return vacancy;
        }

        public void setVacancy(VacancyResponse vacancy) {
            this.vacancy = vacancy;
        }

        public ClassifiedResponse getClassifiedResponse() {
            return classifiedResponse;
        }

        public void setClassifiedResponse(ClassifiedResponse classifiedResponse) {
            this.classifiedResponse = classifiedResponse;
        }
    }
}
