/*
 * Wraps the item_state_load_more_error layout, a LinearLayout holding a retry button and an error
 * text view. The inflate overloads inflate it and delegate to bind. bind checks btnRetry first and
 * then tvErrorState, building the holder only when both exist and otherwise throwing with the name
 * of the first one missing. getRoot returns the LinearLayout.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenverio.R;

public final class ItemStateLoadMoreErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvErrorState;

  private ItemStateLoadMoreErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRetry, @NonNull TextView tvErrorState) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvErrorState = tvErrorState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateLoadMoreErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateLoadMoreErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means inflate returns the root itself, not parent. parent only shapes the
    // root's layout params, and the optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_state_load_more_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateLoadMoreErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnRetry;
      MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvErrorState;
      TextView tvErrorState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorState == null) {
        break missingId;
      }

      return new ItemStateLoadMoreErrorBinding((LinearLayout) rootView, btnRetry, tvErrorState);
    }
    // Example: a root that has tvErrorState but lacks btnRetry breaks at the first check. The
    // message therefore names btnRetry, and tvErrorState is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
