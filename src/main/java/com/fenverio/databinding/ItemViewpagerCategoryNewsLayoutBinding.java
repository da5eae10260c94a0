/*
 * Wraps the item_viewpager_category_news_layout layout, binding a plain View div, a TabLayout and
 * a TextView under a ConstraintLayout root. Both inflate overloads end in bind. bind finds the
 * three children by ID in order and builds the holder, or throws with the name of the first one
 * absent. The TabLayout is only held here; this class adds no tabs to it.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenverio.R;

public final class ItemViewpagerCategoryNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFeature;

  private ItemViewpagerCategoryNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull TabLayout tabLayout, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.div = div;
    this.tabLayout = tabLayout;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerCategoryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerCategoryNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root comes back to bind. An attachToParent of true then
    // needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_viewpager_category_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerCategoryNewsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Example: if tabLayout is absent, div passes and id is set to R.id.tabLayout. That lookup
    // returns null, and the break reports this ID without tvFeature being checked.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      return new ItemViewpagerCategoryNewsLayoutBinding((ConstraintLayout) rootView, div, tabLayout,
          tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
