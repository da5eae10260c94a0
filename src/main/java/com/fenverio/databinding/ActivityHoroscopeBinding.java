/*
 * Gives typed access to the activity_horoscope layout, a LinearLayout root with a toolbar, a title
 * text, two FontTextView controls, a RecyclerView and a plain View. inflate creates the layout and
 * passes it to bind, which finds all six children by ID and returns the binding, or throws naming
 * the first ID not found.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;
import com.fenverio.ui.common.FontTextView;

public final class ActivityHoroscopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final FontTextView buttonBack;

  @NonNull
  public final RecyclerView recyclerViewHoroscope;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final FontTextView viewShowHoroscope;

  private ActivityHoroscopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull FontTextView buttonBack,
      @NonNull RecyclerView recyclerViewHoroscope, @NonNull Toolbar toolbar, @NonNull View view,
      @NonNull FontTextView viewShowHoroscope) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.buttonBack = buttonBack;
    this.recyclerViewHoroscope = recyclerViewHoroscope;
    this.toolbar = toolbar;
    this.view = view;
    this.viewShowHoroscope = viewShowHoroscope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then calling addView keeps root as the inflated layout; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go alphabetically by field name and break out on the first null, so id at the break
    // is the missing view's ID; with both toolbar and view absent the message names toolbar.
    missingId: {
      id = R.id.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      FontTextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recyclerViewHoroscope;
      RecyclerView recyclerViewHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHoroscope == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewShowHoroscope;
      FontTextView viewShowHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (viewShowHoroscope == null) {
        break missingId;
      }

      // The root is never looked up, only cast, since findChildViewById skips it; a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ActivityHoroscopeBinding((LinearLayout) rootView, activityTitle, buttonBack,
          recyclerViewHoroscope, toolbar, view, viewShowHoroscope);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
