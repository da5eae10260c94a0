/*
 * Binds the heading-with-buttons item layout: a ConstraintLayout root whose two divider views and
 * three TextViews are found by id and held in final fields. Callers either inflate the layout
 * through an inflate overload or pass an existing view to bind, and both routes end in bind, which
 * checks every child before building the instance. A missing child ends the lookup at once and
 * throws with that child's resource name, so no binding exists with a null field.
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

import com.fenverio.R;

public final class ItemHeadingWithButtomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id; the same holds for
   * seeDivider.
   */
  @NonNull
  public final View catDivider;

  @NonNull
  public final View seeDivider;

  @NonNull
  public final TextView tvCatFollow;

  @NonNull
  public final TextView tvCatSeeMore;

  @NonNull
  public final TextView tvIhHeading;

  private ItemHeadingWithButtomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View catDivider, @NonNull View seeDivider, @NonNull TextView tvCatFollow,
      @NonNull TextView tvCatSeeMore, @NonNull TextView tvIhHeading) {
    this.rootView = rootView;
    this.catDivider = catDivider;
    this.seeDivider = seeDivider;
    this.tvCatFollow = tvCatFollow;
    this.tvCatSeeMore = tvCatSeeMore;
    this.tvIhHeading = tvIhHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadingWithButtomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadingWithButtomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heading_with_buttom_layout, parent, false);
    // Attaching happens here rather than inside the inflater, and it throws a NullPointerException
    // if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadingWithButtomLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The five ids are checked in this order, so if both see_divider and tvCatFollow are missing
      // only see_divider is reported.
      id = R.id.cat_divider;
      View catDivider = ViewBindings.findChildViewById(rootView, id);
      if (catDivider == null) {
        break missingId;
      }

      id = R.id.see_divider;
      View seeDivider = ViewBindings.findChildViewById(rootView, id);
      if (seeDivider == null) {
        break missingId;
      }

      id = R.id.tvCatFollow;
      TextView tvCatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvCatFollow == null) {
        break missingId;
      }

      id = R.id.tvCatSeeMore;
      TextView tvCatSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_ih_heading;
      TextView tvIhHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvIhHeading == null) {
        break missingId;
      }

      return new ItemHeadingWithButtomLayoutBinding((ConstraintLayout) rootView, catDivider,
          seeDivider, tvCatFollow, tvCatSeeMore, tvIhHeading);
    }
    // getResourceName yields the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
