/*
 * Inflates or wraps the item_viewpager_news_layout layout and exposes its ConstraintLayout root
 * with a divider view, a Material TabLayout and a TextView. The inflate overloads inflate detached
 * and then call bind, which finds the three children by id in the order div, tabLayout, tvFeature
 * and builds the binding only when all of them exist. A missing child aborts with a
 * NullPointerException naming the first absent id.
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

public final class ItemViewpagerNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFeature;

  private ItemViewpagerNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull TabLayout tabLayout, @NonNull TextView tvFeature) {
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
  public static ItemViewpagerNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_viewpager_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerNewsLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so a view with this id that is not a TabLayout
      // fails with ClassCastException rather than the missing-view error.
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

      return new ItemViewpagerNewsLayoutBinding((ConstraintLayout) rootView, div, tabLayout,
          tvFeature);
    }
    // getResourceName converts the numeric id left from the failed step into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
