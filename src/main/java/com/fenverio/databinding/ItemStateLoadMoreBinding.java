/*
 * Wraps the item_state_load_more layout, a FrameLayout whose single bound child is a
 * CircularProgressIndicator exposed as progress2. The inflate overloads inflate the layout and
 * hand its root to bind. bind requires progress2 to be found under that root before it builds the
 * holder, and getRoot hands back the FrameLayout.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenverio.R;

public final class ItemStateLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progress2;

  private ItemStateLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progress2) {
    this.rootView = rootView;
    this.progress2 = progress2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root for bind, while parent still sets
    // its layout params. A true attachToParent then adds the root, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_state_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateLoadMoreBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.progress2;
      CircularProgressIndicator progress2 = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      // Reached only when progress2 was found. The root cast throws ClassCastException if the view
      // passed to bind is not a FrameLayout.
      return new ItemStateLoadMoreBinding((FrameLayout) rootView, progress2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
