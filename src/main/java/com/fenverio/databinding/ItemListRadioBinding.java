/*
 * Gathers the views of the item_list_radio layout into one object, so callers reach them through
 * typed final fields instead of repeated id lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up every required id in a fixed order and throws on the
 * first one it cannot find. Otherwise it builds the instance through the private constructor. The
 * root stays private behind getRoot, and all fields are final, set once there.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemListRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioOff;

  @NonNull
  public final View ivCircle;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView ttt;

  @NonNull
  public final TextView tvLiveChannel;

  @NonNull
  public final TextView tvLiveChannelDescription;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind after all eleven views were found; each argument is
   * stored as given.
   */
  private ItemListRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull View div, @NonNull ImageView ivAudio,
      @NonNull ImageView ivAudioOff, @NonNull View ivCircle, @NonNull ImageView ivRadio,
      @NonNull TextView tt, @NonNull TextView ttt, @NonNull TextView tvLiveChannel,
      @NonNull TextView tvLiveChannelDescription, @NonNull View view) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.div = div;
    this.ivAudio = ivAudio;
    this.ivAudioOff = ivAudioOff;
    this.ivCircle = ivCircle;
    this.ivRadio = ivRadio;
    this.tt = tt;
    this.ttt = ttt;
    this.tvLiveChannel = tvLiveChannel;
    this.tvLiveChannelDescription = tvLiveChannelDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not matched to any parent
    // and the row stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params that fit it, while
    // attachment is handled separately below; parent must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_list_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRadioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // The lookups run as straight-line steps in a fixed order, so if both ivAudio and view are
    // absent, the block breaks at ivAudio and the error names ivAudio, never view.
    missingId: {
      id = R.id.audioContainer;
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAudioOff;
      ImageView ivAudioOff = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOff == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      View ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.ttt;
      TextView ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      id = R.id.tvLiveChannel;
      TextView tvLiveChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChannel == null) {
        break missingId;
      }

      id = R.id.tvLiveChannelDescription;
      TextView tvLiveChannelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveChannelDescription == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ItemListRadioBinding((ConstraintLayout) rootView, audioContainer, div, ivAudio,
          ivAudioOff, ivCircle, ivRadio, tt, ttt, tvLiveChannel, tvLiveChannelDescription, view);
    }
    // getResourceName returns the package-qualified name (package:id/entry), so the message names
    // the exact id whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
