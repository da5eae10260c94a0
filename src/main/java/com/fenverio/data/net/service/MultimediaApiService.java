/*
 * Declares one GET to multimedia that identifies the device by id and source query values. These
 * are sent unescaped because of encoded = true, and no authorization header is sent.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.MultimediaDataResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * multimedia data service api.
 */
public interface MultimediaApiService {
  @GET("multimedia")
  Object getMultimedia(
      @Query(value = "deviceId", encoded = true) String deviceId,
      @Query(value = "deviceSource", encoded = true) String deviceSource,
      Continuation<? super MultimediaDataResponseModel> cont
  );

}
