/*
 * Looks up the required publisherAdContainer FrameLayout in the item view for a
 * PublisherAdViewHolder, throwing if it is missing or of another type, and nulls it again on
 * unbind. A second unbind throws because the first one cleared target.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class PublisherAdViewHolder_ViewBinding implements Unbinder {
    private PublisherAdViewHolder target;

    public PublisherAdViewHolder_ViewBinding(PublisherAdViewHolder target, View source) {
        this.target = target;

        target.publisherAdContainer = Utils.findRequiredViewAsType(source, R.id.publisherAdContainer, "field 'publisherAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        PublisherAdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publisherAdContainer = null;
    }
}
