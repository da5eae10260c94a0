/*
 * Binds a poll card with a LinearLayout root holding a Button, a RadioGroup, two text views and a
 * nested LinearLayout. inflate builds the view, attaches it if asked, and then calls bind. bind
 * resolves the five children and passes them to the private constructor, so every public field
 * stays non-null for the life of the binding.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemPollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitPoll;

  /**
   * Only the group itself is bound; the individual radio buttons inside it have no fields here.
   */
  @NonNull
  public final RadioGroup rgPollAnswer;

  @NonNull
  public final TextView tvPollDate;

  @NonNull
  public final TextView tvPollQuestion;

  /**
   * A field separate from the root: bind finds it by ID rather than reusing the root, as
   * ItemPollAnswerLayoutBinding does for layout.
   */
  @NonNull
  public final LinearLayout updatePollAnswerView;

  /**
   * Stores references only; callers other than bind cannot reach it because it is private.
   */
  private ItemPollLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitPoll,
      @NonNull RadioGroup rgPollAnswer, @NonNull TextView tvPollDate,
      @NonNull TextView tvPollQuestion, @NonNull LinearLayout updatePollAnswerView) {
    this.rootView = rootView;
    this.btnSubmitPoll = btnSubmitPoll;
    this.rgPollAnswer = rgPollAnswer;
    this.tvPollDate = tvPollDate;
    this.tvPollQuestion = tvPollQuestion;
    this.updatePollAnswerView = updatePollAnswerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; it must be non-null if attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_poll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollLayoutBinding bind(@NonNull View rootView) {
    // Checks run submit, answer group, date, question, answer container. The first null stops the
    // block and is the one reported.
    int id;
    missingId: {
      id = R.id.btnSubmitPoll;
      // If a view with this ID exists but is not a Button, the cast throws ClassCastException, so
      // a type mismatch is never reported as a missing ID.
      Button btnSubmitPoll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPoll == null) {
        break missingId;
      }

      id = R.id.rgPollAnswer;
      RadioGroup rgPollAnswer = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgPollAnswer == null) {
        break missingId;
      }

      id = R.id.tvPollDate;
      TextView tvPollDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollDate == null) {
        break missingId;
      }

      id = R.id.tvPollQuestion;
      TextView tvPollQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.updatePollAnswerView;
      LinearLayout updatePollAnswerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updatePollAnswerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, after all five
      // lookups have passed.
      return new ItemPollLayoutBinding((LinearLayout) rootView, btnSubmitPoll, rgPollAnswer,
          tvPollDate, tvPollQuestion, updatePollAnswerView);
    }
    // Example: if only updatePollAnswerView is absent, id holds R.id.updatePollAnswerView and the
    // message ends in id/updatePollAnswerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
