// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads), which
// Maven Central does not serve: an empty request; ads load none (see BaseAdView).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
