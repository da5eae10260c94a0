/*
 * Wires OpedProfileActivity's views by hand. The constructor looks up the optional image view and
 * attaches a debounced click listener to the back button that calls goBack; unbind undoes both.
 */
package com.fenverio;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpedProfileActivity_ViewBinding implements Unbinder {
  private OpedProfileActivity target;

  private View view2131296376;

  public OpedProfileActivity_ViewBinding(OpedProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpedProfileActivity_ViewBinding(final OpedProfileActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: this leaves imageView null instead of throwing when the layout has no such
    // view.
    target.imageView = Utils.findOptionalViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    OpedProfileActivity target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
