/*
 * Binds a FullImageViewHolder to the views of its row layout and clears them again. The
 * constructor resolves each view by id from the source view and assigns it to the holder's fields.
 * FullImageViewHolder's constructor depends on these being set before it installs its click
 * handlers. unbind releases the target once and nulls every field it set.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class FullImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind be rejected.
   */
  private FullImageViewHolder target;

  public FullImageViewHolder_ViewBinding(FullImageViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or has the wrong class, so a mismatched layout
    // fails at construction.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    // The summary view is optional here and stays null in layouts without it.
    target.textViewNewsSummary = Utils.findOptionalViewAsType(source, R.id.textViewNewsSummary, "field 'textViewNewsSummary'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.fontTextView, "field 'textViewShare'", TextView.class);
    target.textViewBookMark = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookMark'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.containerFullImage, "field 'container'");
    target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookMarkIcon, "field 'bookmarkIcon'", TextView.class);
    target.textViewShareText = Utils.findRequiredViewAsType(source, R.id.kantipurTextView2, "field 'textViewShareText'", TextView.class);
    // The play button uses a plain findViewById, so it is null without error when the id is
    // absent.
    target.playBtn = source.findViewById(R.id.playBtn);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are released, so a second call reaches the exception
    // below.
    FullImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewTitle = null;
    target.textViewNewsSummary = null;
    target.textViewDate = null;
    target.textViewShare = null;
    target.textViewBookMark = null;
    target.container = null;
    target.bookmarkIcon = null;
    target.textViewShareText = null;
    target.playBtn = null;
  }
}
