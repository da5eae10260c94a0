// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads), which Maven
// Central does not serve: an ad slot's width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
