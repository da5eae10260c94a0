/*
 * Binds ForgotPasswordActivity's label, email field, progress bar, reset button and back button.
 * The reset and back views act both as fields and as click sources, so each is found once, cast to
 * TextView for its field and given a debouncing listener that calls reset or backButton. The
 * constructor taking only the activity searches from its window's decor view. unbind clears the
 * target first, nulls every field and removes both listeners, so a second call throws.
 */
package com.fenverio;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * The reset view, kept so unbind can remove its listener.
   */
  private View view7f09020b;

  /**
   * The back view, kept for the same reason.
   */
  private View view7f090060;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvKantipurLabel = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvKantipurLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resetPassword, "field 'resetPassword' and method 'reset'");
    // castView checks the type of the view already found instead of searching the layout a second
    // time.
    target.resetPassword = Utils.castView(view, R.id.resetPassword, "field 'resetPassword'", TextView.class);
    view7f09020b = view;
    // Quick repeated taps are dropped, so one burst of taps starts at most one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    target.et_userEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'et_userEmail'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButton'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", TextView.class);
    view7f090060 = view;
    // Sends debounced back clicks to backButton, which calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKantipurLabel = null;
    target.resetPassword = null;
    target.et_userEmail = null;
    target.progressBar = null;
    target.backButton = null;

    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
