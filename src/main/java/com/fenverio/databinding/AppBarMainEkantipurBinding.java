/*
 * Binds the home app bar layout: an AppBarLayout root holding a profile image, a profile frame, a
 * menu logo, a notification indicator and a text view. Either inflate overload builds the tree and
 * passes it to bind. bind takes abl from the root itself, then makes one lookup per child in
 * declaration order. It throws a NullPointerException naming the first id that is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for app_bar_main_ekantipur, the home app bar. abl and getRoot() refer to the same view.
 */
public final class AppBarMainEkantipurBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Set in bind by casting the root, with no id lookup, so R.id.abl is never checked for this
   * binding.
   */
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final FrameLayout ivProfile;

  @NonNull
  public final ImageView logoMenu;

  /**
   * Typed as plain View, so bind accepts a widget of any class with this id. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View notificationIndicator;

  @NonNull
  public final TextView textViewNoImage;

  private AppBarMainEkantipurBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ImageView imageViewProfile, @NonNull FrameLayout ivProfile,
      @NonNull ImageView logoMenu, @NonNull View notificationIndicator,
      @NonNull TextView textViewNoImage) {
    this.rootView = rootView;
    this.abl = abl;
    this.imageViewProfile = imageViewProfile;
    this.ivProfile = ivProfile;
    this.logoMenu = logoMenu;
    this.notificationIndicator = notificationIndicator;
    this.textViewNoImage = textViewNoImage;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainEkantipurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainEkantipurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the root detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_main_ekantipur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainEkantipurBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not an AppBarLayout fails
      // with ClassCastException instead of the missing-view message.
      AppBarLayout abl = (AppBarLayout) rootView;

      id = R.id.imageViewProfile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      // ivProfile must be a FrameLayout, while imageViewProfile, looked up just before it, is a
      // separate ImageView. Both ids must be present.
      id = R.id.ivProfile;
      FrameLayout ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.logoMenu;
      ImageView logoMenu = ViewBindings.findChildViewById(rootView, id);
      if (logoMenu == null) {
        break missingId;
      }

      id = R.id.notificationIndicator;
      View notificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationIndicator == null) {
        break missingId;
      }

      id = R.id.textViewNoImage;
      TextView textViewNoImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoImage == null) {
        break missingId;
      }

      // rootView is cast again and passed next to abl; both arguments are the same object.
      return new AppBarMainEkantipurBinding((AppBarLayout) rootView, abl, imageViewProfile,
          ivProfile, logoMenu, notificationIndicator, textViewNoImage);
    }
    // id holds the last lookup tried. For example, when only logoMenu is absent, the message names
    // logoMenu and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
