/*
 * Posts a feedback form, given as a map of field names to values, and reports the result on the
 * default EventBus.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.GeneralResponse;
import com.fenverio.apiservice.eventbus.MessageEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackService {

    public static void postFeedBack(Map<String, String> map) {
        Api.getService().postFeedback(map).enqueue(new RetrofitCallback<GeneralResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new FeedbackErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                // If the body is null, no event is posted at all, neither success nor error.
                // Otherwise the success event carries the server's getMessageNepali() text, passed
                // to MessageEvent's message constructor.
                if (response.body() != null) {
                    EventBus.getDefault().post(new FeedbackSuccessEvent(response.body().getMessageNepali()));
                }
            }
        });
    }

    public static class FeedbackErrorEvent extends ErrorEvent {
        public FeedbackErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class FeedbackSuccessEvent extends MessageEvent {

        public FeedbackSuccessEvent(String message) {
            super(message);
        }
    }
}
