/*
 * Fills VideoNewsSmallViewHolder's view fields from the row layout and connects the bookmark icon
 * and the share view to the holder's click methods through DebouncingOnClickListener, which drops
 * rapid repeat clicks. The two clickable views are also kept in fields of this class so unbind can
 * detach their listeners. unbind sets the holder fields to null, removes both click listeners, and
 * throws on a second call. Every lookup is required, so a missing id throws during construction.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.R;

public class VideoNewsSmallViewHolder_ViewBinding implements Unbinder {
  private VideoNewsSmallViewHolder target;

  /**
   * Holds the share view (fontTextView) so unbind can remove its click listener.
   */
  private View view2131296544;

  /**
   * Holds the bookmark icon view so unbind can remove its click listener.
   */
  private View view2131296361;

  public VideoNewsSmallViewHolder_ViewBinding(final VideoNewsSmallViewHolder target, View source) {
    this.target = target;

    // Reused scratch reference for the two views that need both a lookup and a click listener.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPubDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewPubDate'", TextView.class);
    target.textViewVideoDuration = Utils.findRequiredViewAsType(source, R.id.textViewVideoDuration, "field 'textViewVideoDuration'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The bookmark icon is found once as a View and then cast, so the same instance becomes the
    // field and gets the listener; the message text names both uses for the error on a missing id.
    view = Utils.findRequiredView(source, R.id.bookMarkIcon, "field 'bookMarkIcon' and method 'onBookMarkClicked'");
    // Casting separately from the lookup means a wrong view type is reported against the field,
    // after the id was found.
    target.bookMarkIcon = Utils.castView(view, R.id.bookMarkIcon, "field 'bookMarkIcon'", TextView.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookMarkClicked();
      }
    });
    target.textViewBookmark = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookmark'", TextView.class);
    target.tvShareText = Utils.findRequiredViewAsType(source, R.id.kantipurTextView2, "field 'tvShareText'", TextView.class);
    // Found only for its click method, so there is no holder field to assign.
    view = Utils.findRequiredView(source, R.id.fontTextView, "method 'onShareClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoNewsSmallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewTitle = null;
    target.textViewPubDate = null;
    target.textViewVideoDuration = null;
    target.container = null;
    target.bookMarkIcon = null;
    target.textViewBookmark = null;
    target.tvShareText = null;

    // Removing the listeners drops the views' references to the holder's click methods; the view
    // fields are then set to null so this binding stops referencing them.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
