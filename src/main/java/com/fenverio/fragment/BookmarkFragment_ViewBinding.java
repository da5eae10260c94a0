/*
 * Fills BookmarkFragment's bound view fields from the inflated layout by resource ID, and unbind
 * later sets them back to null.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class BookmarkFragment_ViewBinding implements Unbinder {
  private BookmarkFragment target;

  @UiThread
  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    this.target = target;

    // The "required" lookups fail with an exception naming the field if the layout lacks the ID or
    // the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.containerNoBookmark = Utils.findRequiredView(source, R.id.containerNoBookmark, "field 'containerNoBookmark'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.viewNoConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'viewNoConnection'");
    target.textViewNoBookmark = Utils.findRequiredViewAsType(source, R.id.tvNoBookmark, "field 'textViewNoBookmark'", TextView.class);
    target.noBookmarkImage = Utils.findRequiredView(source, R.id.noBookmarkImage, "field 'noBookmarkImage'");
    target.noConnectionImage = Utils.findRequiredView(source, R.id.noConnectionImage, "field 'noConnectionImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be released while the
    // fragment object lives on.
    target.recyclerView = null;
    target.containerNoBookmark = null;
    target.progressBar = null;
    target.viewNoConnection = null;
    target.textViewNoBookmark = null;
    target.noBookmarkImage = null;
    target.noConnectionImage = null;
  }
}
