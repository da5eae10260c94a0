/*
 * ButterKnife binding for JoinKantipurBottomSheetFragment. The constructor finds the join button
 * and the five text views by id in the inflated sheet view and writes them into the fragment's
 * @BindView fields. unbind sets those same six fields back to null.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class JoinKantipurBottomSheetFragment_ViewBinding implements Unbinder {
  private JoinKantipurBottomSheetFragment target;

  public JoinKantipurBottomSheetFragment_ViewBinding(JoinKantipurBottomSheetFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the expected
    // class, so the layout must contain all six ids.
    target.joinKantipurButton = Utils.findRequiredViewAsType(source, R.id.joinKantipurButton, "field 'joinKantipurButton'", FrameLayout.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textViewInfo'", TextView.class);
    target.tvThanksLabel = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'tvThanksLabel'", TextView.class);
    target.tvThanksLabelDesc = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'tvThanksLabelDesc'", TextView.class);
    target.tvKantipurLabel = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvKantipurLabel'", TextView.class);
    target.tvLoginLabel = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLoginLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinKantipurBottomSheetFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment must not touch these fields, since each is null until the sheet
    // is bound again.
    target.joinKantipurButton = null;
    target.textViewInfo = null;
    target.tvThanksLabel = null;
    target.tvThanksLabelDesc = null;
    target.tvKantipurLabel = null;
    target.tvLoginLabel = null;
  }
}
