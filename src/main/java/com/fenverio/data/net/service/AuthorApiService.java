/*
 * Declares the author-related GET calls. Every call except getAppVersion sends the X-AUTHORIZATION
 * header. getAppVersion is identified only by its key query value.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.AppVersionResponseModel;
import com.fenverio.data.model.AuthorDataResponseModel;
import com.fenverio.data.model.AuthorDetailDataResponseModel;
import com.fenverio.data.model.AuthorDetailPaginatedResponse;
import com.fenverio.data.model.AuthorModelResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Services for author hooks.
 */
public interface AuthorApiService {
  @GET("lekhak")
  Object getAuthors(
      @Header("X-AUTHORIZATION") String apiAuth,
      Continuation<? super AuthorDataResponseModel> cont
  );

  @GET("authorlist")
  Object getAuthorList(
      @Header("X-AUTHORIZATION") String apiAuth,
      Continuation<? super AuthorModelResponse> cont
  );

  @GET("getappversion")
  Object getAppVersion(
      @Query("key") String key,
      Continuation<? super AppVersionResponseModel> cont
  );
  /**
   * Here the author id is a String query value, while the paginated call takes an int. Retrofit
   * turns both into the same query text.
   */
  @GET("lekhakDetail")
  Object getAuthorDetail(
      @Header("X-AUTHORIZATION") String apiAuth,
      @Query("author_id") String authorId,
      Continuation<? super AuthorDetailDataResponseModel> cont
  );

  /**
   * Each call returns one page of the author's items of the given type. The page number and author
   * id are written into the query string as decimal text.
   */
  @GET("lekhakdetailpaginated")
  Object getAuthorDetailPaginated(
      @Header("X-AUTHORIZATION") String apiAuth,
      @Query("author_id") int authorId,
      @Query("type") String type,
      @Query("page") int page,
      Continuation<? super AuthorDetailPaginatedResponse> cont
  );


}
