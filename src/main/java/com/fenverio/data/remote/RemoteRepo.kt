/*
 * Wraps the injected Api in a repository whose methods each return the Api's Single unchanged,
 * with no schedulers, mapping or error handling added. Most methods pass their arguments straight
 * through. The rest reorder them, fill in fixed platform strings, turn null ids into empty
 * strings, turn numbers into text or choose between two endpoints by a flag. No token is kept
 * here: each call that needs one takes it as a parameter.
 */
package com.fenverio.data.remote

import com.google.gson.Gson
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

import io.reactivex.Single

import javax.inject.Inject

/**
 * Api does every request. The class holds no state of its own besides its two injected fields.
 */
class RemoteRepo @Inject constructor(private val api: Api, private val gson: Gson) {



    //user
    fun login(userModel: UserModel): Single<LoginResponseModel> =
        api.login(userModel.username, userModel.password)

    fun forgottenPassword(email: String): Single<BaseResponseModel> {
        return api.forgetPassword(email)
    }

    /**
     * The token comes last in this signature but is passed first to Api, ahead of the existing
     * password, the new password and the email.
     */
    fun changePassword(
        existingPass: String,
        newPass: String,
        email: String,
        cacheToken: String
    ): Single<ChangePasswordDataResponse> {
        return api.changePassword(cacheToken,existingPass, newPass, email)
    }

    /**
     * Forwards to getChartsByDivisionWiseFYCompare, an Api method with a different name, with
     * userId and currentFY in the same order.
     */
    fun getSalesTargetChartDataForCurrentFY(
        userId: String,
        currentFY: String
    ): Single<List<DivisionWiseFYCompareDM>> {
        return api.getChartsByDivisionWiseFYCompare(userId, currentFY)
    }

    /**
     * todayDate is sent as text in whatever format the caller supplies; it is not parsed or
     * checked here.
     */
    fun getStaff(userId: String,
                 todayDate: String): Single<List<StaffDM>> {
        return api.getStaffList(userId,todayDate)
    }

    fun getSalesTargetChartDataForCurrentMonth(
        userId: String,
        currentMonthNpId: String,
        currentFY: String
    ): Single<List<DivisionWiseFYCompareDM>> {
        return api.getSalesTargetChartDataForCurrentMonth(
            userId,
            currentMonthNpId,
            currentFY
        )
    }

    /**
     * Months come back as StaffDM items, the same model used for the staff list and the fiscal
     * years.
     */
    fun getMonthsList(): Single<List<StaffDM>> {
        return api.getMonthsList()
    }

    fun getFiscalYearList(): Single<List<StaffDM>> {
        return api.getFiscalYearList()
    }

    /**
     * This method and the three after it take staffId, monthId and fiscalYearId and keep that
     * order when calling Api.
     */
    fun getMonthlySummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlySummaryDM>> {
        return api.getMonthlySummary(staffId, monthId, fiscalYearId)
    }

    fun getMonthlyVisitSummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlyVisitSummaryDM>> {
        return api.getMonthlyVisitSummary(staffId, monthId, fiscalYearId)
    }

    /**
     * Returns the same MonthlyVisitSummaryDM list type as getMonthlyVisitSummary but calls a
     * separate Api method.
     */
    fun getMonthlyVisitCallAverage(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthlyVisitSummaryDM>> {
        return api.getMonthlyVisitCallAverage(staffId, monthId, fiscalYearId)
    }

    fun getCoverageSummary(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<CoverageSummaryDM>> {
        return api.getCoverageSummary(staffId, monthId, fiscalYearId)
    }

    fun getMonthWorkReview(
        staffId: String,
        monthId: String,
        fiscalYearId: String
    ): Single<List<MonthWorkReviewDm>> {
        return api.getMonthWorkReview(staffId, monthId, fiscalYearId)
    }

    fun getHomeData(token: String): Single<HomeModel> {
        return api.getHomeNews(token)
    }

    /**
     * Works like getHomeData but calls a different endpoint and returns the HomeModelForHome
     * model.
     */
    fun getHomeDataForHome(token: String): Single<HomeModelForHome> {
        return api.getHomeNewsForHome(token)
    }


    /**
     * A null slug is sent as an empty string, so Api always gets a non-null slug.
     */
    fun getCategoryData(auth:String,slug: String?, page: Int): Single<CategoryModel> {
        return api.getCategoriesById(auth,slug.orEmpty(), page)
    }

    fun getLatestData(): Single<LatestNewsModel> {
        return api.getLatestNews()
    }
    /**
     * Reuses the category endpoint with the fixed slug "video" and page 1, so only the first page
     * is ever fetched.
     */
    fun getVideoData(auth:String): Single<CategoryModel> {
        return api.getCategoriesById(auth,"video", 1)
    }
    /**
     * Unlike getCategoryData, a null slug is passed to Api as null.
     */
    fun getTagData(auth:String,slug:String?, page: Int): Single<CategoryModel> {
        return api.getTagData(auth,slug, page)
    }

    fun getFeedData(cacheAuth: String): Single<FeedResponseModel> {
        return api.getFeedData(cacheAuth)
    }

    fun getSavedData(cacheAuth: String): Single<SavedListResponseModel> {
        return api.getUserSavedList(cacheAuth)
    }
    fun getHistoryData(cacheAuth: String): Single<SavedListResponseModel> {
        return api.getHistoryData(cacheAuth)
    }

    fun getWritersListData(cacheAuth: String):Single<AuthorModelResponse> {
        return api.getWritersListData(cacheAuth)
    }
    fun getWritersUserListData(cacheAuth:String):Single<AuthorModelResponse> {
        return api.getWritersAuthorListData(cacheAuth)
    }
    /**
     * authorId comes first in this signature but second in the Api call, after the token.
     */
    fun getAuthorDetailData(authorId:String,cacheAuth:String):Single<Author> {
        return api.getAuthorDetailData(cacheAuth,authorId)
    }

    /**
     * Only isEn == 1 picks the English endpoint; any other value, such as 0 or 2, goes to the
     * default one. Both endpoints get the fixed platform string "android".
     */
    fun getNewDetailsData(permalink: String,cacheAuth:String,isEn:Int): Single<NewsDetailResponseModel> {
        if(isEn==1) {
            return api.getNewEngDetailsData(cacheAuth,"android",permalink)
        } else {
            return api.getNewDetailsData(cacheAuth,"android",permalink)
        }
    }

    fun register(
        userId: String,
        name: String,
        facebookDetail: String,
        email: String,
        type: String,
        password: String
    ): Single<UserRegisterDataModel> {
        return api.register(userId, name, facebookDetail, email, type, password)
    }

    /**
     * The token is passed first, followed by the news id and the date exactly as the caller gives
     * them.
     */
    fun saveBookmark(
        token: String,
        newsId: String,
        date: String
    ): Single<BaseResponseModel> {
        return api.saveBookMark(token,newsId, date)
    }

    fun removeBookmark(cacheAuth: String,newsId: String): Single<BaseResponseModel> {
        return api.removeBookmark(cacheAuth,newsId)
    }

    /**
     * Like getNewDetailsData, this adds "android" as the second argument, here for the news that
     * follows newsId.
     */
    fun getNextNewsDetailsData(newsId:String,cacheAuth: String): Single<NextNewsDetailResponseModel> {
        return api.getNextNewsDetailsData(cacheAuth, "android",newsId)
    }

    fun setAuthorFollowing(authorId: String?,cacheAuth:String): Single<BaseResponse<EmptyClass>> {
        return api.setAuthorFollowing(cacheAuth,authorId)
    }
    fun removeAuthorFollowing(authorId: String?,cacheAuth:String): Single<BaseResponse<EmptyClass>> {
        return api.removeAuthorFollowing(cacheAuth,authorId)
    }

    /**
     * The parameter named authorId is passed as the id argument of the category unfollow call.
     */
    fun removeCategoryFollowing(authorId: String?,cacheAuth:String): Single<BaseResponse<EmptyClass>> {
        return api.removeCategoryFollowing(cacheAuth,authorId)
    }

    fun postComment(
        cacheAuth: String,
        userid: String,
        userName: String,
        userEmail: String,
        comment: String,
        newsId: String,
        newsDate: String,
        userResponseToken:String
    ): Single<BaseResponseModel> {
        // The platform string here is "Android" with a capital A, unlike the lowercase value in
        // the news detail calls. It is inserted between newsDate and userResponseToken.
        return api.postComment(cacheAuth,userid, userName, userEmail, comment, newsId, newsDate, "Android",userResponseToken)
    }

    fun getCommentList(newsId: String,cacheAuth: String): Single<CommentResponseModel> {
        return api.getCommentList(cacheAuth,newsId)
    }

    /**
     * A null comment id is sent as an empty string.
     */
    fun deleteUserComment(
        id: String?,
        auth: String
    ): Single<BaseResponseModel> {
        return api.deleteComment(auth, id.orEmpty())
    }

    /**
     * readDuration and scrollProgress are passed on as integers with no scaling or limits applied.
     */
    fun addNewsHistory(
        auth: String,
        newsId: String,
        newsDate: String,
        readDuration: Int,
        scrollProgress: Int
    ): Single<BaseResponseModel> {
        return api.addNewsHistory(auth,newsId,newsDate,readDuration,scrollProgress)
    }

    /**
     * Device id and type are passed after the token in the same order they are given.
     */
    fun getNotificationSettingCategory(cacheAuth: String,deviceId:String, deviceType:String): Single<NotificationSettingResponseModel>
        = api.getNotificationSetting(cacheAuth,deviceId, deviceType)
    /**
     * Here the token comes first in the signature as well, and a null id is passed to Api as null.
     */
    fun setCategoryFollowing(cacheAuth: String,id: String?): Single<BaseResponse<EmptyClass>> {
        return api.setCategoryFollowing(cacheAuth,id)
    }
    fun getCartoonList(): Single<CartoonResponseModel> {
        return api.getCartoonList()
    }

    fun getHoroscopeData(): Single<HoroscopeDataResponse> {
        return api.getHoroscopeData()
    }

    /**
     * versionCode is turned into text before sending, so 42 goes out as "42".
     */
    fun registerDevice(
        cacheAuth: String,
        deviceName: String,
        deviceId: String,
        fireBaseToken: String,
        versionCode: Int
    ): Single<BaseResponseModel> {
        return api.registerDevice(cacheAuth,deviceName, deviceId, fireBaseToken, versionCode.toString())
    }

    fun getSearchData(auth:String,search:String): Single<SearchResponseModel> {
        return api.getSearchData(auth,search)
    }

    fun getUserNotification(cacheAuth: String,deviceSource:String): Single<NotificationUserListDataResponse> {
        return api.getListUserNotification(cacheAuth,deviceSource)

    }
    fun getUserCatList(cacheAuth: String): Single<CategoryFollowedModel> {
        return api.getUserCategoryFollowList(cacheAuth)
    }

    /**
     * appType and deviceId change places when passed to Api: the device id goes second and the app
     * type third. A null id becomes an empty string.
     */
    fun subscribeNotification(auth:String,appType:String,deviceId:String,id: String?): Single<BaseResponseModel> {
        return api.subscribeNotification(auth,deviceId,appType,id.orEmpty())
    }

    /**
     * Uses the same argument swap and null handling as subscribeNotification, so both calls reach
     * Api with matching argument order.
     */
    fun unsubscribeNotification(auth:String,appType:String,deviceId:String,id: String?): Single<BaseResponseModel> {
        return api.unsubscribeNotification(auth,deviceId,appType,id.orEmpty())
    }
    fun getUserCatListFollowed(cacheAuth: String): Single<CategoryFollowingModel> {
        return api.getUserCategoryFollowedList(cacheAuth)
    }

    /**
     * Takes no arguments and always asks for the "android" version record.
     */
    fun getAppUpdateVersion(

    ): Single<AppVersionResponseModel> {
        return api.getAppUpdateVersion("android")
    }

    /**
     * page and limit are passed unchanged; nothing checks that they are positive.
     */
    fun getShortsStory(
        page: Int,
        limit: Int
    ): Single<ShortsResponseModel> {
        return api.getShortsStory(page,limit)
    }

    fun getPollData(
        deviceSource: String,
        deviceId:String
    ): Single<GetPollDataResponse> {
        return api.getPollData(deviceSource, deviceId)
    }

    /**
     * index is sent as given; nothing here checks it against the number of poll options.
     */
    fun updatePollAnswer(
        deviceSource: String,
        deviceId:String,
        index:Int
    ): Single<UpdatePollDataResponse> {
        return api.updatePollData(deviceSource, deviceId,index)
    }
    /**
     * Sends "Android", then an empty string, then type.
     */
    fun getQuiz(
        type: String
    ): Single<WebViewResponseModel> {
        return api.getQuizView("Android","",type)
    }
    /**
     * The token goes in the third position here, not first as in the other authenticated calls,
     * after "Android" and an empty string.
     */
    fun getPaymentPage(
        cacheAuth: String
    ): Single<WebViewResponseModel> {
        return api.getPaymentPage("Android","",cacheAuth)
    }

}
