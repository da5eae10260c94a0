/*
 * Binds the item_media_viewpager_tabs_layout layout, which holds a Material TabLayout, a TextView
 * and a plain View, to typed final fields. inflate creates the layout, attaches it only on
 * request, and calls bind. bind resolves three ids in order and either builds the object or throws
 * an exception naming the first id that is missing.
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

public final class ItemMediaViewpagerTabsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  /**
   * A Material Components TabLayout; bind requires the view with this id to be one.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFeature;

  private ItemMediaViewpagerTabsLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMediaViewpagerTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewpagerTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_viewpager_tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewpagerTabsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // Checked as div, tabLayout, then tvFeature; if both tabLayout and tvFeature are missing, the
    // error names tabLayout.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // All three views were found, and the root must be a ConstraintLayout for this cast.
      return new ItemMediaViewpagerTabsLayoutBinding((ConstraintLayout) rootView, div, tabLayout,
          tvFeature);
    }
    // Reports the first missing id by its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
