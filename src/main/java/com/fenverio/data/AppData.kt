/*
 * Provides one entry point for the app's data by joining a LocalRepo and a RemoteRepo that are
 * injected through the constructor. Most methods forward to one of the two repos. Many remote
 * calls first read localRepo.getCacheAuth() and pass that token along. login, register,
 * changePassword and getHomeData also write parts of a successful response back into localRepo.
 * Only those four set their own schedulers, subscribing on the io scheduler and delivering on the
 * Android main thread; every other Single is returned as RemoteRepo builds it, so its caller picks
 * the threads.
 */
package com.fenverio.data

import com.fenverio.data.local.LocalRepo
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
import com.fenverio.data.model.UserModel
import com.fenverio.data.model.UserRegisterDataModel
import com.fenverio.data.model.WebViewResponseModel
import com.fenverio.data.remote.RemoteRepo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Holds no state beyond the two repos. The token-bearing methods call getCacheAuth() when the
 * method itself is invoked, not when the Single is subscribed. A Single built before a login
 * therefore keeps the token that was cached at build time.
 */
class AppData @Inject constructor(
    private val localRepo: LocalRepo,
    private val remoteRepo: RemoteRepo
) {

    fun setLanguage(lang: String) {
        localRepo.setLanguage(lang)
    }

    /**
     * The doOnSuccess block runs only when the remote call emits a value, and it runs before the
     * subscriber sees that value. If the call fails, nothing is cached and the earlier cached
     * values stay. The block sits before observeOn, so it has not yet moved to the main thread.
     */
    fun login(userModel: UserModel): Single<LoginResponseModel> {
        return remoteRepo.login(userModel)
            .doOnSuccess { loginResponseModel ->
                localRepo.cacheLoginResponse(loginResponseModel.user_details)
                localRepo.cacheAuth(loginResponseModel.token)
                //saving username, user_image, userEmail
                localRepo.cacheUserName(loginResponseModel.user_details.fullname)
                localRepo.cacheUserEmail(loginResponseModel.user_details.email)
                localRepo.cacheUserId(loginResponseModel.user_details.id)
                localRepo.cacheUserImage(loginResponseModel.user_details.profile_picture)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Passes the six strings to RemoteRepo in the same order they arrive. The result type is
     * UserRegisterDataModel rather than LoginResponseModel, though the lambda parameter reuses the
     * login name.
     */
    fun register(
        userId: String,
        name: String,
        facebookDetail: String,
        email: String,
        type: String,
        password: String
    ): Single<UserRegisterDataModel> {
        // Caches the same fields as login and also stores the user type. If user_details is null,
        // each field is cached as an empty string.
        return remoteRepo.register(userId, name, facebookDetail, email, type, password)
            .doOnSuccess { loginResponseModel ->
                localRepo.cacheLoginResponse(loginResponseModel.user_details)
                localRepo.cacheAuth(loginResponseModel.token)
                //saving username, user_image, email
                localRepo.cacheUserName(loginResponseModel.user_details?.fullname ?: "")
                localRepo.cacheUserEmail(loginResponseModel.user_details?.email ?: "")
                localRepo.cacheUserId(loginResponseModel.user_details?.id ?: "")
                localRepo.cacheUserImage(loginResponseModel.user_details?.profile_picture ?: "")
                // Only register caches the user type; login never calls cacheUserType, so
                // getCacheUserType after a login returns whatever was stored earlier.
                localRepo.cacheUserType(loginResponseModel.user_details?.type ?: "")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Has no caching and no scheduler. Unlike login, this Single runs on whatever thread
     * subscribes to it unless the caller adds subscribeOn.
     */
    fun forgottenPassword(email: String): Single<BaseResponseModel> {
        return remoteRepo.forgottenPassword(email)
    }

    /**
     * Sends the cached email and token along with both passwords. On success, new_token replaces
     * the cached token, so later calls authenticate with the new one. On failure, the old token
     * stays cached.
     */
    fun changePassword(oldPass: String, newPass: String): Single<ChangePasswordDataResponse> {
        return remoteRepo.changePassword(
            oldPass,
            newPass,
            localRepo.getCacheUserEmail(),
            localRepo.getCacheAuth()
        )
            .doOnSuccess { changePassword ->
                localRepo.cacheAuth(changePassword.new_token)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Clears local state only; no remote logout request is made here.
     */
    fun logOut() {
        localRepo.logOut()
    }

    fun getCacheAuth(): String = localRepo.getCacheAuth()

    fun isLoggedIn(): Boolean = localRepo.isLoggedIn()

    /**
     * Returns null when localRepo has no cached login data, so callers must handle a signed-out
     * state.
     */
    fun getUserData(): LoginResponseModel? = localRepo.getCacheLoginData()

    /**
     * This and the other sales, staff, month, fiscal-year and summary queries down to
     * getMonthWorkReview take their ids from the caller and send no cached token. Each one returns
     * the RemoteRepo Single unchanged.
     */
    fun getSalesTargetChartDataForCurrentFY(
        userId: String,
        currentFY: String
    ): Single<List<DivisionWiseFYCompareDM>> {
        return remoteRepo.getSalesTargetChartDataForCurrentFY(userId, currentFY)
    }

    fun getStaffList(userId: String, todayDate: String): Single<List<StaffDM>> {
        return remoteRepo.getStaff(userId, todayDate)
    }

    fun getSalesTargetChartDataForCurrentMonth(
        userId: String,
        currentMonthNpId: String,
        currentFY: String
    ): Single<List<DivisionWiseFYCompareDM>> {
        return remoteRepo.getSalesTargetChartDataForCurrentMonth(
            userId,
            currentMonthNpId,
            currentFY
        )
    }

    fun getMonthsList(): Single<List<StaffDM>> {
        return remoteRepo.getMonthsList()
    }

    fun getFiscalYearList(): Single<List<StaffDM>> {
        return remoteRepo.getFiscalYearList()
    }

    fun getMonthlySummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlySummaryDM>> {
        return remoteRepo.getMonthlySummary(staffId, monthId, fiscalYearId)
    }

    fun getMonthlyVisitSummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlyVisitSummaryDM>> {
        return remoteRepo.getMonthlyVisitSummary(staffId, monthId, fiscalYearId)
    }

    fun getMonthlyVisitCallAverage(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlyVisitSummaryDM>> {
        return remoteRepo.getMonthlyVisitCallAverage(staffId, monthId, fiscalYearId)
    }

    fun getCoverageSummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<CoverageSummaryDM>> {
        return remoteRepo.getCoverageSummary(staffId, monthId, fiscalYearId)
    }

    fun getMonthWorkReview(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthWorkReviewDm>> {
        return remoteRepo.getMonthWorkReview(staffId, monthId, fiscalYearId)
    }

    /**
     * Each success overwrites the cached home model, which getCacheHomeData later returns. If the
     * request fails, the previously cached model is left in place.
     */
    fun getHomeData(): Single<HomeModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getHomeData(token)
            .doOnSuccess { model -> localRepo.cacheHomeData(model) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike getHomeData, this neither caches the result nor sets schedulers.
     */
    fun getHomeDataForHome(): Single<HomeModelForHome> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getHomeDataForHome(token)
    }

    /**
     * A null slug and the page number are passed on unchanged; any paging or default-slug handling
     * is left to RemoteRepo.
     */
    fun getCategoryData(slug: String?, page: Int): Single<CategoryModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getCategoryData(token, slug, page)
    }

    /**
     * Takes the same arguments as getCategoryData and also returns a CategoryModel, but calls the
     * tag endpoint.
     */
    fun getTagData(slug: String?, page: Int): Single<CategoryModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getTagData(token, slug, page)
    }

    /**
     * Sends no token, so the result cannot depend on the signed-in user.
     */
    fun getLatestData():  Single<LatestNewsModel>{
        return remoteRepo.getLatestData()
    }

    fun getVideoData(): Single<CategoryModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getVideoData(token)
    }

    /**
     * Reads back the value that setLanguage stored through localRepo.
     */
    fun gLetLanguage(): String {
        return localRepo.getLanguage()
    }

    fun getFeedData(): Single<FeedResponseModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getFeedData(token)
    }

    fun getSavedData(): Single<SavedListResponseModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getSavedData(token)
    }
    fun getHistoryData(): Single<SavedListResponseModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getHistoryData(token)
    }

    fun getWritersListData(): Single<AuthorModelResponse> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getWritersListData(token)
    }

    fun getWritersUserListData(): Single<AuthorModelResponse> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getWritersUserListData(token)
    }

    /**
     * Note the argument order: the author id comes first and the token second.
     */
    fun getAuthorDetailData(id:String): Single<Author> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getAuthorDetailData(id,token)
    }

    /**
     * isEn is an Int flag passed through as-is; this class does not check its value.
     */
    fun getNewDetailsData(permalink: String, isEn: Int): Single<NewsDetailResponseModel> {
        var token = localRepo.getCacheAuth()
        return remoteRepo.getNewDetailsData(permalink,token, isEn)
    }

    fun getCacheUserName(): String {
        return localRepo.getCacheUserName()
    }

    fun getCacheUserEmail(): String {
        return localRepo.getCacheUserEmail()
    }

    fun getCacheUserImage(): String {
        return localRepo.getCacheUserImage()
    }

    /**
     * The token comes from the cache and is given by name. The news id and date follow in
     * position, and both are needed to save a bookmark.
     */
    fun saveBookmark(newsId: String,date: String): Single<BaseResponseModel> {
        return remoteRepo.saveBookmark(token = localRepo.getCacheAuth(),newsId,date)
    }

    /**
     * Removal needs only the news id, unlike saveBookmark, which also needs the date.
     */
    fun removeBookmark(newsId: String): Single<BaseResponseModel> {
        return remoteRepo.removeBookmark(cacheAuth = localRepo.getCacheAuth(),newsId)
    }

    fun getNextNewsDetailsData(newsId: String): Single<NextNewsDetailResponseModel> {
        return remoteRepo.getNextNewsDetailsData(newsId, cacheAuth = localRepo.getCacheAuth())
    }

    /**
     * For author follow and unfollow, the token is the second argument. setCategoryFollowing
     * passes it first, so watch the order when you edit these calls.
     */
    fun setAuthorFollowing(authorId: String?): Single<BaseResponse<EmptyClass>>  {
        return remoteRepo.setAuthorFollowing(authorId,localRepo.getCacheAuth())
    }

    fun removeAuthorFollowing(authorId: String?): Single<BaseResponse<EmptyClass>>  {
        return remoteRepo.removeAuthorFollowing(authorId,localRepo.getCacheAuth())
    }

    /**
     * Forwards its argument, named authorId, to the category unfollow call.
     */
    fun removeCategoryFollowing(authorId: String?): Single<BaseResponse<EmptyClass>>  {
        return remoteRepo.removeCategoryFollowing(authorId,localRepo.getCacheAuth())
    }

    fun getUserId(): String  {
        return localRepo.getUserId()
    }

    /**
     * The user id, name and email come from the caller rather than from the cached values. The
     * cached token is added as the first argument.
     */
    fun postComment(
        userid: String,
        userName: String,
        userEmail: String,
        comment: String,
        newsId: String,
        newsDate: String,
        userResponseToken: String
    ): Single<BaseResponseModel>  {
        return remoteRepo.postComment(localRepo.getCacheAuth(),userid,userName,userEmail,comment,newsId,newsDate,userResponseToken)
    }

    fun getCommentList(newsId: String): Single<CommentResponseModel>  {
        return remoteRepo.getCommentList(newsId,localRepo.getCacheAuth())
    }

    fun deleteUserComment(id:String?): Single<BaseResponseModel>  {
        return remoteRepo.deleteUserComment(id,localRepo.getCacheAuth())
    }

    /**
     * durationInSeconds is narrowed with toInt(), which keeps the low 32 bits. For example,
     * 3_000_000_000L is sent as -1_294_967_296, while any value up to Int.MAX_VALUE arrives
     * unchanged.
     */
    fun addNewsHistory(newsId: String, newsDate: String, durationInSeconds: Long, scrollProgress: Int): Single<BaseResponseModel>  {
        return remoteRepo.addNewsHistory(localRepo.getCacheAuth(),newsId,newsDate,durationInSeconds.toInt(), scrollProgress)
    }

    /**
     * The device id and type come from the caller here, while the notification calls further down
     * hard-code "android".
     */
    fun getNotificationSettingCategory(deviceId: String, deviceType: String): Single<NotificationSettingResponseModel>  {
        return remoteRepo.getNotificationSettingCategory(localRepo.getCacheAuth(), deviceId, deviceType)
    }

    fun setCategoryFollowing(id: String?): Single<BaseResponse<EmptyClass>>  {
        return remoteRepo.setCategoryFollowing(localRepo.getCacheAuth(),id)
    }

    /**
     * Stores the preference locally only; no server call tells the backend about the change.
     */
    fun setNotificationAllow(allowNotification: Boolean) {
        localRepo.setNotificationAllow(allowNotification)
    }

    fun getCacheIfNotificationAllow():Boolean {
       return localRepo.getCacheIfNotificationAllow()
    }

    fun getCartoonList(): Single<CartoonResponseModel>  {
        return remoteRepo.getCartoonList()
    }
    fun getHoroscopeData(): Single<HoroscopeDataResponse> {
        return remoteRepo.getHoroscopeData()
    }

    /**
     * The horoscope index and its name are stored through separate setters, so a caller that
     * changes one must also set the other to keep them matched.
     */
    fun getHoroscopeIndex(): Int {
        return localRepo.getHoroscopeIndex()
    }

    fun getHoroscopeIndexName(): String {
        return localRepo.getHoroscopeIndexName()
    }

    fun setHoroscopeIndex(index:Int) {
        localRepo.setHoroscopeIndex(index)
    }

    fun setHoroscopeIndexName(name:String) {
        localRepo.setHoroscopeIndexName(name)
    }

    fun getFirebaseToken(): String {
        return localRepo.getFirebaseToken()
    }

    /**
     * Accepts null, while getFirebaseToken always returns a non-null String; how a stored null
     * reads back is up to localRepo.
     */
    fun setFirebaseToken(token: String?) {
        localRepo.setFirebaseToken(token)
    }

    /**
     * versionCode is sent as an Int along with the cached token and the device details.
     */
    fun registerDevice(
        deviceName: String,
        deviceId: String,
        fireBaseToken: String,
        versionCode: Int
    ): Single<BaseResponseModel>  {
        return remoteRepo.registerDevice(localRepo.getCacheAuth(),deviceName,deviceId,fireBaseToken,versionCode)
    }

    fun getSearchData(search: String): Single<SearchResponseModel> {
        return remoteRepo.getSearchData(localRepo.getCacheAuth(),search)
    }

    /**
     * The device type is fixed to "android" for this call and for subscribeNotification and
     * unsubscribeNotification.
     */
    fun getUserNotification(): Single<NotificationUserListDataResponse> = remoteRepo.getUserNotification(localRepo.getCacheAuth(),"android")

    fun getCacheUserType(): String {
        return localRepo.getCacheUserType()
    }

    fun getCacheHomeData(): HomeModel? = localRepo.getCacheHomeData()

    fun getUserCatList(): Single<CategoryFollowedModel> {
        return remoteRepo.getUserCatList(localRepo.getCacheAuth())
    }

    /**
     * Arguments go in the order token, "android", deviceId, then the nullable id, which is placed
     * last.
     */
    fun subscribeNotification(id: String?, deviceId: String): Single<BaseResponseModel> {
        return remoteRepo.subscribeNotification(localRepo.getCacheAuth(),"android",deviceId,id)
    }

    fun unsubscribeNotification(id: String?, deviceId: String): Single<BaseResponseModel> {
        return remoteRepo.unsubscribeNotification(localRepo.getCacheAuth(),"android",deviceId,id)
    }

    fun getUserCatListFollowed(): Single<CategoryFollowingModel> {
        return remoteRepo.getUserCatListFollowed(localRepo.getCacheAuth())
    }

    /**
     * Needs no token, so it can be called before login.
     */
    fun getAppUpdateVersion(): Single<AppVersionResponseModel> {
        return remoteRepo.getAppUpdateVersion()
    }

    /**
     * page and limit are forwarded unchanged; this class does not check their ranges.
     */
    fun getShortsStory(page: Int, limit: Int): Single<ShortsResponseModel> {
        return remoteRepo.getShortsStory(page,limit)
    }

    /**
     * The flag has a setter and a separate clear method; what clearing leaves behind for this
     * getter is up to localRepo.
     */
    fun getIfFirstShotScroll(): Boolean {
        return  localRepo.getIfFirstShotScroll()
    }

    fun setIfFirstShotScroll(ifFirstShotScroll: Boolean) {
        localRepo.setIfFirstShotScroll(ifFirstShotScroll)
    }

    fun clearIfFirstShotScroll() {
        localRepo.clearIfFirstShotScroll()
    }

    /**
     * Poll calls identify the device by source and id and send no auth token, so answers are tied
     * to a device rather than to a signed-in user.
     */
    fun getPollData(deviceSource: String, deviceId: String): Single<GetPollDataResponse> {
        return remoteRepo.getPollData(deviceSource,deviceId)
    }

    fun updatePollAnswer(deviceSource: String, deviceId: String,index: Int): Single<UpdatePollDataResponse> {
        return remoteRepo.updatePollAnswer(deviceSource,deviceId,index)
    }

    /**
     * The cached answer index and question id are set separately, and clearPollAnswer resets them
     * from a single call.
     */
    fun setCachePollAnswerIndex(index: Int) {
        localRepo.setCachePollAnswerIndex(index)
    }

    fun getCachePollAnswerIndex(): Int {
        return localRepo.getCachePollAnswerIndex()
    }

    fun setCachePollQuestionId(pollQuestionId: String) {
        localRepo.setCachePollQuestionId(pollQuestionId)
    }

    /**
     * Returns a nullable id while the answer index is a plain Int, so "no cached poll" shows up
     * through the id.
     */
    fun getCachePollQuestionId(): String? {
        return localRepo.getCachePollQuestionId()
    }

    fun clearPollAnswer() {
        localRepo.clearPollAnswer()
    }

    /**
     * Sends only the type string and no token, while getPaymentPage does send the cached token.
     */
    fun getQuiz(type: String): Single<WebViewResponseModel> {
        return remoteRepo.getQuiz(type)
    }

    fun getPaymentPage(): Single<WebViewResponseModel> {
        return remoteRepo.getPaymentPage(localRepo.getCacheAuth())
    }

}
