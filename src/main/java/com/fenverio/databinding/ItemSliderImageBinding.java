/*
 * Binds a ConstraintLayout-rooted slide holding a PhotoView and a ProgressBar. inflate builds the
 * view and passes it to bind, which requires both children. bind throws, naming the first absent
 * ID, before any binding is created.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenverio.R;

public final class ItemSliderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once an instance exists, since bind throws before the constructor if this lookup
   * fails.
   */
  @NonNull
  public final PhotoView eachImage;

  @NonNull
  public final ProgressBar progressBar;

  private ItemSliderImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView eachImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.eachImage = eachImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_slider_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the progress bar, so if both are absent the message names
      // the image ID.
      id = R.id.eachImage;
      PhotoView eachImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (eachImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A ProgressBar or any subclass passes the cast; a view of any other type with this ID
      // throws ClassCastException.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSliderImageBinding((ConstraintLayout) rootView, eachImage, progressBar);
    }
    // Converts the ID left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
