/*
 * Binds the item_state_feed_empty layout to typed fields: an image view and two text views under a
 * ConstraintLayout root. inflate creates the tree from the layout resource and delegates to bind.
 * bind finds the image, then the subtitle, then the title by id, and throws naming the first one
 * it cannot find. ivMessageSubTitle and ivMessageTitle are typed as TextView, not ImageView, so
 * callers set text on them.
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

public final class ItemStateFeedEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView ivMessageSubTitle;

  @NonNull
  public final TextView ivMessageTitle;

  private ItemStateFeedEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView ivMessageSubTitle, @NonNull TextView ivMessageTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivMessageSubTitle = ivMessageSubTitle;
    this.ivMessageTitle = ivMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateFeedEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateFeedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the method still returns the layout root.
    // Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_state_feed_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateFeedEmptyBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // If iv_message_sub_title is missing, ivEmpty is found, the break leaves id at
    // iv_message_sub_title, and iv_message_title is never searched.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_message_sub_title;
      TextView ivMessageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_message_title;
      TextView ivMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ItemStateFeedEmptyBinding((ConstraintLayout) rootView, ivEmpty, ivMessageSubTitle,
          ivMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
