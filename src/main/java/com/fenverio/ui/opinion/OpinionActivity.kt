/*
 * Hosts a tabbed pager of opinion pages. onCreate inflates the layout, makes its toolbar the
 * action bar with an up arrow and a fixed title, and hides the profile and notification views. It
 * then attaches an OpinionViewPagerAdapter to the pager and links the tab strip to it, and
 * onResume repaints the status bar.
 */
package com.fenverio.ui.opinion

import android.os.Build
import android.os.Bundle
import android.view.View
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.databinding.FragmentForYouBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.opinion.adapter.OpinionViewPagerAdapter

class OpinionActivity : BaseActivity() {
    private lateinit var binding: FragmentForYouBinding
    private lateinit var adapter:OpinionViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= FragmentForYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.forYouBar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.forYouBar.toolbar.title = getString(R.string.menu_opinion)
        binding.forYouBar.ivProfile.root.visibility = View.GONE
        binding.forYouBar.abNoti.visibility= View.GONE
        // The adapter must be on the pager before setupWithViewPager runs, because the tab layout
        // builds its tabs from the adapter's pages at that call.
        initialiseViewpager()
        binding.tabLayoutForYou.setupWithViewPager(binding.viewPager)
    }

    private fun initialiseViewpager() {
        adapter = OpinionViewPagerAdapter(supportFragmentManager,this)
        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit= 3
    }

    override fun onResume() {
        super.onResume()
        try {
            // Check Android version is 6.0 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Change status bar color
                window.statusBarColor = getColor(android.R.color.white)
                // Change status bar icons' color
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun configureDependencies(appComponent: AppComponent) {

    }

}
