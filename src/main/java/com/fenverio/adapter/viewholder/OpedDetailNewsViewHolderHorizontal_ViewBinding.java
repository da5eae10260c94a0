/*
 * Connects an OpedDetailNewsViewHolderHorizontal to the views inside one inflated item. The
 * constructor looks up each view id under source and writes it into the matching holder field, and
 * unbind later clears those same fields. The target reference is the only state: it is set once in
 * the constructor and nulled by the first unbind, so the constructor must run first and unbind at
 * most once. Field names and ids do not always match: textViewTitle comes from textViewOpedTitle,
 * textViewCommentCount from textViewComment, and categoryTextView from the generic textView id.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class OpedDetailNewsViewHolderHorizontal_ViewBinding implements Unbinder {
    private OpedDetailNewsViewHolderHorizontal target;

    /**
     * A required lookup throws if source lacks the id or holds a view of another type, and the
     * quoted field string names the field in that error. webView must therefore exist in every
     * layout inflated for this holder.
     */
    public OpedDetailNewsViewHolderHorizontal_ViewBinding(OpedDetailNewsViewHolderHorizontal target, View source) {
        this.target = target;

        target.imageViewDetail = Utils.findRequiredViewAsType(source, R.id.imageViewDetail, "field 'imageViewDetail'", ImageView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewOpedTitle, "field 'textViewTitle'", TextView.class);
        target.textViewAuthorDescription = Utils.findRequiredViewAsType(source, R.id.textViewAuthorDescription, "field 'textViewAuthorDescription'", TextView.class);
        target.textViewAuthorName = Utils.findRequiredViewAsType(source, R.id.textViewAuthorName, "field 'textViewAuthorName'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewCommentBox = Utils.findRequiredView(source, R.id.textViewCommentBox, "field 'textViewCommentBox'");
        target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
        target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
        target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
        target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.textViewTitle3, "field 'textViewTitle3'", TextView.class);
        target.textViewTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewTitle4, "field 'textViewTitle4'", TextView.class);
        target.textViewTitle5 = Utils.findRequiredViewAsType(source, R.id.textViewTitle5, "field 'textViewTitle5'", TextView.class);
        target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
        // Optional lookups leave categoryTextView and photosFontTextView null when the layout has
        // no such id, so code that reads them must check for null.
        target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'categoryTextView'", TextView.class);
        target.photosFontTextView = Utils.findOptionalViewAsType(source, R.id.photosFontTextView, "field 'photosFontTextView'", TextView.class);
        target.textViewPratikriyaLabel = Utils.findRequiredViewAsType(source, R.id.textViewPratikriyaLabel, "field 'textViewPratikriyaLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        OpedDetailNewsViewHolderHorizontal target = this.target;
        // A second unbind throws rather than passing silently, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewDetail = null;
        target.textViewTitle = null;
        target.textViewAuthorDescription = null;
        target.textViewAuthorName = null;
        target.imageView = null;
        target.webView = null;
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
    }
}
