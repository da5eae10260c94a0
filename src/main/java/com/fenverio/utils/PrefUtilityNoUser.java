/*
 * Stores app-wide settings that do not belong to the signed-in user, namely the saved app version
 * and the language mode. They live in a separate "prefAllUser" preferences file, so User.destroy
 * clearing "userPref" leaves them intact. One lazily created instance is bound to the application
 * object.
 */
package com.fenverio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.fenverio.Constants;
import com.fenverio.EKantipurApp;

public class PrefUtilityNoUser {

    private static final String APP_VERSION_CODE = "appVersionCode";
    private static final String APP_VERSION_NAME = "appVersionName";
    private static PrefUtilityNoUser prefUtilityNoUser;
    private static final String PREF_ALL_USER = "prefAllUser";
    private Context context;


    public static synchronized PrefUtilityNoUser getInstance() {

        if (prefUtilityNoUser == null)
            prefUtilityNoUser = new PrefUtilityNoUser(EKantipurApp.getInstance());

        return prefUtilityNoUser;
    }

    private PrefUtilityNoUser(Context context) {
        this.context = context;
    }

    /**
     * Looked up on every call rather than cached; the platform returns the same preferences object
     * for a given name.
     */
    private SharedPreferences getSharedPreference() {
        return context.getSharedPreferences(PREF_ALL_USER, Context.MODE_PRIVATE);
    }

    /**
     * Copies the installed package's version into preferences. A failed package-manager lookup
     * reaches the caller through the declared Exception.
     */
    public void setAppVersionCode() throws Exception {
        PackageInfo packageInfo = getPackageInfo();
        getSharedPreference().edit().putInt(APP_VERSION_CODE, packageInfo.versionCode).apply();
    }

    public void setAppVersionName() throws Exception {
        PackageInfo packageInfo = getPackageInfo();
        getSharedPreference().edit().putString(APP_VERSION_NAME, packageInfo.versionName).apply();
    }

    /**
     * -1 means setAppVersionCode has not stored a value yet.
     */
    public int getAppVersionCode() {
        return getSharedPreference().getInt(APP_VERSION_CODE, -1);
    }

    public String getAppVersionName() {
        return getSharedPreference().getString(APP_VERSION_NAME, null);
    }

    public void setLanguageMode(int val) {
        getSharedPreference().edit().putInt("languageMode", val).apply();
    }

    /**
     * An unset mode, or an explicitly stored -1, falls back to Constants.LANGUAGE_MODE_NEPALI.
     */
    public int getLanguageMode() {

        int lang = getSharedPreference().getInt("languageMode", -1);

        if (lang == -1) return Constants.LANGUAGE_MODE_NEPALI;

        return lang;
    }


    private PackageInfo getPackageInfo() throws Exception {
        return context.getPackageManager().getPackageInfo(
                context.getPackageName(), 0);
    }
}
