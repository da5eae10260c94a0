// Stand-in for Google Mobile Ads' PublisherAdView (com.google.android.gms:play-services-ads up to
// version 19), which Maven Central does not serve: an Ad Manager view that loads no ad (see
// BaseAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        loadNoAd();
    }
}
