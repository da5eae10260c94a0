/*
 * Binds the title TextView by id and routes back-button clicks to goBack through a debouncing
 * listener; unbind clears both and can run only once.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View view7f090078;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    target.textViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'textViewCategoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    // The back view is kept so unbind can remove its click listener.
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
    ArticleActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCategoryTitle = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
