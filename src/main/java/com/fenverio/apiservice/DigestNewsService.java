/*
 * Refreshes the locally stored news digest. getDigestNews turns a millisecond time into the digest
 * time string. When that yields null no request is made; otherwise the digest list for that time
 * is fetched, written to DigestNewsModel on a background thread, and the last-used time is
 * recorded. The success event carries no data, so subscribers read the digest from the database
 * once DigestNewsSuccessEvent arrives. DigestSavedService plugs the same database, timestamp and
 * event steps into the SavedNewsService hooks.
 */
package com.fenverio.apiservice;

import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.DigestNewsModel;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.model.tablemodel.News;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class DigestNewsService {

    public static void getDigestNews(Long milisec) {
        String time = DateUtility.getDigestTime(milisec);
        // With no time string nothing is fetched, but the success event is still posted, so
        // subscribers react as after a fetch and read the digest already stored.
        if (time == null) {
            EventBus.getDefault().post(new DigestNewsSuccessEvent());
            return;
        }
        getDigestNewsInternal(time);
    }

    private static void getDigestNewsInternal(String time) {
        Api.getService().getDigestNewsByTime(Constants.URL_DIGEST_NEWS + time)
                .enqueue(new RetrofitCallback<List<DigestNews>>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        EventBus.getDefault().post(new DigestNewsErrorEvent(code, message));
                    }

                    @Override
                    public void onSuccess(Call<List<DigestNews>> call, final Response<List<DigestNews>> response) {

                        MyLog.d("Digest Service", "*************** User news digest  response **************");

                        // The database writes run on a new thread rather than in the callback. The
                        // event is posted only after those writes, so a subscriber that reloads on
                        // it sees the new rows.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //save to database & notify event
                                if (response.body() != null) {
                                    // Deleting before inserting replaces the whole stored digest.
                                    // A null body skips both steps and leaves the old rows, yet
                                    // the last-used time is still saved and the success event
                                    // still posted.
                                    DigestNewsModel.getInstance().deleteAll();
                                    DigestNewsModel.getInstance().insertAll(response.body());
                                }
                                PrefUtility.getInstance().saveLastUsedTime(System.currentTimeMillis());
                                EventBus.getDefault().post(new DigestNewsSuccessEvent());
                            }
                        }).start();
                    }
                });
    }



    /**
     * Routes the SavedNewsService hooks to the digest table and the digest events. insertAll
     * stamps the last-used time after inserting, the same step the fetch path takes.
     */
    public static class DigestSavedService extends SavedNewsService {


        public DigestSavedService(List<? extends News> lists) {
            super(lists);
        }

        @Override
        void deleteAll() {
            DigestNewsModel.getInstance().deleteAll();
        }

        @Override
        void insertAll(List<? extends News> lists) {
            DigestNewsModel.getInstance().insertAll((List<DigestNews>) lists);
            PrefUtility.getInstance().saveLastUsedTime(System.currentTimeMillis());
        }

        @Override
        void sendEvent() {
            EventBus.getDefault().post(new DigestNewsSuccessEvent());
        }

        @Override
        void sendErrorEvent(String code, String message) {
            EventBus.getDefault().post(new DigestNewsErrorEvent(code, message));
        }
    }

    public static class DigestNewsErrorEvent extends ErrorEvent {

        public DigestNewsErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class DigestNewsSuccessEvent extends MessageEvent {
    }
}
