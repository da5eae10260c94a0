/*
 * Holds typed references to the online player control views so callers can use them without
 * repeated lookups. Either inflate overload expands the layout and hands the root to bind. bind
 * finds each of the eight child views by ID in a fixed order and builds the binding only once all
 * of them are present. The first absent view stops the search, and bind throws with that view's
 * resource name.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Every public field is final and set once by the private constructor, so a binding keeps the
 * views that were found at bind time.
 */
public final class OnlinePlayerCustomControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exoPause;

  @NonNull
  public final TextView exoPlay;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView fullscreenExoPlayerIcon;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final LinearLayout linMediaController;

  @NonNull
  public final TextView tvPlayerCurrentTime;

  @NonNull
  public final TextView tvPlayerEndTime;

  private OnlinePlayerCustomControlBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exoPause, @NonNull TextView exoPlay, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView fullscreenExoPlayerIcon, @NonNull ImageView imgVolume,
      @NonNull LinearLayout linMediaController, @NonNull TextView tvPlayerCurrentTime,
      @NonNull TextView tvPlayerEndTime) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoProgress = exoProgress;
    this.fullscreenExoPlayerIcon = fullscreenExoPlayerIcon;
    this.imgVolume = imgVolume;
    this.linMediaController = linMediaController;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerEndTime = tvPlayerEndTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: with no parent given, the inflater applies no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlayerCustomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. The parent only supplies layout
    // params here, and the returned View is the layout root rather than the parent, which is what
    // bind needs. The add happens in the next step.
    View root = inflater.inflate(R.layout.online_player_custom_control, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlayerCustomControlBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the ID that was not found. For example, if exo_play is absent, id equals R.id.exo_play when
    // control reaches the exception.
    missingId: {
      id = R.id.exo_pause;
      TextView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      TextView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.fullscreenExoPlayerIcon;
      ImageView fullscreenExoPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenExoPlayerIcon == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.lin_media_controller;
      LinearLayout linMediaController = ViewBindings.findChildViewById(rootView, id);
      if (linMediaController == null) {
        break missingId;
      }

      id = R.id.tv_player_current_time;
      TextView tvPlayerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_end_time;
      TextView tvPlayerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerEndTime == null) {
        break missingId;
      }

      // Control reaches this point only if all eight lookups succeeded. The root is cast to
      // FrameLayout, so a root of another type throws ClassCastException.
      return new OnlinePlayerCustomControlBinding((FrameLayout) rootView, exoPause, exoPlay,
          exoProgress, fullscreenExoPlayerIcon, imgVolume, linMediaController, tvPlayerCurrentTime,
          tvPlayerEndTime);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
