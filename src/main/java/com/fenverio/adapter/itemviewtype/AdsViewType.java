/*
 * Binds an ad row by moving the AdView held on an AdsCategory into the holder's root view. The
 * root view is cast to ViewGroup, so the row layout must be a ViewGroup.
 */
package com.fenverio.adapter.itemviewtype;

import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.fenverio.adapter.viewholder.AdsViewHolder;
import com.fenverio.model.AdsCategory;

public class AdsViewType extends NewsViewType<AdsViewHolder, AdsCategory> {

    public AdsViewType(AdsCategory news) {
        super(news);
    }

    @Override
    public void bindView(AdsViewHolder holder, AdsCategory news, RequestManager glide, int selectedLanguage) {
        ViewGroup viewGroup = (ViewGroup) holder.itemView;
        // A recycled holder may still hold an earlier row's ad, so clearing it first keeps one ad
        // per row.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        AdView adView = news.getAd();
        if (adView != null) {
            // Android's addView throws if the child already has a parent, so the ad is first
            // detached from the row that last showed it.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            viewGroup.addView(adView);
        }
    }

    @Override
    public int getItemViewType() {
        return ADS_VIEW_TYPE;
    }
}
