/*
 * Retrofit interface declaring the HTTP calls the services make: each method returns a Call that
 * callers enqueue. The annotations give the HTTP method, the path and how arguments are sent.
 * Paths are relative to the base URL Retrofit was built with. The @Url methods are the exception:
 * they take a full address supplied by the caller. Several reply types are nested classes of the
 * service classes that use them, such as HomeService.HomeResponse.
 */
package com.fenverio.apiservice;

import com.fenverio.TokenResponse;
import com.fenverio.apiservice.eventbus.GeneralResponse;
import com.fenverio.model.AdOptions;
import com.fenverio.model.Article;
import com.fenverio.model.CalendarDay;
import com.fenverio.model.Comment;
import com.fenverio.model.KantipurMenu;
import com.fenverio.model.ServerResponse;
import com.fenverio.model.UserComment;
import com.fenverio.model.WidgetNews;
import com.fenverio.model.tablemodel.CategoryNews;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.model.tablemodel.OpedNews;
import com.fenverio.model.tablemodel.RecommendedNews;
import com.fenverio.model.tablemodel.TrendingNews;
import com.fenverio.model.tablemodel.VideoNews;
import com.fenverio.service.SaveNewsReadingHabitService;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface KantipurService {

    @GET("kantipur/v2/home")
    Call<HomeService.HomeResponse> getHome();

    @GET("kantipur/v2/category/bibidha")
    Call<List<OpedNews>> getOpedBibidha();

    @GET("kantipur/v2/category/opinion")
    Call<List<OpedNews>> getOpedBichar();

    @GET
    Call<List<DigestNews>> getDigestNewsByTime(@Url String url);

    @GET("kantipur/v2/forex")
    Call<ForexService.ForexResponse> getForex();

    @GET("kantipur/v2/movies")
    Call<MoviesService.MoviesResponse> getMovies();

    @GET("kantipur/v2/horoscope")
    Call<HoroscopeService.HoroscopeResponse> getHoroscope();

    @GET("kantipur/v2/category/video")
    Call<List<VideoNews>> getVideos();

    @GET
    Call<List<TrendingNews>> getTrending(@Url String url);

    @GET
    Call<List<RecommendedNews>> getRecommendedNewsByTime(@Url String url);

    @GET
    Call<List<RecommendedNews>> getDefaultRecommendedNews(@Url String url);

    @GET("kantipur/v2/categoryList")
    Call<List<KantipurMenu>> getCategory();

    /**
     * The argument replaces {slug}; Retrofit URL-encodes path values, so a slash inside a slug is
     * sent encoded rather than as an extra segment.
     */
    @GET("kantipur/v2/category/{slug}")
    Call<List<CategoryNews>> getNewsByCategory(@Path("slug") String categorySlug);

    /**
     * Both placeholders come from arguments; year is a String, so the caller formats it.
     */
    @GET("kantipur/v2/detail/{permalink}/{year}")
    Call<NewsDetailService.DetailResponse> getDetail(@Path("permalink") String permalink, @Path(value = "year") String year);

    @GET("kantipur/v2/nextnews/{newsId}/{year}")
    Call<NewsDetailService.DetailResponse> getNextNewsDetail(@Path("newsId") String nextNewsId, @Path(value = "year") String year);

    @GET("kantipur/v2/nextnewsbyslug/{newsId}/{catSlug}/{year}")
    Call<NewsDetailService.DetailResponse> getNextNewsDetailByCategory(@Path("newsId") String nextNewsId, @Path("catSlug") String catSlug, @Path("year") String year);

    @GET("kantipur/v2/nextnewsbyauthor/{authorId}/{newsId}/{year}")
    Call<NewsDetailService.DetailResponse> getNextNewsDetailByAuthor(@Path("authorId") String authorId, @Path("newsId") String nextNewsId, @Path("year") String year);

    /**
     * Overloaded: this form leaves the year out of the path; the form below puts it between the
     * author id and the type.
     */
    @GET("kantipur/v2/author/{authorId}/{authorType}")
    Call<AuthorNewsService.AuthorNewsResponse> getNewsListByAuthor(@Path("authorId") String permalink, @Path("authorType") String type);

    @GET("kantipur/v2/author/{authorId}/{year}/{authorType}")
    Call<AuthorNewsService.AuthorNewsResponse> getNewsListByAuthor(@Path("authorId") String permalink, @Path("authorType") String type, @Path(value = "year") String publishDate);

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it.
     */
    @GET("kantipur/v2/utilities")
    Call<ResponseBody> getUtilities();

    @GET
    Call<List<Comment>> getComment(@Url String url);

    @GET
    Call<List<UserComment>> getUserComment(@Url String url);

    /**
     * Call<Object> lets the converter parse any JSON shape into generic objects; the declared type
     * gives the reply no structure.
     */
    @GET
    Call<Object> getLogout(@Url String url);

    @GET
    Call<Object> deleteUserComment(@Url String url);

    /**
     * The token is appended to the given address as a query parameter named token.
     */
    @GET
    Call<TokenResponse> getRefreshToken(@Url String url, @Query("token") String oldToken);

    @FormUrlEncoded
    @POST
    Call<ChangePasswordService.SaveResponse> postChangePassword(@Url String url, @Field("oldpassword") String password, @Field("newpassword") String confirmPassword, @Field("email") String email);

    @FormUrlEncoded
    @POST
    Call<LoginRegisterService.UserRegisteredResponse> postLogin(@Url String url, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST
    Call<ForgotPasswordService.ForgotPasswordResponse> postForgotPassword(@Url String url, @Field("email") String email);

    @FormUrlEncoded
    @POST
    Call<LoginRegisterService.UserRegisteredResponse> postRegister(@Url String url, @Field("fullname") String fullName, @Field("facebook_id") String facebookId, @Field("facebook_details") String facebookDetail, @Field("email") String email, @Field("type") String type, @Field("password") String password);

    @FormUrlEncoded
    @POST
    Call<ServerResponse> requestToSendActivationEmail(@Url String url, @Field("email") String email);

    @FormUrlEncoded
    @POST("kantipur/v2/feedback")
    Call<GeneralResponse> postFeedback(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("kantipur/v2/registerdevice")
    Call<GcmTokenService.SaveResponse> postGcmToken(@Field("device_type") String deviceType, @Field("unique_device_id") String uniqueId, @Field("device_token") String token, @Field("app_version") String appVersion, @Field("name") String userName, @Field("email") String userEmail, @Field("user_id") String userId, @Field("time_zone") String timeZone);

    /**
     * The body goes through the converter for the request object while this header only sets the
     * content type, so the bytes sent are whatever that converter produces.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<SaveNewsReadingHabitService.NewsReadingResponse> postReadingHabit(@Url String url, @Body SaveNewsReadingHabitService.SaveNewsReadingHabitRequestData data);

    @FormUrlEncoded
    @POST
    Call<ServerResponse> postComment(@Url String url, @Field("news_id") String newsId, @Field("fullname") String fullName, @Field("email") String email, @Field("comment") String comment, @Field("captcha") String captcha, @Field("user_id") String userId, @Field("news_date") String newsDate, @Field("device") String device);

    /**
     * Multipart upload: the file goes as its own part and each map entry becomes a part named by
     * its key. postEditProfile below targets the same path as a plain form without a file.
     */
    @Multipart
    @POST("kantipur/v2/updateprofile")
    Call<EditProfileService.EditProfileResponse> editProfile(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> requestBodies);

    @FormUrlEncoded
    @POST("kantipur/v2/updateprofile")
    Call<EditProfileService.EditProfileResponse> postEditProfile(@Field("user_id") String userId, @Field("name") String fullName, @Field("description") String description, @Field("profile_url") String picUrl, @Field("facebook_link") String facebookUrl, @Field("linkedin_link") String linkedinUrl, @Field("twitter_link") String twitterUrl);

    @FormUrlEncoded
    @POST("kantipur/v2/savearticle")
    Call<ArticleService.SaveResponse> saveArticle(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("kantipur/v2/publisharticle")
    Call<Object> publishArticle(@FieldMap Map<String, String> data);

    @FormUrlEncoded
    @POST("kantipur/v2/getarticleslistbyuser")
    Call<List<Article>> getArticle(@Field("user_id") String userId);

    /**
     * The path segments 1 and 100 are fixed, so callers cannot vary them.
     */
    @FormUrlEncoded
    @POST("kantipur/v2/getsavednewsbyuser/1/100")
    Call<BookmarkService.BookmarkResponse> getBookmark(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("kantipur/v2/deleteusersavednews")
    Call<ServerResponse> deleteBookmark(@Field("user_id") String userId, @Field("news_id") Long newsId);

    @FormUrlEncoded
    @POST("kantipur/v2/usersavenewsmobile")
    Call<Object> saveBookmarkNews(@Field("news_id") Long newsId, @Field("user_id") String userId, @Field("news_date") String newsDate);

    /**
     * news_ids is a single string, so several ids must be joined by the caller. The reply is read
     * as a map with Long keys and Boolean values.
     */
    @FormUrlEncoded
    @POST("kantipur/v2/checkissavednews")
    Call<Map<Long, Boolean>> getIfSavedNews(@Field("user_id") String userId, @Field("news_ids") String newsId);

    @GET("kantipur/v2/classified")
    Call<UtilitiesService.ClassifiedResponse> getAllClassifiedAds();

    @GET("kantipur/v2/tender")
    Call<UtilitiesService.TenderResponse> getAllTenders();

    @GET("kantipur/v2/vacancy")
    Call<UtilitiesService.VacancyResponse> getAllVacancies();

    @FormUrlEncoded
    @POST("kantipur/v2/getuserstatistics")
    Call<ResponseBody> getUserStatistics(@Field("user_id") String userId);

    @GET("kantipur/v2/getdfpad")
    Call<AdOptions> requestAdOptions();

    @GET("kantipur/v2/calendar")
    Call<List<CalendarDay>> getCalendar();

    @GET("kantipur/v2/getad")
    Call<AdService.Ads> getAd();

    /**
     * Mixes a path value and a form field: the news id goes in the URL and the user id in the
     * body.
     */
    @FormUrlEncoded
    @POST("kantipur/v2/deleteuserarticle/{news_id}")
    Call<Object> deleteNewsArticle(@Path("news_id") String newsId, @Field("user_id") String userId);

    @GET("kantipur/v2/widget")
    Call<List<WidgetNews>> getWidgetNews();

    @GET
    Call<SaveNewsReadingHabitService.ShareCount> getShareCount(@Url String url);
}
