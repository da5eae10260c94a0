/*
 * Inflates the sidebar_category_layout layout and keeps typed references to its six required
 * children: three TextViews, a plain View, an ImageView and a SwitchCompat. Both inflate overloads
 * funnel into bind, which looks the children up in a fixed order under a ConstraintLayout root.
 * bind either returns a complete binding or throws, so no field of a built instance is null.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class SidebarCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCreate;

  @NonNull
  public final SwitchCompat scDarkMode;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateSub;

  private SidebarCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSignUp, @NonNull View divider, @NonNull ImageView imageCreate,
      @NonNull SwitchCompat scDarkMode, @NonNull TextView tvCreate, @NonNull TextView tvCreateSub) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.divider = divider;
    this.imageCreate = imageCreate;
    this.scDarkMode = scDarkMode;
    this.tvCreate = tvCreate;
    this.tvCreateSub = tvCreateSub;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent, when given, only shapes its layout params.
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sidebar_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing id. For example, with divider
    // absent the code never searches for imageCreate, scDarkMode, tvCreate or tvCreateSub, and the
    // message names divider.
    missingId: {
      id = R.id.btnSignUp;
      TextView btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view class carrying that id satisfies this
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCreate;
      ImageView imageCreate = ViewBindings.findChildViewById(rootView, id);
      if (imageCreate == null) {
        break missingId;
      }

      id = R.id.scDarkMode;
      SwitchCompat scDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (scDarkMode == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvCreateSub;
      TextView tvCreateSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSub == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // throws ClassCastException here instead of the missing-view error.
      return new SidebarCategoryLayoutBinding((ConstraintLayout) rootView, btnSignUp, divider,
          imageCreate, scDarkMode, tvCreate, tvCreateSub);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
