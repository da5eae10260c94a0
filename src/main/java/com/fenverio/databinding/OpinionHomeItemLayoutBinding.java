/*
 * Binds opinion_home_item_layout, a ConstraintLayout item with thirteen required children. These
 * are five images, a circular author image, a top row and six text views. Both inflate overloads
 * build the tree and call bind. bind looks the children up one by one in alphabetical order of
 * their names. It throws a NullPointerException naming the first id that is absent, so a binding
 * exists only when every child was found with the right type.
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

import com.fenverio.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for opinion_home_item_layout, an opinion item of the home feed.
 */
public final class OpinionHomeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required, like bookmarkSaved below; bind fails if either bookmark id is absent from the
   * layout.
   */
  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView bookmarkSaved;

  /**
   * Typed as CircleImageView, so the view with id civAuthor must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView civAuthor;

  @NonNull
  public final ImageView ivItNewsImage;

  /**
   * llTop is the only LinearLayout bound here; its own children are not exposed by this binding.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowingForYou;

  @NonNull
  public final TextView tvOpdAurthorName;

  @NonNull
  public final TextView tvOpdNewsDesc;

  @NonNull
  public final TextView tvOpdNewsTimeAgo;

  @NonNull
  public final TextView tvOpdNewsTitle;

  /**
   * Takes fourteen arguments in field order, and bind passes them positionally. Adding or removing
   * a view therefore means changing the field, this constructor and the call in bind together.
   */
  private OpinionHomeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookmark, @NonNull ImageView bookmarkSaved,
      @NonNull CircleImageView civAuthor, @NonNull ImageView ivItNewsImage,
      @NonNull LinearLayout llTop, @NonNull ImageView share, @NonNull ImageView sound,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowingForYou,
      @NonNull TextView tvOpdAurthorName, @NonNull TextView tvOpdNewsDesc,
      @NonNull TextView tvOpdNewsTimeAgo, @NonNull TextView tvOpdNewsTitle) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.bookmarkSaved = bookmarkSaved;
    this.civAuthor = civAuthor;
    this.ivItNewsImage = ivItNewsImage;
    this.llTop = llTop;
    this.share = share;
    this.sound = sound;
    this.tvFollow = tvFollow;
    this.tvFollowingForYou = tvFollowingForYou;
    this.tvOpdAurthorName = tvOpdAurthorName;
    this.tvOpdNewsDesc = tvOpdNewsDesc;
    this.tvOpdNewsTimeAgo = tvOpdNewsTimeAgo;
    this.tvOpdNewsTitle = tvOpdNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpinionHomeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, because false keeps the item detached. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.opinion_home_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionHomeItemLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept, so a missing view can be reported by name.
    int id;
    // The id order is fixed: bookmark comes first and tvOpdNewsTitle last. For example, if
    // tvFollow and tvOpdNewsTitle are both missing, the block is left at tvFollow and only that id
    // is reported.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.bookmarkSaved;
      ImageView bookmarkSaved = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSaved == null) {
        break missingId;
      }

      id = R.id.civAuthor;
      // findChildViewById is generic, so assigning its result inserts a cast. A view with this id
      // of another class throws ClassCastException here, not the missing-view exception.
      CircleImageView civAuthor = ViewBindings.findChildViewById(rootView, id);
      if (civAuthor == null) {
        break missingId;
      }

      id = R.id.ivItNewsImage;
      ImageView ivItNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItNewsImage == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowingForYou;
      TextView tvFollowingForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingForYou == null) {
        break missingId;
      }

      id = R.id.tvOpdAurthorName;
      TextView tvOpdAurthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpdAurthorName == null) {
        break missingId;
      }

      id = R.id.tvOpdNewsDesc;
      TextView tvOpdNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpdNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvOpdNewsTimeAgo;
      TextView tvOpdNewsTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpdNewsTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvOpdNewsTitle;
      TextView tvOpdNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpdNewsTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all thirteen lookups pass.
      return new OpinionHomeItemLayoutBinding((ConstraintLayout) rootView, bookmark, bookmarkSaved,
          civAuthor, ivItNewsImage, llTop, share, sound, tvFollow, tvFollowingForYou,
          tvOpdAurthorName, tvOpdNewsDesc, tvOpdNewsTimeAgo, tvOpdNewsTitle);
    }
    // id holds the last lookup tried, and getResourceName turns it into the full id name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
