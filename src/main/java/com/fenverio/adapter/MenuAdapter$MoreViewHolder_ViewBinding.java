/*
 * Binds the clickable area and the arrow label of the menu's expand row into its holder, and
 * clears both on unbind.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MenuAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MoreViewHolder target;

  @UiThread
  public MenuAdapter$MoreViewHolder_ViewBinding(MenuAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // viewMore is taken as a plain View, so any view type with that id works; the arrow must be a
    // TextView with id aruArrow.
    target.viewMore = Utils.findRequiredView(source, R.id.viewMore, "field 'viewMore'");
    target.textViewArrow = Utils.findRequiredViewAsType(source, R.id.aruArrow, "field 'textViewArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMore = null;
    target.textViewArrow = null;
  }
}
