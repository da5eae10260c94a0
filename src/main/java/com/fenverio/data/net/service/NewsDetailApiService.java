/*
 * Declares calls to load a news article by permalink, load its English version and save or remove
 * it from the user's saved list. Every call sends X-AUTHORIZATION. Only the save and delete calls
 * are form-encoded POSTs.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.BaseResponseModel;
import com.fenverio.data.model.NewsDetailDataResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * News detail data request interface.
 */
public interface NewsDetailApiService {
    /**
     * The permalink is inserted unescaped, so it may contain slashes. The device id and source are
     * added as unescaped query values.
     */
    @GET("detail/{permalink}")
    Object getNewsDetail(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Path(value = "permalink", encoded = true) String newsDetailPermalink,
        @Query(value = "deviceId", encoded = true) String deviceId,
        @Query(value = "deviceSource", encoded = true) String deviceSource,
        Continuation<? super NewsDetailDataResponseModel> cont
    );
    /**
     * The English variant sends an extra APPTYPE header and no device query values.
     */
    @GET("endetail/{permalink}")
    Object getEnglishNewsDetail(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Header("APPTYPE") String type,
        @Path(value = "permalink", encoded = true) String newsDetailPermalink,
        Continuation<? super NewsDetailDataResponseModel> cont
    );

    @POST("user/savenews")
    @FormUrlEncoded
    Object saveNews(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Field("news_id") String newsId,
        @Field("news_date") String newsDate,
        Continuation<? super BaseResponseModel> cont
    );

    /**
     * Only news_id is needed to remove an item, while saving also sends news_date.
     */
    @POST("user/deletesavednews")
    @FormUrlEncoded
    Object deleteSavedNews(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Field("news_id") String newsId,
        Continuation<? super BaseResponseModel> cont
    );
}
