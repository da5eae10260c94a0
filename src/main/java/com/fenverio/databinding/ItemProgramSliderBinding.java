/*
 * Binds the item_program_slider layout to typed fields: a RecyclerView, a divider view, heading
 * and see-more text views, and the root ConstraintLayout, which is also exposed as ibnlLayout.
 * inflate creates the tree from the layout resource and delegates to bind. bind casts the root and
 * then finds the four children by id in order. If any child is missing, bind throws with that
 * child's resource name; otherwise the private constructor stores all references in final fields.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemProgramSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. bind takes it from rootView, so it needs no lookup.
   */
  @NonNull
  public final ConstraintLayout ibnlLayout;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final View seeDivider;

  @NonNull
  public final TextView tvVideoHeading;

  @NonNull
  public final TextView tvVideoSeeMore;

  private ItemProgramSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ibnlLayout, @NonNull RecyclerView rvVideo,
      @NonNull View seeDivider, @NonNull TextView tvVideoHeading, @NonNull TextView tvVideoSeeMore) {
    this.rootView = rootView;
    this.ibnlLayout = ibnlLayout;
    this.rvVideo = rvVideo;
    this.seeDivider = seeDivider;
    this.tvVideoHeading = tvVideoHeading;
    this.tvVideoSeeMore = tvVideoSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_program_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramSliderBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check. id is still unset at this point, but
      // every path to the break assigns it first.
      ConstraintLayout ibnlLayout = (ConstraintLayout) rootView;

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.see_divider;
      View seeDivider = ViewBindings.findChildViewById(rootView, id);
      if (seeDivider == null) {
        break missingId;
      }

      id = R.id.tv_video_heading;
      TextView tvVideoHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHeading == null) {
        break missingId;
      }

      id = R.id.tvVideoSeeMore;
      TextView tvVideoSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeeMore == null) {
        break missingId;
      }

      return new ItemProgramSliderBinding((ConstraintLayout) rootView, ibnlLayout, rvVideo,
          seeDivider, tvVideoHeading, tvVideoSeeMore);
    }
    // id is the one whose lookup failed. For example, it is see_divider when rvVideo was found but
    // the divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
