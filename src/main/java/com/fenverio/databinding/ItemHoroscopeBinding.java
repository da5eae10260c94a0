/*
 * Binds the horoscope item layout to typed fields: a ConstraintLayout root, a FontTextView and
 * three TextViews found by id. Unlike the other fields, cardViewHoroscope is not looked up; bind
 * takes it from the root itself, so it and getRoot return the same object. inflate inflates the
 * layout and forwards it to bind, which throws with the resource name of the first id it cannot
 * find.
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

import com.fenverio.R;
import com.fenverio.ui.common.FontTextView;

public final class ItemHoroscopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so any change made through this field changes the root view.
   */
  @NonNull
  public final ConstraintLayout cardViewHoroscope;

  @NonNull
  public final FontTextView ivHoroscope;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView tvHoroscopeDetail;

  @NonNull
  public final TextView tvHoroscopeTitle;

  private ItemHoroscopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewHoroscope, @NonNull FontTextView ivHoroscope,
      @NonNull TextView textViewSubTitle, @NonNull TextView tvHoroscopeDetail,
      @NonNull TextView tvHoroscopeTitle) {
    this.rootView = rootView;
    this.cardViewHoroscope = cardViewHoroscope;
    this.ivHoroscope = ivHoroscope;
    this.textViewSubTitle = textViewSubTitle;
    this.tvHoroscopeDetail = tvHoroscopeDetail;
    this.tvHoroscopeTitle = tvHoroscopeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHoroscopeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs first in bind, before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child id exists.
      ConstraintLayout cardViewHoroscope = (ConstraintLayout) rootView;

      id = R.id.ivHoroscope;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view with this id that is not a FontTextView fails with ClassCastException rather than a
      // missing-id error.
      FontTextView ivHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (ivHoroscope == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeDetail;
      TextView tvHoroscopeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeDetail == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeTitle;
      TextView tvHoroscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeTitle == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and, through
      // cardViewHoroscope, as the card field.
      return new ItemHoroscopeBinding((ConstraintLayout) rootView, cardViewHoroscope, ivHoroscope,
          textViewSubTitle, tvHoroscopeDetail, tvHoroscopeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
