package com.fenverio;

import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * Asks the image server for a picture at the size it is shown, as width and height (pixels)
 * query parameters of its address.
 */
public class ImageSizeUtility {

    /**
     * widthPercent of the screen's width, and ratio times that as the height.
     */
    public static String getImageModifiedUrl(String url, int widthPercent, float ratio) {
        return getImageModifiedUrl(url, widthPercent, ratio, 0, false);
    }

    /**
     * As above, of the screen's width less marginDp when subtractMargin is set.
     */
    public static String getImageModifiedUrl(String url, int widthPercent, float ratio, int marginDp, boolean subtractMargin) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int available = metrics.widthPixels - (subtractMargin ? Math.round(marginDp * metrics.density) : 0);
        int width = available * widthPercent / 100;
        return getImageModifiedFixedSize(url, width, Math.round(width * ratio));
    }

    public static String getImageModifiedFixedSize(String url, int width, int height) {
        if (url == null || url.isEmpty()) return url;
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build().toString();
    }
}
