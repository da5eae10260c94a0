/*
 * Holds the views of the item_media_viewpager_audio_news_layout layout as typed final fields: two
 * plain Views, two MaterialCardViews, four TextViews and one ImageView. Callers either inflate
 * through one of the two overloads, which pass the root to bind, or call bind on an already
 * inflated root. bind finds nine ids in a fixed order, builds the object through the private
 * constructor when all exist, and otherwise throws with the name of the first id it could not
 * find.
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

import com.google.android.material.card.MaterialCardView;
import com.fenverio.R;

public final class ItemMediaViewpagerAudioNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div;

  @NonNull
  public final View divbot;

  @NonNull
  public final MaterialCardView iv;

  /**
   * Typed as a MaterialCardView, so the view under this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MaterialCardView ivMute;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvFmtNewsDes;

  @NonNull
  public final TextView tvFmtNewsRead;

  @NonNull
  public final TextView tvFmtNewsTitle;

  /**
   * Typed as ImageView despite its name; the view under R.id.vWebView must be an ImageView,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView vWebView;

  /**
   * Private, so instances only come from bind, which has already checked that all nine arguments
   * are non-null.
   */
  private ItemMediaViewpagerAudioNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View div, @NonNull View divbot, @NonNull MaterialCardView iv,
      @NonNull MaterialCardView ivMute, @NonNull TextView tvAuthorName,
      @NonNull TextView tvFmtNewsDes, @NonNull TextView tvFmtNewsRead,
      @NonNull TextView tvFmtNewsTitle, @NonNull ImageView vWebView) {
    this.rootView = rootView;
    this.div = div;
    this.divbot = divbot;
    this.iv = iv;
    this.ivMute = ivMute;
    this.tvAuthorName = tvAuthorName;
    this.tvFmtNewsDes = tvFmtNewsDes;
    this.tvFmtNewsRead = tvFmtNewsRead;
    this.tvFmtNewsTitle = tvFmtNewsTitle;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaViewpagerAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root's layout params are left as the inflater builds them
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewpagerAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root itself, which is what bind
    // casts and scans.
    View root = inflater.inflate(R.layout.item_media_viewpager_audio_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewpagerAudioNewsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // Nine lookups in this order: div, divbot, iv, ivMute, tvAuthorName, then the three
    // tv_fmt_news_ ids, then vWebView; for example, a root lacking tvAuthorName and vWebView fails
    // naming tvAuthorName.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.divbot;
      View divbot = ViewBindings.findChildViewById(rootView, id);
      if (divbot == null) {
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

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_des;
      TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsDes == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_read;
      TextView tvFmtNewsRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsRead == null) {
        break missingId;
      }

      id = R.id.tv_fmt_news_title;
      TextView tvFmtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmtNewsTitle == null) {
        break missingId;
      }

      id = R.id.vWebView;
      ImageView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      // Only reached when all nine views exist; a root that is not a ConstraintLayout makes this
      // cast throw.
      return new ItemMediaViewpagerAudioNewsLayoutBinding((ConstraintLayout) rootView, div, divbot,
          iv, ivMute, tvAuthorName, tvFmtNewsDes, tvFmtNewsRead, tvFmtNewsTitle, vWebView);
    }
    // Builds the message from the id left by the failed step; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
