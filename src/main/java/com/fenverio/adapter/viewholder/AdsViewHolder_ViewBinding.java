/*
 * Fills and clears the adContainer field of AdsViewHolder. The constructor looks up the required
 * FrameLayout by id in the row view. The first unbind nulls the target reference, so a second
 * unbind throws.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class AdsViewHolder_ViewBinding implements Unbinder {
  private AdsViewHolder target;

  public AdsViewHolder_ViewBinding(AdsViewHolder target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.adContainer, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
  }
}
