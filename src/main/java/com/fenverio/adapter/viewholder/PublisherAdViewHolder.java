/*
 * Wraps one list row whose only bound view is a FrameLayout, handed out through
 * getPublisherAdContainer so other code can place content inside it. Binding happens once, in the
 * constructor.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

public class PublisherAdViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.publisherAdContainer)
    FrameLayout publisherAdContainer;

    public PublisherAdViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public FrameLayout getPublisherAdContainer() {
        return publisherAdContainer;
    }
}
