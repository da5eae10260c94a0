// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads, the
// version before 20, whose onAdFailedToLoad takes an error code), which Maven Central does not
// serve: the ad events an ad view reports; the stand-in views report only onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
