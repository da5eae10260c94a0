/*
 * Binds CategoryActivity's title, banner container, no-connection view and its message text, and
 * routes the back button to goBack. unbind clears all of them and the listener.
 */
package com.fenverio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View view7f0b00b0;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Uses the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.textViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'textViewCategoryTitle'", TextView.class);
    target.bannerAdsContainer = Utils.findRequiredViewAsType(source, R.id.bannerAddContainer, "field 'bannerAdsContainer'", FrameLayout.class);
    // Bound as a plain View with no type cast, because the activity only toggles its visibility
    // and sets its click listener.
    target.viewNoConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'viewNoConnection'");
    target.textViewNoInternet = Utils.findRequiredViewAsType(source, R.id.tvNoInternet, "field 'textViewNoInternet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f0b00b0 = view;
    // The debouncing listener filters rapid repeated clicks before goBack runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCategoryTitle = null;
    target.bannerAdsContainer = null;
    target.viewNoConnection = null;
    target.textViewNoInternet = null;

    view7f0b00b0.setOnClickListener(null);
    view7f0b00b0 = null;
  }
}
