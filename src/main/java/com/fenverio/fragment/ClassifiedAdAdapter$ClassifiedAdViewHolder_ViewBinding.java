/*
 * Connects a ClassifiedAdViewHolder to the six views of a classified-ad row, and detaches them
 * again. Every lookup is required, so a row layout missing any of these ids fails when the holder
 * is built. The container is kept as a plain View, because the adapter only attaches a click
 * listener to it. unbind clears all six fields.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ClassifiedAdAdapter$ClassifiedAdViewHolder_ViewBinding implements Unbinder {
  private ClassifiedAdAdapter.ClassifiedAdViewHolder target;

  @UiThread
  public ClassifiedAdAdapter$ClassifiedAdViewHolder_ViewBinding(ClassifiedAdAdapter.ClassifiedAdViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTeaser = Utils.findRequiredViewAsType(source, R.id.tvTeaser, "field 'tvTeaser'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    // The field name and the view id differ here (tvCategoryTitle and textViewCategoryTitle), so
    // both have to change together.
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'tvCategoryTitle'", TextView.class);
    target.classifiedContainer = Utils.findRequiredView(source, R.id.classifiedContainer, "field 'classifiedContainer'");
    target.tvPublishedDate = Utils.findRequiredViewAsType(source, R.id.textViewPublishedDate, "field 'tvPublishedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedAdAdapter.ClassifiedAdViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeaser = null;
    target.tvPhoneNumber = null;
    target.tvCategoryTitle = null;
    target.classifiedContainer = null;
    target.tvPublishedDate = null;
  }
}
