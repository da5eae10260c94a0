/*
 * Looks up each view that SmallImageViewHolder declares with @BindView in the row layout, writes
 * it into the holder's fields, and clears them again on unbind. Every lookup is required, so a
 * layout missing any of these ids makes the constructor throw instead of leaving a field null. The
 * target field also records whether bindings are live: unbind clears it first, and a second unbind
 * throws.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class SmallImageViewHolder_ViewBinding implements Unbinder {
  private SmallImageViewHolder target;

  public SmallImageViewHolder_ViewBinding(SmallImageViewHolder target, View source) {
    this.target = target;

    // The text argument names the field in the exception message if the id is missing or the view
    // has the wrong type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // containerView and playBtn are declared as plain View, so they are found without a type cast.
    target.containerView = Utils.findRequiredView(source, R.id.containerView, "field 'containerView'");
    // The share field is bound to the fontTextView id, and textViewShareText below to
    // kantipurTextView2; the field names and ids do not match.
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.fontTextView, "field 'textViewShare'", TextView.class);
    target.textViewBookMark = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookMark'", TextView.class);
    target.textViewBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookMarkIcon, "field 'textViewBookmarkIcon'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.playBtn = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn'");
    target.textViewShareText = Utils.findRequiredViewAsType(source, R.id.kantipurTextView2, "field 'textViewShareText'", TextView.class);
  }

  @Override
  public void unbind() {
    SmallImageViewHolder target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewDate = null;
    target.textViewTitle = null;
    target.containerView = null;
    target.textViewShare = null;
    target.textViewBookMark = null;
    target.textViewBookmarkIcon = null;
    target.textViewSummary = null;
    target.playBtn = null;
    target.textViewShareText = null;
  }
}
