/*
 * Sets MovieDetailBottomSheetFragment's recyclerView from the source view at construction and
 * clears it in unbind. unbind may run only once: the second call finds target null and throws.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

/**
 * Binds MovieDetailBottomSheetFragment's list view.
 */
public class MovieDetailBottomSheetFragment_ViewBinding implements Unbinder {
  private MovieDetailBottomSheetFragment target;

  public MovieDetailBottomSheetFragment_ViewBinding(MovieDetailBottomSheetFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, using the field description in its message, when the id is
    // absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieDetailBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
