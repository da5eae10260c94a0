/*
 * Binds the item_poll_archive_answer_layout views to typed fields: the answer and count text views
 * and the progress indicator, which are found by id, plus the root ConstraintLayout. inflate
 * builds the tree from the layout and hands it to bind. bind checks each required child in turn
 * and either returns the instance or throws with the missing view's resource name. The layout
 * field and the private root are the same object, because bind takes layout straight from rootView
 * instead of looking it up.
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

public final class ItemPollArchiveAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final TextView countTextView;

  /**
   * Refers to the same ConstraintLayout that getRoot returns. It is never searched for, so it
   * cannot cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearProgressIndicator pollPercentageIndicator;

  private ItemPollArchiveAnswerLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPollArchiveAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollArchiveAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // inflate still returns the layout's root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_poll_archive_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollArchiveAnswerLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answerTextView;
      TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself is this view. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the indicator lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pollPercentageIndicator;
      LinearProgressIndicator pollPercentageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pollPercentageIndicator == null) {
        break missingId;
      }

      return new ItemPollArchiveAnswerLayoutBinding((ConstraintLayout) rootView, answerTextView,
          countTextView, layout, pollPercentageIndicator);
    }
    // Here id is the id whose lookup gave null. For example, it is countTextView when the answer
    // text view was found but the count was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
