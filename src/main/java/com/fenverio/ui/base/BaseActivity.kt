/*
 * Shared base for Hilt-injected activities. On create it forces light mode and picks the app
 * locale from a stored preference. On each start it attaches touch listeners across the whole view
 * tree that dismiss the soft keyboard. It also offers helpers for toolbar setup, screen width and
 * system bar colors, and back presses unwind the fragment back stack before the activity handles
 * them.
 */
package com.fenverio.ui.base

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import com.fenverio.R
import com.fenverio.data.preference.PreferenceLab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    /**
     * Holds the stored language choice that onCreate reads to set the app locale.
     */
    @Inject
    lateinit var systemPrefManager: PreferenceLab

    /**
     * Checked only in onStart, so setting it to false after the activity has started leaves
     * listeners that are already attached in place.
     */
    var hideKeyboardOnTouch: Boolean = true
    /**
     * Walks the view tree depth first and gives each non-EditText view a keyboard-hiding touch
     * listener, replacing any OnTouchListener it already had. EditTexts are skipped, so tapping a
     * field keeps the keyboard up.
     */
    private fun attachKeyboardHideListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                // Returning false leaves the touch unconsumed, so clicks and scrolling on the view
                // still work.
                false
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                attachKeyboardHideListeners(innerView)
            }
        }
    }

    /**
     * Runs on every start, so views added to the layout after this point get no listener until the
     * next start.
     */
    override fun onStart() {
        super.onStart()
        if (hideKeyboardOnTouch) {
            // Any failure while attaching is swallowed, and the screen keeps its normal keyboard
            // behaviour.
            try {
                val view = window.decorView.rootView
                attachKeyboardHideListeners(view)
            } catch (e: Exception) {
                // Ignored
            }
        }
    }

    /**
     * Width in pixels of the default display, as reported by getSize.
     */
    open fun getScreenWidth(): Int {
        val display: Display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        return point.x
    }

    /**
     * Installs the toolbar as the action bar with an up arrow, turns off the action bar's own
     * title display, then writes the given text to the toolbar's title.
     */
    fun setupToolbar(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.title = title
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Clears every system UI flag, including the light-icon flags, and paints the status bar with
     * the mBlack color.
     */
    fun resetStatusBar() {
        window.decorView.systemUiVisibility = NO_FLAGS
        window.statusBarColor = ContextCompat.getColor(this, R.color.mBlack)
    }

    /**
     * Turns both system bars white; any exception is printed, and the bars keep whatever was
     * applied before the failing step.
     */
    fun applySystemBarColors() {
        try {
            val sdk = Build.VERSION.SDK_INT

            // Status bar color
            window.statusBarColor = getColor(android.R.color.white)

            // Navigation bar color
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)

            // Light/Dark mode for icons
            val decorView = window.decorView

            // Dark status bar icons for light background, and dark navigation bar icons from API 26
            val flags = if (sdk >= Build.VERSION_CODES.O) {
                // Example: on API 26 both flags are set, so status and navigation icons turn dark;
                // on API 25 only the status icons do.
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            // Apply flags
            decorView.systemUiVisibility = flags

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Pops one fragment transaction per press while any remain. Only an empty back stack reaches
     * the default handling, and its exceptions are printed rather than thrown.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            try {
                super.onBackPressed()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Only a stored "ne" keeps that tag; any other value, such as "fr", selects "en".
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(if (systemPrefManager.getStringPreference("Eng") != "ne") "en" else "ne"))
    }

}
