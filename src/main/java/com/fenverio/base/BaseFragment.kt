package com.fenverio.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.fenverio.MasterApplication
import com.fenverio.di.AppComponent

/**
 * Base of the older fragments: each is handed the application's graph when it is attached.
 */
abstract class BaseFragment : Fragment() {

    abstract fun configureDependencies(appComponent: AppComponent)

    override fun onAttach(context: Context) {
        configureDependencies(MasterApplication.component(context))
        super.onAttach(context)
    }

    open fun onTokenExpired() {
        (activity as? BaseActivity)?.onTokenExpired()
    }

    open fun consumeBackPress(): Boolean = false
}
