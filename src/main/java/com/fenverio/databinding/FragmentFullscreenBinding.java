/*
 * Binds the fragment_fullscreen view tree, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate builds the tree and bind wraps the toolbar include in AppToolbarBinding. bind then finds
 * a divider, the main content RelativeLayout, a toolbar FrameLayout, a media3 PlayerView and a
 * WebView by id, and reuses the root as srlHome. The private constructor is reached only from
 * bind, so every field is set before a caller sees the object.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class FragmentFullscreenBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Wrapper for the included toolbar layout; the toolbar's views are fields of that binding, not
   * of this class.
   */
  @NonNull
  public final AppToolbarBinding appBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout mainContent;

  /**
   * Same object as getRoot(), since bind assigns the root here.
   */
  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Both this PlayerView and vWebView are required lookups, so the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final PlayerView vPlayerView;

  @NonNull
  public final WebView vWebView;

  private FragmentFullscreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppToolbarBinding appBar, @NonNull View dividerView,
      @NonNull RelativeLayout mainContent, @NonNull SwipeRefreshLayout srlHome,
      @NonNull FrameLayout toolbarContainer, @NonNull PlayerView vPlayerView,
      @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dividerView = dividerView;
    this.mainContent = mainContent;
    this.srlHome = srlHome;
    this.toolbarContainer = toolbarContainer;
    this.vPlayerView = vPlayerView;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped right away; if any later lookup fails, this wrapper is discarded and nothing is
      // returned.
      AppToolbarBinding binding_appBar = AppToolbarBinding.bind(appBar);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no id is looked up for it; a root of another
      // type throws ClassCastException here.
      SwipeRefreshLayout srlHome = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.vPlayerView;
      PlayerView vPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vPlayerView == null) {
        break missingId;
      }

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      return new FragmentFullscreenBinding((SwipeRefreshLayout) rootView, binding_appBar,
          dividerView, mainContent, srlHome, toolbarContainer, vPlayerView, vWebView);
    }
    // id is the last lookup tried, for example R.id.vWebView when only the WebView is absent, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
