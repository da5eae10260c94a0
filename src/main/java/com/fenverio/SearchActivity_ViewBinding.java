/*
 * Binds the search screen's toolbar, title, list and progress views from a root view into fields
 * of SearchActivity, and wires the back button to call goBack through a debouncing click listener.
 * unbind undoes both steps and may run only once per binding.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the back-button view so unbind can detach its click listener.
   */
  private View view7f090078;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root in which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required lookups throw when the id is absent from the layout, so a missing view fails here
    // rather than later as a null field.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.progressBar = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
