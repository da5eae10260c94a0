/*
 * Binds item_breaking_news_layout: a ConstraintLayout root plus an ImageView and two TextViews.
 * bind takes the root itself as ibnlLayout, then finds the three children in order. It builds the
 * holder only when all exist. Otherwise the id being searched is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemBreakingNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView.
   */
  @NonNull
  public final ConstraintLayout ibnlLayout;

  @NonNull
  public final ImageView ivBnlItem;

  @NonNull
  public final TextView tvBnlNewsTitle;

  @NonNull
  public final TextView tvBnlNewsType;

  private ItemBreakingNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ibnlLayout, @NonNull ImageView ivBnlItem,
      @NonNull TextView tvBnlNewsTitle, @NonNull TextView tvBnlNewsType) {
    this.rootView = rootView;
    this.ibnlLayout = ibnlLayout;
    this.ivBnlItem = ivBnlItem;
    this.tvBnlNewsTitle = tvBnlNewsTitle;
    this.tvBnlNewsType = tvBnlNewsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakingNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakingNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_breaking_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakingNewsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Taken by cast rather than lookup because findChildViewById never matches the root. This
      // step runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout ibnlLayout = (ConstraintLayout) rootView;

      id = R.id.iv_bnl_item;
      ImageView ivBnlItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBnlItem == null) {
        break missingId;
      }

      id = R.id.tv_bnl_news_title;
      TextView tvBnlNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBnlNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_bnl_news_type;
      TextView tvBnlNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvBnlNewsType == null) {
        break missingId;
      }

      return new ItemBreakingNewsLayoutBinding((ConstraintLayout) rootView, ibnlLayout, ivBnlItem,
          tvBnlNewsTitle, tvBnlNewsType);
    }
    // For example, a layout lacking tv_bnl_news_type reaches here with id set to that constant,
    // after the image and title were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
