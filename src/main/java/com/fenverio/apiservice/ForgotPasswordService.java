/*
 * Requests a password reset for an email address at the Constants.FORGOT_PASSWORD URL and reports
 * the outcome on the default EventBus. The error event carries the code and message, and the
 * success event carries the parsed ForgotPasswordResponse.
 */
package com.fenverio.apiservice;

import com.fenverio.Constants;
import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.ServerResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordService {


    public static void postForgotPassword(String email) {

        Api.getService().postForgotPassword(Constants.FORGOT_PASSWORD, email)
                .enqueue(new RetrofitCallback<ForgotPasswordResponse>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        EventBus.getDefault().post(new PostForgotPasswordErrorEvent(code, message));
                    }

                    @Override
                    public void onSuccess(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                        MyLog.d("Forgot Password Service", "*************** Password recovery response**************");
                        // The response body is wrapped unchanged. Subscribers read it through
                        // getStatus(), which, despite its name, returns the whole response object.
                        EventBus.getDefault().post(new PostForgotPasswordSuccessEvent(response.body()));
                    }
                });
    }

    public static class PostForgotPasswordErrorEvent extends ErrorEvent {

        public PostForgotPasswordErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class PostForgotPasswordSuccessEvent extends MessageEvent {

        private ForgotPasswordResponse status;

        public PostForgotPasswordSuccessEvent(ForgotPasswordResponse status) {
            this.status = status;
        }

        public ForgotPasswordResponse getStatus() {
            return status;
        }
    }

    /**
     * Adds nothing to ServerResponse. It gives this call its own response type while reusing the
     * same parsed fields.
     */
    public static class ForgotPasswordResponse extends ServerResponse {
    }
}
