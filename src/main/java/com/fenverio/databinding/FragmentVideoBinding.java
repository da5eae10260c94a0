/*
 * Binds the fragment_video layout: a ConstraintLayout root with an included video layout, a
 * name/date TextView and three ImageViews. Callers use inflate, or call bind on a tree inflated
 * elsewhere. bind looks up each id in a fixed order and builds the holder only when all five are
 * present. The nested llVideo entry is itself a binding object, produced by
 * ItemVideoLayoutBinding.bind on the found view.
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

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than the raw view, so its children are reached
   * through that object's fields.
   */
  @NonNull
  public final ItemVideoLayoutBinding llVideo;

  @NonNull
  public final TextView tvNameDate;

  @NonNull
  public final ImageView videoSave;

  @NonNull
  public final ImageView videoSaved;

  @NonNull
  public final ImageView videoShare;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemVideoLayoutBinding llVideo, @NonNull TextView tvNameDate,
      @NonNull ImageView videoSave, @NonNull ImageView videoSaved, @NonNull ImageView videoShare) {
    this.rootView = rootView;
    this.llVideo = llVideo;
    this.tvNameDate = tvNameDate;
    this.videoSave = videoSave;
    this.videoSaved = videoSaved;
    this.videoShare = videoShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from the root's XML attributes,
    // while attachToRoot false keeps the root detached until addView below. A null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Checks run in this fixed sequence, so when several views are missing the error names
      // whichever comes first.
      id = R.id.llVideo;
      View llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }
      ItemVideoLayoutBinding binding_llVideo = ItemVideoLayoutBinding.bind(llVideo);

      id = R.id.tvNameDate;
      TextView tvNameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDate == null) {
        break missingId;
      }

      id = R.id.videoSave;
      ImageView videoSave = ViewBindings.findChildViewById(rootView, id);
      if (videoSave == null) {
        break missingId;
      }

      id = R.id.videoSaved;
      ImageView videoSaved = ViewBindings.findChildViewById(rootView, id);
      if (videoSaved == null) {
        break missingId;
      }

      id = R.id.videoShare;
      ImageView videoShare = ViewBindings.findChildViewById(rootView, id);
      if (videoShare == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentVideoBinding((ConstraintLayout) rootView, binding_llVideo, tvNameDate,
          videoSave, videoSaved, videoShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
