/*
 * Declares the GET calls that list news by category, tag, arbitrary URL and the latest feed, plus
 * cartoons, episode details, the user's saved list and the e-paper list. Every call sends the
 * X-AUTHORIZATION header. The URL, category and tag variants all parse into
 * CategoryDataResponseModel.
 */
package com.fenverio.data.net.service;

import com.fenverio.data.model.CartoonItemResponseModel;
import com.fenverio.data.model.CategoryDataResponseModel;
import com.fenverio.data.model.EPaperListResponseModel;
import com.fenverio.data.model.EpisodeDetailResponse;
import com.fenverio.data.model.LatestNewsModel;
import com.fenverio.data.model.SavedListResponseModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * category news api service.
 */
public interface CategoryNewsApiService {
    @GET
    Object getCategoryNewsByUrl(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Url String url,
        Continuation<? super CategoryDataResponseModel> cont
    );

    @GET("cartoon")
    Object getCartoons(
        @Header("X-AUTHORIZATION") String apiAuth,
        Continuation<? super CartoonItemResponseModel> cont
    );


    /**
     * encoded = true changes nothing for an int, since its decimal digits need no escaping.
     */
    @GET("episodeList/{epId}")
    Object getEpisodeDetail(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Path(value = "epId",encoded = true) int eventId,
        Continuation<? super EpisodeDetailResponse> cont
    );
    /**
     * With encoded = true the slug is inserted unescaped, so a slash in it adds path segments
     * instead of becoming %2F.
     */
    @GET("category/{slug}")
    Object getNewsByCategory(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Path(value = "slug",encoded = true) String newsByCategoryPath,
        Continuation<? super CategoryDataResponseModel> cont
    );
    @GET("latestnews")
    Object getLatestNews(
        @Header("X-AUTHORIZATION") String apiAuth,
        Continuation<? super LatestNewsModel> cont
    );

    @GET("tag/{slug}")
    Object getNewsByTag(
        @Header("X-AUTHORIZATION") String apiAuth,
        @Path(value = "slug",encoded = true) String newsByTagPath,
        Continuation<? super CategoryDataResponseModel> cont
    );
    @GET("user/usersavedlist")
    Object getSavedList(
        @Header("X-AUTHORIZATION") String apiAuth,
        Continuation<? super SavedListResponseModel> cont
    );

    /**
     * The trailing slash is part of the relative path and is kept in the request.
     */
    @GET("epaperList/")
    Object getEPaperList(
        @Header("X-AUTHORIZATION") String apiAuth,
        Continuation<? super EPaperListResponseModel> cont
    );
}
