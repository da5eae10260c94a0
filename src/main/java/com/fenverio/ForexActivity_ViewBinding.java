/*
 * Binds ForexActivity's RecyclerView and title TextView from the layout and sends back-button
 * clicks to goBack through a debouncing listener. Both fields must exist in the layout with the
 * declared types. unbind nulls the fields, detaches the back listener and throws if called a
 * second time.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForexActivity_ViewBinding implements Unbinder {
  private ForexActivity target;

  /**
   * Stored so unbind can detach the back button's listener.
   */
  private View view7f090078;

  public ForexActivity_ViewBinding(ForexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForexActivity_ViewBinding(final ForexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewForex = Utils.findRequiredViewAsType(source, R.id.recyclerViewForex, "field 'recyclerViewForex'", RecyclerView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activityTitle, "field 'activityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    ForexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewForex = null;
    target.activityTitle = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
