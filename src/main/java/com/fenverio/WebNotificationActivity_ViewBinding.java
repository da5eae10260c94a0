/*
 * Binds WebNotificationActivity's title and WebView fields and its back-button click handler from
 * a root view. A missing id fails at bind time. unbind clears all three bindings and can run only
 * once.
 */
package com.fenverio;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebNotificationActivity_ViewBinding implements Unbinder {
  private WebNotificationActivity target;

  private View viewBack;

  public WebNotificationActivity_ViewBinding(WebNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebNotificationActivity_ViewBinding(final WebNotificationActivity target, View source) {
    this.target = target;

    View view;
    // The textViewTitle field is bound to the view whose id is textViewCategoryTitle.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'textViewTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back button is kept only in viewBack, so unbind can remove its listener.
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
    WebNotificationActivity target = this.target;
    // A repeat call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.webView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
