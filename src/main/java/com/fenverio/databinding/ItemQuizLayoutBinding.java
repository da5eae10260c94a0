/*
 * Binds the item_quiz_layout views to typed fields under a LinearLayout root: a RadioGroup for the
 * answer options and a TextView for the question. inflate creates the view tree and passes it to
 * bind. bind finds the RadioGroup and then the question text by id, and throws on the first one
 * that is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemQuizLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgQuizAnswerOptions;

  @NonNull
  public final TextView tvQuizQuestion;

  private ItemQuizLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgQuizAnswerOptions, @NonNull TextView tvQuizQuestion) {
    this.rootView = rootView;
    this.rgQuizAnswerOptions = rgQuizAnswerOptions;
    this.tvQuizQuestion = tvQuizQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_quiz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // If rgQuizAnswerOptions is missing, the break leaves id as that view's id and tvQuizQuestion
    // is not searched. If both are present, the block returns and the code after it is skipped.
    missingId: {
      id = R.id.rgQuizAnswerOptions;
      RadioGroup rgQuizAnswerOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuizAnswerOptions == null) {
        break missingId;
      }

      id = R.id.tvQuizQuestion;
      TextView tvQuizQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new ItemQuizLayoutBinding((LinearLayout) rootView, rgQuizAnswerOptions,
          tvQuizQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
