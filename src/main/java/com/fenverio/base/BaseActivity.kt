package com.fenverio.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenverio.MasterApplication
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity

/**
 * Base of the older screens: each is handed the application's graph before its onCreate runs.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun configureDependencies(appComponent: AppComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        configureDependencies(MasterApplication.component(this))
        super.onCreate(savedInstanceState)
    }

    /** The saved token is no longer accepted: the reader logs in again. */
    open fun onTokenExpired() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    open fun consumeBackPress(): Boolean = false
}
