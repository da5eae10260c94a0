/*
 * Fetches ad options from the API on each call to getAdsService and publishes the parsed AdOptions
 * body as a sticky EventBus event.
 */
package com.fenverio.apiservice;

import com.fenverio.RetrofitCallback;
import com.fenverio.model.AdOptions;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class DfpAdService {


    public static void getAdsService() {

        Call<AdOptions> call = Api.getService().requestAdOptions();
        call.enqueue(new RetrofitCallback<AdOptions>() {
            @Override
            public void onSuccess(Call<AdOptions> call, Response<AdOptions> response) {
                // postSticky keeps this as the latest AdOptions event, so subscribers that
                // register after the response arrives still receive it.
                EventBus.getDefault().postSticky(response.body());
            }

            @Override
            public void onRequestFailure(String code, String message) {

            }
        });

    }
}
