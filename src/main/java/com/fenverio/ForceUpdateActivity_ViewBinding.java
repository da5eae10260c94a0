/*
 * Binds ForceUpdateActivity's version TextView and sends clicks on the update button to btnUpdate
 * through a debouncing listener. unbind clears the field, removes that listener and drops the
 * stored button; a second call throws because the target is cleared first.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForceUpdateActivity_ViewBinding implements Unbinder {
  private ForceUpdateActivity target;

  /**
   * Held only so unbind can remove the click listener from the update button.
   */
  private View view7f090076;

  public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForceUpdateActivity_ViewBinding(final ForceUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'btnUpdate'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    ForceUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
