/*
 * Wraps the notification screen layout, a ConstraintLayout with two divider views, an included
 * toolbar, title, date and time texts, and a settings icon. It also holds two RecyclerViews, each
 * paired with a twin whose id ends in Tom, as are the date and time texts. inflate produces the
 * tree and passes it to bind, which checks eleven children in a fixed order, wraps the toolbar in
 * an AppToolbarBinding and builds the instance only when every lookup succeeds. Fields are final
 * and public, so callers read views directly after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class under the div1 id satisfies the lookup; no narrower
   * type is required, and the same holds for div2.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  /**
   * Holds a nested binding over the view found under notiBar rather than that view itself.
   */
  @NonNull
  public final AppToolbarBinding notiBar;

  @NonNull
  public final TextView notiDate;

  @NonNull
  public final TextView notiDateTom;

  @NonNull
  public final ImageView notiSetting;

  @NonNull
  public final TextView notiTime;

  @NonNull
  public final TextView notiTimeTom;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final RecyclerView rvUserNotification;

  @NonNull
  public final RecyclerView rvUserNotificationTom;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View div1,
      @NonNull View div2, @NonNull AppToolbarBinding notiBar, @NonNull TextView notiDate,
      @NonNull TextView notiDateTom, @NonNull ImageView notiSetting, @NonNull TextView notiTime,
      @NonNull TextView notiTimeTom, @NonNull TextView notiTitle,
      @NonNull RecyclerView rvUserNotification, @NonNull RecyclerView rvUserNotificationTom) {
    this.rootView = rootView;
    this.div1 = div1;
    this.div2 = div2;
    this.notiBar = notiBar;
    this.notiDate = notiDate;
    this.notiDateTom = notiDateTom;
    this.notiSetting = notiSetting;
    this.notiTime = notiTime;
    this.notiTimeTom = notiTimeTom;
    this.notiTitle = notiTitle;
    this.rvUserNotification = rvUserNotification;
    this.rvUserNotificationTom = rvUserNotificationTom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params have no parent to resolve against
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run top to bottom and stop at the first null, so id then names the earliest missing
    // view. If notiTime and rvUserNotification are both absent, only notiTime is reported.
    missingId: {
      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.notiBar;
      View notiBar = ViewBindings.findChildViewById(rootView, id);
      if (notiBar == null) {
        break missingId;
      }
      // The toolbar wrapper is created before the remaining eight lookups, so a failure inside
      // AppToolbarBinding.bind stops binding before notiDate is checked.
      AppToolbarBinding binding_notiBar = AppToolbarBinding.bind(notiBar);

      id = R.id.notiDate;
      TextView notiDate = ViewBindings.findChildViewById(rootView, id);
      if (notiDate == null) {
        break missingId;
      }

      id = R.id.notiDateTom;
      TextView notiDateTom = ViewBindings.findChildViewById(rootView, id);
      if (notiDateTom == null) {
        break missingId;
      }

      id = R.id.notiSetting;
      ImageView notiSetting = ViewBindings.findChildViewById(rootView, id);
      if (notiSetting == null) {
        break missingId;
      }

      id = R.id.notiTime;
      TextView notiTime = ViewBindings.findChildViewById(rootView, id);
      if (notiTime == null) {
        break missingId;
      }

      id = R.id.notiTimeTom;
      TextView notiTimeTom = ViewBindings.findChildViewById(rootView, id);
      if (notiTimeTom == null) {
        break missingId;
      }

      id = R.id.notiTitle;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.rvUserNotification;
      RecyclerView rvUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvUserNotification == null) {
        break missingId;
      }

      id = R.id.rvUserNotificationTom;
      RecyclerView rvUserNotificationTom = ViewBindings.findChildViewById(rootView, id);
      if (rvUserNotificationTom == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups passed; the root cast also requires rootView
      // to be a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, div1, div2,
          binding_notiBar, notiDate, notiDateTom, notiSetting, notiTime, notiTimeTom, notiTitle,
          rvUserNotification, rvUserNotificationTom);
    }
    // getResourceName turns the numeric id into package:type/name form for the message. For
    // example, a missing notiDate reads com.fenverio:id/notiDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
