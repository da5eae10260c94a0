/*
 * Logs the user out by sending the logout request and, without waiting for its reply, clearing the
 * user, local tables, preferences and queued jobs on a new thread. A LogoutEvent is posted once
 * all of that local clearing is done.
 */
package com.fenverio.apiservice;

import com.fenverio.Constants;
import com.fenverio.MyApp;
import com.fenverio.PrefUtility;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.ArticleModel;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.DigestNewsModel;
import com.fenverio.databasemodel.ReadingModel;
import com.fenverio.user.User;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LogoutService {

    public static void logoutSession() {

        // Both callbacks are empty, so the server's reply or failure has no effect on the local
        // logout.
        Api.getService()
                .getLogout(Constants.LOGOUT)
                .enqueue(new RetrofitCallback<Object>() {
                    @Override
                    public void onRequestFailure(String title, String message) {

                    }

                    @Override
                    public void onSuccess(Call<Object> call, Response<Object> response) {

                    }
                });

        // Starts at once, alongside the request, so local data is cleared even when the server
        // cannot be reached.
        new Thread(new Runnable() {
            @Override
            public void run() {
                User.getUser().destroy();
                BookmarkModel.getInstance().deleteAll();
                ReadingModel.getInstance().delete();
                PrefUtility.getInstance().clear();
                DigestNewsModel.getInstance().deleteAll();
                ArticleModel.getInstance().deleteAll();

                MyApp.getInstance().getJobManager().clear();

                // Posted last, after every clearing step, and from this worker thread rather than
                // the main thread.
                EventBus.getDefault().post(new LogoutEvent());

            }
        }).start();

    }

    public static class LogoutEvent extends MessageEvent {

    }
}
