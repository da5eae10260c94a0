/*
 * Requests horoscope data and posts the outcome on the default EventBus. On success it posts a
 * HoroscopeMessageEvent wrapping the parsed HoroscopeResponse; on failure, a HoroscopeErrorEvent
 * with the failure's title and message. Nothing is cached here; subscribers get the body as it was
 * parsed.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.Horoscope;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class HoroscopeService {

    public static void getHoroscope() {
        Api.getService()
                .getHoroscope()
                .enqueue(new RetrofitCallback<HoroscopeResponse>() {
                    @Override
                    public void onRequestFailure(String title, String message) {
                        EventBus.getDefault().post(new HoroscopeErrorEvent(title, message));
                    }

                    @Override
                    public void onSuccess(Call<HoroscopeResponse> call, Response<HoroscopeResponse> response) {
                        MyLog.d("Horoscope Service", "*************** Horoscope service response **************");
                        // The body is wrapped without a null check, so subscribers must handle a
                        // null HoroscopeResponse.
                        EventBus.getDefault().post(new HoroscopeMessageEvent(response.body()));
                    }
                });
    }


    public static class HoroscopeMessageEvent extends MessageEvent {
        private HoroscopeResponse horoscopeResponse;

        public HoroscopeMessageEvent(HoroscopeResponse horoscopeResponse) {
            this.horoscopeResponse = horoscopeResponse;
        }

        public HoroscopeResponse getHoroscopeResponse() {
            return horoscopeResponse;
        }
    }

    public static class HoroscopeErrorEvent extends ErrorEvent {

        public HoroscopeErrorEvent(String title, String message) {
            super(title, message);
        }
    }


    /**
     * Gson fills data from the JSON key of the same name; getData returns that list itself, not a
     * copy.
     */
    public static class HoroscopeResponse {
        List<Horoscope> data;

        public List<Horoscope> getData() {
            return data;
        }
    }

}
