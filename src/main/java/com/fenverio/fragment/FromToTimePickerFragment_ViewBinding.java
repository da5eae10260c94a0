/*
 * Connects FromToTimePickerFragment to its layout. The constructor looks up the pager and both
 * buttons by id, stores them in the fragment's fields, and sends each button's clicks through a
 * debouncing listener to goToFirstFrag or doSecondButtonAction. unbind undoes this by nulling the
 * fields and removing both click listeners.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.R;

public class FromToTimePickerFragment_ViewBinding implements Unbinder {
  private FromToTimePickerFragment target;

  /**
   * Kept so that unbind can remove the first button's click listener. view2131296811 does the same
   * for the second button.
   */
  private View view2131296538;

  private View view2131296811;

  public FromToTimePickerFragment_ViewBinding(final FromToTimePickerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.firstButton, "field 'tvFirstButton' and method 'goToFirstFrag'");
    target.tvFirstButton = Utils.castView(view, R.id.firstButton, "field 'tvFirstButton'", TextView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToFirstFrag();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondButton, "field 'secondButton' and method 'doSecondButtonAction'");
    target.secondButton = Utils.castView(view, R.id.secondButton, "field 'secondButton'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSecondButtonAction();
      }
    });
  }

  @Override
  public void unbind() {
    FromToTimePickerFragment target = this.target;
    // Clearing target first makes a second call to unbind throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvFirstButton = null;
    target.secondButton = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
