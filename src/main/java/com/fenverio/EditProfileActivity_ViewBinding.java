/*
 * Binds the EditProfileActivity fields to their views under a root view, and connects the save and
 * close views to editProfile and backButton. unbind later nulls every field and removes both click
 * listeners, and it can run only once.
 */
package com.fenverio;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Holds the btnEditProfile view so that unbind can remove its click listener.
   */
  private View view7f090103;

  /**
   * Holds the closeEditProfile view for the same reason. Unlike the save button, it is not stored
   * in any activity field.
   */
  private View view7f090151;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // With no root given, lookups search the whole window from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not the
    // expected class, so a layout mismatch fails at bind time rather than later.
    target.tvSocialInfo = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvSocialInfo'", TextView.class);
    target.tiEditTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'tiEditTextName'", TextInputLayout.class);
    target.tiUserDetail = Utils.findRequiredViewAsType(source, R.id.editTextLayoutDescription, "field 'tiUserDetail'", TextInputLayout.class);
    target.tiEmail = Utils.findRequiredViewAsType(source, R.id.editTextLayoutEmail, "field 'tiEmail'", TextInputLayout.class);
    target.tvEmailInfo = Utils.findRequiredViewAsType(source, R.id.tvEmailCannotEditInfo, "field 'tvEmailInfo'", TextView.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.editTextFullName, "field 'etFullName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.editTextDescription, "field 'etDesc'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'etUserName'", EditText.class);
    target.fbEditText = Utils.findRequiredViewAsType(source, R.id.fbEditText, "field 'fbEditText'", EditText.class);
    target.linkedInEditText = Utils.findRequiredViewAsType(source, R.id.linkedInEditText, "field 'linkedInEditText'", EditText.class);
    target.twitterEditText = Utils.findRequiredViewAsType(source, R.id.twitterEditText, "field 'twitterEditText'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btnEditProfile, "field 'btnEditProfile' and method 'editProfile'");
    target.btnEditProfile = Utils.castView(view, R.id.btnEditProfile, "field 'btnEditProfile'", TextView.class);
    view7f090103 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // reset, so a quick double tap calls editProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'etEmail'", EditText.class);
    target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageViewProfile, "field 'imageViewProfile'", ImageView.class);
    target.emailNoEdit = Utils.findRequiredView(source, R.id.emailNoEdit, "field 'emailNoEdit'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeEditProfile, "method 'backButton'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // The IllegalStateException guards against a second unbind, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSocialInfo = null;
    target.tiEditTextName = null;
    target.tiUserDetail = null;
    target.tiEmail = null;
    target.tvEmailInfo = null;
    target.etFullName = null;
    target.etDesc = null;
    target.etUserName = null;
    target.fbEditText = null;
    target.linkedInEditText = null;
    target.twitterEditText = null;
    target.progressBar = null;
    target.btnEditProfile = null;
    target.etEmail = null;
    target.imageViewProfile = null;
    target.emailNoEdit = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // handlers.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
