/*
 * Fills an OpedDetailViewHolder's view fields from an inflated item view and clears them again on
 * unbind. It resolves the same ids as the holder's annotations, including webViewContainer as a
 * required FrameLayout. It keeps the holder in target so that unbind knows which fields to null.
 * This constructor runs inside ButterKnife.bind, which the holder's constructor calls before
 * attaching any click listener.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class OpedDetailViewHolder_ViewBinding implements Unbinder {
    private OpedDetailViewHolder target;

    /**
     * Each required lookup throws if the id is missing from source or the view has another type,
     * and the quoted string names the field. Some ids differ from their field names: textViewTitle
     * reads textViewOpedTitle and textViewCommentCount reads textViewComment.
     */
    public OpedDetailViewHolder_ViewBinding(OpedDetailViewHolder target, View source) {
        this.target = target;

        target.imageViewDetail = Utils.findRequiredViewAsType(source, R.id.imageViewDetail, "field 'imageViewDetail'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewOpedTitle, "field 'textViewTitle'", TextView.class);
        target.textViewAuthorDescription = Utils.findRequiredViewAsType(source, R.id.textViewAuthorDescription, "field 'textViewAuthorDescription'", TextView.class);
        target.textViewAuthorName = Utils.findRequiredViewAsType(source, R.id.textViewAuthorName, "field 'textViewAuthorName'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewCommentBox = Utils.findRequiredView(source, R.id.textViewCommentBox, "field 'textViewCommentBox'");
        target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
        target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
        target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
        target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.textViewTitle3, "field 'textViewTitle3'", TextView.class);
        target.textViewTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewTitle4, "field 'textViewTitle4'", TextView.class);
        target.textViewTitle5 = Utils.findRequiredViewAsType(source, R.id.textViewTitle5, "field 'textViewTitle5'", TextView.class);
        target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
        // categoryTextView (id textView) and photosFontTextView are looked up as optional and
        // become null when absent, unlike every other field here.
        target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'categoryTextView'", TextView.class);
        target.photosFontTextView = Utils.findOptionalViewAsType(source, R.id.photosFontTextView, "field 'photosFontTextView'", TextView.class);
        target.textViewPratikriyaLabel = Utils.findRequiredViewAsType(source, R.id.textViewPratikriyaLabel, "field 'textViewPratikriyaLabel'", TextView.class);
        // webViewContainer is public in the holder and has no getter, so callers reach it
        // directly. A layout without this id fails at this line.
        target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    }

    /**
     * Nulls every field the constructor set, so the holder no longer references the views.
     * Clearing this.target first makes a repeated call throw IllegalStateException rather than run
     * twice.
     */
    @Override
    public void unbind() {
        OpedDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewDetail = null;
        target.textViewTitle = null;
        target.textViewAuthorDescription = null;
        target.textViewAuthorName = null;
        target.imageView = null;
        target.textViewDate = null;
        target.textViewCommentBox = null;
        target.textViewCommentCount = null;
        target.textViewTitle1 = null;
        target.textViewTitle2 = null;
        target.textViewTitle3 = null;
        target.textViewTitle4 = null;
        target.textViewTitle5 = null;
        target.textViewSummary = null;
        target.categoryTextView = null;
        target.photosFontTextView = null;
        target.textViewPratikriyaLabel = null;
        target.webViewContainer = null;
    }
}
