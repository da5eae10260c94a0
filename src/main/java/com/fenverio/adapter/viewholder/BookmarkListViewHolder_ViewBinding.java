/*
 * Sets and clears the six view fields of BookmarkListViewHolder. The constructor looks up each id
 * in the row view. tvTitle and textViewDate are typed as TextView and ivImage as ImageView; the
 * rest stay plain View. unbind nulls them all and throws IllegalStateException if called again.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class BookmarkListViewHolder_ViewBinding implements Unbinder {
  private BookmarkListViewHolder target;

  public BookmarkListViewHolder_ViewBinding(BookmarkListViewHolder target, View source) {
    this.target = target;

    // bookmarkContainer is bound from R.id.bookMarkContainer. A required lookup fails at
    // construction if the layout lacks any of these ids.
    target.bookmarkContainer = Utils.findRequiredView(source, R.id.bookMarkContainer, "field 'bookmarkContainer'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDelete = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.playBtn = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn'");
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarkListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarkContainer = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvDelete = null;
    target.playBtn = null;
    target.textViewDate = null;
  }
}
