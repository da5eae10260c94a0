/*
 * Wraps the notification settings layout, a RelativeLayout with a progress bar, an
 * EpoxyRecyclerView of topics, a SwitchCompat, an included toolbar and a subtitle text. Both
 * inflate overloads end in bind, which looks up the five children in order and wraps the toolbar
 * view in an AppToolbarBinding. It constructs the binding only when all five were found; a missing
 * child ends in a NullPointerException naming its id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final EpoxyRecyclerView rvNotificationTopic;

  @NonNull
  public final SwitchCompat scNotiTitle;

  /**
   * Callers reach the toolbar's own children through this nested binding rather than through
   * fields of this class.
   */
  @NonNull
  public final AppToolbarBinding settingBar;

  @NonNull
  public final TextView tvNotiSubTitle;

  private ActivityNotificationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbNotification, @NonNull EpoxyRecyclerView rvNotificationTopic,
      @NonNull SwitchCompat scNotiTitle, @NonNull AppToolbarBinding settingBar,
      @NonNull TextView tvNotiSubTitle) {
    this.rootView = rootView;
    this.pbNotification = pbNotification;
    this.rvNotificationTopic = rvNotificationTopic;
    this.scNotiTitle = scNotiTitle;
    this.settingBar = settingBar;
    this.tvNotiSubTitle = tvNotiSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attachment, if asked for, is done by
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id on the first missing child. With scNotiTitle and
    // tvNotiSubTitle both gone, scNotiTitle is the one named.
    missingId: {
      id = R.id.pbNotification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.rvNotificationTopic;
      EpoxyRecyclerView rvNotificationTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationTopic == null) {
        break missingId;
      }

      id = R.id.scNotiTitle;
      SwitchCompat scNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (scNotiTitle == null) {
        break missingId;
      }

      // Fetched as a plain View because it only feeds AppToolbarBinding.bind; the nested binding,
      // not this view, is what gets stored.
      id = R.id.settingBar;
      View settingBar = ViewBindings.findChildViewById(rootView, id);
      if (settingBar == null) {
        break missingId;
      }
      AppToolbarBinding binding_settingBar = AppToolbarBinding.bind(settingBar);

      id = R.id.tvNotiSubTitle;
      TextView tvNotiSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiSubTitle == null) {
        break missingId;
      }

      return new ActivityNotificationSettingBinding((RelativeLayout) rootView, pbNotification,
          rvNotificationTopic, scNotiTitle, binding_settingBar, tvNotiSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
