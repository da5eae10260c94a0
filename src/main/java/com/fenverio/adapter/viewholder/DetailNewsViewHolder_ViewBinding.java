/*
 * Binds a DetailNewsViewHolder to the views of its row layout and releases them again. The
 * constructor resolves each view by id from the source view and assigns it directly to the
 * holder's fields before the holder is used. unbind drops the target reference first, then nulls
 * every bound field. A binding serves exactly one holder, and a repeated unbind is rejected.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class DetailNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. It becomes null after unbind, and a second unbind checks for that.
   */
  private DetailNewsViewHolder target;

  public DetailNewsViewHolder_ViewBinding(DetailNewsViewHolder target, View source) {
    this.target = target;

    // Required lookups throw at construction if the id is missing or the found view is not the
    // requested class. That keeps a mismatched layout from surfacing later as a null field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewDetail, "field 'imageView'", ImageView.class);
    target.textViewAuthorAndPlace = Utils.findRequiredViewAsType(source, R.id.textViewAuthorPlace, "field 'textViewAuthorAndPlace'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
    target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.textViewTitle3, "field 'textViewTitle3'", TextView.class);
    target.textViewTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewTitle4, "field 'textViewTitle4'", TextView.class);
    target.textViewTitle5 = Utils.findRequiredViewAsType(source, R.id.textViewTitle5, "field 'textViewTitle5'", TextView.class);
    // These two fields take whatever View sits at the id, with no class check.
    target.buttonPlay = Utils.findRequiredView(source, R.id.imageViewPlay, "field 'buttonPlay'");
    target.textViewCommentBox = Utils.findRequiredView(source, R.id.textViewCommentBox, "field 'textViewCommentBox'");
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    // Optional lookups store null when the id is absent. This applies to categoryTextView,
    // photosFontTextView and webViewContainer, so callers need null checks for all three.
    target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'categoryTextView'", TextView.class);
    target.photosFontTextView = Utils.findOptionalViewAsType(source, R.id.photosFontTextView, "field 'photosFontTextView'", TextView.class);
    target.seperator = Utils.findRequiredView(source, R.id.view11, "field 'seperator'");
    target.textViewPratikriyaLabel = Utils.findRequiredViewAsType(source, R.id.textViewPratikriyaLabel, "field 'textViewPratikriyaLabel'", TextView.class);
    target.webViewContainer = Utils.findOptionalViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first makes any second call hit the exception
    // below.
    DetailNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the holder is null, so the holder cannot redisplay a row.
    target.textViewTitle = null;
    target.imageView = null;
    target.textViewAuthorAndPlace = null;
    target.textViewTime = null;
    target.textViewTitle1 = null;
    target.textViewTitle2 = null;
    target.textViewTitle3 = null;
    target.textViewTitle4 = null;
    target.textViewTitle5 = null;
    target.buttonPlay = null;
    target.textViewCommentBox = null;
    target.textViewCommentCount = null;
    target.textViewSummary = null;
    target.categoryTextView = null;
    target.photosFontTextView = null;
    target.seperator = null;
    target.textViewPratikriyaLabel = null;
    target.webViewContainer = null;
  }
}
