/*
 * Adds the position label on top of the small-image bindings. The super constructor binds and
 * checks all inherited fields before this field is looked up.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenverio.R;

public class TrendingImageViewHolder_ViewBinding extends SmallImageViewHolder_ViewBinding {
  /**
   * A separate target field is needed because the parent's is private; unbind clears both. This
   * one is cleared first, and then super.unbind runs its own already-cleared check.
   */
  private TrendingImageViewHolder target;

  public TrendingImageViewHolder_ViewBinding(TrendingImageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a trending layout without textViewPosition throws here.
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.textViewPosition, "field 'textViewPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendingImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPosition = null;

    super.unbind();
  }
}
