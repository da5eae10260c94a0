/*
 * Fetches recommended news, picks the endpoint from the user's cluster for the current hour, and
 * replaces the stored recommendations. getRecommendedNews reads the hour of day (0–23) from the
 * device clock and asks the current user for a cluster label. With no label the default URL is
 * used; otherwise the label is added to the time URL. On success a worker thread serializes each
 * item's images, swaps the rows in RecommendModel and posts RecommendRequestSuccessEvent.
 */
package com.fenverio.apiservice;

import com.google.gson.Gson;
import com.fenverio.Constants;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.RecommendModel;
import com.fenverio.model.tablemodel.RecommendedNews;
import com.fenverio.user.User;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class RecommendationService {

    public static void getRecommendedNews() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Example: at 14:30 local time hour is 14, and the label getCurrentCluster returns for 14
        // decides the URL. A null label falls back to the default list.
        String routine = User.getUser().getCurrentCluster(hour);

        // Both branches pass the same value. Null is what makes getRecommendedNewsInternal choose
        // the default endpoint.
        if (routine == null) {
            getRecommendedNewsInternal(null);
        } else {
            getRecommendedNewsInternal(routine);
        }
    }

    private static void getRecommendedNewsInternal(String time) {
        Call<List<RecommendedNews>> call;
        if (time == null) {
            call = Api.getService().getDefaultRecommendedNews(Constants.URL_GET_RECOMMEND_NEWS_DEFAULT);
        } else {
            // The label is added directly to the end of the base URL, with no separator or
            // encoding added here.
            call = Api.getService().getRecommendedNewsByTime(Constants.URL_GET_RECOMMEND_NEWS_TIME + time);
        }

        call.enqueue(new RetrofitCallback<List<RecommendedNews>>() {

            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new RecommendedRequestErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<List<RecommendedNews>> call, final Response<List<RecommendedNews>> response) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null body skips serialization and keeps the stored list, yet success
                        // is still posted.
                        if (response.body() != null) {
                            for (int i = 0; i < response.body().size(); i++) {
                                RecommendedNews news = response.body().get(i);
                                // Each item's image array is turned into a single JSON string in
                                // imageJsonArray before the list is inserted.
                                Gson gson = new Gson();
                                String jsonArray = gson.toJson(news.getImageArray());
                                news.setImageJsonArray(jsonArray);
                            }

                            // The old rows are deleted only after every item has been serialized,
                            // and the whole body is then inserted in one call.
                            RecommendModel.getInstance().deleteAll();
                            RecommendModel.getInstance().insertAll(response.body());
                        }

                        EventBus.getDefault().post(new RecommendRequestSuccessEvent());

                    }
                }).start();

            }
        });
    }

    public static class RecommendRequestSuccessEvent extends MessageEvent {
    }

    public static class RecommendedRequestErrorEvent extends ErrorEvent {
        public RecommendedRequestErrorEvent(String code, String message) {
            super(code, message);
        }
    }
}
