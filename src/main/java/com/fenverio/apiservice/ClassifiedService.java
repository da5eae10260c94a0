/*
 * Fetches all classified ads and replaces the contents of ClassifiedAdModel on a worker thread,
 * then posts ClassifiedRequestSuccess. It reuses the response type declared in UtilitiesService,
 * so changes to that type affect both services.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.ClassifiedAdModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ClassifiedService {
    public static void getAllClassifiedAds() {
        Api.getService().getAllClassifiedAds().enqueue(new RetrofitCallback<UtilitiesService.ClassifiedResponse>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new ClassifiedRequestError(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<UtilitiesService.ClassifiedResponse> call, final Response<UtilitiesService.ClassifiedResponse> response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null body leaves the stored ads in place. The success event is still
                        // posted, so it does not imply new data.
                        if (response.body() != null) {
                            ClassifiedAdModel.getInstance().deleteAll();
                            // The whole data payload is handed to the model in one insert call,
                            // right after the table is cleared.
                            ClassifiedAdModel.getInstance().insert(response.body().getData());
                        }
                        EventBus.getDefault().post(new ClassifiedRequestSuccess());
                    }
                }).start();
            }
        });
    }


    /**
     * Request failures are forwarded with the callback's code and message unchanged.
     */
    public static class ClassifiedRequestError extends ErrorEvent {
        public ClassifiedRequestError(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }

    public static class ClassifiedRequestSuccess extends MessageEvent {
    }
}
