/*
 * Fetches the trending news list from Constants.URL_TRENDING and replaces the stored trending rows
 * with it. On success a worker thread serializes each item's image array to a JSON string. It then
 * deletes and reinserts the rows through TrendingModel and posts TrendingMessageEvent. A failed
 * request posts TrendingErrorEvent with the code and message from RetrofitCallback.
 */
package com.fenverio.apiservice;

import com.google.gson.Gson;
import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.TrendingModel;
import com.fenverio.model.tablemodel.TrendingNews;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class TrendingService {
    public static void getTrending() {
        Api.getService().getTrending(Constants.URL_TRENDING).enqueue(new RetrofitCallback<List<TrendingNews>>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new TrendingErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<List<TrendingNews>> call, final Response<List<TrendingNews>> response) {
                MyLog.d("Trending Service", "*************** User not logged in. Trending Response **************");

                // Serialization and database writes run on this new thread, and the event is
                // posted from it too.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers image serialization. As in
                        // RecommendationService, the delete and insert below are skipped when the
                        // body is null.
                        if (response.body() != null) {
                            for (int i = 0; i < response.body().size(); i++) {
                                TrendingNews news = response.body().get(i);
                                // Each item's images become a string in imageJsonArray before
                                // insertion. A missing array is written as the text "null".
                                Gson gson = new Gson();
                                String jsonArray = gson.toJson(news.getImageArray());
                                news.setImageJsonArray(jsonArray);
                            }
                        }

                        if (response.body() != null) {
                            TrendingModel.getInstance().deleteAll();
                            TrendingModel.getInstance().insertAll(response.body());
                        }

                        // Posted even when the body was null, so listeners should reload from
                        // TrendingModel rather than assume new data arrived.
                        EventBus.getDefault().post(new TrendingMessageEvent());
                    }
                }).start();
            }
        });
    }

    /**
     * Carries the failure code and message. It is posted directly from the request callback, not
     * from a worker thread.
     */
    public static class TrendingErrorEvent extends ErrorEvent {
        public TrendingErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class TrendingMessageEvent extends MessageEvent {

    }
}
