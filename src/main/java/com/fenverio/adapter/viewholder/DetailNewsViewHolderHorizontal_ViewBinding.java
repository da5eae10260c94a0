/*
 * Wires a DetailNewsViewHolderHorizontal to the views in its row layout, and later unwires it. The
 * constructor looks up each view by id under the source view and writes it straight into the
 * holder's fields, so it has to run before the holder touches any of them. unbind clears the
 * stored target and nulls every field the constructor set. Each instance binds one holder once and
 * can be unbound only once.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class DetailNewsViewHolderHorizontal_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DetailNewsViewHolderHorizontal target;

  public DetailNewsViewHolderHorizontal_ViewBinding(DetailNewsViewHolderHorizontal target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent under source or the view has another class. A
    // layout that lacks any of these ids therefore fails here, not later with a null field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewDetail, "field 'imageView'", ImageView.class);
    target.textViewAuthorAndPlace = Utils.findRequiredViewAsType(source, R.id.textViewAuthorPlace, "field 'textViewAuthorAndPlace'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
    target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.textViewTitle3, "field 'textViewTitle3'", TextView.class);
    target.textViewTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewTitle4, "field 'textViewTitle4'", TextView.class);
    target.textViewTitle5 = Utils.findRequiredViewAsType(source, R.id.textViewTitle5, "field 'textViewTitle5'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // buttonPlay and textViewCommentBox are fetched without a type check, so any View subclass in
    // the layout is accepted for them. The same holds for seperator further down.
    target.buttonPlay = Utils.findRequiredView(source, R.id.imageViewPlay, "field 'buttonPlay'");
    target.textViewCommentBox = Utils.findRequiredView(source, R.id.textViewCommentBox, "field 'textViewCommentBox'");
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    // Optional lookups leave the field null when the layout has no such id. Code that uses
    // categoryTextView or photosFontTextView must allow for null.
    target.categoryTextView = Utils.findOptionalViewAsType(source, R.id.textView, "field 'categoryTextView'", TextView.class);
    target.photosFontTextView = Utils.findOptionalViewAsType(source, R.id.photosFontTextView, "field 'photosFontTextView'", TextView.class);
    target.seperator = Utils.findRequiredView(source, R.id.view11, "field 'seperator'");
    target.textViewPratikriyaLabel = Utils.findRequiredViewAsType(source, R.id.textViewPratikriyaLabel, "field 'textViewPratikriyaLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local so the field can be cleared before the views are released.
    // A second call then finds null and throws.
    DetailNewsViewHolderHorizontal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any later use of them in the holder throws
    // NullPointerException. The holder is not usable for display after unbinding.
    target.textViewTitle = null;
    target.imageView = null;
    target.textViewAuthorAndPlace = null;
    target.textViewTime = null;
    target.textViewTitle1 = null;
    target.textViewTitle2 = null;
    target.textViewTitle3 = null;
    target.textViewTitle4 = null;
    target.textViewTitle5 = null;
    target.webView = null;
    target.buttonPlay = null;
    target.textViewCommentBox = null;
    target.textViewCommentCount = null;
    target.textViewSummary = null;
    target.categoryTextView = null;
    target.photosFontTextView = null;
    target.seperator = null;
    target.textViewPratikriyaLabel = null;
  }
}
