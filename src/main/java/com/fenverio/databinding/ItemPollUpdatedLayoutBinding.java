/*
 * Binds the item_poll_updated_layout views to typed fields: the poll question, thank-you and
 * update statement text views, a LinearLayout answer container, and two plain views named v1 and
 * v2. inflate turns the layout resource into a view tree and passes it to bind. bind looks up all
 * six children by id in a fixed order and stops at the first one that is missing. On success, bind
 * casts the root to LinearLayout and stores every reference in final fields through the private
 * constructor.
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

public final class ItemPollUpdatedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPollQuestion;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvUpdatePollStatement;

  @NonNull
  public final LinearLayout updatePollAnswerView;

  /**
   * Held as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ItemPollUpdatedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPollQuestion, @NonNull TextView tvThankYou,
      @NonNull TextView tvUpdatePollStatement, @NonNull LinearLayout updatePollAnswerView,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.tvPollQuestion = tvPollQuestion;
    this.tvThankYou = tvThankYou;
    this.tvUpdatePollStatement = tvUpdatePollStatement;
    this.updatePollAnswerView = updatePollAnswerView;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollUpdatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollUpdatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the return value is the
    // layout root, not parent. parent supplies layout params and, when attaching, must be
    // non-null.
    View root = inflater.inflate(R.layout.item_poll_updated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollUpdatedLayoutBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    int id;
    // The six lookups run in order, and the first null breaks out with id still naming that view,
    // so later views are not searched. For example, with v1 missing, the four earlier lookups
    // succeed and v2 is never checked.
    missingId: {
      id = R.id.tvPollQuestion;
      TextView tvPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPollQuestion == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tvUpdatePollStatement;
      TextView tvUpdatePollStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePollStatement == null) {
        break missingId;
      }

      id = R.id.updatePollAnswerView;
      LinearLayout updatePollAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (updatePollAnswerView == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new ItemPollUpdatedLayoutBinding((LinearLayout) rootView, tvPollQuestion, tvThankYou,
          tvUpdatePollStatement, updatePollAnswerView, v1, v2);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
