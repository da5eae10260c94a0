/*
 * Fills the normal menu row holder's text field from the view with id textViewNormal, and nulls it
 * on unbind.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MenuAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.NormalViewHolder target;

  @UiThread
  public MenuAdapter$NormalViewHolder_ViewBinding(MenuAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent from the row or the view is not a TextView.
    target.textViewNormal = Utils.findRequiredViewAsType(source, R.id.textViewNormal, "field 'textViewNormal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.NormalViewHolder target = this.target;
    // Throws on a second unbind, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNormal = null;
  }
}
