/*
 * Downloads the current user's statistics as raw text and keeps the latest copy in MiscModel under
 * MISC_TYPE_USER_LOGGED. The request uses the id from User.getUser(). On success a worker thread
 * reads the body, replaces the stored entry and posts UserProfileSuccessEvent. A failed request
 * posts UserProfileErrorEvent.
 */
package com.fenverio.apiservice;

import com.fenverio.MiscType;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.MiscModel;
import com.fenverio.model.Misc;
import com.fenverio.user.User;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ProfileService {
    public static void getUserLoginProfile() {
        Api.getService().getUserStatistics(User.getUser().getId() + "").enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new UserProfileErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                MyLog.d("User Profile Service", "*************** User profile response **************");

                // ResponseBody.string() does blocking I/O and database writes follow, so this work
                // runs on its own thread instead of the callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The body is read before the old entry is deleted. If reading throws, the
                        // entry is kept and success is not posted.
                        try {
                            String body = response.body().string();
                            MiscModel.getInstance().delete(MiscType.MISC_TYPE_USER_LOGGED);
                            // The body text is stored as received and not parsed, so readers of
                            // this Misc entry parse it themselves.
                            MiscModel.getInstance().insertJsonString(new Misc(Long.valueOf(MiscType.MISC_TYPE_USER_LOGGED), body));
                            EventBus.getDefault().post(new UserProfileSuccessEvent());
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Closing in finally releases the response body whether or not reading
                            // succeeded.
                            response.body().close();
                        }
                    }
                }).start();
            }
        });
    }

    public static class UserProfileErrorEvent extends ErrorEvent {
        public UserProfileErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class UserProfileSuccessEvent extends MessageEvent {
    }
}
