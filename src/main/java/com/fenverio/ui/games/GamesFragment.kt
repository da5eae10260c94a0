/*
 * Shows a one-column list of games fed by GamesViewModel and opens the game that is tapped.
 * onViewCreated builds the controller, attaches it to the RecyclerView and starts a load, and
 * pull-to-refresh starts another. Each load observes a new LiveData and maps its loading, success
 * and error statuses to controller states. It stops the refresh spinner only on success or error.
 * Both click callbacks go through openGame.
 */
package com.fenverio.ui.games

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.model.GameDataItemModel
import com.fenverio.data.model.vo.Resource
import com.fenverio.databinding.EpoxyRecycleViewFragmentLayoutBinding
import com.fenverio.ui.base.BaseControllerState
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.common.interface_.GameItemClickListener
import com.fenverio.ui.common.utils.FragmentViewBindingDelegate
import com.fenverio.ui.games.controller.GamesFragmentController
import com.fenverio.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class GamesFragment : Hilt_GamesFragment(R.layout.epoxy_recycle_view_fragment_layout) {
    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this
     * fragment's view.
     */
    private val viewModel: GamesViewModel by activityViewModels()

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, EpoxyRecycleViewFragmentLayoutBinding::class.java)
    private val binding: EpoxyRecycleViewFragmentLayoutBinding by bindingDelegate
    /**
     * Assigned in onViewCreated; reading it earlier throws, since it is lateinit.
     */
    lateinit var gameController: GamesFragmentController
    override fun onResume() {
        super.onResume()
        applyLightSystemBars()
        (requireActivity() as? MainActivity)?.setStatusBarColor(R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.tb.title = getString(R.string.title_games)
        gameController = GamesFragmentController(requireContext(), object : GameItemClickListener {
            override fun onGameItemClick(game: GameDataItemModel) {
                openGame(game)
            }

            override fun onOthersGameItemClick(game: GameDataItemModel) {
                openGame(game)
            }
        })
        // A span count of 1 gives a single column.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        binding.erView.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            setController(gameController)
        }
        binding.erView.adapter = gameController.adapter
        loadGamesData()
        binding.srlHome.setOnRefreshListener {
            loadGamesData()
        }
    }

    private fun loadGamesData() {
        // Each call gets a new LiveData from getGamesData, so every refresh starts a new request;
        // observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.getGamesData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.srlHome.isRefreshing = false
                    gameController.models = it.data
                    gameController.setState(BaseControllerState.Success)
                }

                // The error state carries the title, the exception message (or a fixed fallback),
                // a retry that loads again and the exception itself.
                Resource.Status.ERROR -> {
                    // This logs the data payload as JSON, not the exception.
                    Timber.d("game %s", Gson().toJson(it.data))
                    binding.srlHome.isRefreshing = false
                    gameController.setState(
                        BaseControllerState.Error(
                            requireContext().getString(R.string.error),
                            it.exception?.localizedMessage ?: "rrr",
                            { loadGamesData() },
                            it.exception,
                        ),
                    )
                }

                Resource.Status.LOADING -> {
                    // Loading does not touch the refresh spinner; it stays as the swipe left it
                    // until success or error arrives.
                    gameController.setState(BaseControllerState.Loading())
                }
            }
        }
    }

    // A web game is played in the app's web view; any other opens its link in the device's browser.
    private fun openGame(game: GameDataItemModel) {
        startActivity(
            if (game.is_web) Intent(requireContext(), CommonWebViewActivity::class.java).putExtra("WEB_VIEW_INTENT", game.link)
            else Intent(Intent.ACTION_VIEW, Uri.parse(game.link))
        )
    }
}
