/*
 * Binds BookmarkActivity's title field and back-button click against a view tree, and unbind
 * reverses both so the activity keeps no view references afterwards.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookmarkActivity_ViewBinding implements Unbinder {
  private BookmarkActivity target;

  private View view7f0b00b0;

  public BookmarkActivity_ViewBinding(BookmarkActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookmarkActivity_ViewBinding(final BookmarkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f0b00b0 = view;
    // The debouncing listener filters rapid repeated clicks before it calls goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0b00b0.setOnClickListener(null);
    view7f0b00b0 = null;
  }
}
