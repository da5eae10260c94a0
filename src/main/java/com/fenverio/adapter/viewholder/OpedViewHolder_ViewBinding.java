/*
 * Assigns OpedViewHolder's ten view fields from an inflated row and nulls them on unbind, with
 * target as the only state linking the two steps. Every lookup here is required. A layout that is
 * missing any id, or holds a different view type under it, throws during construction with the
 * quoted field name in the message.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class OpedViewHolder_ViewBinding implements Unbinder {
    private OpedViewHolder target;

    public OpedViewHolder_ViewBinding(OpedViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewAuthorName = Utils.findRequiredViewAsType(source, R.id.textViewAuthorName, "field 'textViewAuthorName'", TextView.class);
        target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
        target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
        target.textViewBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.textViewBookmarkIcon, "field 'textViewBookmarkIcon'", TextView.class);
        target.textViewShareIcon = Utils.findRequiredViewAsType(source, R.id.textViewShareIcon, "field 'textViewShareIcon'", TextView.class);
        target.textViewBookmarkText = Utils.findRequiredViewAsType(source, R.id.textViewBookmarkText, "field 'textViewBookmarkText'", TextView.class);
        target.textViewShareText = Utils.findRequiredViewAsType(source, R.id.textViewShareText, "field 'textViewShareText'", TextView.class);
        // container uses the untyped lookup because the holder declares it as a plain View, and it
        // comes from the opedContainer id rather than an id matching its name.
        target.container = Utils.findRequiredView(source, R.id.opedContainer, "field 'container'");
    }

    @Override
    public void unbind() {
        OpedViewHolder target = this.target;
        // The first unbind clears target, so any later call throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textViewTitle = null;
        target.textViewAuthorName = null;
        target.textViewSummary = null;
        target.textViewDuration = null;
        target.textViewBookmarkIcon = null;
        target.textViewShareIcon = null;
        target.textViewBookmarkText = null;
        target.textViewShareText = null;
        target.container = null;
    }
}
