/*
 * Binds the heading item layout, a LinearLayout root with one TextView found by id, to final
 * fields; inflate inflates the layout and passes the result to bind, which either returns a
 * complete binding or throws naming the missing id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemHeadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIhHeading;

  private ItemHeadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIhHeading) {
    this.rootView = rootView;
    this.tvIhHeading = tvIhHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, while addView below does the attaching; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_heading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadingLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_ih_heading;
      TextView tvIhHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvIhHeading == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new ItemHeadingLayoutBinding((LinearLayout) rootView, tvIhHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
