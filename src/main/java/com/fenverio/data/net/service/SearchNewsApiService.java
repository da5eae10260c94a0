/*
 * Declares a form-encoded POST to search that sends the title, category, page number and page
 * size, along with the device id and source. encoded = true on those last two fields sends their
 * values without form-encoding.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.SearchResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * search api call.
 */
public interface SearchNewsApiService {
  @POST("search")
  @FormUrlEncoded
  Object searchNews(
      @Header("X-AUTHORIZATION") String apiAuth,
      @Field("title") String title,
      @Field("category") String category,
      @Field("page") int pageNumber,
      @Field("limit") int maxNewsToLoad,
      @Field(value = "deviceId", encoded = true) String deviceId,
      @Field(value = "deviceSource", encoded = true) String deviceSource,
      Continuation<? super SearchResponseModel> cont
  );
}
