/*
 * Finds the message text and the two button texts in the dialog view and assigns them to the
 * fragment. Each lookup throws if its id is missing or the view is not a TextView. unbind clears
 * the three fields, and calling it twice throws.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class TwoButtonBottomSheetFragment_ViewBinding implements Unbinder {
  private TwoButtonBottomSheetFragment target;

  public TwoButtonBottomSheetFragment_ViewBinding(TwoButtonBottomSheetFragment target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.firstButton = Utils.findRequiredViewAsType(source, R.id.firstButton, "field 'firstButton'", TextView.class);
    target.secondButton = Utils.findRequiredViewAsType(source, R.id.secondButton, "field 'secondButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoButtonBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.firstButton = null;
    target.secondButton = null;
  }
}
