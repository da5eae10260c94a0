/*
 * Wires the eight view fields of AuthorNewsViewHolder to views in the row layout and clears them
 * again. The constructor resolves each id in the source view and casts every field except
 * containerView to TextView. unbind nulls every field. After the first unbind the target is null,
 * so a second call throws IllegalStateException.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class AuthorNewsViewHolder_ViewBinding implements Unbinder {
  private AuthorNewsViewHolder target;

  public AuthorNewsViewHolder_ViewBinding(AuthorNewsViewHolder target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.containerView = Utils.findRequiredView(source, R.id.containerView, "field 'containerView'");
    // Field names differ from ids here: textViewShare comes from R.id.fontTextView,
    // textViewBookmarkIcon from R.id.bookMarkIcon and textViewShareText from
    // R.id.kantipurTextView2. Renaming one of these layout ids means editing these lines.
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.fontTextView, "field 'textViewShare'", TextView.class);
    target.textViewBookMark = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookMark'", TextView.class);
    target.textViewBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookMarkIcon, "field 'textViewBookmarkIcon'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.textViewShareText = Utils.findRequiredViewAsType(source, R.id.kantipurTextView2, "field 'textViewShareText'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthorNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.textViewTitle = null;
    target.containerView = null;
    target.textViewShare = null;
    target.textViewBookMark = null;
    target.textViewBookmarkIcon = null;
    target.textViewSummary = null;
    target.textViewShareText = null;
  }
}
