/*
 * Exposes the views of the item_media_audio_news_layout layout, including a CircleImageView from
 * the hdodenhof library, as typed final fields. Inflation and binding follow a fixed sequence:
 * create the layout detached, optionally add it to the parent, then resolve five ids in order. Any
 * id with no view ends bind with an exception naming that id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMediaAudioNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMute;

  /**
   * CircleImageView from de.hdodenhof.circleimageview; the view with this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivNewsImage;

  @NonNull
  public final TextView tvItNewsTitle;

  private ItemMediaAudioNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull ImageView iv, @NonNull ImageView ivMute, @NonNull CircleImageView ivNewsImage,
      @NonNull TextView tvItNewsTitle) {
    this.rootView = rootView;
    this.div = div;
    this.iv = iv;
    this.ivMute = ivMute;
    this.ivNewsImage = ivNewsImage;
    this.tvItNewsTitle = tvItNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the root to it is left to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.item_media_audio_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAudioNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // The order is div, iv, ivMute, ivNewsImage, tv_it_news_title, so with ivMute and ivNewsImage
    // both absent the error names ivMute.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivNewsImage;
      CircleImageView ivNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_it_news_title;
      TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItNewsTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast to ConstraintLayout fails with ClassCastException
      // for any other root type.
      return new ItemMediaAudioNewsLayoutBinding((ConstraintLayout) rootView, div, iv, ivMute,
          ivNewsImage, tvItNewsTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
