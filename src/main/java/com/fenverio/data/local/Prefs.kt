/*
 * Stores app settings and the signed-in user's session in SharedPreferences. There are two main
 * stores: the default preference file and a private session file opened by name, which holds the
 * auth token, the user details, the name, the image and the language. Scalar values are written
 * with apply, so a new value is visible in memory at once while the disk write happens later.
 * Objects such as the user details and the home snapshot are stored as Gson JSON strings and
 * parsed again on every read. isLoggedIn, the user id and the email are all derived from the
 * session store, and clearUser removes the login-related keys from both stores.
 */
package com.fenverio.data.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.google.gson.Gson
import com.fenverio.data.model.HomeModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.UserDetails

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Singleton

@Singleton
class Prefs(private val app: Context, private val gson: Gson) {
    private val SHARED_FCM_PREFERENCE = "FcmPreference"
    private val KEY_FCM_TOKEN = "_fcm_token"
    /**
     * The default preference file, holding the notification, horoscope, poll, record-id,
     * user-type, Firebase token and home-cache values.
     */
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * The reader's session and language, kept in the app's own store (PreferenceLab's) under its
     * names, so that a log-in, log-out or language switch on either generation's screens counts
     * for both.
     */
    private val session: SharedPreferences =
        app.getSharedPreferences("Ekantipur_sharedPreference", Context.MODE_PRIVATE)
    private val fcmPrefs: SharedPreferences
    /**
     * An in-memory copy of the last token passed to cacheAuthorization in this process; it starts
     * empty and is never reloaded from storage.
     */
    var accessToken: String = ""
    /**
     * The text is only a key name; getLanguage supplies en when this key is missing.
     */
    private val KEY_LANGUAGE = "Eng"
    private val KEY_AUTHORIZATION = "user_access_token"
    private val KEY_LOGIN_RESPONSE = "KEY_USER_DETAILS"
    private val KEY_JCASEDISCUSSION_RESPONSE = "_caseDiscussion"
    private val LOGIN_TYPE = "_login_type"
    private val RECORD_ID = "_recordId"
    private val USER_ID = "_userId"
    private val REG_NO = "_regNo"
    private val FIREBASE_INSTANCE_TOKEN = "firebase_instance_token"
    private val USER_HOROSCOPE_INDEX = "userHoroscopeIndex"
    private val USER_HOROSCOPE_NAME = "userHoroscopeName"
    private val PREF_USERNAME = "prefs_username"
    private val PREF_USERPHONE = "prefs_userphone"
    private val PREF_USERIMAGE = "prefs_userimage"


    init {
        fcmPrefs = app.getSharedPreferences(SHARED_FCM_PREFERENCE, Context.MODE_PRIVATE)
    }

    fun cacheUserName(name: String?) {
        session.edit().putString(PREF_USERNAME, name).apply()
    }

    fun getUserName(): String {
        return session.getString(PREF_USERNAME, "").toString()
    }

    /**
     * Gson returns null for a missing JSON string, so an absent record gives an empty email.
     */
    fun getUserEmail(): String {
        // Read from the stored user details, which both generations' log-ins write.
        return gson.fromJson(session.getString(KEY_LOGIN_RESPONSE, null), UserDetails::class.java)?.email.orEmpty()
    }

    /**
     * Writes PREF_USERPHONE in the default store; getUserEmail reads the stored user details
     * instead, and clearUser removes this key.
     */
    fun cacheUserEmail(phone: String?) {
        sharedPreferences.edit().putString(PREF_USERPHONE, phone).apply()
    }

    fun getUserProfileImage(): String {
        return session.getString(PREF_USERIMAGE, "").toString()
    }

    fun cacheUserProfileImage(phone: String?) {
        session.edit().putString(PREF_USERIMAGE, phone).apply()
    }

    /**
     * Logged in means only that a non-empty token string is stored; the token itself is not
     * checked.
     */
    fun isLoggedIn(): Boolean {
        return getCacheAuthorization().isNotEmpty()
    }

    fun setLanguage(lang: String) {
        session.edit().putString(KEY_LANGUAGE, lang).apply()
    }

    /**
     * Updates the in-memory accessToken and the persisted copy together.
     */
    fun cacheAuthorization(authorization: String) {
        accessToken = authorization
        session.edit().putString(KEY_AUTHORIZATION, authorization).apply()
    }

    fun getCacheAuthorization(): String {
        return session.getString(KEY_AUTHORIZATION, "").toString()
    }

    /**
     * Null details are written as the JSON text null, which getCacheLoginResponse parses back to
     * null.
     */
    fun cacheLoginResponse(loginResponseModel: UserDetails?) {
        session.edit().putString(KEY_LOGIN_RESPONSE, gson.toJson(loginResponseModel))
            .apply()
    }

    /**
     * Null when nothing is stored. The stored JSON holds the user details alone, so they come back
     * wrapped in a LoginResponseModel.
     */
    fun getCacheLoginResponse(): LoginResponseModel? {
        return gson.fromJson(
            session.getString(KEY_LOGIN_RESPONSE, null),
            UserDetails::class.java,
        )?.let { LoginResponseModel(user_details = it) }
    }

    // True when the stored date falls on a different calendar day than today.
    fun shouldClearCache(): Boolean {
        // An unset key reads as 0, which is the epoch day, so this returns true until
        // cachePollAnsweredTime has run on the current day.
        val cal = Calendar.getInstance()
        val currentDate = cal.time
        val cachedDate = Date(sharedPreferences.getLong(LAST_CLEARED_DATE_KEY, 0))
        // With no Locale given, the default locale and time zone apply, so the day boundary
        // follows the device's zone.
        val sdf = SimpleDateFormat("yyyyMMdd")
        return sdf.format(currentDate) != sdf.format(cachedDate)
    }

    /**
     * Writes the key that shouldClearCache compares, so shouldClearCache returns false after this
     * call until the day changes.
     */
    fun cachePollAnsweredTime() {
        val cal = Calendar.getInstance()
        val currentDate = cal.time
        sharedPreferences.edit().putLong(LAST_CLEARED_DATE_KEY, currentDate.time).apply()
    }

    fun cachePollAnswer(index: Int) {
        sharedPreferences.edit().putInt(POLL_ANSWER_KEY, index).apply()
    }
    fun getCachePollAnsweredTime(): Long {
        return sharedPreferences.getLong(LAST_CLEARED_DATE_KEY, 0)
    }

    fun getCachePollAnswer(): Int {
        // -1 means no answer is stored; both clearPollAnswer and clearUser remove this key.
        return sharedPreferences.getInt(POLL_ANSWER_KEY, -1)
    }

    fun cacheRecordId(id: String?) {
        // Null throws NullPointerException and non-integer text throws NumberFormatException: "12"
        // stores 12, but "12a" throws.
        sharedPreferences.edit().putInt(RECORD_ID, id!!.toInt()).apply()
    }

    fun getCacheRecordId(): Int {
        return sharedPreferences.getInt(RECORD_ID, -1)
    }

    fun getFirebaseInstanceToken(): String? {
        // Returns an empty string when no token has been saved; putString with null removes the
        // key, so a stored null also reads back as empty.
        return sharedPreferences.getString(FIREBASE_INSTANCE_TOKEN, "")
    }

    fun setFirebaseInstanceToken(token: String?) {
        sharedPreferences.edit().putString(FIREBASE_INSTANCE_TOKEN, token).apply()
    }

    /**
     * Entries not listed here survive logout: the user image, horoscope choice, notification
     * choice, home data, record id, user id and last poll time.
     */
    fun clearUser() {
        // Language is cleared along with the session, so getLanguage falls back to en afterwards.
        session.edit().remove(PREF_USERNAME).remove(KEY_AUTHORIZATION).remove(KEY_LOGIN_RESPONSE)
            .remove(KEY_LANGUAGE).apply()
        sharedPreferences.edit()
            .remove(PREF_USERPHONE)
            .remove(accessToken)
            .remove(FIREBASE_INSTANCE_TOKEN)
            .remove(LOGIN_TYPE)
            .remove(KEY_SHOT_OPEN)
            .remove(POLL_ANSWER_KEY)
            .remove(POLL_QUESTION_KEY)
            .apply()
    }

    /**
     * After this call getCacheRecordId returns -1 again.
     */
    fun clearMainCaseBook() {
        sharedPreferences.edit().remove(RECORD_ID).remove(REG_NO).apply()
    }

    fun getLanguage(): String {
        return session.getString(KEY_LANGUAGE, "en").toString()
    }

    fun getUserId(): String {
        // Reads the id from the stored user-details JSON rather than the USER_ID key written by
        // cacheUserId; it is empty when no details or no id are stored.
        return gson.fromJson(session.getString(KEY_LOGIN_RESPONSE, null), UserDetails::class.java)?.id.orEmpty()
    }

    fun cacheUserId(id: String) {
        sharedPreferences.edit().putString(USER_ID, id).apply()
    }

    fun setNotificationAllow(allowNotification: Boolean) {
        sharedPreferences.edit().putBoolean(ALLOW_NOTIFICATION, allowNotification).apply()
    }

    fun getCacheIfNotificationAllow(): Boolean {
        // Notifications count as allowed until false has been stored.
        return sharedPreferences.getBoolean(ALLOW_NOTIFICATION, true)
    }
    fun setHoroscopeIndex(index: Int) {
        sharedPreferences.edit().putInt(USER_HOROSCOPE_INDEX, index).apply()
    }

    fun getHoroscopeIndex(): Int {
        // Returns -1 when no horoscope index has been chosen; clearUser keeps the choice.
        return sharedPreferences.getInt(USER_HOROSCOPE_INDEX, -1)
    }

    fun setHoroscopeIndexName(name: String) {
        sharedPreferences.edit().putString(USER_HOROSCOPE_NAME, name).apply()
    }

    fun getHoroscopeIndexName(): String {
        // Falls back to the label Horoscope when no name has been stored.
        return sharedPreferences.getString(USER_HOROSCOPE_NAME, "Horoscope").toString()
    }
    fun cacheUserType(type: String) {
        sharedPreferences.edit().putString(LOGIN_TYPE, type).apply()
    }

    fun getCacheUserType(): String {
        return sharedPreferences.getString(LOGIN_TYPE, "").toString()
    }

    fun cacheHomeData(homeModel: HomeModel?) {
        sharedPreferences.edit().putString(KEY_HOME_DATA, gson.toJson(homeModel)).apply()
    }

    /**
     * Returns null both when nothing is cached and when null was cached, because Gson parses a
     * null string and the JSON text null to null.
     */
    fun getCacheHomeData(): HomeModel? {
        return gson.fromJson(
            sharedPreferences.getString(KEY_HOME_DATA, null), HomeModel::class.java
        )

    }

    fun getIfFirstShotScroll(): Boolean {
        // False when unset, and false again after clearIfFirstShotScroll or clearUser removes the
        // key.
        return sharedPreferences.getBoolean(KEY_SHOT_OPEN,false)
    }
    fun setIfFirstShotScroll(ifFirstShotScroll: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SHOT_OPEN,ifFirstShotScroll).apply()
    }
    fun clearIfFirstShotScroll() {
        sharedPreferences.edit().remove(KEY_SHOT_OPEN).apply()
    }
    fun setCachePollQuestionId(pollQuestionId: String) {
        sharedPreferences.edit().putString(POLL_QUESTION_KEY,pollQuestionId).apply()
    }

    fun getCachePollQuestionId(): String {
        return sharedPreferences.getString(POLL_QUESTION_KEY,"").toString()
    }
    fun clearPollAnswer() {
        // Removes only the answer index; the question id and the answered time stay.
        sharedPreferences.edit().remove(POLL_ANSWER_KEY).apply()
    }
    /**
     * ALLOW_NOTIFICATION, KEY_HOME_DATA and KEY_SHOT_OPEN are public, so other classes can refer
     * to the same entries by name.
     */
    companion object {
        private val LAST_CLEARED_DATE_KEY: String = "lastClearedDate"
        private val POLL_ANSWER_KEY: String = "pollAnswerKey"
        private val POLL_QUESTION_KEY: String = "pollQuestionKey"
        val ALLOW_NOTIFICATION: String = "_allow_notification"
        val KEY_HOME_DATA: String = "_KEY_HOME_DATA"
        val KEY_SHOT_OPEN: String = "_KEY_SHOT_OPEN"
    }
}
