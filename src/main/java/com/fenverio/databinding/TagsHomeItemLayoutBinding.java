/*
 * Inflates the tags_home_item_layout layout and keeps a typed reference to the Material TabLayout
 * inside its LinearLayout root. Both inflate overloads reach bind, the sole constructor caller, so
 * every instance holds a TabLayout that was actually found in the tree.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenverio.R;

public final class TagsHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutTag;

  private TagsHomeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutTag) {
    this.rootView = rootView;
    this.tabLayoutTag = tabLayoutTag;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.tags_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsHomeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayoutTag;
      TabLayout tabLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTag == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new TagsHomeItemLayoutBinding((LinearLayout) rootView, tabLayoutTag);
    }
    // Reached only when tabLayoutTag was not found, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
