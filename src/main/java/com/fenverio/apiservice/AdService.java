/*
 * Fetches ad data from the API and reports the outcome through the default EventBus instead of
 * returning it. Both outcomes are posted as sticky events, so a subscriber that registers after
 * the response arrives still receives the latest one. An Ads record holds one ad's string fields
 * and an AllImage. AllImage groups three page-specific image sets (home, category, detail). Each
 * set exposes the same four size variants through ImageSize, so callers can pick a variant with
 * one code path whichever page it belongs to.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class AdService {

    /**
     * Returns at once; the result arrives later in the callback. Callers must subscribe to
     * AdSuccessEvent and AdErrorEvent rather than read a return value.
     */
    public static void getAds() {

        Api.getService().getAd().enqueue(new RetrofitCallback<Ads>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                // Sticky events are kept per event class, so the bus can hold an AdErrorEvent from
                // this call next to an AdSuccessEvent from an earlier one. A subscriber
                // registering later may then receive both.
                EventBus.getDefault().postSticky(new AdErrorEvent(errorCode, errorMessage));

            }

            @Override
            public void onSuccess(Call<Ads> call, Response<Ads> response) {
                MyLog.d("Ad Service", "*************** Ad Service response **************");

                // The body is passed through without a null check, so getAds() on the event can
                // return null when Retrofit produced no body.
                EventBus.getDefault().postSticky(new AdSuccessEvent(response.body()));

            }
        });
    }

    /**
     * Plain holder for one ad record. Every field except images is a String and is stored exactly
     * as received, with no parsing or validation.
     */
    public static class Ads {
        String ad_type;
        String date_from;
        String date_to;
        String desktop_image;
        String device;
        String id;
        /**
         * Optional image group. It stays null unless the source supplies it, so callers should
         * check before descending into the page sets.
         */
        AllImage images;
        String mobile_image;
        String page;
        String position;
        String tracking_id;
        String url;

        public AllImage getImages() {
            return images;
        }

        public void setImages(AllImage images) {
            this.images = images;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTracking_id() {
            return tracking_id;
        }

        public void setTracking_id(String tracking_id) {
            this.tracking_id = tracking_id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDesktop_image() {
            return desktop_image;
        }

        public void setDesktop_image(String desktop_image) {
            this.desktop_image = desktop_image;
        }

        public String getMobile_image() {
            return mobile_image;
        }

        public void setMobile_image(String mobile_image) {
            this.mobile_image = mobile_image;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }
    }

    /**
     * One page's link plus four size variants. CategoryPage and DetailPage have the same shape;
     * they are separate types only so AllImage can name each page's set.
     */
    public static class HomePage implements ImageSize {
        String url;
        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;

        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }

        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }
    }

    public static class CategoryPage implements ImageSize {
        String url;
        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;

        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }

        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }
    }

    public static class DetailPage implements ImageSize {
        String url;
        String image_320x50;
        String image_480x75;
        String image_640x100;
        String image_960x150;

        public String getUrl() {
            return url;
        }

        @Override
        public String getImage_320x50() {
            return image_320x50;
        }

        @Override
        public String getImage_480x75() {
            return image_480x75;
        }

        @Override
        public String getImage_640x100() {
            return image_640x100;
        }

        @Override
        public String getImage_960x150() {
            return image_960x150;
        }
    }

    /**
     * Has no setters or constructor arguments, so its three fields stay null unless filled
     * reflectively, for example by a JSON converter. Each getter can therefore return null.
     */
    public static class AllImage {
        private HomePage homepage;
        private CategoryPage categorypage;
        private DetailPage detailpage;

        public HomePage getHomepage() {
            return homepage;
        }

        public CategoryPage getCategorypage() {
            return categorypage;
        }

        public DetailPage getDetailpage() {
            return detailpage;
        }
    }

    /**
     * Common read-only view of the four fixed-size variants. Code that chooses a variant can take
     * any of the three page classes through this type.
     */
    public interface ImageSize {
        String getImage_320x50();

        String getImage_480x75();

        String getImage_640x100();

        String getImage_960x150();

    }

    /**
     * Carries the possibly null Ads body to subscribers. It uses MessageEvent's no-argument
     * constructor.
     */
    public static class AdSuccessEvent extends MessageEvent {
        private Ads ads;

        public AdSuccessEvent(Ads ads) {
            this.ads = ads;
        }

        public Ads getAds() {
            return ads;
        }
    }

    /**
     * Its own type lets subscribers tell ad failures apart from other ErrorEvent subclasses posted
     * on the same bus.
     */
    public static class AdErrorEvent extends ErrorEvent {
        public AdErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
