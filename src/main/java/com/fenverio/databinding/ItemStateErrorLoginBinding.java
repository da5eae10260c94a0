/*
 * Binds the item_state_error_login layout to typed fields: a retry button, a circular image and
 * three text views under a LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind finds the five children by id in a fixed order and either returns an instance or throws on
 * the first missing one. The image field is typed as CircleImageView from its library, so the view
 * with id ivImage must be of that class for the assignment from the lookup to work.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStateErrorLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id btnRetry must be an AppCompatButton or a subclass; otherwise bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final TextView errorRegister;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSubtitle;

  private ItemStateErrorLoginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull TextView errorRegister,
      @NonNull CircleImageView ivImage, @NonNull TextView tv, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorRegister = errorRegister;
    this.ivImage = ivImage;
    this.tv = tv;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateErrorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_state_error_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateErrorLoginBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order btnRetry, error_register, ivImage, tv, tvSubtitle. For example,
      // if error_register is missing, id names it in the message and the last three views are not
      // searched.
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_register;
      TextView errorRegister = ViewBindings.findChildViewById(rootView, id);
      if (errorRegister == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ItemStateErrorLoginBinding((LinearLayout) rootView, btnRetry, errorRegister,
          ivImage, tv, tvSubtitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
