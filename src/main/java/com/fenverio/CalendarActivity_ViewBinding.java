/*
 * Binds CalendarActivity's pager and three date text views against a view tree, and routes the
 * show-today and close buttons to goToNextMonth and goBack. unbind clears every field and
 * listener.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View view7f0b0157;

  private View view7f0b0109;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.textViewMonthName = Utils.findRequiredViewAsType(source, R.id.textViewMonthName, "field 'textViewMonthName'", TextView.class);
    target.textViewTodaysDate = Utils.findRequiredViewAsType(source, R.id.tvTodaysDate, "field 'textViewTodaysDate'", TextView.class);
    target.tvEnglishDate = Utils.findRequiredViewAsType(source, R.id.textViewEngDate, "field 'tvEnglishDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showTodaysDate, "method 'goToNextMonth'");
    view7f0b0157 = view;
    // The debouncing listener filters rapid repeated clicks before it calls the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNextMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeComment, "method 'goBack'");
    view7f0b0109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.textViewMonthName = null;
    target.textViewTodaysDate = null;
    target.tvEnglishDate = null;

    view7f0b0157.setOnClickListener(null);
    view7f0b0157 = null;
    view7f0b0109.setOnClickListener(null);
    view7f0b0109 = null;
  }
}
