/*
 * Binds the heading-with-subtitle item layout, whose ConstraintLayout root holds a divider view,
 * two ImageViews and two TextViews, to final fields. inflate inflates the layout resource and
 * forwards the root to bind. bind finds each child by id in turn and calls the private constructor
 * only when all five were found. Otherwise it throws a NullPointerException naming the first
 * missing id, so the fields of any binding are never null.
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

public final class ItemHeadingWithSubtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the div id may sit on any view class without bind failing.
   */
  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvIhEHeading;

  @NonNull
  public final TextView tvIhEHeadingSub;

  private ItemHeadingWithSubtitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull ImageView ivHide, @NonNull ImageView ivShow,
      @NonNull TextView tvIhEHeading, @NonNull TextView tvIhEHeadingSub) {
    this.rootView = rootView;
    this.div = div;
    this.ivHide = ivHide;
    this.ivShow = ivShow;
    this.tvIhEHeading = tvIhEHeading;
    this.tvIhEHeadingSub = tvIhEHeadingSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadingWithSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadingWithSubtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_heading_with_subtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadingWithSubtitleLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      // ivHide and ivShow are separate ids looked up independently, and both must be present for
      // bind to succeed.
      id = R.id.ivHide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_ih_e_heading;
      TextView tvIhEHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvIhEHeading == null) {
        break missingId;
      }

      id = R.id.tv_ih_e_heading_sub;
      TextView tvIhEHeadingSub = ViewBindings.findChildViewById(rootView, id);
      if (tvIhEHeadingSub == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a wrong root type shows up as ClassCastException
      // only once every id was found.
      return new ItemHeadingWithSubtitleLayoutBinding((ConstraintLayout) rootView, div, ivHide,
          ivShow, tvIhEHeading, tvIhEHeadingSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
