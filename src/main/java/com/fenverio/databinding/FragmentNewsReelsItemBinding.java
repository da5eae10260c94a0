/*
 * Holds typed references to the views of the fragment_news_reels_item layout, so callers need no
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind. bind
 * checks that each required child exists and wraps the included progress-bar layout in its own
 * binding. Only then does it construct the immutable holder. The first absent id stops binding and
 * is raised as a NullPointerException carrying its resource name, so a layout that loses an id
 * fails at bind time rather than later at use.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class FragmentNewsReelsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutCustomProgressBarBinding cateProgressBar;

  @NonNull
  public final ImageView ivAndNewsImage;

  /**
   * Same object as the root view; bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutFull;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final TextView tvAndNewsDate;

  @NonNull
  public final TextView tvAndNewsTitle;

  @NonNull
  public final TextView tvAndNewsType;

  @NonNull
  public final TextView wbNewsDescription;

  @NonNull
  public final WebView wbYoutube;

  private FragmentNewsReelsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCustomProgressBarBinding cateProgressBar,
      @NonNull ImageView ivAndNewsImage, @NonNull RelativeLayout layoutFull,
      @NonNull TextView readAll, @NonNull TextView tvAndNewsDate, @NonNull TextView tvAndNewsTitle,
      @NonNull TextView tvAndNewsType, @NonNull TextView wbNewsDescription,
      @NonNull WebView wbYoutube) {
    this.rootView = rootView;
    this.cateProgressBar = cateProgressBar;
    this.ivAndNewsImage = ivAndNewsImage;
    this.layoutFull = layoutFull;
    this.readAll = readAll;
    this.tvAndNewsDate = tvAndNewsDate;
    this.tvAndNewsTitle = tvAndNewsTitle;
    this.tvAndNewsType = tvAndNewsType;
    this.wbNewsDescription = wbNewsDescription;
    this.wbYoutube = wbYoutube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsReelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from the XML root's
    // attributes, and the returned root is left for the caller to add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsReelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_news_reels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsReelsItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.cateProgressBar;
      View cateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cateProgressBar == null) {
        break missingId;
      }
      // The found view is handed to the included layout's binding class, and that binding, not the
      // raw view, becomes the field value.
      LayoutCustomProgressBarBinding binding_cateProgressBar = LayoutCustomProgressBarBinding.bind(cateProgressBar);

      id = R.id.iv_and_news_image;
      ImageView ivAndNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAndNewsImage == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches beneath the root, never the root itself, so
      // the root's own entry is taken by casting. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutFull = (RelativeLayout) rootView;

      id = R.id.readAll;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.tv_and_news_date;
      TextView tvAndNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsDate == null) {
        break missingId;
      }

      id = R.id.tv_and_news_title;
      TextView tvAndNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_and_news_type;
      TextView tvAndNewsType = ViewBindings.findChildViewById(rootView, id);
      if (tvAndNewsType == null) {
        break missingId;
      }

      id = R.id.wb_news_description;
      TextView wbNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbNewsDescription == null) {
        break missingId;
      }

      id = R.id.wb_youtube;
      WebView wbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (wbYoutube == null) {
        break missingId;
      }

      return new FragmentNewsReelsItemBinding((RelativeLayout) rootView, binding_cateProgressBar,
          ivAndNewsImage, layoutFull, readAll, tvAndNewsDate, tvAndNewsTitle, tvAndNewsType,
          wbNewsDescription, wbYoutube);
    }
    // id still holds the lookup that failed. For example, if tv_and_news_title is absent the
    // message ends with its full resource name in the form package:id/tv_and_news_title. Views
    // found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
