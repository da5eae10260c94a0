package com.fenverio.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's ad settings for the news lists: whether to show ads, after how many stories, and
 * the ad units of the large and the small slot.
 */
public class AdOptions {

    @SerializedName(value = "show_ads")
    private boolean showAds;
    @SerializedName(value = "item_interval")
    private int itemInterval;
    @SerializedName(value = "large_ad_unit_id")
    private String largeAdUnitId;
    @SerializedName(value = "small_ad_unit_id")
    private String smallAdUnitId;

    public boolean showAds() {
        return showAds;
    }

    public int getItemInterval() {
        return itemInterval;
    }

    public String getLargeAdUnitId() {
        return largeAdUnitId;
    }

    public String getSmallAdUnitId() {
        return smallAdUnitId;
    }
}
