/*
 * Checks SettingActivity's notification, time-window and language choices, and
 * PrivacyPolicyActivity's WebView. defaults runs before and after every test; it clears the stored
 * user setting and language, so each test opens the screen on its defaults. saved reads the JSON
 * the screen writes when it pauses back into NotificationSettings. Taps go through StartApp.tap,
 * which sends real touch events to the window and idles the looper afterwards.
 */
package com.fenverio

import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.fenverio.fragment.FromToTimePickerFragment
import com.fenverio.model.NotificationSettings
import com.fenverio.utils.PrefUtilityNoUser
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The Java generation's settings screen (SettingActivity, with FromToTimePickerFragment's two
 * TimePickerFragment pages for the time window) and its privacy page, as the system starts them.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJavaGenerationTest {

    /**
     * Running both before and after also keeps later tests in this JVM from seeing these tests'
     * choices.
     */
    @Before
    @After
    fun defaults() {
        PrefUtility.getInstance().setUserSetting(null)
        // Mode 0 is where englishIsChosenAndKept starts; after its switch it expects 1.
        PrefUtilityNoUser.getInstance().setLanguageMode(0)
    }

    private fun saved() = Gson().fromJson(PrefUtility.getInstance().userSetting, NotificationSettings::class.java)

    private fun ActivityController<SettingActivity>.box(id: Int) = get().findViewById<CheckBox>(id)

    /** The text of a label that shows with an area on screen. */
    private fun shown(label: TextView): String {
        // A label that is hidden, or clipped away by its parents, fails here with the view in the
        // message, instead of passing on its text alone.
        assertTrue("not on screen: $label", StartApp.onScreen(label))
        return label.text.toString()
    }

    @Test
    fun notificationChoicesAreKeptWhenTheScreenPauses() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // R.id.textView is the master switch for all notifications.
        val all = screen.get().findViewById<SwitchCompat>(R.id.textView)
        assertTrue(all.isChecked)
        // Main and breaking news are one choice of two, as are every hour and a time window.
        assertTrue(screen.box(R.id.switch2).isChecked)
        assertFalse(screen.box(R.id.switchAllNews).isChecked)
        assertTrue(screen.box(R.id.switchEveryday).isChecked)
        // While every hour is chosen, the time-window row is disabled.
        assertFalse(screen.get().findViewById<android.view.View>(R.id.containerTimeInterval).isEnabled)

        // Turning the master switch off disables the boxes under it; the second tap turns it back
        // on and re-enables them.
        StartApp.tap(all)
        assertFalse(screen.box(R.id.switchAllNews).isEnabled || screen.box(R.id.switchTimeInterval).isEnabled)
        StartApp.tap(all)
        assertTrue(screen.box(R.id.switchAllNews).isEnabled)

        StartApp.tap(screen.box(R.id.switchAllNews))
        assertFalse(screen.box(R.id.switch2).isChecked)
        StartApp.tap(screen.box(R.id.switchTimeInterval))
        assertFalse(screen.box(R.id.switchEveryday).isChecked)
        assertTrue(screen.get().findViewById<android.view.View>(R.id.containerTimeInterval).isEnabled)

        // Pausing writes the setting; the screen is then fully closed so that a new one has to
        // read it back.
        screen.pause().stop().destroy()
        val kept = saved()
        // The assertions show how boxes map to stored fields: switchAllNews to isMainNews, switch2
        // to isBreakingNews, switchTimeInterval to isSpecificTime, switchEveryday to isAllTime.
        assertTrue(kept.isAllNotification && kept.isMainNews && kept.isSpecificTime)
        assertFalse(kept.isBreakingNews || kept.isAllTime)
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertTrue(again.box(R.id.switchAllNews).isChecked && again.box(R.id.switchTimeInterval).isChecked)
        assertFalse(again.box(R.id.switch2).isChecked || again.box(R.id.switchEveryday).isChecked)
    }

    @Test
    fun theTimeWindowIsPickedFromAndTo() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        StartApp.tap(screen.box(R.id.switchTimeInterval))

        // Each call taps the time-window row and finds the dialog the screen adds under the tag
        // "dialog".
        fun picker(): FromToTimePickerFragment {
            StartApp.tap(screen.get().findViewById(R.id.containerTimeInterval))
            return screen.get().supportFragmentManager.findFragmentByTag("dialog") as FromToTimePickerFragment
        }
        fun FromToTimePickerFragment.button(id: Int) = StartApp.tap(requireView().findViewById<TextView>(id))

        // The pages start at 8 in the morning and 8 in the evening.
        val window = picker()
        // On page 0, secondButton moves to the "to" page; on page 1, the next press confirms and
        // closes.
        window.button(R.id.secondButton)
        assertEquals(1, window.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        window.button(R.id.secondButton)
        // The defaults, 8:00 and 20:00, show in 12-hour form.
        assertEquals("08:00 am - 08:00 pm", shown(screen.get().findViewById(R.id.tvIntervalDuration)))

        // An end before the start is refused and the dialog stays.
        val wrong = picker()
        wrong.button(R.id.secondButton)
        // The "to" page is found by its position argument, 1.
        val to = wrong.childFragmentManager.fragments.first { it.requireArguments().getInt("position") == 1 }
        // Hour 7 (7 am) comes before the 8 am start, so the window is invalid.
        to.requireView().findViewById<TimePicker>(R.id.timePicker).hour = 7
        wrong.button(R.id.secondButton)
        assertEquals("From time should be less than to time", ShadowToast.getTextOfLatestToast())
        assertTrue((wrong as DialogFragment).requireDialog().isShowing)
        // The refused dialog is closed by hand; the label keeps the earlier window.
        wrong.requireDialog().dismiss()
        StartApp.idle(1)
        assertEquals("08:00 am - 08:00 pm", shown(screen.get().findViewById(R.id.tvIntervalDuration)))

        screen.pause()
        val kept = saved()
        // Stored hours use the 24-hour clock, and the refused 7 was never kept.
        assertEquals(listOf(8, 0, 20, 0), listOf(kept.fromHour, kept.fromMinute, kept.toHour, kept.toMinute))
    }

    @Test
    fun englishIsChosenAndKept() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val title = screen.get().findViewById<TextView>(R.id.textViewCategoryTitle)
        assertEquals(screen.get().getString(R.string.settings), shown(title))
        // switch1 changes the title to English at once, before anything is saved.
        StartApp.tap(screen.get().findViewById<SwitchCompat>(R.id.switch1))
        assertEquals(screen.get().getString(R.string.settings_en), shown(title))
        screen.pause()
        // The language mode is written when the screen pauses.
        assertEquals(1, PrefUtilityNoUser.getInstance().languageMode)
    }

    @Test
    fun privacyPolicyShowsItsAsset() {
        val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val web = page.findViewById<WebView>(R.id.wv_pp)
        assertEquals("file:///android_asset/privacy-policy.html", shadowOf(web).lastLoadedUrl)
        // The asset must exist and have content, not just be named in the URL.
        assertTrue(page.assets.open("privacy-policy.html").use { it.readBytes().size } > 0)
    }
}
