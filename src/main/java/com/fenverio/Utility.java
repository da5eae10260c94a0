/*
 * Static helpers shared by the screens: unit conversion from the system display metrics,
 * share-link and story-screen intents, HTML-to-text conversion, a CSS prelude for story WebViews,
 * text formatting, a network check, YouTube launching and an image viewer. Every method is static,
 * and none keeps state between calls. The story-screen starters all funnel into
 * startDetailActivity, which picks the activity class by Android version.
 */
package com.fenverio;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fenverio.model.tablemodel.News;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class Utility {

    /**
     * @param dp dp
     * @return pixed value of dp
     */
    public static int dpToPixed(float dp) {
        // System resources give the whole display's density, not a context's. At density 2.0, 16
        // dp gives 32 px; the cast drops any fraction.
        Resources r = Resources.getSystem();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * @param px px
     * @return dp value of px
     */
    public static float convertPixelsToDp(float px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Divides by density relative to 160 dpi. At 480 dpi the factor is 3, so 90 px gives 30
        // dp.
        return px / (displayMetrics.densityDpi / 160f);
    }

    /**
     * Returns share url of the given news
     *
     * @param news
     * @return
     */
    public static String makeShareUrl(News news) {
        return makeShareUrl(news.getCatSlug(), news.getNewsDate(), news.getPermalink());
    }

    /**
     * Returns share url
     *
     * @param category
     * @param newsDate
     * @param slug
     * @return
     */
    public static String makeShareUrl(String category, String newsDate, String slug) {
        try {
            // Expects a year-month-day date joined by "-". The link becomes the share base, then
            // category/year/month/day/slug, and parts past the third are ignored.
            final String[] split = newsDate.split("-");
            return String.format("%s%s/%s/%s/%s/%s", Constants.SHARE_URL, category,
                    split[0], split[1], split[2], slug);
        } catch (Exception e) {
        }
        // Reached when formatting throws, such as for a null date or one with fewer than three
        // parts, so callers must handle null.
        return null;
    }

    /**
     * Close software keyboard if open
     *
     * @param view Focused view
     */
    public static void hideSoftInputFromWindow(View view) {
        // A null view does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startNormalDetailActivity(Context context, String home_news, String news_date) {
        // All four starters pass a fixed view type (2 here, 1 for author and oped) with a pair of
        // classes: the first for Lollipop and later, the second for older devices.
        startDetailActivity(context, home_news, news_date, 2,
                NormalNextNewsDetailActivity.class,
                NormalNewsDetailActivityHorizontal.class);
    }

    public static void startAuthorDetailActivity(Context context, String home_news, String news_date) {
        startDetailActivity(context, home_news, news_date, 1,
                AuthorNextNewsActivity.class,
                AuthorNextNewsActivityHorizontal.class);
    }

    public static void startCategoryDetailActivity(Context context, String home_news, String news_date) {
        startDetailActivity(context, home_news, news_date, 2,
                CategoryNextNewsDetailActivity.class,
                CategoryNextNewsActivityHorizontal.class);
    }

    public static void startOpedDetailActivity(Context context, String home_news, String news_date) {
        startDetailActivity(context, home_news, news_date, 1,
                CategoryNextNewsDetailActivity.class,
                CategoryNextNewsActivityHorizontal.class);
    }

    public static void startDetailActivity(Context context, String home_news, String news_date, int view_type, Class defaultClass, Class horizontalClass) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and up gets the default viewer; older devices get the horizontal one.
            intent = new Intent(context, defaultClass);
        } else { // For below Lollipop device, use horizontal news viewer
            intent = new Intent(context, horizontalClass);
        }
        // CLEAR_TOP reuses an instance of the target already in the back stack and closes the
        // screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("homeNews", home_news);
        if (news_date != null) intent.putExtra("newsYear", news_date);
        // -1 means no viewType extra; the starters above always pass 1 or 2.
        if (view_type != -1) intent.putExtra("viewType", view_type);
        context.startActivity(intent);
    }

    /**
     * Same target choice and extras as startNormalDetailActivity, minus viewType, but returned
     * instead of started. The date comes before the story key here, unlike in the starters.
     */
    public static Intent getIntentForDetailActivity(Context context, String news_date, String home_news) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = new Intent(context, NormalNextNewsDetailActivity.class);
        } else { // For below Lollipop device, use horizontal news viewer
            intent = new Intent(context, NormalNewsDetailActivityHorizontal.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("homeNews", home_news);
        if (news_date != null) intent.putExtra("newsYear", news_date);
        return intent;
    }

    /**
     * Shows the story's pictures in the app's image viewer, from the one at position; called from
     * click handlers and from the story WebView's script bridge, so it opens on the main thread.
     */
    public static void showImages(Context context, List<String> images, int position) {
        // Posting to the main looper lets this run from a non-UI thread. Each entry is loaded with
        // Glide, and a negative position is clamped to 0.
        new Handler(Looper.getMainLooper()).post(() ->
                new StfalconImageViewer.Builder<>(context, images,
                        (ImageLoader<String>) (imageView, url) -> Glide.with(imageView).load(url).into(imageView))
                        .withStartPosition(Math.max(position, 0))
                        .show());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getWidth(int value) {
        // Percentage of the screen width: 50 on a 1080 px screen gives 540.
        return (int) (getScreenWidth() * value / 100F);
    }

    //Todo: remove this ugly hard code style
    public static String getCss(int webViewWidth, boolean isAlignCenter) {

        // The 16 px body padding is offset by -16 px side margins on img and embedded iframes, and
        // webViewWidth sets their width, so they span the full view. The string ends after the
        // opening body tag, so callers append the story markup.
        String hardCodedStyle = "<html>" +
                "<head> " +
                "<style>@font-face {font-family: BoldFont; src: url(\"file:///android_asset/fonts/heading.ttf\") } @font-face {font-family: RegFont; } *{box-sizing: border-box;}body{font-family: 'RegFont'; font-size: 18px;margin: 0px;padding: 16px;line-height: 1.5;color: #4F4F4F;box-sizing: border-box;overflow: hidden;width: 100%;word-wrap: break-word}figcaption{text-align:left;padding:1px 16px;}h1,h2,h3,h4,h5,h6 { font-family: 'BoldFont'; }h1{font-size: 28px;}h2{font-size: 24px;}h3{font-size: 18px;}h4{font-size: 16px;}h5{font-size: 15px;}h6{font-size: 14px;}p, a, div {font-family: 'RegFont'; font-size: 18px;}blockquote{border-left: 5px solid #e6e6e6;padding-left: 16px;padding-bottom: 0px;margin: 12px 0px 12px 16px;font-weight: bold;color: rgba(0,0,0,0.87);}iframe{display: block;width:  100% !important;margin: 0px -16px;}.mce-object-iframe  iframe{display: block;width:  " + webViewWidth + "px !important;margin: 0px -16px 16px -16px !important;padding: 0px !important;}figure{width: 100%;margin: 0px;padding: 0px;}" +
                "ul, ol{margin: 0px !important; padding: 0px !important;}" +
                "img{display: block !important;float: none !important;height: auto !important;width:  " + webViewWidth + "px !important;margin: 0px -16px 16px -16px !important;padding: 0px !important;}" +
                ".inner-body-ad{" + ((Build.VERSION.SDK_INT < 21) ? "display: block !important; margin: 0 auto !important; width: 100% !important" : "display: block !important; margin: 0 auto !important;") + "}" +
                ".inner-body-ad > div{width: 100% !important;margin: 0 auto !important;}" +
                ".inner-body-ad iframe{width: 100% !important;margin: 0 auto !important;}" +
                ".kdaily-add{width: 100% !important;margin: 0 auto !important;}div{padding-left: 0 !important;padding-right: 0 !important;}</style> </head><body>";

        return hardCodedStyle;
    }

    /**
     * Convert html string to Spanned text
     *
     * @param htmlString
     * @return
     */
    public static Spanned getHtmlString(@Nullable String htmlString) {
        // Null in gives null out, unlike fromHtml below, which returns an empty span.
        if (htmlString == null) return null;

        Spanned spanned = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and up, compact mode with separators makes divs, headings and list
            // items end with a line break; older versions use the default conversion.
            spanned = Html.fromHtml(htmlString.trim(), Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);
        } else {
            spanned = Html.fromHtml(htmlString.trim());
        }
        return spanned;
    }

    public static ActivityManager.MemoryInfo getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Fills memoryInfo in place with the system's current memory figures.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    public static String changeTimeToAmPM(int hour, int minute) {
        // 12 keeps its number and gets " pm"; 13 to 23 subtract 12, so 15:05 gives "03:05 pm".
        // Hours below 12 are kept as is, so 0:30 gives "00:30 am".
        if (hour >= 12) {
            if (hour == 12) {
                return String.format("%02d:%02d%s", hour, minute, " pm");
            }
            return String.format("%02d:%02d%s", hour - 12, minute, " pm");
        } else {
            return String.format("%02d:%02d%s", hour, minute, " am");
        }
    }

    public static String getFacebookImageUrl(String facebookId) {
        // Builds the Graph API profile-picture link for the id at a 250 by 250 size.
        return "http://graph.facebook.com/" + facebookId + "/picture?width=250&height=250";
    }

    public static String getInitial(String text) {
        if (text == null || text.trim().equals("")) return "";
        // Splits on single spaces. One word gives its first letter, and several words give the
        // first letters of the first and last words, upper-cased: "alpha beta gamma" gives "AG".
        String[] split = text.trim().split(" ");
        if (split.length == 1) {
            return String.valueOf(split[0].charAt(0)).toUpperCase();
        } else {
            char first = split[0].charAt(0);
            char last = split[split.length - 1].charAt(0);

            return (String.valueOf(first) + last).toUpperCase();
        }
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True while a network is connected or still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void watchYoutubeVideo(Context context, String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // Tries the YouTube app's scheme first and falls back to the web watch page when no
            // app handles it.
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    public static String getVideoId(String url) {
        String videoId = null;
        try {
            // Takes the text after the first "=" up to the next "&": "...watch?v=abc&t=10" gives
            // "abc". A URL with no "=" gives null.
            String[] parts = url.split("=");
            String part2 = parts[1];
            parts = part2.split("&");
            videoId = parts[0];
        } catch (IndexOutOfBoundsException e) {

        }
        return videoId;
    }

    public static Spanned fromHtml(@Nullable String string) {

        // Null gives an empty span; the text is not trimmed here, unlike in getHtmlString.
        if (string == null) return new SpannableString("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(string);
        }
    }

}
