/*
 * Binds ViewArticleActivity's five view fields and the back button's click handler from a root
 * view. Any missing id fails through the required-view lookup. unbind, allowed only once, clears
 * the fields and the back listener.
 */
package com.fenverio;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewArticleActivity_ViewBinding implements Unbinder {
  private ViewArticleActivity target;

  private View viewBack;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public ViewArticleActivity_ViewBinding(ViewArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewArticleActivity_ViewBinding(final ViewArticleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvArticleStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvArticleStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The back button is bound only for its click handler; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    ViewArticleActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's references to its views, the WebView among
    // them.
    target.tvTitle = null;
    target.textViewSummary = null;
    target.webView = null;
    target.tvArticleStatus = null;
    target.tvDate = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
