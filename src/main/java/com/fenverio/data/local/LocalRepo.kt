/*
 * A thin facade over Prefs: every method forwards to a single Prefs call, so callers depend on
 * LocalRepo while the storage keys and SharedPreferences files stay inside Prefs. It covers the
 * login session (auth token, cached user details, name, image and language), the notification and
 * horoscope choices, the home-screen snapshot, a shot-scroll flag and the cached poll answer. It
 * keeps no state of its own beyond the injected Prefs instance, and Prefs decides which store and
 * key each value lands in.
 */
package com.fenverio.data.local

import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.UserDetails

import javax.inject.Inject

class LocalRepo @Inject constructor(var prefs: Prefs) {

    fun setLanguage(lang: String) {
        prefs.setLanguage(lang)
    }

    fun cacheLoginResponse(loginResponseModel: UserDetails?) {
        prefs.cacheLoginResponse(loginResponseModel)
    }

    fun getCacheAuth(): String {
        return prefs.getCacheAuthorization()
    }

    fun cacheAuth(auth: String) {
        prefs.cacheAuthorization(auth)
    }

    /**
     * True once cacheAuth has stored a non-empty token, and false again after logOut removes it.
     */
    fun isLoggedIn(): Boolean {
        return prefs.isLoggedIn()
    }

    /**
     * id must be a decimal integer string, because Prefs stores it with toInt; non-numeric text
     * throws NumberFormatException.
     */
    fun cacheRecordId(id: String, regNo: String) {
        prefs.cacheRecordId(id)
    }

    /**
     * Returns -1 when no record id has been cached.
     */
    fun getCacheRecordId(): Int {
        return prefs.getCacheRecordId()
    }

    /**
     * Removes the session, the language and several flags, but the horoscope, notification and
     * home-data entries are kept.
     */
    fun logOut() {
        prefs.clearUser()
    }

    /**
     * Null when no login is cached.
     */
    fun getCacheLoginData(): LoginResponseModel? {
        return prefs.getCacheLoginResponse()
    }

    fun getLanguage(): String {
        return prefs.getLanguage()
    }

    fun cacheUserName(fullname: String) {
        prefs.cacheUserName(fullname)
    }

    fun cacheUserEmail(email: String) {
        prefs.cacheUserEmail(email)
    }

    fun cacheUserImage(profilePicture: String) {
        prefs.cacheUserProfileImage(profilePicture)
    }

    fun getCacheUserName(): String {
        return prefs.getUserName()
    }

    fun getCacheUserEmail(): String {
        return prefs.getUserEmail()
    }

    fun getCacheUserImage(): String {
        return prefs.getUserProfileImage()
    }

    fun cacheUserId(id: String) {
        prefs.cacheUserId(id)
    }

    /**
     * Taken from the id inside the cached login details, so it is empty until cacheLoginResponse
     * has stored them.
     */
    fun getUserId(): String {
        return prefs.getUserId()
    }

    fun setNotificationAllow(allowNotification: Boolean) {
        prefs.setNotificationAllow(allowNotification)
    }

    fun getCacheIfNotificationAllow(): Boolean {
        return prefs.getCacheIfNotificationAllow()
    }

    fun getHoroscopeIndex(): Int {
        return prefs.getHoroscopeIndex()
    }

    fun getHoroscopeIndexName(): String {
        return prefs.getHoroscopeIndexName()
    }

    fun setHoroscopeIndex(index: Int) {
        prefs.setHoroscopeIndex(index)
    }

    fun setHoroscopeIndexName(name: String) {
        prefs.setHoroscopeIndexName(name)
    }

    /**
     * Turns a null stored token into an empty string, so callers never receive null.
     */
    fun getFirebaseToken(): String {
        return prefs.getFirebaseInstanceToken() ?: ""
    }

    fun setFirebaseToken(token: String?) {
        prefs.setFirebaseInstanceToken(token)
    }

    fun cacheUserType(type: String) {
        prefs.cacheUserType(type)
    }

    fun getCacheUserType(): String {
        return prefs.getCacheUserType()
    }

    fun cacheHomeData(homeModel: HomeModel?) {
        prefs.cacheHomeData(homeModel)
    }

    fun getCacheHomeData(): HomeModel? {
        return prefs.getCacheHomeData()
    }

    fun getIfFirstShotScroll(): Boolean {
        return prefs.getIfFirstShotScroll()
    }

    fun setIfFirstShotScroll(ifFirstShotScroll: Boolean) {
        prefs.setIfFirstShotScroll(ifFirstShotScroll)
    }

    fun clearIfFirstShotScroll() {
        prefs.clearIfFirstShotScroll()
    }
    fun setCachePollAnswerIndex(index: Int) {
        prefs.cachePollAnswer(index)
    }

    /**
     * Returns -1 when no answer is stored, including after clearPollAnswer or logOut.
     */
    fun getCachePollAnswerIndex(): Int {
        return prefs.getCachePollAnswer()
    }
    fun setCachePollQuestionId(pollQuestionId:String) {
        prefs.setCachePollQuestionId(pollQuestionId)
    }

    fun getCachePollQuestionId(): String {
        return prefs.getCachePollQuestionId()
    }
    fun clearPollAnswer() {
        prefs.clearPollAnswer()
    }
}
