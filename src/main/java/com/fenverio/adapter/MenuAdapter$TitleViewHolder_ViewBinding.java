/*
 * Fills the menu title holder's text field from the view with id textViewTitle, and nulls it on
 * unbind.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MenuAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.TitleViewHolder target;

  @UiThread
  public MenuAdapter$TitleViewHolder_ViewBinding(MenuAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is absent or is not a TextView.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.TitleViewHolder target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
