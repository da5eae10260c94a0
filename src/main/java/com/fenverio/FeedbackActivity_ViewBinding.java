/*
 * Wires FeedbackActivity's view fields and back button to the inflated layout, and undoes that in
 * unbind. The one-argument constructor searches from the window's decor view. Each field is looked
 * up by id and must exist with the declared type. The back button gets a debouncing click listener
 * that calls goBack, while the submit button is only assigned as a field, because the activity
 * sets up its click handling itself.
 */
package com.fenverio;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f090078;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'editTextFullName'", EditText.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextFeedBack = Utils.findRequiredViewAsType(source, R.id.editTextFeedback, "field 'editTextFeedBack'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerFeedback, "field 'spinner'", Spinner.class);
    target.submitButton = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton'");
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f090078 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of running
    // again.
    this.target = null;

    target.editTextFullName = null;
    target.editTextEmail = null;
    target.editTextPhoneNumber = null;
    target.editTextFeedBack = null;
    target.spinner = null;
    target.submitButton = null;

    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
