/*
 * Connects the view fields of MainNewsFragment to the views of a given layout, and later releases
 * them. The constructor looks up each id in source and assigns the view to its field. The typed
 * lookups also check the view's class, and a missing view fails there, reported with the quoted
 * field text. unbind drops the fragment reference and nulls every field, and it may run only once
 * per binding.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MainNewsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MainNewsFragment target;

  @UiThread
  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewMainNews, "field 'imageView'", ImageView.class);
    target.textViewAuthor = Utils.findRequiredViewAsType(source, R.id.textViewAuthor, "field 'textViewAuthor'", TextView.class);
    target.textViewNewsSummary = Utils.findRequiredViewAsType(source, R.id.textViewNewsSummary, "field 'textViewNewsSummary'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewShare = Utils.findRequiredViewAsType(source, R.id.textViewShare, "field 'textViewShare'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // These three fields are plain View, so they need no class check and use findRequiredView.
    target.bookmarkContainer = Utils.findRequiredView(source, R.id.bookMarkContainer, "field 'bookmarkContainer'");
    target.shareContainer = Utils.findRequiredView(source, R.id.shareContainer, "field 'shareContainer'");
    target.bookMarkIcon = Utils.findRequiredViewAsType(source, R.id.bookMarkIcon, "field 'bookMarkIcon'", TextView.class);
    target.textViewBookMark = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookMark'", TextView.class);
    target.tvBreakingNews = Utils.findRequiredViewAsType(source, R.id.tvBreakingNews, "field 'tvBreakingNews'", TextView.class);
    target.scrim = Utils.findRequiredView(source, R.id.scrim, "field 'scrim'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsFragment target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them.
    target.imageView = null;
    target.textViewAuthor = null;
    target.textViewNewsSummary = null;
    target.textViewTitle = null;
    target.textViewShare = null;
    target.textViewDate = null;
    target.bookmarkContainer = null;
    target.shareContainer = null;
    target.bookMarkIcon = null;
    target.textViewBookMark = null;
    target.tvBreakingNews = null;
    target.scrim = null;
  }
}
