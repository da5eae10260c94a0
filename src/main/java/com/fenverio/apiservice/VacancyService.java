/*
 * Downloads the full vacancy list as a VacancyResponse and, on a background thread, replaces the
 * rows stored in VacancyModel, reporting through the default EventBus. A failed request posts
 * VacancyFailureEvent with the callback's code and message; otherwise VacancySuccessEvent follows
 * the write.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.databasemodel.VacancyModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class VacancyService {

    public static class VacancyFailureEvent extends ErrorEvent {

        public VacancyFailureEvent(String errCode, String message) {
            super(errCode, message);
        }

    }

    /**
     * Carries no data and does not extend MessageEvent; it only signals completion.
     */
    public static class VacancySuccessEvent {

    }

    public static void getAllVacancy() {
        Api.getService().getAllVacancies().enqueue(new RetrofitCallback<UtilitiesService.VacancyResponse>() {
            @Override
            public void onRequestFailure(String errCode, String message) {
                EventBus.getDefault().post(new VacancyFailureEvent(errCode, message));
            }

            @Override
            public void onSuccess(Call<UtilitiesService.VacancyResponse> call, final Response<UtilitiesService.VacancyResponse> response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A null body skips both the delete and the insert, so existing rows stay,
                        // yet the success event below is still posted.
                        if (response.body() != null) {
                            VacancyModel.getInstance().deleteAll();
                            VacancyModel.getInstance().insertAll(response.body().getData());
                        }
                        EventBus.getDefault().post(new VacancySuccessEvent());
                    }
                }).start();
            }

        });
    }
}
