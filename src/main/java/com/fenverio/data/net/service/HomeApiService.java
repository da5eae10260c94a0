/*
 * Declares the home screen calls: fetching a poll, voting in it and loading the home feed. The
 * poll calls identify the device by id and source and send no authorization header. Only getHome
 * sends X-AUTHORIZATION.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.GetPollDataResponse;
import com.fenverio.data.model.HomeDataResponseModel;
import com.fenverio.data.model.UpdatePollDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Services for home screen hooks.
 */
public interface HomeApiService {

    /**
     * encoded = true sends these query values without percent-encoding, so the caller must pass
     * already URL-safe text.
     */
    @GET("getPoll")
    Object getPoll(
        @Query(value = "deviceId", encoded = true) String deviceId,
        @Query(value = "deviceSource", encoded = true) String deviceSource,
        Continuation<? super GetPollDataResponse> cont
    );

    /**
     * index is sent as decimal text in the form body and selects the chosen poll option.
     */
    @FormUrlEncoded
    @POST("updatePolls")
    Object updatePoll(
        @Field("deviceSource") String deviceSource,
        @Field("deviceId") String deviceId,
        @Field("index") int index,
        Continuation<? super UpdatePollDataResponse> cont
    );

    @GET("home")
    Object getHome(
        @Header("X-AUTHORIZATION") String apiAuth,
        Continuation<? super HomeDataResponseModel> cont
    );

}
