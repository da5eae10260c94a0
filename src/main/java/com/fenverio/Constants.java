/*
 * Holds the app-wide constants: endpoint URLs built by concatenating onto a small set of bases,
 * Intent and bundle keys, language mode codes, user type names and job ids. The endpoint strings
 * are fixed when the class initializes.
 */
package com.fenverio;

import com.fenverio.data.remote.Urls;

public class Constants {

    public static String PROTOCOL = "https://";
    public static String URL = "newsdaily.example/";
    public static String AUTHOR_TYPE = "authorType";
    public static final String SHARE_URL = PROTOCOL + "www." + URL;

    /**
     * The api, ai, comments and auth bases are paths below the app's one API setting,
     * Urls.BASE_URL, read when this class is first used.
     */
    public static final String BASE_URL = Urls.Companion.getBASE_URL() + "api/";
    public static final String BASE_URL_AI = Urls.Companion.getBASE_URL() + "ai/";
    /**
     * Two path segments are appended here, so the comments base ends in "comments/daily/".
     */
    public static final String BASE_URL_COMMENT = Urls.Companion.getBASE_URL() + "comments/" + "daily/";
    public static final String BASE_URL_LOGIN = Urls.Companion.getBASE_URL() + "auth/";

    /**
     * Built from BASE_URL_AI, so this resolves to the API base plus
     * "ai/daily/recommendation/getnewsdigestjson/".
     */
    public static final String URL_DIGEST_NEWS = BASE_URL_AI + "daily/recommendation/getnewsdigestjson/";
    public static final String LOGOUT = BASE_URL_LOGIN + "logout";
    public static final String CHANGE_PASSWORD = BASE_URL_LOGIN + "changepassword";
    public static final String FORGOT_PASSWORD = BASE_URL_LOGIN + "forgetpassword";
    public static final String URL_REFRESH_TOKEN = BASE_URL_LOGIN + "getnewtoken";

    public static final String URL_POST_READING_HABIT = BASE_URL_AI + "daily/savereadinghabit";
    /**
     * Ends with "q=", so callers append the query value directly.
     */
    public static final String URL_GET_SHARE_COUNT = BASE_URL_AI + "daily/getsharecount?source=app&q=";

    /**
     * CommentActivity compares against LANGUAGE_MODE_ENGLISH, so any stored mode other than 1
     * behaves as Nepali there.
     */
    public static final int LANGUAGE_MODE_NEPALI = 0;
    public static final int LANGUAGE_MODE_ENGLISH = 1;

    public static final String LANGUAGE_MODE = "languageMode";

    /**
     * Key under which CommentActivity reads the news id as a long extra.
     */
    public static final String ID = "id";
    public static final String SLUG = "SLUG";
    public static final String FAKE_URL = "http://fakegggggg.com";
    public static final String PAGE_NOT_FOUND = "404";
    public static final String CODE_NOT_ACTIVATED = "454";

    public static final String USER_NORMAL = "normal";
    public static final String USER_FACEBOOK = "facebook";

    public static final int INVALID_POSITION = -1;

    public static final String POSITION = "position";

    public static final String URL_TRENDING = BASE_URL_AI + "daily/trending/gettrendingjson";

    public static final String NEWS_IDS = "newsIds";

    /**
     * Key under which CommentActivity reads the date string that it forwards when posting.
     */
    public static final String NEWS_DATE = "news_date";
    public static final String URL_GET_RECOMMEND_NEWS_DEFAULT = BASE_URL_AI + "daily/recommendation/getdefault";
    public static final String URL_GET_RECOMMEND_NEWS_TIME = BASE_URL_AI + "daily/recommendation/gettimesnewsjson/";

    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String LOCATION = "location";
    public static final String ACTION = "action";
    public static final String ACTION_URL = "action_url";
    public static final String VIBRATE = "vibrate";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String SOUND = "sound";
    public static final String IMAGE_URL = "imageUrl";
    public static final String VIDEO_URL = "videoUrl";
    public static final String OFFSET = "offset";
    public static final String NEWS_ID = "newsId";
    public static final String E_PAPER_URL = "http://epaper.newsdaily.example/daily/";

    public static final String SAMPLE_CROPPED_IMAGE_NAME = "croppedImage";

    public static final int JOB_ID_FIREBASE_INSTANCE = 515;
    public static final int JOB_ID_MAIN_ACTIVITY = 515;
    public static final int JOB_ID_LOGIN_ACTIVITY = 515;

}
