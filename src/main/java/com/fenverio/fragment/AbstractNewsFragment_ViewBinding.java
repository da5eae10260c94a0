/*
 * Assigns the fragment's swipe-refresh layout and recycler view from a source view at
 * construction, and clears both in unbind, which may run only once. Lookups use ButterKnife's
 * findRequiredViewAsType, so a missing id or a view of the wrong class throws
 * IllegalStateException at construction.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

/**
 * Binds AbstractNewsFragment's list views; its subclasses' bindings extend it.
 */
public class AbstractNewsFragment_ViewBinding implements Unbinder {
  private AbstractNewsFragment target;

  public AbstractNewsFragment_ViewBinding(AbstractNewsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractNewsFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
