/*
 * Inflates or wraps the nav_header_layout layout, a ConstraintLayout root with a single TextView
 * named tvNavHeader. bind performs one id lookup and either builds the binding or throws a
 * NullPointerException carrying that id's resource name.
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

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNavHeader;

  private NavHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNavHeader) {
    this.rootView = rootView;
    this.tvNavHeader = tvNavHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ConstraintLayout itself is returned and passed to bind; attaching,
    // when asked for, is done by addView.
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvNavHeader;
      TextView tvNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type raises
      // ClassCastException after the lookup has already passed.
      return new NavHeaderLayoutBinding((ConstraintLayout) rootView, tvNavHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
