/*
 * Sets CalendarChildFragment's recyclerView from the source view at construction and clears it in
 * unbind. unbind may run only once: the second call finds target null and throws.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

/**
 * Binds CalendarChildFragment's list view.
 */
public class CalendarChildFragment_ViewBinding implements Unbinder {
  private CalendarChildFragment target;

  public CalendarChildFragment_ViewBinding(CalendarChildFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field description when the id is absent or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
