package com.fenverio.apiservice;

import com.fenverio.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Java generation's client for KantipurService at Constants.BASE_URL; the routes that name a
 * full address (auth, ai and comment hosts) pass it as their @Url.
 */
public class Api {
    private static KantipurService service;

    public static synchronized KantipurService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(KantipurService.class);
        }
        return service;
    }
}
