/*
 * Sends a password change request with the old, new and confirmation passwords. It reports the
 * outcome on the default EventBus. The first API argument is always Constants.CHANGE_PASSWORD. On
 * success the parsed body, which includes a new token and a message, travels to subscribers inside
 * PostChangePasswordSuccessEvent.
 */
package com.fenverio.apiservice;

import com.google.gson.annotations.SerializedName;
import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordService {

    /**
     * All three values are forwarded unchanged. The new and confirmation passwords are not
     * compared locally, so any mismatch check must come from the server response.
     */
    public static void postChangePassword(String old_password, String new_password, String con_password) {

        Api.getService().postChangePassword(Constants.CHANGE_PASSWORD, old_password, new_password, con_password)
                .enqueue(new RetrofitCallback<SaveResponse>() {
                    @Override
                    public void onRequestFailure(String errorCode, String errorMessage) {
                        EventBus.getDefault().post(new PostChangePasswordErrorEvent(errorCode, errorMessage));
                    }

                    @Override
                    public void onSuccess(Call<SaveResponse> call, final Response<SaveResponse> response) {
                        MyLog.d("Change Password Service ", "*************** Change password response  **************");

                        // The body is passed without a null check, so subscribers may receive a
                        // null SaveResponse.
                        EventBus.getDefault().post(new PostChangePasswordSuccessEvent(response.body()));
                    }
                });
    }

    /**
     * A distinct type from ArticleService.SaveResponse. Gson maps new_token via the annotation and
     * message_np by field name; getMessage and setMessage read and write message_np.
     */
    public static class SaveResponse {

        @SerializedName("new_token")
        String newToken;
        String message_np;

        public String getMessage() {
            return message_np;
        }

        public void setMessage(String message_np) {
            this.message_np = message_np;
        }

        public String getNewToken() {
            return newToken;
        }

        public void setNewToken(String newToken) {
            this.newToken = newToken;
        }

    }

    public static class PostChangePasswordErrorEvent extends ErrorEvent {
        public PostChangePasswordErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }

    /**
     * Holds the possibly null response body for subscribers that need the new token or message.
     */
    public static class PostChangePasswordSuccessEvent extends MessageEvent {
        SaveResponse saveResponse;

        public SaveResponse getSaveResponse() {
            return saveResponse;
        }

        public PostChangePasswordSuccessEvent(SaveResponse saveResponse) {
            this.saveResponse = saveResponse;
        }
    }
}
