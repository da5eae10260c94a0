/*
 * Binds the activity_webview layout: an app bar, a nested app bar binding, a progress bar, a
 * toolbar and a web view under a LinearLayout root. Both inflate overloads only build the tree and
 * delegate to bind. bind checks the ids in a fixed order and stops at the first one missing,
 * naming it in the exception. The view found for appbar is handed to
 * AppBarWithUserPicBinding.bind, so the ids inside that subtree are checked there and a failure
 * inside it is thrown from that call.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for activity_webview, shared by the web view screens.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  /**
   * Holds a nested binding, not a view; the app bar's children are reached through it, for example
   * appbar.toolbar or appbar.abNoti.
   */
  @NonNull
  public final AppBarWithUserPicBinding appbar;

  @NonNull
  public final ProgressBar pbWebView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wbView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout abl,
      @NonNull AppBarWithUserPicBinding appbar, @NonNull ProgressBar pbWebView,
      @NonNull Toolbar toolbar, @NonNull WebView wbView) {
    this.rootView = rootView;
    this.abl = abl;
    this.appbar = appbar;
    this.pbWebView = pbWebView;
    this.toolbar = toolbar;
    this.wbView = wbView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // Lookups run in the order abl, appbar, pbWebView, toolbar, wbView. For example, if toolbar
    // and wbView are both absent, id still holds R.id.toolbar when the block is left, so only
    // toolbar is reported.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before pbWebView is looked up, so a view missing inside the app bar subtree is
      // reported even if pbWebView is also absent. The nested bind casts its root, so the view
      // with id appbar must be an AppBarLayout.
      AppBarWithUserPicBinding binding_appbar = AppBarWithUserPicBinding.bind(appbar);

      id = R.id.pbWebView;
      ProgressBar pbWebView = ViewBindings.findChildViewById(rootView, id);
      if (pbWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wbView;
      WebView wbView = ViewBindings.findChildViewById(rootView, id);
      if (wbView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups have passed.
      return new ActivityWebviewBinding((LinearLayout) rootView, abl, binding_appbar, pbWebView,
          toolbar, wbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
