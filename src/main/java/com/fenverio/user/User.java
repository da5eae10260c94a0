/*
 * Keeps the signed-in user's profile and session values in one process-wide instance. Each value
 * is cached in a field and mirrored in the private "userPref" preferences file. Setters store the
 * value in the field and persist it with apply(), and most return this so calls can be chained.
 * Getters return the cached field and read the stored value only while the field still holds its
 * unset marker: null for strings, -1 for ints. destroy() empties the file and drops the shared
 * instance, so the next getUser() starts from empty storage.
 */
package com.fenverio.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenverio.MyApp;

public class User {
    private static final String USER_PREF = "userPref";
    private static final String ACCESS_TOKEN = "accessToken";

    /**
     * Accepted values of the stored user type. isLoggedIn and isFacebookUser treat any other
     * value, including the -1 unset marker, as no valid user.
     */
    public static final int USER_NORMAL = 1;
    public static final int USER_FACEBOOK = 2;
    private static final String USER_EMAIL = "userEmail";
    private static final String USER_DESCRIPTION = "userDescription";
    private static final String USER_TYPE = "userType";

    private static final String ID = "id";
    private static final String FACEBOOK_ID = "facebookId";

    private static final String GCM_REGISTERED = "gcmRegistered";
    private static final String FULL_NAME = "fullName";
    private static final String PROFILE_PICTURE = "profilePicture";
    private static final String PROFILE_URL = "profileUrl";
    private static final String FACEBOOK_URL = "facebookLink";
    private static final String TWITTER_URL = "twitterLink";
    private static final String LINKEDIN_URL = "linkedinLink";
    private static final String USER_HOROSCOPE_INDEX = "userHoroscopeIndex";
    private static String NEWS_CLUSTERS = "newsClusters";

    /**
     * Shared instance created lazily by getUser(); destroy() sets it back to null.
     */
    private static User user;
    private Context context;
    private SharedPreferences sharedPreferences;

    private String accessToken;
    private String id;
    private String facebookId;
    private String fullName;
    private String profilePicture;
    private String userEmail;
    private String userDescription;
    private String profileUrl;
    private String facebookLink;
    private String twitterLink;
    private String linkedinLink;

    /**
     * -1 means not yet read. While the stored value is also missing, getUserType keeps re-reading
     * preferences on every call.
     */
    private int userType = -1;
    private int horoscopeIndex = -1;

    /**
     * Boxed so that null can mean the flag has not been loaded from preferences yet.
     */
    private Boolean gcmRegistered = null;
    private String cluster;

    private User(Context context) {
        this.context = context;
    }

    /**
     * synchronized so that concurrent first calls build only one instance. The instance is bound
     * to the application context rather than to any activity.
     */
    public static synchronized User getUser() {

        if (user == null) user = new User(MyApp.getInstance().getApplicationContext());

        return user;
    }

    /**
     * An empty cached token also triggers a reload from preferences. Both a non-empty token and a
     * type of USER_NORMAL or USER_FACEBOOK are needed, so a token with no saved type returns
     * false.
     */
    public boolean isLoggedIn() {

        if (accessToken == null || accessToken.isEmpty()) {
            this.accessToken = getStringFromPref(ACCESS_TOKEN);
            if (this.accessToken == null || this.accessToken.isEmpty()) return false;
        }

        return getUserType() == USER_FACEBOOK || getUserType() == USER_NORMAL;
    }

    public void registeredForGcm(boolean registered) {
        this.gcmRegistered = registered;
        getSharedPreferences().edit().putBoolean(GCM_REGISTERED, this.gcmRegistered).apply();
    }

    public boolean isGcmRegistered() {

        if (gcmRegistered == null)
            gcmRegistered = getSharedPreferences().getBoolean(GCM_REGISTERED, false);

        return gcmRegistered;
    }

    /**
     * Unlike isLoggedIn, this does not return false for a missing user. Any other type, such as -1
     * when none was saved, throws, so callers should check isLoggedIn first.
     */
    public boolean isFacebookUser() {

        if (getUserType() == USER_FACEBOOK) return true;

        if (getUserType() == USER_NORMAL) return false;

        throw new IllegalArgumentException("Invalid user. Check if user is logged in!");
    }

    /**
     * Opened once on first use and reused by every read and write of this instance.
     */
    private SharedPreferences getSharedPreferences() {

        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);

        return sharedPreferences;
    }

    /**
     * Null or empty tokens are ignored and leave the current token in place, so this method cannot
     * clear a token; only destroy() resets it.
     */
    public User setAccessToken(String token) {

        if (token != null && !token.isEmpty()) {
            this.accessToken = token;
            saveStringToPref(ACCESS_TOKEN, this.accessToken);
        }

        return this;
    }

    public User setId(String id) {
        this.id = id;
        saveStringToPref(ID, id);
        return this;
    }

    /**
     * Follows the same lazy pattern as the other string getters: a null field is reloaded from
     * preferences. Because getStringFromPref maps a stored empty string to null, an empty value is
     * never cached from storage.
     */
    public String getId() {

        if (id == null)
            id = getStringFromPref(ID);

        return id;

    }

    public User setFacebookId(String id) {
        this.facebookId = id;
        saveStringToPref(FACEBOOK_ID, id);
        return this;
    }

    public String getFacebookId() {

        if (facebookId == null)
            facebookId = getStringFromPref(FACEBOOK_ID);

        return facebookId;

    }

    public String getAccessToken() {

        if (accessToken == null)
            accessToken = getStringFromPref(ACCESS_TOKEN);

        return this.accessToken;
    }


    public User setFullName(String fullName) {
        this.fullName = fullName;
        saveStringToPref(FULL_NAME, fullName);
        return this;
    }

    public String getFullName() {

        if (fullName == null)
            fullName = getStringFromPref(FULL_NAME);

        return fullName;
    }

    public User setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
        saveStringToPref(PROFILE_PICTURE, this.profilePicture);
        return this;
    }

    public String getProfilePicture() {

        if (profilePicture == null)
            profilePicture = getStringFromPref(PROFILE_PICTURE);

        return profilePicture;
    }

    public User setUserType(int type) {
        this.userType = type;
        getSharedPreferences().edit().putInt(USER_TYPE, this.userType).apply();
        return this;
    }

    public User setHoroscopeIndex(int index) {
        this.horoscopeIndex = index;
        getSharedPreferences().edit().putInt(USER_HOROSCOPE_INDEX, this.horoscopeIndex).apply();
        return this;
    }

    /**
     * A stored value is returned without being copied into the field, so every call reads
     * preferences until setHoroscopeIndex sets the field.
     */
    public int getHoroscopeIndex() {

        if (horoscopeIndex == -1)
            return getSharedPreferences().getInt(USER_HOROSCOPE_INDEX, -1);

        return horoscopeIndex;
    }

    public int getUserType() {

        if (userType == -1) userType = getSharedPreferences().getInt(USER_TYPE, -1);

        return userType;
    }

    public User setUserEmail(String email) {
        this.userEmail = email;
        saveStringToPref(USER_EMAIL, this.userEmail);
        return this;
    }

    public String getUserEmail() {

        if (userEmail == null)
            userEmail = getStringFromPref(USER_EMAIL);

        return this.userEmail;
    }

    public User setUserDescription(String description) {
        this.userDescription = description;
        saveStringToPref(USER_DESCRIPTION, userDescription);
        return this;
    }

    public String getUserDescription() {

        if (userDescription == null)
            userDescription = getStringFromPref(USER_DESCRIPTION);

        return userDescription;
    }

    public String getProfileUrl() {

        if (profileUrl == null)
            profileUrl = getStringFromPref(PROFILE_URL);

        return profileUrl;
    }

    public User setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
        saveStringToPref(PROFILE_URL, profileUrl);
        return this;
    }

    public String getFacebookLink() {

        if (facebookLink == null)
            facebookLink = getStringFromPref(FACEBOOK_URL);

        return this.facebookLink;
    }

    public User setFacebookLink(String facebookLink) {
        this.facebookLink = facebookLink;
        saveStringToPref(FACEBOOK_URL, facebookLink);
        return this;
    }

    public String getLinkedinLink() {

        if (linkedinLink == null)
            linkedinLink = getStringFromPref(LINKEDIN_URL);

        return this.linkedinLink;
    }

    public User setLinkedinLink(String linkedinLink) {
        this.linkedinLink = linkedinLink;
        saveStringToPref(LINKEDIN_URL, linkedinLink);
        return this;
    }

    public String getTwitterLink() {

        if (twitterLink == null)
            twitterLink = getStringFromPref(TWITTER_URL);

        return this.twitterLink;
    }

    public User setTwitterLink(String twitterLink) {
        this.twitterLink = twitterLink;
        saveStringToPref(TWITTER_URL, twitterLink);
        return this;
    }

    /**
     * Clears every key in "userPref" and resets the token, so isLoggedIn on this instance then
     * returns false. Other cached fields on this instance keep their values, while the next
     * getUser() builds a new instance that reads from the emptied file.
     */
    public void destroy() {
        user = null;
        this.accessToken = null;
        getSharedPreferences().edit().clear().apply();
    }

    /**
     * A missing key and a stored empty string both come back as null, which matches the null
     * checks the getters use as their unset marker.
     */
    private String getStringFromPref(String key) {
        String stringFromPref = getSharedPreferences().getString(key, null);
        if (stringFromPref == null || stringFromPref.isEmpty()) return null;
        else return stringFromPref;
    }

    /**
     * Stored as given with no format check; getCurrentCluster later splits it on commas.
     */
    public void saveNewsCluster(String cluster) {
        this.cluster = cluster;
        saveStringToPref(NEWS_CLUSTERS, this.cluster);
    }

    /**
     * Only a string that splits into exactly 24 comma-separated entries gives a result; otherwise
     * the method returns null. String.split drops trailing empty entries, so a string ending in
     * empty slots has fewer parts and also yields null.
     */
    public String getCurrentCluster(int current) {
        if (cluster == null) cluster = getStringFromPref(NEWS_CLUSTERS);
        if (cluster == null || cluster.isEmpty()) {
            return null;
        } else {
            String[] parseCluster = cluster.split(",");
            if (parseCluster.length != 24) return null;
            // current must be 0 to 23, or ArrayIndexOutOfBoundsException is thrown. Hyphens are
            // removed from the chosen entry, so with "a-1,…" and current 0 the result is "a1".
            return parseCluster[current].replace("-", "");
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getString sees the new value before the write finishes.
     */
    private void saveStringToPref(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }
}
