/*
 * Gives typed access to the activity_comment layout, a RelativeLayout root with fifteen required
 * children including a RecyclerView, a ProgressBar, a text input, image views and two included
 * layouts. bind resolves every child by ID, wrapping the two includes in their own bindings, and
 * returns the binding only if all are found; otherwise it throws naming the first missing ID.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fenverio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSendComment;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final CircleImageView civProfile;

  @NonNull
  public final FrameLayout civProfileLayout;

  @NonNull
  public final TextView civProfileNoImage;

  @NonNull
  public final TextInputEditText etComment;

  /**
   * A nested binding object rather than a View, created from the included header view during bind.
   */
  @NonNull
  public final LatestHeadingItemLayoutBinding header;

  @NonNull
  public final ImageView ivHideReply;

  @NonNull
  public final LinearLayout llReplyView;

  @NonNull
  public final ProgressBar pbComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayoutCompat tilComment;

  @NonNull
  public final AppToolbarBinding toolbarComment;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvReplyUserName;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null.
   */
  private ActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSendComment, @NonNull LinearLayout chatLayout,
      @NonNull CircleImageView civProfile, @NonNull FrameLayout civProfileLayout,
      @NonNull TextView civProfileNoImage, @NonNull TextInputEditText etComment,
      @NonNull LatestHeadingItemLayoutBinding header, @NonNull ImageView ivHideReply,
      @NonNull LinearLayout llReplyView, @NonNull ProgressBar pbComment,
      @NonNull RecyclerView rvComment, @NonNull LinearLayoutCompat tilComment,
      @NonNull AppToolbarBinding toolbarComment, @NonNull TextView tvReplyMessage,
      @NonNull TextView tvReplyUserName) {
    this.rootView = rootView;
    this.btnSendComment = btnSendComment;
    this.chatLayout = chatLayout;
    this.civProfile = civProfile;
    this.civProfileLayout = civProfileLayout;
    this.civProfileNoImage = civProfileNoImage;
    this.etComment = etComment;
    this.header = header;
    this.ivHideReply = ivHideReply;
    this.llReplyView = llReplyView;
    this.pbComment = pbComment;
    this.rvComment = rvComment;
    this.tilComment = tilComment;
    this.toolbarComment = toolbarComment;
    this.tvReplyMessage = tvReplyMessage;
    this.tvReplyUserName = tvReplyUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no parent-derived layout parameters and stays
   * unattached.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never attaches there; the optional
    // addView afterward keeps root pointing at the layout itself, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the failed view; checks
    // run in alphabetical field order, so if etComment and rvComment are both missing the error
    // names etComment.
    missingId: {
      id = R.id.btnSendComment;
      TextView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.civProfile;
      CircleImageView civProfile = ViewBindings.findChildViewById(rootView, id);
      if (civProfile == null) {
        break missingId;
      }

      id = R.id.civProfileLayout;
      FrameLayout civProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (civProfileLayout == null) {
        break missingId;
      }

      id = R.id.civProfileNoImage;
      TextView civProfileNoImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileNoImage == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is first found as a plain View and only then bound, so a missing header breaks
      // out before LatestHeadingItemLayoutBinding.bind is ever called.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LatestHeadingItemLayoutBinding binding_header = LatestHeadingItemLayoutBinding.bind(header);

      id = R.id.ivHideReply;
      ImageView ivHideReply = ViewBindings.findChildViewById(rootView, id);
      if (ivHideReply == null) {
        break missingId;
      }

      id = R.id.llReplyView;
      LinearLayout llReplyView = ViewBindings.findChildViewById(rootView, id);
      if (llReplyView == null) {
        break missingId;
      }

      id = R.id.pbComment;
      ProgressBar pbComment = ViewBindings.findChildViewById(rootView, id);
      if (pbComment == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tilComment;
      LinearLayoutCompat tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.toolbarComment;
      View toolbarComment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComment == null) {
        break missingId;
      }
      // The toolbar include follows the same two-step pattern, producing an AppToolbarBinding for
      // toolbarComment.
      AppToolbarBinding binding_toolbarComment = AppToolbarBinding.bind(toolbarComment);

      id = R.id.tvReplyMessage;
      TextView tvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tvReplyUserName;
      TextView tvReplyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast here is the one step that
      // can still fail, for a root that is not a RelativeLayout.
      return new ActivityCommentBinding((RelativeLayout) rootView, btnSendComment, chatLayout,
          civProfile, civProfileLayout, civProfileNoImage, etComment, binding_header, ivHideReply,
          llReplyView, pbComment, rvComment, tilComment, binding_toolbarComment, tvReplyMessage,
          tvReplyUserName);
    }
    // getResourceName turns the stored numeric ID into a readable resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
