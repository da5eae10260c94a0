/*
 * Binds every view field of SettingActivity from a root view and wires two click handlers: the
 * interval container calls onIntervalDurationClicked and the back button calls goBack. unbind
 * clears each bound field, detaches both listeners, and throws if it is called again.
 */
package com.fenverio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Keeps the interval container so unbind can remove its listener.
   */
  private View view7f0900bf;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f090078;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing, and the typed form also checks the view's
    // class, so layout mismatches fail while binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'tvTitle'", TextView.class);
    target.textViewLanguageLabel = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textViewLanguageLabel'", TextView.class);
    target.labelForTimeInterval = Utils.findRequiredViewAsType(source, R.id.forLabelTimeInterval, "field 'labelForTimeInterval'", TextView.class);
    target.textViewLabelSwitchEveryday = Utils.findRequiredViewAsType(source, R.id.labelSwitchEveryday, "field 'textViewLabelSwitchEveryday'", TextView.class);
    target.textViewAllNews = Utils.findRequiredViewAsType(source, R.id.labelAllNews, "field 'textViewAllNews'", TextView.class);
    target.textViewLabelMainNews = Utils.findRequiredViewAsType(source, R.id.textView27, "field 'textViewLabelMainNews'", TextView.class);
    target.textViewIntervalDuration = Utils.findRequiredViewAsType(source, R.id.tvIntervalDuration, "field 'textViewIntervalDuration'", TextView.class);
    target.switchAllNews = Utils.findRequiredViewAsType(source, R.id.switchAllNews, "field 'switchAllNews'", CheckBox.class);
    target.switchMainNews = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switchMainNews'", CheckBox.class);
    target.switchEveryDay = Utils.findRequiredViewAsType(source, R.id.switchEveryday, "field 'switchEveryDay'", CheckBox.class);
    target.switchTimeInterval = Utils.findRequiredViewAsType(source, R.id.switchTimeInterval, "field 'switchTimeInterval'", CheckBox.class);
    target.switchEnglishMode = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switchEnglishMode'", SwitchCompat.class);
    // The view with id textView is bound as the master notification SwitchCompat.
    target.switchAllNotification = Utils.findRequiredViewAsType(source, R.id.textView, "field 'switchAllNotification'", SwitchCompat.class);
    View view;
    // This view serves both as the containerTimeInterval field and as a click target, so one
    // lookup covers both.
    view = Utils.findRequiredView(source, R.id.containerTimeInterval, "field 'containerTimeInterval' and method 'onIntervalDurationClicked'");
    target.containerTimeInterval = view;
    view7f0900bf = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap opens the
    // picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalDurationClicked();
      }
    });
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.textViewLanguageLabel = null;
    target.labelForTimeInterval = null;
    target.textViewLabelSwitchEveryday = null;
    target.textViewAllNews = null;
    target.textViewLabelMainNews = null;
    target.textViewIntervalDuration = null;
    target.switchAllNews = null;
    target.switchMainNews = null;
    target.switchEveryDay = null;
    target.switchTimeInterval = null;
    target.switchEnglishMode = null;
    target.switchAllNotification = null;
    target.containerTimeInterval = null;
    target.notificationIcon = null;

    // Detaching the listeners keeps the views from holding references back to the activity.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
