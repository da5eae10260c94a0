/*
 * Fetches the video news list, turns each item's image data into JSON text, and replaces every
 * stored VideoNews row in VideoModel on a background thread. Outcomes go to the default EventBus:
 * VideoRequestErrorEvent on a request failure or a null body, and VideoRequestSuccessEvent after
 * the rows are rewritten.
 */
package com.fenverio.apiservice;

import com.google.gson.Gson;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.VideoModel;
import com.fenverio.model.tablemodel.VideoNews;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class VideoService {

    /**
     * Carries no payload; it is posted only after deleteAll and insertAll have both run.
     */
    public static class VideoRequestSuccessEvent extends MessageEvent {

    }

    public static class VideoRequestErrorEvent extends ErrorEvent {
        public VideoRequestErrorEvent(String errCode, String message) {
            super(errCode, message);
        }
    }

    public static void getVideos() {
        Api.getService().getVideos().enqueue(new RetrofitCallback<List<VideoNews>>() {
            @Override
            public void onRequestFailure(String errCode, String message) {
                EventBus.getDefault().post(new VideoRequestErrorEvent(errCode, message));
            }

            @Override
            public void onSuccess(Call<List<VideoNews>> call, final Response<List<VideoNews>> response) {
                MyLog.d("Video Service", "*************** Video service response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.body() != null) {
                            // Each item's image array is serialized with Gson into a string passed
                            // to setImageJsonArray, changing the response objects in place before
                            // they are inserted; a new Gson instance is built on each pass.
                            for (int i = 0; i < response.body().size(); i++) {
                                VideoNews news = response.body().get(i);
                                news.setImageJsonArray(new Gson().toJson(news.getImageArray()));
                            }
                        }
                        // With a null body the stored videos are kept and an error is posted.
                        if (response.body() == null) {
                            // The error code is the HTTP status as text, so a 204 with no body
                            // becomes "204", paired with the status message.
                            EventBus.getDefault().post(new VideoRequestErrorEvent(String.valueOf(response.code()), response.message()));
                            return;
                        }
                        // Delete-then-insert makes the table match this response exactly, so items
                        // missing from the new list are dropped.
                        VideoModel.getInstance().deleteAll();
                        VideoModel.getInstance().insertAll(response.body());
                        EventBus.getDefault().post(new VideoRequestSuccessEvent());
                    }
                }).start();
            }
        });

    }

}
