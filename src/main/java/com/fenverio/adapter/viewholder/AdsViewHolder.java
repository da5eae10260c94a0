/*
 * Holds the FrameLayout of an ad row so an adapter can place ad content into it; ButterKnife
 * binding fills the field in the constructor.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

public class AdsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adContainer)
    FrameLayout adContainer;

    public AdsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }
}
