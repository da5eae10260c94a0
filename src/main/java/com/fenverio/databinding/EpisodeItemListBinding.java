/*
 * Gives callers typed references to the views of the episode_item_list layout, so they read fields
 * instead of looking views up by id. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds the nine child views by id, casts the root to ConstraintLayout and calls the
 * private constructor, which makes it the only way an instance is made. getRoot returns the top
 * view for the caller to place on screen.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;

public final class EpisodeItemListBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, held privately and exposed through getRoot already typed as
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final MaterialCardView iv;

  @NonNull
  public final MaterialCardView ivMute;

  @NonNull
  public final ImageView ivShowIcon;

  @NonNull
  public final LinearLayout llTextGroup;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvShowTitleAndEpisode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MaterialCardView videoDuration;

  private EpisodeItemListBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull MaterialCardView iv, @NonNull MaterialCardView ivMute,
      @NonNull ImageView ivShowIcon, @NonNull LinearLayout llTextGroup, @NonNull TextView tvDays,
      @NonNull TextView tvShowTitleAndEpisode, @NonNull TextView tvTime,
      @NonNull MaterialCardView videoDuration) {
    this.rootView = rootView;
    this.div = div;
    this.iv = iv;
    this.ivMute = ivMute;
    this.ivShowIcon = ivShowIcon;
    this.llTextGroup = llTextGroup;
    this.tvDays = tvDays;
    this.tvShowTitleAndEpisode = tvShowTitleAndEpisode;
    this.tvTime = tvTime;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no parent to generate LayoutParams for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets LayoutParams matching the
    // parent type while staying unattached; attaching happens below only on request, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.episode_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so on a break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv;
      MaterialCardView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivMute;
      MaterialCardView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivShowIcon;
      ImageView ivShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowIcon == null) {
        break missingId;
      }

      id = R.id.llTextGroup;
      LinearLayout llTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTextGroup == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvShowTitleAndEpisode;
      TextView tvShowTitleAndEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTitleAndEpisode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      MaterialCardView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new EpisodeItemListBinding((ConstraintLayout) rootView, div, iv, ivMute, ivShowIcon,
          llTextGroup, tvDays, tvShowTitleAndEpisode, tvTime, videoDuration);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvTime
    // gives a message ending in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
