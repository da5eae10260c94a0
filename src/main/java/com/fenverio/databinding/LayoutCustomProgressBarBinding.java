/*
 * Binds layout_custom_progress_bar, a FrameLayout root around one image, pbLatest. Both inflate
 * overloads build the tree and call bind. bind requires that id and casts the root, so a binding
 * exists only when both hold.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Binding for layout_custom_progress_bar. pbLatest is an image that the callers rotate.
 */
public final class LayoutCustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ImageView, not ProgressBar, so ProgressBar methods such as setProgress are not available
   * on it.
   */
  @NonNull
  public final ImageView pbLatest;

  private LayoutCustomProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pbLatest) {
    this.rootView = rootView;
    this.pbLatest = pbLatest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressBarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pbLatest;
      ImageView pbLatest = ViewBindings.findChildViewById(rootView, id);
      if (pbLatest == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException even
      // when pbLatest exists.
      return new LayoutCustomProgressBarBinding((FrameLayout) rootView, pbLatest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
