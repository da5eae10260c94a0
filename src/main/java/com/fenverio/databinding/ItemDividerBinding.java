/*
 * Binds item_divider, a RelativeLayout root with two plain divider Views, an ImageView and a
 * TextView. bind checks the four ids in order. It either returns a holder over all of them or
 * throws a NullPointerException naming the first id not found below the root.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View div;

  /**
   * Both div and div2 are typed View, so these lookups accept any view class for their ids.
   */
  @NonNull
  public final View div2;

  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView tvView;

  private ItemDividerBinding(@NonNull RelativeLayout rootView, @NonNull View div,
      @NonNull View div2, @NonNull ImageView down, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.div = div;
    this.div2 = div2;
    this.down = down;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attachToRoot is false; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // A root other than RelativeLayout passes every lookup but fails on this cast with
      // ClassCastException.
      return new ItemDividerBinding((RelativeLayout) rootView, div, div2, down, tvView);
    }
    // getResourceName gives the package-qualified name, so a missing down view is reported with a
    // name ending in id/down rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
