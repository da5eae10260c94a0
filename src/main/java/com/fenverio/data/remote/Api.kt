/*
 * The older screens' Retrofit calls. Each returns an RxJava Single that emits the decoded body
 * once or fails once. Calls for a signed-in reader take the token as a header argument, so the
 * caller must pass it on every call. Form posts pair @FormUrlEncoded with @Field keys, and reads
 * pass @Query parameters. The interface holds no state; Retrofit.create makes its implementation.
 */
package com.fenverio.data.remote

import com.fenverio.data.model.AppVersionResponseModel
import com.fenverio.data.model.Author
import com.fenverio.data.model.AuthorModelResponse
import com.fenverio.data.model.BaseResponse
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.CartoonResponseModel
import com.fenverio.data.model.CategoryFollowedModel
import com.fenverio.data.model.CategoryFollowingModel
import com.fenverio.data.model.CategoryModel
import com.fenverio.data.model.ChangePasswordDataResponse
import com.fenverio.data.model.CommentResponseModel
import com.fenverio.data.model.CoverageSummaryDM
import com.fenverio.data.model.DivisionWiseFYCompareDM
import com.fenverio.data.model.EmptyClass
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.GetPollDataResponse
import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.HomeModelForHome
import com.fenverio.data.model.HoroscopeDataResponse
import com.fenverio.data.model.LatestNewsModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.MonthWorkReviewDm
import com.fenverio.data.model.MonthlySummaryDM
import com.fenverio.data.model.MonthlyVisitSummaryDM
import com.fenverio.data.model.NewsDetailResponseModel
import com.fenverio.data.model.NextNewsDetailResponseModel
import com.fenverio.data.model.NotificationSettingResponseModel
import com.fenverio.data.model.NotificationUserListDataResponse
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.data.model.SearchResponseModel
import com.fenverio.data.model.ShortsResponseModel
import com.fenverio.data.model.StaffDM
import com.fenverio.data.model.UpdatePollDataResponse
import com.fenverio.data.model.UserRegisterDataModel
import com.fenverio.data.model.WebViewResponseModel
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The older generation's service (RxJava, Gson), relative to Urls.BASE_URL like the current
 * services; where both generations have a call, it takes the same route. The platform that the
 * detail calls pass before the path goes as the APPTYPE header: Retrofit takes no @Query before a
 * @Path.
 */
interface Api {

    /**
     * The email and password travel in the form body as email and password, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@Field("email") email: String, @Field("password") password: String): Single<LoginResponseModel>

    @FormUrlEncoded
    @POST("forgetpassword")
    fun forgetPassword(@Field("email") email: String): Single<BaseResponseModel>

    /**
     * This call spells the header X-Authorization while the others use X-AUTHORIZATION. HTTP
     * header names are case-insensitive, so the server sees the same header.
     */
    @FormUrlEncoded
    @POST("changepassword")
    fun changePassword(
        @Header("X-Authorization") token: String,
        @Field("oldpassword") oldPassword: String,
        @Field("newpassword") newPassword: String,
        @Field("email") email: String
    ): Single<ChangePasswordDataResponse>

    @FormUrlEncoded
    @POST("register")
    fun register(
        @Field("facebook_id") userId: String,
        @Field("fullname") name: String,
        @Field("facebook_details") facebookDetail: String,
        @Field("email") email: String,
        @Field("type") type: String,
        @Field("password") password: String
    ): Single<UserRegisterDataModel>

    /**
     * Ids are sent as query strings. The chart calls use user_id and fiscal_year, while the
     * summary calls below use staff_id and fiscal_year_id.
     */
    @GET("charts/divisionwisefycompare")
    fun getChartsByDivisionWiseFYCompare(@Query("user_id") userId: String, @Query("fiscal_year") fiscalYear: String): Single<List<DivisionWiseFYCompareDM>>

    /**
     * The date string is sent exactly as given, so matching the server's format is up to the
     * caller.
     */
    @GET("staff")
    fun getStaffList(@Query("user_id") userId: String, @Query("date") date: String): Single<List<StaffDM>>

    @GET("charts/salestarget")
    fun getSalesTargetChartDataForCurrentMonth(
        @Query("user_id") userId: String,
        @Query("month_id") monthId: String,
        @Query("fiscal_year") fiscalYear: String
    ): Single<List<DivisionWiseFYCompareDM>>

    /**
     * The months and fiscalyears lists take no parameters and decode into the same StaffDM list
     * type as the staff list.
     */
    @GET("months")
    fun getMonthsList(): Single<List<StaffDM>>

    @GET("fiscalyears")
    fun getFiscalYearList(): Single<List<StaffDM>>

    /**
     * For example, getMonthlySummary("5", "3", "12") requests
     * summary/monthly?staff_id=5&month_id=3&fiscal_year_id=12, relative to the base URL.
     */
    @GET("summary/monthly")
    fun getMonthlySummary(@Query("staff_id") staffId: String, @Query("month_id") monthId: String, @Query("fiscal_year_id") fiscalYearId: String): Single<List<MonthlySummaryDM>>

    @GET("summary/monthlyvisit")
    fun getMonthlyVisitSummary(@Query("staff_id") staffId: String, @Query("month_id") monthId: String, @Query("fiscal_year_id") fiscalYearId: String): Single<List<MonthlyVisitSummaryDM>>

    @GET("summary/monthlyvisitcallaverage")
    fun getMonthlyVisitCallAverage(@Query("staff_id") staffId: String, @Query("month_id") monthId: String, @Query("fiscal_year_id") fiscalYearId: String): Single<List<MonthlyVisitSummaryDM>>

    @GET("summary/coverage")
    fun getCoverageSummary(@Query("staff_id") staffId: String, @Query("month_id") monthId: String, @Query("fiscal_year_id") fiscalYearId: String): Single<List<CoverageSummaryDM>>

    @GET("summary/monthworkreview")
    fun getMonthWorkReview(@Query("staff_id") staffId: String, @Query("month_id") monthId: String, @Query("fiscal_year_id") fiscalYearId: String): Single<List<MonthWorkReviewDm>>

    @GET("home")
    fun getHomeNews(@Header("X-AUTHORIZATION") token: String): Single<HomeModel>

    /**
     * Same route and header as getHomeNews; only the model the body is decoded into differs.
     */
    @GET("home")
    fun getHomeNewsForHome(@Header("X-AUTHORIZATION") token: String): Single<HomeModelForHome>

    /**
     * encoded = true puts the slug into the path as given. A slug such as "news/sports" stays two
     * path segments instead of becoming news%2Fsports.
     */
    @GET("category/{slug}")
    fun getCategoriesById(@Header("X-AUTHORIZATION") auth: String, @Path(value = "slug", encoded = true) slug: String, @Query("page") page: Int): Single<CategoryModel>

    @GET("latestnews")
    fun getLatestNews(): Single<LatestNewsModel>

    @GET("tag/{slug}")
    fun getTagData(@Header("X-AUTHORIZATION") auth: String, @Path(value = "slug", encoded = true) slug: String?, @Query("page") page: Int): Single<CategoryModel>

    @GET("feed")
    fun getFeedData(@Header("X-AUTHORIZATION") auth: String): Single<FeedResponseModel>

    @GET("user/usersavedlist")
    fun getUserSavedList(@Header("X-AUTHORIZATION") auth: String): Single<SavedListResponseModel>

    @GET("user/history")
    fun getHistoryData(@Header("X-AUTHORIZATION") auth: String): Single<SavedListResponseModel>

    @GET("lekhak")
    fun getWritersListData(@Header("X-AUTHORIZATION") auth: String): Single<AuthorModelResponse>

    /**
     * Decodes into the same AuthorModelResponse as lekhak, from a different route.
     */
    @GET("authorlist")
    fun getWritersAuthorListData(@Header("X-AUTHORIZATION") auth: String): Single<AuthorModelResponse>

    @GET("lekhakDetail")
    fun getAuthorDetailData(@Header("X-AUTHORIZATION") auth: String, @Query("author_id") authorId: String): Single<Author>

    /**
     * Like the slugs, the permalink is encoded as given, so its slashes stay path separators.
     */
    @GET("detail/{permalink}")
    fun getNewDetailsData(
        @Header("X-AUTHORIZATION") auth: String,
        @Header("APPTYPE") appType: String,
        @Path(value = "permalink", encoded = true) permalink: String
    ): Single<NewsDetailResponseModel>

    /**
     * Differs from getNewDetailsData only in the route, endetail rather than detail.
     */
    @GET("endetail/{permalink}")
    fun getNewEngDetailsData(
        @Header("X-AUTHORIZATION") auth: String,
        @Header("APPTYPE") appType: String,
        @Path(value = "permalink", encoded = true) permalink: String
    ): Single<NewsDetailResponseModel>

    /**
     * Saving sends news_id and news_date; removing sends only news_id.
     */
    @FormUrlEncoded
    @POST("user/savenews")
    fun saveBookMark(@Header("X-AUTHORIZATION") auth: String, @Field("news_id") newsId: String, @Field("news_date") date: String): Single<BaseResponseModel>

    @FormUrlEncoded
    @POST("user/deletesavednews")
    fun removeBookmark(@Header("X-AUTHORIZATION") auth: String, @Field("news_id") newsId: String): Single<BaseResponseModel>

    /**
     * newsId is not marked encoded, so Retrofit percent-encodes any reserved characters in it, a
     * slash included.
     */
    @GET("nextnews/{newsId}")
    fun getNextNewsDetailsData(
        @Header("X-AUTHORIZATION") auth: String,
        @Header("APPTYPE") appType: String,
        @Path("newsId") newsId: String
    ): Single<NextNewsDetailResponseModel>

    /**
     * author_id may be null. Retrofit then leaves the field out of the body instead of sending an
     * empty value. The same holds for category_id in the two category calls below.
     */
    @FormUrlEncoded
    @POST("user/followauthor")
    fun setAuthorFollowing(@Header("X-AUTHORIZATION") auth: String, @Field("author_id") authorId: String?): Single<BaseResponse<EmptyClass>>

    @FormUrlEncoded
    @POST("user/unfollowauthor")
    fun removeAuthorFollowing(@Header("X-AUTHORIZATION") auth: String, @Field("author_id") authorId: String?): Single<BaseResponse<EmptyClass>>

    @FormUrlEncoded
    @POST("user/unfollowcategory")
    fun removeCategoryFollowing(@Header("X-AUTHORIZATION") auth: String, @Field("category_id") id: String?): Single<BaseResponse<EmptyClass>>

    @FormUrlEncoded
    @POST("user/followcategory")
    fun setCategoryFollowing(@Header("X-AUTHORIZATION") auth: String, @Field("category_id") id: String?): Single<BaseResponse<EmptyClass>>

    /**
     * user_id, fullname and email go in the form body alongside the token header. The captcha
     * token is sent as the captcha field.
     */
    @FormUrlEncoded
    @POST("comment")
    fun postComment(
        @Header("X-AUTHORIZATION") auth: String,
        @Field("user_id") userId: String,
        @Field("fullname") name: String,
        @Field("email") email: String,
        @Field("comment") comment: String,
        @Field("news_id") newsId: String,
        @Field("news_date") newsDate: String,
        @Field("device") device: String,
        @Field("captcha") captchaToken: String
    ): Single<BaseResponseModel>

    @GET("comments/{newsId}")
    fun getCommentList(@Header("X-AUTHORIZATION") auth: String, @Path("newsId") newsId: String): Single<CommentResponseModel>

    @FormUrlEncoded
    @POST("deletecomment")
    fun deleteComment(@Header("X-AUTHORIZATION") auth: String, @Field("id") id: String): Single<BaseResponseModel>

    /**
     * The two Ints are sent as decimal text; for example, 42 becomes read_duration=42 in the form
     * body.
     */
    @FormUrlEncoded
    @POST("user/addhistory")
    fun addNewsHistory(
        @Header("X-AUTHORIZATION") auth: String,
        @Field("news_id") newsId: String,
        @Field("news_date") newsDate: String,
        @Field("read_duration") readDuration: Int,
        @Field("scroll_progress") scrollProgress: Int
    ): Single<BaseResponseModel>

    /**
     * The device id travels as a deviceid header, next to the token, while deviceType goes in the
     * query string.
     */
    @GET("user/notificationsettinglist")
    fun getNotificationSetting(
        @Header("X-AUTHORIZATION") auth: String,
        @Header("deviceid") deviceId: String,
        @Query("deviceType") deviceType: String
    ): Single<NotificationSettingResponseModel>

    /**
     * The cartoon and horoscope reads send no token header.
     */
    @GET("cartoon")
    fun getCartoonList(): Single<CartoonResponseModel>

    @GET("horoscope")
    fun getHoroscopeData(): Single<HoroscopeDataResponse>

    /**
     * The Firebase token is sent under device_token, and the version code goes as a String.
     */
    @FormUrlEncoded
    @POST("registerdevice")
    fun registerDevice(
        @Header("X-AUTHORIZATION") auth: String,
        @Field("device_name") deviceName: String,
        @Field("device_id") deviceId: String,
        @Field("device_token") firebaseToken: String,
        @Field("version_code") versionCode: String
    ): Single<BaseResponseModel>

    /**
     * The search text goes in a POST form body as title, not in the query string.
     */
    @FormUrlEncoded
    @POST("search")
    fun getSearchData(@Header("X-AUTHORIZATION") auth: String, @Field("title") search: String): Single<SearchResponseModel>

    @GET("user/notifications")
    fun getListUserNotification(@Header("X-AUTHORIZATION") auth: String, @Query("deviceSource") deviceSource: String): Single<NotificationUserListDataResponse>

    @GET("user/categoryfollowlist")
    fun getUserCategoryFollowList(@Header("X-AUTHORIZATION") auth: String): Single<CategoryFollowedModel>

    @GET("user/categoryfollowedlist")
    fun getUserCategoryFollowedList(@Header("X-AUTHORIZATION") auth: String): Single<CategoryFollowingModel>

    /**
     * Subscribing and unsubscribing send the same three fields to different routes. The Kotlin
     * deviceId parameter is sent as device_token.
     */
    @FormUrlEncoded
    @POST("user/follownotification")
    fun subscribeNotification(
        @Header("X-AUTHORIZATION") auth: String,
        @Field("device_token") deviceId: String,
        @Field("app_type") appType: String,
        @Field("category_id") id: String
    ): Single<BaseResponseModel>

    @FormUrlEncoded
    @POST("user/unfollownotification")
    fun unsubscribeNotification(
        @Header("X-AUTHORIZATION") auth: String,
        @Field("device_token") deviceId: String,
        @Field("app_type") appType: String,
        @Field("category_id") id: String
    ): Single<BaseResponseModel>

    @GET("getappversion")
    fun getAppUpdateVersion(@Query("key") key: String): Single<AppVersionResponseModel>

    /**
     * For example, getShortsStory(2, 10) requests shorts?page=2&limit=10.
     */
    @GET("shorts")
    fun getShortsStory(@Query("page") page: Int, @Query("limit") limit: Int): Single<ShortsResponseModel>

    /**
     * The poll is read with deviceSource and deviceId as query parameters. updatePolls sends the
     * same two as form fields, plus the chosen index.
     */
    @GET("getPoll")
    fun getPollData(@Query("deviceSource") deviceSource: String, @Query("deviceId") deviceId: String): Single<GetPollDataResponse>

    @FormUrlEncoded
    @POST("updatePolls")
    fun updatePollData(@Field("deviceSource") deviceSource: String, @Field("deviceId") deviceId: String, @Field("index") index: Int): Single<UpdatePollDataResponse>

    @GET("quiz")
    fun getQuizView(@Query("deviceSource") deviceSource: String, @Query("userId") userId: String, @Query("type") type: String): Single<WebViewResponseModel>

    /**
     * The header comes after the query parameters here. Retrofit places each annotated parameter
     * by its annotation, not by its position in the list.
     */
    @GET("payment")
    fun getPaymentPage(@Query("deviceSource") deviceSource: String, @Query("userId") userId: String, @Header("X-AUTHORIZATION") auth: String): Single<WebViewResponseModel>
}
