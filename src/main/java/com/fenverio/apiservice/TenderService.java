/*
 * Fetches all tenders, replaces the TenderModel rows with them, and signals completion on the
 * default EventBus. The response shape is UtilitiesService.TenderResponse, and its data list is
 * what gets stored. A null body keeps the stored tenders but still posts TenderSuccessEvent. A
 * failed request posts TenderFailureEvent.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.databasemodel.TenderModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class TenderService {
    public static void getAllTenders() {
        Api.getService().getAllTenders().enqueue(new RetrofitCallback<UtilitiesService.TenderResponse>() {
            @Override
            public void onRequestFailure(String code, String message) {
                EventBus.getDefault().post(new TenderFailureEvent(code, message));
            }

            @Override
            public void onSuccess(Call<UtilitiesService.TenderResponse> call, final Response<UtilitiesService.TenderResponse> response) {
                // Delete and insert run on a new thread so the database work stays off the
                // callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        if (response.body() != null) {
                            // The delete happens only once a body exists, so a null body keeps the
                            // current tenders.
                            TenderModel.getInstance().deleteAll();
                            TenderModel.getInstance().insertAll(response.body().getData());
                        }
                        EventBus.getDefault().post(new TenderSuccessEvent());
                    }
                }).start();
            }
        });
    }

    /**
     * Unlike the other success events in this package, this one does not extend MessageEvent, so a
     * subscriber registered for MessageEvent does not receive it.
     */
    public static class TenderSuccessEvent {
    }

    public static class TenderFailureEvent extends ErrorEvent {

        public TenderFailureEvent(String code, String message) {
            super(code, message);
        }
    }
}
