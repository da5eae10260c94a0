/*
 * Hosts one of two fragments in a single container, chosen by an integer extra read in onCreate,
 * and sets a toolbar title to match.
 */
package com.fenverio.ui.frame

import android.os.Bundle
import com.fenverio.R
import com.fenverio.databinding.ActivityFrameLayoutBinding
import com.fenverio.ui.author.LekhekFragment
import com.fenverio.ui.games.GamesFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FrameLayoutActivity : Hilt_FrameLayoutActivity() {
    companion object {
        /**
         * Key of the int extra, where 0 picks LekhekFragment and 1 picks GamesFragment.
         */
        const val isFilterable = "isFilterable"

    }

    private lateinit var binding: ActivityFrameLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as -1; that or any value other than 0 or 1 leaves the container
        // empty and the toolbar unset.
        val from = intent.getIntExtra(isFilterable, -1)
        if (from == 0) {
            setupToolbar(binding.toolbar.tb, getString(R.string.author))
            val fragment = LekhekFragment()
            val transaction = supportFragmentManager.beginTransaction()
            // This runs on every onCreate, including recreation, so a new fragment replaces any
            // restored one in the container.
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        } else if (from == 1) {
            setupToolbar(binding.toolbar.tb, getString(R.string.title_games))
            val fragment = GamesFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        }
    }
}
