/*
 * Binds a ConstraintLayout-rooted poll answer row with two text views and a
 * LinearProgressIndicator. bind looks up the three children by ID and also exposes the root a
 * second time as layout, so getRoot and layout return the same object. inflate creates the view,
 * may attach it to parent, then hands it to bind.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenverio.R;

public final class ItemPollAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final TextView countTextView;

  /**
   * This is the same object as the root and is never searched for, so it can never be the ID named
   * in the exception.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearProgressIndicator pollPercentageIndicator;

  private ItemPollAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTextView, @NonNull TextView countTextView,
      @NonNull ConstraintLayout layout,
      @NonNull LinearProgressIndicator pollPercentageIndicator) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.countTextView = countTextView;
    this.layout = layout;
    this.pollPercentageIndicator = pollPercentageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_poll_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollAnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answerTextView;
      TextView answerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, without changing id; a root that is not a
      // ConstraintLayout fails here with ClassCastException before the progress indicator is
      // looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pollPercentageIndicator;
      // The view must be a LinearProgressIndicator or a subclass, or the cast throws instead of
      // reporting a missing ID.
      LinearProgressIndicator pollPercentageIndicator =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageIndicator == null) {
        break missingId;
      }

      return new ItemPollAnswerLayoutBinding((ConstraintLayout) rootView, answerTextView,
          countTextView, layout, pollPercentageIndicator);
    }
    // Example: if only countTextView is absent, the break leaves id at R.id.countTextView, so the
    // message ends in id/countTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
