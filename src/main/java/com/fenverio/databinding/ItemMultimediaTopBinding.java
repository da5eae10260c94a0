/*
 * Wraps a layout whose root is a HorizontalScrollView and holds direct references to seventeen
 * views inside it: four LinearLayouts, four text views, six image views and three plain views.
 * Callers either inflate the layout through inflate, which passes the new root to bind, or hand an
 * existing root straight to bind. bind looks up each child by ID in field order. It reaches the
 * private constructor only when every lookup succeeds, so a binding object never exists with a
 * null view.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

/**
 * Instances never change: every view reference is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class ItemMultimediaTopBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout AudioContainer;

  @NonNull
  public final LinearLayout RadioContainer;

  @NonNull
  public final LinearLayout TVContainer;

  @NonNull
  public final LinearLayout VideoContainer;

  /**
   * Looked up without a cast, so a view of any type with this ID is accepted;
   * radioContainerDivider and tvContainerView work the same way.
   */
  @NonNull
  public final View audioContainerView;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivRadioIcon;

  @NonNull
  public final ImageView ivRadioLive;

  @NonNull
  public final ImageView ivTVIcon;

  @NonNull
  public final ImageView ivTVLive;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final View radioContainerDivider;

  @NonNull
  public final TextView radioTitle;

  @NonNull
  public final View tvContainerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoTitle;

  /**
   * Only stores references and does no lookups or checks, relying on bind to pass non-null views
   * in exactly this parameter order.
   */
  private ItemMultimediaTopBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout AudioContainer, @NonNull LinearLayout RadioContainer,
      @NonNull LinearLayout TVContainer, @NonNull LinearLayout VideoContainer,
      @NonNull View audioContainerView, @NonNull TextView audioTitle,
      @NonNull ImageView ivAudioIcon, @NonNull ImageView ivRadioIcon,
      @NonNull ImageView ivRadioLive, @NonNull ImageView ivTVIcon, @NonNull ImageView ivTVLive,
      @NonNull ImageView ivVideoIcon, @NonNull View radioContainerDivider,
      @NonNull TextView radioTitle, @NonNull View tvContainerView, @NonNull TextView tvTitle,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.AudioContainer = AudioContainer;
    this.RadioContainer = RadioContainer;
    this.TVContainer = TVContainer;
    this.VideoContainer = VideoContainer;
    this.audioContainerView = audioContainerView;
    this.audioTitle = audioTitle;
    this.ivAudioIcon = ivAudioIcon;
    this.ivRadioIcon = ivRadioIcon;
    this.ivRadioLive = ivRadioLive;
    this.ivTVIcon = ivTVIcon;
    this.ivTVLive = ivTVLive;
    this.ivVideoIcon = ivVideoIcon;
    this.radioContainerDivider = radioContainerDivider;
    this.radioTitle = radioTitle;
    this.tvContainerView = tvContainerView;
    this.tvTitle = tvTitle;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultimediaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so parent only supplies the root's layout
    // parameters and the returned view is the layout root rather than parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.item_multimedia_top, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a lookup fails the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaTopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup returned null.
    int id;
    // Each step sets id before its lookup and breaks out on null; reaching the return means all
    // seventeen children were found.
    missingId: {
      id = R.id.AudioContainer;
      // findChildViewById searches the views below rootView; if a view with this ID exists but has
      // another type, the cast throws ClassCastException instead of yielding null.
      LinearLayout AudioContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (AudioContainer == null) {
        break missingId;
      }

      id = R.id.RadioContainer;
      LinearLayout RadioContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (RadioContainer == null) {
        break missingId;
      }

      id = R.id.TVContainer;
      LinearLayout TVContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (TVContainer == null) {
        break missingId;
      }

      id = R.id.VideoContainer;
      LinearLayout VideoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (VideoContainer == null) {
        break missingId;
      }

      id = R.id.audioContainerView;
      View audioContainerView = ViewBindings.findChildViewById(rootView, id);
      if (audioContainerView == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      TextView audioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.ivAudioIcon;
      ImageView ivAudioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.ivRadioIcon;
      ImageView ivRadioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRadioIcon == null) {
        break missingId;
      }

      id = R.id.ivRadioLive;
      ImageView ivRadioLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRadioLive == null) {
        break missingId;
      }

      id = R.id.ivTVIcon;
      ImageView ivTVIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTVIcon == null) {
        break missingId;
      }

      id = R.id.ivTVLive;
      ImageView ivTVLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTVLive == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.radioContainerDivider;
      View radioContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (radioContainerDivider == null) {
        break missingId;
      }

      id = R.id.radioTitle;
      TextView radioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      id = R.id.tvContainerView;
      View tvContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups succeed, and it throws ClassCastException
      // if the view given to bind is not a HorizontalScrollView.
      return new ItemMultimediaTopBinding((HorizontalScrollView) rootView, AudioContainer,
          RadioContainer, TVContainer, VideoContainer, audioContainerView, audioTitle, ivAudioIcon,
          ivRadioIcon, ivRadioLive, ivTVIcon, ivTVLive, ivVideoIcon, radioContainerDivider,
          radioTitle, tvContainerView, tvTitle, videoTitle);
    }
    // Example: if only radioTitle is absent, id still equals R.id.radioTitle here, getResourceName
    // returns its full package:type/entry name, and the message ends in id/radioTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and no partly filled binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
