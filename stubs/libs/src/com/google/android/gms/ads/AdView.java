// Stand-in for Google Mobile Ads' AdView (com.google.android.gms:play-services-ads), which Maven
// Central does not serve: a banner view that loads no ad (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        loadNoAd();
    }
}
