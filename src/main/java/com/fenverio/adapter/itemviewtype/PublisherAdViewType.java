/*
 * Binds a publisher ad row by moving the PublisherAdView held on a PublisherAdsCategory into the
 * holder's ad container.
 */
package com.fenverio.adapter.itemviewtype;

import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenverio.adapter.viewholder.PublisherAdViewHolder;
import com.fenverio.model.PublisherAdsCategory;

public class PublisherAdViewType extends NewsViewType<PublisherAdViewHolder, PublisherAdsCategory> {

    public PublisherAdViewType(PublisherAdsCategory news) {
        super(news);
    }

    @Override
    public void bindView(PublisherAdViewHolder holder, PublisherAdsCategory news, RequestManager glide, int selectedLanguage) {
        ViewGroup viewGroup = holder.getPublisherAdContainer();
        // Removing old children keeps at most one ad per container after the holder is recycled.
        // With a null ad, the container stays empty.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        PublisherAdView publisherAdView = news.getPublisherAdView();
        if (publisherAdView != null) {
            // A View can have only one parent, and addView throws if it already has one, so the ad
            // is detached from its last container first.
            if (publisherAdView.getParent() != null) {
                ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
            }
            viewGroup.addView(publisherAdView);
        }
    }

    @Override
    public int getItemViewType() {
        return PUBLISHER_AD_VIEW_TYPE;
    }
}
