/*
 * Binds layout_rashi, a LinearLayout root whose only bound child is the image imageViewCLose. Both
 * inflate overloads build the tree and call bind. bind fails with a NullPointerException naming
 * that id if it is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Binding for layout_rashi. The twelve sign views are looked up by name, not bound.
 */
public final class LayoutRashiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind requires; no other view in the layout is checked or exposed through this
   * binding's fields.
   */
  @NonNull
  public final ImageView imageViewCLose;

  private LayoutRashiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCLose) {
    this.rootView = rootView;
    this.imageViewCLose = imageViewCLose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRashiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRashiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_rashi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRashiBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewCLose;
      ImageView imageViewCLose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCLose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // the lookup passes.
      return new LayoutRashiBinding((LinearLayout) rootView, imageViewCLose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
