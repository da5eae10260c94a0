/*
 * Shared base for Hilt-injected fragments built from a layout id. On create it applies the stored
 * locale and forces light mode. Once the view exists, it hooks keyboard-dismissing touch listeners
 * onto that view tree. A helper switches the hosting activity's system bars to white with dark
 * icons.
 */
package com.fenverio.ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import com.fenverio.R
import com.fenverio.data.preference.PreferenceLab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment(@LayoutRes layoutId: Int) : Hilt_BaseFragment(layoutId) {
    @Inject
    lateinit var systemPrefManager: PreferenceLab

    /**
     * The light status bar flag is written first on every API level, then replaced on API 26 and
     * above by a value that also darkens the navigation icons.
     */
    fun applyLightSystemBars() {
        val sdk = Build.VERSION.SDK_INT
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        requireActivity().window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        if (sdk >= Build.VERSION_CODES.O) {
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    /**
     * Same depth-first walk as in BaseActivity, but each listener gets the input service from its
     * own view's context; existing touch listeners on non-EditText views are replaced.
     */
    private fun attachKeyboardHideListeners(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { v, _ ->
                val inputMethodManager =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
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

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Final, so subclasses cannot override it and every fragment runs this setup; unlike
     * BaseActivity, the locale is applied before night mode.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a stored "ne" keeps that tag; any other value selects "en".
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.forLanguageTags(
                if (systemPrefManager.getStringPreference("Eng") != "ne") "en" else "ne",
            ),
        )
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Read once in onViewCreated, so it must be changed before the view is created to affect that
     * view.
     */
    var hideKeyboardAutomatically: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners attach only to the fragment's own root view and its children, not to the rest
        // of the activity window.
        if (hideKeyboardAutomatically) {
            attachKeyboardHideListeners(view)
        }
    }
}
