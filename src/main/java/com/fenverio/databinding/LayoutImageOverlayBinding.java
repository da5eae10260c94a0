package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Binding for layout_image_overlay, a &lt;merge&gt; layout: its root is the parent it was
 * inflated into.
 */
public final class LayoutImageOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView posterOverlayDeleteButton;

  private LayoutImageOverlayBinding(@NonNull View rootView,
      @NonNull ImageView posterOverlayDeleteButton) {
    this.rootView = rootView;
    this.posterOverlayDeleteButton = posterOverlayDeleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A <merge> layout: its views go straight into parent, which becomes the root.
    inflater.inflate(R.layout.layout_image_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImageOverlayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.posterOverlayDeleteButton;
      ImageView posterOverlayDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (posterOverlayDeleteButton == null) {
        break missingId;
      }

      return new LayoutImageOverlayBinding(rootView, posterOverlayDeleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
