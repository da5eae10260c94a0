/*
 * Inflates or wraps the latest_heading_item_layout layout, a LinearLayout root holding refresh and
 * time text views. Unlike the other fields, llLatest is not looked up: it is the root itself, so
 * llLatest and getRoot return the same object. bind checks refresh and then time, and throws a
 * NullPointerException naming the first missing id.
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

import com.fenverio.R;

public final class LatestHeadingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView time;

  private LatestHeadingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLatest, @NonNull TextView refresh, @NonNull TextView time) {
    this.rootView = rootView;
    this.llLatest = llLatest;
    this.refresh = refresh;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestHeadingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestHeadingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_heading_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestHeadingItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a LinearLayout fails with
      // ClassCastException even when both text views exist.
      LinearLayout llLatest = (LinearLayout) rootView;

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView and llLatest are the same reference here, both taken from the one root view.
      return new LatestHeadingItemLayoutBinding((LinearLayout) rootView, llLatest, refresh, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
