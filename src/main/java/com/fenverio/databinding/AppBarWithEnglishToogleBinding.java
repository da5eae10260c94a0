/*
 * Wraps an app bar layout whose root is an AppBarLayout containing a single Toolbar. inflate
 * builds the tree, and bind looks up the toolbar by the id toolbarCat. bind returns a binding, or
 * throws a NullPointerException naming that id when it is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenverio.R;

public final class AppBarWithEnglishToogleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Looked up by toolbarCat, the same id name ActivityTagBinding uses for its included toolbar,
   * but here it is typed as a plain Toolbar rather than a nested binding.
   */
  @NonNull
  public final Toolbar toolbarCat;

  private AppBarWithEnglishToogleBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar toolbarCat) {
    this.rootView = rootView;
    this.toolbarCat = toolbarCat;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWithEnglishToogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWithEnglishToogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_with_english_toogle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWithEnglishToogleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbarCat;
      Toolbar toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }

      // The root must be an AppBarLayout for this cast to succeed.
      return new AppBarWithEnglishToogleBinding((AppBarLayout) rootView, toolbarCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
