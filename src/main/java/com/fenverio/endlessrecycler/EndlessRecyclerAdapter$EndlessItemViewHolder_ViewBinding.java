/*
 * Fills and clears the two view fields of EndlessItemViewHolder for Butter Knife. The constructor
 * looks up each view by its id under the source view, and unbind releases them.
 */
package com.fenverio.endlessrecycler;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class EndlessRecyclerAdapter$EndlessItemViewHolder_ViewBinding implements Unbinder {
  private EndlessRecyclerAdapter.EndlessItemViewHolder target;

  public EndlessRecyclerAdapter$EndlessItemViewHolder_ViewBinding(EndlessRecyclerAdapter.EndlessItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the inflated layout has no view with this id.
    target.textViewError = Utils.findRequiredView(source, R.id.textViewError, "field 'textViewError'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    EndlessRecyclerAdapter.EndlessItemViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewError = null;
    target.progressBar = null;
  }
}
