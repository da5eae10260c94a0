/*
 * Binds the item_poll_archive_layout views to typed fields under a LinearLayout root: a
 * LinearLayout container for answers, plus text views for the opinion type and the poll question.
 * Both inflate overloads end in bind. bind finds the three children by id in declaration order and
 * throws on the first one that is absent. The returned instance holds only final references, set
 * once by the private constructor.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemPollArchiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout archivePollAnswerView;

  @NonNull
  public final TextView tvOpinionType;

  @NonNull
  public final TextView tvPollQuestion;

  private ItemPollArchiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout archivePollAnswerView, @NonNull TextView tvOpinionType,
      @NonNull TextView tvPollQuestion) {
    this.rootView = rootView;
    this.archivePollAnswerView = archivePollAnswerView;
    this.tvOpinionType = tvOpinionType;
    this.tvPollQuestion = tvPollQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_archive_layout, parent, false);
    if (attachToParent) {
      // The view is attached here rather than by the inflater, so the method returns the layout's
      // own root and can bind it. This step needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollArchiveLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // A labelled block lets every failed lookup share one error path. id is reassigned before each
    // search so that path knows which view was missing. For example, if tvPollQuestion is absent,
    // the block exits after the other two views were found.
    missingId: {
      id = R.id.archivePollAnswerView;
      LinearLayout archivePollAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (archivePollAnswerView == null) {
        break missingId;
      }

      id = R.id.tvOpinionType;
      TextView tvOpinionType = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionType == null) {
        break missingId;
      }

      id = R.id.tvPollQuestion;
      TextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new ItemPollArchiveLayoutBinding((LinearLayout) rootView, archivePollAnswerView,
          tvOpinionType, tvPollQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
