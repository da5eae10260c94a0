/*
 * Inflates the tab_item_design layout, whose root is a LinearLayout, and keeps a typed reference
 * to its single TextView. Callers use either inflate overload or call bind directly on an already
 * inflated view. Every path ends in bind, which throws if the TextView is missing.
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

public final class TabItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTagText;

  private TabItemDesignBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTagText) {
    this.rootView = rootView;
    this.tabTagText = tabTagText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true the root is added to parent
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.tab_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabTagText;
      TextView tabTagText = ViewBindings.findChildViewById(rootView, id);
      if (tabTagText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and a view of another type fails with
      // ClassCastException.
      return new TabItemDesignBinding((LinearLayout) rootView, tabTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
