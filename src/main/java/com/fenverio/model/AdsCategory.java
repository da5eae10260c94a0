package com.fenverio.model;

import com.google.android.gms.ads.AdView;

/**
 * A row of a news list that shows a banner ad.
 */
public class AdsCategory implements Categorizable {

    private AdView ad;

    public AdsCategory(AdView ad) {
        this.ad = ad;
    }

    public AdView getAd() {
        return ad;
    }

    @Override
    public String getMainCategory() {
        return "";
    }

    @Override
    public String getSubCategory() {
        return "";
    }
}
