/*
 * Fetches exchange rates in one asynchronous request and publishes either ForexErrorEvent or
 * ForexMessageEvent on the default EventBus. The success event wraps the whole ForexResponse,
 * whose data list holds the Forex entries.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.model.Forex;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ForexService {

    public static void getForex() {
        Call<ForexResponse> call = Api.getService().getForex();
        call.enqueue(new RetrofitCallback<ForexResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new ForexErrorEvent(code, message));
            }

            @Override
            public void onSuccess(Call<ForexResponse> call, Response<ForexResponse> response) {
                // The body is passed on unchanged and may be null, so getForexResponse() and then
                // getData() both need checking before use.
                EventBus.getDefault().post(new ForexMessageEvent(response.body()));
            }


        });
    }

    public static class ForexErrorEvent extends ErrorEvent {
        public ForexErrorEvent(String code, String message) {
            super(code, message);
        }
    }

    public static class ForexMessageEvent extends MessageEvent {
        private ForexResponse forexResponse;

        public ForexMessageEvent(ForexResponse forexResponse) {
            this.forexResponse = forexResponse;
        }

        public ForexResponse getForexResponse() {
            return forexResponse;
        }
    }

    /**
     * Matches the response shape, with the rate list under a field named data. getData returns
     * that list as parsed.
     */
    public static class ForexResponse {
        List<Forex> data;

        public List<Forex> getData() {
            return data;
        }
    }
}
