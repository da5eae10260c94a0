/*
 * Binds the item_list_tv layout, which holds a media3 PlayerView and a WebView among its views, to
 * typed final fields. inflate creates the layout without attaching it, adds it to the parent only
 * on request, and then calls bind. bind looks up six ids in order and either builds the object or
 * throws an error that names the first id not found.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemListTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * Typed as the media3 PlayerView; if the view with this id is of another class, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView playerViewFrame;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView ttt;

  @NonNull
  public final WebView vWebView;

  private ItemListTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull ImageView playerViewFrame, @NonNull TextView tt, @NonNull TextView ttt,
      @NonNull WebView vWebView) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.playerViewFrame = playerViewFrame;
    this.tt = tt;
    this.ttt = ttt;
    this.vWebView = vWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; use the three-argument form when the
    // root's size must follow a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params, while
    // attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.item_list_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTvBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by its id.
    int id;
    // No partial result survives: if vWebView, the last of six, is missing, the five views already
    // found are dropped and the method throws.
    missingId: {
      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewFrame;
      ImageView playerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerViewFrame == null) {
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

      id = R.id.vWebView;
      WebView vWebView = ViewBindings.findChildViewById(rootView, id);
      if (vWebView == null) {
        break missingId;
      }

      return new ItemListTvBinding((ConstraintLayout) rootView, playerContainer, playerView,
          playerViewFrame, tt, ttt, vWebView);
    }
    // Throws NullPointerException although nothing was dereferenced, so code that catches failures
    // of bind must expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
