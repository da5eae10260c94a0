/*
 * Lets the user toggle notification options and the app language, and saves them when the screen
 * pauses. onCreate reads the language mode from PrefUtilityNoUser and the notification settings
 * JSON from PrefUtility through Gson, then sets the switches. onCheckedChanged keeps the checkbox
 * pairs opposite each other and enables or disables them with the master switch. The activity is
 * registered on EventBus between onCreate and onDestroy, so it receives time intervals chosen in
 * FromToTimePickerFragment. onPause writes every switch back as a new settings object and posts a
 * LanguageChangeEvent when the language differs from the one read at creation.
 */
package com.fenverio;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenverio.fragment.FromToTimePickerFragment;
import com.fenverio.model.NotificationSettings;
import com.fenverio.utils.PrefUtilityNoUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "SettingActivity";
    /**
     * Last interval chosen in the picker; while it is null, onPause saves the interval that was
     * loaded in onCreate.
     */
    private FromToTimePickerFragment.TimeInterValSetEvent timeInterValSetEvent;

    /**
     * Posted from onPause and carries the newly chosen language mode constant.
     */
    public static class LanguageChangeEvent {
        private int language;

        public LanguageChangeEvent(int language) {
            this.language = language;
        }

        public int getLanguage() {
            return language;
        }
    }

    @BindView(R.id.textViewCategoryTitle)
    TextView tvTitle;

    //    Settings.........
    @BindView(R.id.switch1)
    SwitchCompat switchEnglishMode;

    /**
     * Despite the id textView, this is the master notification switch; onCheckedChanged matches
     * R.id.textView to handle it.
     */
    @BindView(R.id.textView)
    SwitchCompat switchAllNotification;
    @BindView(R.id.switchAllNews)
    CheckBox switchAllNews;
    @BindView(R.id.switch2)
    CheckBox switchMainNews;
    @BindView(R.id.switchEveryday)
    CheckBox switchEveryDay;
    @BindView(R.id.switchTimeInterval)
    CheckBox switchTimeInterval;
    @BindView(R.id.tvIntervalDuration)
    TextView textViewIntervalDuration;
    @BindView(R.id.labelAllNews)
    TextView textViewAllNews;
    @BindView(R.id.textView27)
    TextView textViewLabelMainNews;
    @BindView(R.id.labelSwitchEveryday)
    TextView textViewLabelSwitchEveryday;
    @BindView(R.id.textView17)
    TextView textViewLanguageLabel;
    @BindView(R.id.forLabelTimeInterval)
    TextView labelForTimeInterval;
    @BindView(R.id.containerTimeInterval)
    View containerTimeInterval;
    @BindView(R.id.notificationIcon)
    TextView notificationIcon;

    /**
     * Loaded once in onCreate; also supplies the saved interval when no picker event has arrived.
     */
    private NotificationSettings notificationSettings;
    /**
     * Language mode read at creation; onPause compares the switch against it to decide whether to
     * post a change event.
     */
    private int languageMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // Registered before any dialog can open, so onTimeSetEvent can receive picker results;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Set Default setting mode.....
        languageMode = PrefUtilityNoUser.getInstance().getLanguageMode();

        // Only the Nepali constant leaves the switch off; any other stored value shows English.
        if(Constants.LANGUAGE_MODE_NEPALI == languageMode) {
            switchEnglishMode.setChecked(false);
        }else {
            switchEnglishMode.setChecked(true);
        }
        // The switch was set before its listener was attached, so its case in onCheckedChanged did
        // not run and the labels are applied here directly.
        setViewAccordingToLanguage(languageMode);
        switchAllNews.setOnCheckedChangeListener(this);
        switchMainNews.setOnCheckedChangeListener(this);
        switchEveryDay.setOnCheckedChangeListener(this);
        switchTimeInterval.setOnCheckedChangeListener(this);
        switchAllNotification.setOnCheckedChangeListener(this);
        switchEnglishMode.setOnCheckedChangeListener(SettingActivity.this);

        Gson gson = new Gson();
        String settingString = PrefUtility.getInstance().getUserSetting();
        // With no stored JSON, the settings start from the defaults of a new NotificationSettings.
        if (settingString != null) {
            notificationSettings = gson.fromJson(settingString, NotificationSettings.class);
        } else {
            notificationSettings = new NotificationSettings();
        }
        switchAllNotification.setChecked(notificationSettings.isAllNotification());
        // setChecked calls the listener only when the state actually changes, so this explicit
        // call applies the enabled state even when the switch was already in the saved state.
        onCheckedChanged(switchAllNotification, switchAllNotification.isChecked());

        switchAllNews.setChecked(notificationSettings.isMainNews());
        switchTimeInterval.setChecked(notificationSettings.isSpecificTime());
        // Sets the interval row's enabled state and color directly, since setChecked above does
        // not reach onCheckedChanged when the box is already in the saved state.
        containerTimeInterval.setEnabled(notificationSettings.isSpecificTime());
        if (!notificationSettings.isSpecificTime()) {
            textViewIntervalDuration.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_38_opacity));
            notificationIcon.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_38_opacity));
        } else {
            textViewIntervalDuration.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_54_opacity));
            notificationIcon.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_54_opacity));
        }

        switchEveryDay.setChecked(notificationSettings.isAllTime());
        switchMainNews.setChecked(notificationSettings.isBreakingNews());
        // Shows the saved interval before any new one is picked.
        setTimeInterval(notificationSettings.getFromHour(), notificationSettings.getFromMinute(), notificationSettings.getToHour(), notificationSettings.getToMinute());

    }

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    /**
     * The English constant selects the _en strings; every other value selects the Nepali strings.
     */
    private void setViewAccordingToLanguage(int language) {
        if(language == Constants.LANGUAGE_MODE_ENGLISH) {
            switchAllNotification.setText(getString(R.string.suchana_en));
            switchAllNews.setText(R.string.main_news_en);
            textViewAllNews.setText(R.string.all_notification_en);
            switchMainNews.setText(R.string.breaking_news_en);
            textViewLabelMainNews.setText(R.string.main_news_notificatin_en);
            switchEveryDay.setText(R.string.sabai_samayema_en);
            textViewLabelSwitchEveryday.setText(R.string.all_time_notification_en);
            switchTimeInterval.setText(R.string.samay_talika_en);
            labelForTimeInterval.setText(R.string.selected_time_notification_en);
            textViewLanguageLabel.setText(R.string.bhasa_en);
            tvTitle.setText(R.string.settings_en);
        } else {
            switchAllNotification.setText(getString(R.string.suchana));
            switchAllNews.setText(R.string.main_news);
            textViewAllNews.setText(R.string.all_notification);
            switchMainNews.setText(R.string.breaking_news);
            textViewLabelMainNews.setText(R.string.main_news_notificatin);
            switchEveryDay.setText(R.string.sabai_samayema);
            textViewLabelSwitchEveryday.setText(R.string.all_time_notification);
            switchTimeInterval.setText(R.string.samay_talika);
            labelForTimeInterval.setText(R.string.selected_time_notification);
            textViewLanguageLabel.setText(R.string.bhasa);
            tvTitle.setText(R.string.settings);
        }
    }

    /**
     * Joins the two converted times with " - "; for example hours and minutes 9, 0, 17, 30 give
     * changeTimeToAmPM(9, 0), then " - ", then changeTimeToAmPM(17, 30).
     */
    private void setTimeInterval(int fromHour, int fromMinute, int toHour, int toMinute) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Utility.changeTimeToAmPM(fromHour, fromMinute));
        stringBuilder.append(" - ");
        stringBuilder.append(Utility.changeTimeToAmPM(toHour, toMinute));
        textViewIntervalDuration.setText(stringBuilder.toString());
    }

    @Override
    protected void onPause() {
        // Saving first means the stored language mode already holds the new value when the event
        // is posted.
        setDataToPreference();
        int languageMode = Constants.LANGUAGE_MODE_NEPALI;
        if(switchEnglishMode.isChecked()) {
            languageMode = Constants.LANGUAGE_MODE_ENGLISH;
        }

        // Posts only when the switch differs from the mode read in onCreate.
        if (this.languageMode != languageMode) {
            LanguageChangeEvent languageChangeEvent = new LanguageChangeEvent(languageMode);
            EventBus.getDefault().post(languageChangeEvent);
        }
        super.onPause();
    }

    private void setDataToPreference() {
        // Builds a fresh object from the current switch states rather than editing the loaded one.
        NotificationSettings updatedSettings = new NotificationSettings();
        updatedSettings.setAllNotification(switchAllNotification.isChecked());
        updatedSettings.setMainNews(switchAllNews.isChecked());
        updatedSettings.setBreakingNews(switchMainNews.isChecked());
        updatedSettings.setAllTime(switchEveryDay.isChecked());
        updatedSettings.setSpecificTime(switchTimeInterval.isChecked());
        // A picked interval takes precedence; otherwise the loaded interval is written back
        // unchanged.
        if (timeInterValSetEvent != null) {
            updatedSettings.setFromHour(timeInterValSetEvent.getFromHour());
            updatedSettings.setFromMinute(timeInterValSetEvent.getFromMinute());
            updatedSettings.setToHour(timeInterValSetEvent.getToHour());
            updatedSettings.setToMinute(timeInterValSetEvent.getToMinute());
        } else {
            updatedSettings.setFromHour(notificationSettings.getFromHour());
            updatedSettings.setFromMinute(notificationSettings.getFromMinute());
            updatedSettings.setToHour(notificationSettings.getToHour());
            updatedSettings.setToMinute(notificationSettings.getToMinute());
        }


        Gson gson = new Gson();
        String settingString = gson.toJson(updatedSettings);
        PrefUtility.getInstance().setUserSetting(settingString);

        // The language goes to the no-user preferences, separate from the per-user notification
        // JSON.
        PrefUtilityNoUser.getInstance().setLanguageMode(switchEnglishMode.isChecked() ? Constants.LANGUAGE_MODE_ENGLISH : Constants.LANGUAGE_MODE_NEPALI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the TextView can be updated here;
     * the event is kept for setDataToPreference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeSetEvent(FromToTimePickerFragment.TimeInterValSetEvent timeInterValSetEvent) {
        this.timeInterValSetEvent = timeInterValSetEvent;
        setTimeInterval(timeInterValSetEvent.getFromHour(), timeInterValSetEvent.getFromMinute(), timeInterValSetEvent.getToHour(), timeInterValSetEvent.getToMinute());
    }

    /**
     * A disabled view does not fire click listeners, so the picker opens only while the interval
     * option is checked.
     */
    @OnClick(R.id.containerTimeInterval)
    public void onIntervalDurationClicked() {
        MyLog.d(TAG, "Get time");
        showTimePickerDialog();
    }

    /**
     * Removing any earlier "dialog" fragment in the same transaction leaves at most one picker
     * shown; adding to the back stack lets Back dismiss it.
     */
    private void showTimePickerDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        new FromToTimePickerFragment().show(ft, "dialog");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            // Turning the master switch off disables the four checkboxes but keeps their checked
            // states, which onPause still saves.
            case R.id.textView:
                if (!b) {
                    switchAllNews.setEnabled(false);
                    switchEveryDay.setEnabled(false);
                    switchTimeInterval.setEnabled(false);
                    switchMainNews.setEnabled(false);
                } else {
                    switchAllNews.setEnabled(true);
                    switchEveryDay.setEnabled(true);
                    switchTimeInterval.setEnabled(true);
                    switchMainNews.setEnabled(true);
                }
                break;
            case R.id.switch1:
                // Updates the labels at once as a preview; the language itself is saved only in
                // onPause.
                setViewAccordingToLanguage(b ? Constants.LANGUAGE_MODE_ENGLISH : Constants.LANGUAGE_MODE_NEPALI);
                break;
            // Breaking news and main news are exclusive; the partner's listener is removed during
            // setChecked so its case does not bounce back here.
            case R.id.switch2:
                switchAllNews.setOnCheckedChangeListener(null);
                switchAllNews.setChecked(!b);
                switchAllNews.setOnCheckedChangeListener(this);
                break;
            case R.id.switchAllNews:
                switchMainNews.setOnCheckedChangeListener(null);
                switchMainNews.setChecked(!b);
                switchMainNews.setOnCheckedChangeListener(this);
                break;
            // The listener stays attached, so this setChecked re-enters under switchTimeInterval.
            // Example: checking everyday sets interval to false, and that case sets everyday to
            // true again (no change, so no further callback), disables the row and dims its
            // colors.
            case R.id.switchEveryday:
                switchTimeInterval.setOnCheckedChangeListener(SettingActivity.this);
                switchTimeInterval.setChecked(!b);
                switchTimeInterval.setOnCheckedChangeListener(this);
                break;
            case R.id.switchTimeInterval:
                // With the listener still attached, changing everyday re-enters its case here,
                // which sets interval to the value it already has, so the callbacks stop.
                switchEveryDay.setOnCheckedChangeListener(SettingActivity.this);
                switchEveryDay.setChecked(!b);
                // The interval row is clickable and drawn at black_54_opacity only while interval
                // is checked; otherwise it is disabled and drawn at black_38_opacity.
                containerTimeInterval.setEnabled(b);
                if (!b) {
                    textViewIntervalDuration.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_38_opacity));
                    notificationIcon.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_38_opacity));
                } else {
                    textViewIntervalDuration.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_54_opacity));
                    notificationIcon.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.black_54_opacity));
                }
                switchEveryDay.setOnCheckedChangeListener(this);
                break;
        }
    }
}
