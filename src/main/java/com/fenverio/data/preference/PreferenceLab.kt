/*
 * Stores app settings and cached screen data in one private SharedPreferences file. Scalars are
 * read and written directly, while model objects are kept as Gson JSON strings and parsed again on
 * every read. Every setter writes with apply, so later reads see the new value at once while the
 * disk write happens in the background. The new_notification flag is also exposed as LiveData,
 * kept current by a change listener registered at construction.
 */
package com.fenverio.data.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenverio.data.model.AuthorDataResponseModel
import com.fenverio.data.model.CategoryDataResponseModel
import com.fenverio.data.model.EPaperListResponseModel
import com.fenverio.data.model.HomeDataResponseModel
import com.fenverio.data.model.LoginResponseModel
import com.fenverio.data.model.MultimediaDataResponseModel
import com.fenverio.data.model.UserDetails
import com.fenverio.data.model.vo.notification.Category

class PreferenceLab(val context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("Ekantipur_sharedPreference", Context.MODE_PRIVATE)
    /**
     * Mirrors the stored new_notification flag for observers; only the listener and init write it.
     */
    private val newNotification: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Held in a field: SharedPreferences keeps its listeners only weakly.
     */
    private val newNotificationListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key?.equals("new_notification") == true) {
                newNotification.value = sharedPreferences.getBoolean(key, false)
            }
        }

    /**
     * Seeds the LiveData before registering, so observers see the saved flag even before any
     * change fires the listener; setting value this way needs the main thread.
     */
    init {
        newNotification.value = preferences.getBoolean("new_notification", false)
        preferences.registerOnSharedPreferenceChangeListener(newNotificationListener)
    }

    /**
     * The JvmName annotations keep the property accessors from clashing on the JVM with the
     * explicit getFontSize and setFontSize functions below; the same pattern recurs for the other
     * properties that have such functions. An unset size reads as 0.
     */
    @get:JvmName("fontSize")
    @set:JvmName("fontSize")
    var fontSize: Int
        get() = preferences.getInt("font_size", 0)
        set(value) {
            preferences.edit().putInt("font_size", value).apply()
        }

    fun getFontSize() = fontSize

    fun setFontSize(value: Int) { fontSize = value }
    var darkMode: Boolean
        get() = preferences.getBoolean("dark_mode_mm", false)
        set(value) {
            preferences.edit().putBoolean("dark_mode_mm", value).apply()
        }
    /**
     * Null when no login was saved.
     */
    val loginResponseModel: LoginResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_login", null),
            LoginResponseModel::class.java
        )

    /**
     * Missing keys read as an empty string.
     */
    fun getStringPreference(key: String) = preferences.getString(key, "")

    fun getPreference(key: String) = getStringPreference(key)

    fun savePreference(key: String, value: String) = saveString(key, value)

    /**
     * Null when nothing was saved under KEY_USER_DETAILS.
     */
    val userDetailsModel: UserDetails?
        get() = Gson().fromJson(
            preferences.getString("KEY_USER_DETAILS", null),
            UserDetails::class.java
        )

    /**
     * Exposed read-only, so callers observe it rather than set it.
     */
    fun getNewNotification(): LiveData<Boolean> = newNotification

    /**
     * Only writes the preference; the listener then updates the LiveData.
     */
    fun setNewNotification(read: Boolean) {
        preferences.edit().putBoolean("new_notification", read).apply()
    }

    fun saveString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Parses a fresh list on each read, so edits to the returned list aren't kept until passed to
     * saveCategoryList; nothing stored gives an empty list.
     */
    val categoryList: ArrayList<Category>
        get() {
            val gson = Gson()
            val json = preferences.getString("TOPIC_LISTS", null)
            val type = object : TypeToken<ArrayList<Category>>() {}.type

            val arrayList: ArrayList<Category> = if (json != null) {
                gson.fromJson(json, type)
            } else {
                ArrayList()
            }
            return arrayList
        }

    /**
     * Returns the fresh categories whose id is already stored but whose is_followed value differs,
     * in the fresh list's order. Ids not stored before are skipped, and for a repeated id the last
     * entry wins. Example: stored 1 followed and 2 unfollowed, fresh 1 unfollowed, 2 unfollowed
     * and 3 followed gives just category 1.
     */
    fun getChangedCategories(freshCategories: ArrayList<Category>): ArrayList<Category> {
        val oldList = categoryList
        val newList = ArrayList<Category>()

        val oldMap = oldList.associateBy { it.id }
        val newMap = freshCategories.associateBy { it.id }

        newMap.forEach {
            val oldCategory = oldMap[it.key]
            if (
                oldCategory != null &&
                oldCategory.is_followed != it.value.is_followed
            ) {
                newList += it.value
            }
        }

        return newList
    }

    /**
     * Replaces the whole stored list, which getChangedCategories compares against next time.
     */
    fun saveCategoryList(categories: ArrayList<Category>) {
        val gson = Gson()

        val json = gson.toJson(categories)

        preferences.edit().putString("TOPIC_LISTS", json).apply()
    }

    /**
     * An unset name reads as an empty string.
     */
    var xsrfTokenName: String
        get() = preferences.getString("xsrf_token_name_pref", "").toString()
        set(value) {
            preferences.edit().putString("xsrf_token_name_pref", value).apply()
        }

    var xsrfToken: String
        get() = preferences.getString("xsrf_token_pref", "").toString()
        set(value) {
            preferences.edit().putString("xsrf_token_pref", value).apply()
        }

    @get:JvmName("newsHomeData")
    var newsHomeData: HomeDataResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_KEY_HOME_DATA", null),
            HomeDataResponseModel::class.java
        )
        set(value) {
            // Storing null writes the JSON text null, which the getter parses back to null.
            preferences.edit().putString("_KEY_HOME_DATA", Gson().toJson(value)).apply()
        }

    fun getNewsHomeData() = newsHomeData

    var authorScreenData: AuthorDataResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_KEY_AUTHOR_DATA", null),
            AuthorDataResponseModel::class.java
        )
        set(value) {
            preferences.edit().putString("_KEY_AUTHOR_DATA", Gson().toJson(value)).apply()
        }

    /**
     * Unset page counters start at 1.
     */
    var authorPaginatedRecentPage: Int
        get() = preferences.getInt("PAGINATED_DATA_RECENT", 1)
        set(value) {
            preferences.edit().putInt("PAGINATED_DATA_RECENT", value).apply()
        }

    var authorPaginatedTopViewedPage: Int
        get() = preferences.getInt("PAGINATED_DATA_TOP_VIEWED", 1)
        set(value) {
            preferences.edit().putInt("PAGINATED_DATA_TOP_VIEWED", value).apply()
        }

    var allAudioData: CategoryDataResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_ALL_AUDIO_DATA", null),
            CategoryDataResponseModel::class.java
        )
        set(value) {
            preferences.edit().putString("_ALL_AUDIO_DATA", Gson().toJson(value)).apply()
        }

    @get:JvmName("ePaperData")
    @set:JvmName("ePaperData")
    var ePaperData: EPaperListResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_KEY_EPAPER", null),
            EPaperListResponseModel::class.java
        )
        set(value) {
            preferences.edit().putString("_KEY_EPAPER", Gson().toJson(value)).apply()
        }

    fun getEPaperData() = ePaperData

    fun setEPaperData(value: EPaperListResponseModel?) { ePaperData = value }

    @get:JvmName("multiMediaData")
    var multiMediaData: MultimediaDataResponseModel?
        get() = Gson().fromJson(
            preferences.getString("_KEY_MULTIMEDIA_DATA", null),
            MultimediaDataResponseModel::class.java
        )
        set(value) {
            preferences.edit().putString("_KEY_MULTIMEDIA_DATA", Gson().toJson(value)).apply()
        }

    fun getMultiMediaData() = multiMediaData

    /**
     * Reads as an empty string when no token is saved. The token interceptor and authenticator
     * send it in the X-Authorization header of the refresh call and overwrite it with the new
     * token.
     */
    @get:JvmName("userAccessToken")
    @set:JvmName("userAccessToken")
    var userAccessToken: String
        get() = preferences.getString("user_access_token", "").toString()
        set(value) {
            preferences.edit().putString("user_access_token", value).apply()
        }

    fun getUserAccessToken() = userAccessToken

    fun setUserAccessToken(value: String) { userAccessToken = value }

    /**
     * Unlike paginationData and firebaseInstanceToken below, this getter's type is non-null; an
     * unset value reads as an empty string.
     */
    var votePoll: String
        get() = preferences.getString("VOTED_POLL_DATA", "").orEmpty()
        set(value) {
            preferences.edit().putString("VOTED_POLL_DATA", value).apply()
        }

    var paginationData: String?
        get() = preferences.getString("pagination_data", "")
        set(value) {
            preferences.edit().putString("pagination_data", value).apply()
        }

    var firebaseInstanceToken: String?
        get() = preferences.getString("firebase_instance_token", "")
        set(value) {
            preferences.edit().putString("firebase_instance_token", value).apply()
        }

    /**
     * Unset reads as false.
     */
    var firebaseSubscribedLoggedOff: Boolean
        get() = preferences.getBoolean("firebase_topic_subscribed", false)
        set(value) {
            preferences.edit().putBoolean("firebase_topic_subscribed", value).apply()
        }
}
