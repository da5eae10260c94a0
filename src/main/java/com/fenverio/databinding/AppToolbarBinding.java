/*
 * Binds app_toolbar, an AppBarLayout root with two toolbars, tb and toolbarCat. bind takes abl
 * straight from the root and then requires both toolbar ids. When both are absent, it reports tb,
 * because tb is checked first. The inflate overloads only build the tree for bind.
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

import com.fenverio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for app_toolbar. abl and getRoot() refer to the same view.
 */
public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final Toolbar tb;

  /**
   * Both toolbars are required, so a layout lacking either id makes bind throw.
   */
  @NonNull
  public final Toolbar toolbarCat;

  private AppToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout abl,
      @NonNull Toolbar tb, @NonNull Toolbar toolbarCat) {
    this.rootView = rootView;
    this.abl = abl;
    this.tb = tb;
    this.toolbarCat = toolbarCat;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup happens for abl: the root is cast, so a root that is not an AppBarLayout throws
      // ClassCastException before either toolbar is checked.
      AppBarLayout abl = (AppBarLayout) rootView;

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.toolbarCat;
      Toolbar toolbarCat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCat == null) {
        break missingId;
      }

      return new AppToolbarBinding((AppBarLayout) rootView, abl, tb, toolbarCat);
    }
    // id holds the toolbar id that failed, and getResourceName turns it into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
