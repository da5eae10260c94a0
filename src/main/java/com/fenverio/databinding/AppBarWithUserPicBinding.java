/*
 * Binds app_bar_with_user_pic: an AppBarLayout root with a notification image, a profile subtree
 * and a toolbar. bind looks up abNoti, ivProfile and toolbar in that order. It wraps the ivProfile
 * view with CircularTextImageViewBinding.bind before building the binding. ActivityWebviewBinding
 * calls this bind on its own appbar child, so the same checks apply there.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for app_bar_with_user_pic, an app bar with the user's picture.
 */
public final class AppBarWithUserPicBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView abNoti;

  /**
   * A nested binding built from the view with id ivProfile, not that view itself.
   */
  @NonNull
  public final CircularTextImageViewBinding ivProfile;

  @NonNull
  public final Toolbar toolbar;

  private AppBarWithUserPicBinding(@NonNull AppBarLayout rootView, @NonNull ImageView abNoti,
      @NonNull CircularTextImageViewBinding ivProfile, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abNoti = abNoti;
    this.ivProfile = ivProfile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarWithUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarWithUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_with_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarWithUserPicBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.abNoti;
      ImageView abNoti = ViewBindings.findChildViewById(rootView, id);
      if (abNoti == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      View ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      // Runs before toolbar is looked up, so a failure inside the profile subtree is thrown from
      // this call even when toolbar is also missing.
      CircularTextImageViewBinding binding_ivProfile = CircularTextImageViewBinding.bind(ivProfile);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root means this layout's root, and the appbar view inside activity_webview,
      // must be an AppBarLayout.
      return new AppBarWithUserPicBinding((AppBarLayout) rootView, abNoti, binding_ivProfile,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
