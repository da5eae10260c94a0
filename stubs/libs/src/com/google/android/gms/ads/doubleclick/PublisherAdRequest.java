// Stand-in for Google Mobile Ads' PublisherAdRequest (com.google.android.gms:play-services-ads up
// to version 19), which Maven Central does not serve: an empty request; ads load none.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
