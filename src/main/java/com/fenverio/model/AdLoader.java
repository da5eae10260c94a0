/*
 * Decides the banner once, in the constructor, from the ad's type, and keeps only the ad view
 * handle; the pause, resume and destroy methods pass the host's lifecycle calls on to it. Because
 * the container is emptied first, a static ad with no picture for the page leaves the slot blank
 * rather than showing an older banner.
 */
package com.fenverio.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenverio.apiservice.AdService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Fills a page's banner slot with the server's ad: a static ad is the page's banner picture (in
 * the size that suits the screen's width), opening the ad's address when tapped; any other ad is
 * an ad view for the ad's unit (tracking_id), which its owner pauses, resumes and destroys.
 */
public class AdLoader {

    private final boolean staticAd;

    /**
     * Stays null for static ads, so the three lifecycle methods then do nothing.
     */
    private AdView adView;

    /** page is "homePage", "categoryPage" or "detailPage". */
    public AdLoader(FrameLayout container, AdService.Ads ads, String page) {
        Context context = container.getContext();
        staticAd = "static".equals(ads.getAd_type());
        container.removeAllViews();
        if (staticAd) {
            AdService.AllImage images = ads.getImages();
            if (images == null) return;
            AdService.ImageSize size;
            String url;
            // Any other page string, null included, gets the detail page images.
            if ("homePage".equals(page)) {
                size = images.getHomepage();
                url = size == null ? null : images.getHomepage().getUrl();
            } else if ("categoryPage".equals(page)) {
                size = images.getCategorypage();
                url = size == null ? null : images.getCategorypage().getUrl();
            } else {
                size = images.getDetailpage();
                url = size == null ? null : images.getDetailpage().getUrl();
            }
            if (size == null) return;
            // Screen width in pixels picks the image: up to 320 gets 320x50, up to 480 gets
            // 480x75, up to 640 gets 640x100, and wider gets 960x150, so a 360 pixel screen loads
            // the 480x75 picture.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            String image = width <= 320 ? size.getImage_320x50() : width <= 480 ? size.getImage_480x75()
                    : width <= 640 ? size.getImage_640x100() : size.getImage_960x150();
            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            if (url != null && !url.isEmpty()) {
                // The new-task flag lets the intent start from a context that is not an Activity.
                imageView.setOnClickListener(v -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }
            container.addView(imageView);
            Glide.with(context).load(image).into(imageView);
        } else {
            adView = new AdView(context);
            // The size is a fixed 320x50 whatever the screen is; size and unit id must both be set
            // before loadAd.
            adView.setAdSize(new AdSize(320, 50));
            adView.setAdUnitId(ads.getTracking_id());
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public boolean isStaticAd() {
        return staticAd;
    }

    public void pauseAdView() {
        if (adView != null) adView.pause();
    }

    public void resumeAdView() {
        if (adView != null) adView.resume();
    }

    public void destroyAdView() {
        if (adView != null) adView.destroy();
    }
}
