package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemNavigationFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView copyRight;

  /**
   * Typed ImageView, so a view with the radio id that is not an ImageView makes bind throw
   * ClassCastException instead of returning.
   */
  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView tvEpaper;

  @NonNull
  public final TextView tvIhHeading;

  private ItemNavigationFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contact, @NonNull TextView copyRight, @NonNull ImageView radio,
      @NonNull TextView tvEpaper, @NonNull TextView tvIhHeading) {
    this.rootView = rootView;
    this.contact = contact;
    this.copyRight = copyRight;
    this.radio = radio;
    this.tvEpaper = tvEpaper;
    this.tvIhHeading = tvIhHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added with addView only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_navigation_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationFooterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.copyRight;
      TextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      id = R.id.radio;
      ImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_epaper;
      TextView tvEpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvEpaper == null) {
        break missingId;
      }

      id = R.id.tv_ih_heading;
      TextView tvIhHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvIhHeading == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field of the new binding is
      // set.
      return new ItemNavigationFooterLayoutBinding((LinearLayout) rootView, contact, copyRight,
          radio, tvEpaper, tvIhHeading);
    }
    // The message uses the full resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
