/*
 * Binds item_comment, a ConstraintLayout row holding a FrameLayout, a CircleImageView, an
 * ImageView, a divider View and four TextViews. bind looks up all eight children in field order
 * and constructs the holder only when every one is found. The first missing id is converted to its
 * resource name and thrown. The two inflate overloads differ only in whether a parent provides
 * layout params and whether the root is added to it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lookups search the whole subtree below the root, so how civUser and imageView are nested in
   * the XML does not affect bind.
   */
  @NonNull
  public final FrameLayout civUser;

  @NonNull
  public final View div;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final TextView textViewNoImage;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout civUser,
      @NonNull View div, @NonNull CircleImageView imageView, @NonNull ImageView ivDeleteComment,
      @NonNull TextView textViewNoImage, @NonNull TextView tvCommentDate,
      @NonNull TextView tvUserComment, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.div = div;
    this.imageView = imageView;
    this.ivDeleteComment = ivDeleteComment;
    this.textViewNoImage = textViewNoImage;
    this.tvCommentDate = tvCommentDate;
    this.tvUserComment = tvUserComment;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.civUser;
      FrameLayout civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The generic result of findChildViewById is checked on assignment, so a view with this id
      // that is not a CircleImageView throws ClassCastException here.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDeleteComment;
      ImageView ivDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.textViewNoImage;
      TextView textViewNoImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoImage == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      TextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, civUser, div, imageView,
          ivDeleteComment, textViewNoImage, tvCommentDate, tvUserComment, tvUserName);
    }
    // Example: if tvCommentDate is missing, six lookups ran and id equals R.id.tvCommentDate. The
    // message names that entry even though tvUserComment and tvUserName were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
