/*
 * Binds a layout with a LinearLayout root that holds one SwitchCompat, found by ID below the root.
 * inflate creates the view, adds it to parent if asked, and passes it to bind. bind either returns
 * the binding or throws, naming the ID that is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemNotificationSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind throws before reaching the constructor if this lookup
   * fails.
   */
  @NonNull
  public final SwitchCompat scNotiSelectTitle;

  private ItemNotificationSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scNotiSelectTitle) {
    this.rootView = rootView;
    this.scNotiSelectTitle = scNotiSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, when given, only supplies layout
    // parameters; the addView below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, this is the only value id can hold when the block is left by break.
      id = R.id.scNotiSelectTitle;
      SwitchCompat scNotiSelectTitle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scNotiSelectTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the switch was
      // found.
      return new ItemNotificationSettingLayoutBinding((LinearLayout) rootView, scNotiSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
