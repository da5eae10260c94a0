/*
 * Screen that shows cartoons in an Epoxy-driven RecyclerView. onCreate gets the presenter by field
 * injection, gives it this view, sets up the toolbar and controller, then asks for the list. The
 * presenter answers through showProgressBar and onGetCartoonListDataSuccess, which feed data into
 * the controller and set its state. Tapping a cartoon image opens it in a full-screen viewer with
 * a closing overlay.
 */
package com.fenverio.ui.cartoon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.base.BaseControllerState
import com.fenverio.data.model.CartoonResponseModel
import com.fenverio.databinding.ActivityCategoryBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.cartoon.controller.CartoonActivityController
import com.fenverio.ui.common.PreviewImageOverlay
import com.fenverio.ui.common.interface_.AdsClickListener
import com.fenverio.utils.loadFromUrlWithoutCrop
import com.stfalcon.imageviewer.StfalconImageViewer
import javax.inject.Inject

class CartoonActivity : BaseActivity(), CartoonActivityContact.View {
    private lateinit var binding: ActivityCategoryBinding
    private lateinit var controller: CartoonActivityController
    /**
     * Left empty: the activity keeps using its injected presenter rather than the one handed back
     * by setCartoonView.
     */
    override fun setPresenter(presenter: CartoonActivityContact.Presenter) {
    }

    @Inject
    lateinit var presenter: CartoonActivityPresenter
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.cartoonActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before getCartoonList, because the presenter's view is lateinit and would
        // throw if it were not yet set.
        presenter.setCartoonView(this)
        binding.toolbarCat.root.visibility = View.VISIBLE
        binding.toolbarCat.toolbar.visibility = View.VISIBLE
        binding.toolbarCat.tvFollow.visibility = View.GONE
        setSupportActionBar(binding.toolbarCat.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Cartoon"

        controller = CartoonActivityController(this, object : AdsClickListener {
            // Ad clicks are ignored on this screen.
            override fun onAdsClicked(link: String) {}

            override fun onImageClicked(imageurl: String) {
                // The viewer is declared before it is built so the overlay's close lambda can
                // capture it. The lambda reads the variable only when tapped, and by then it has
                // been assigned.
                var imageViewer: StfalconImageViewer<String>? = null
                val list = mutableListOf(imageurl) // your image sources for swipe
                val overlay = PreviewImageOverlay(
                    this@CartoonActivity,
                    { imageViewer?.close() }
                )
                imageViewer = StfalconImageViewer.Builder(this@CartoonActivity, list) { view, s ->
                    view.loadFromUrlWithoutCrop(s)
                    // Each image is sized to the full layout width and half its height. For
                    // example, a 1080x1920 layout gives a 1080x960 image.
                    val params = view.layoutParams
                    params.width = binding.layoutFull.width
                    params.height = (binding.layoutFull.height * 0.5f).toInt()
                    view.layoutParams = params
                }
                    .withStartPosition(0)
                    .withOverlayView(overlay)
                    .withContainerPadding(R.dimen.dp_16)
                    .withHiddenStatusBar(true)
                    .allowSwipeToDismiss(false)
                    .show(true)
            }

        })


        binding.rvCategory.layoutManager = LinearLayoutManager(this)
        binding.rvCategory.setHasFixedSize(true)
        binding.rvCategory.setController(controller)
        presenter.getCartoonList()

    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress)
            binding.cateProgressBar.visibility = View.VISIBLE
        else
            binding.cateProgressBar.visibility = View.GONE
    }

    override fun onGetCartoonListDataSuccess(isSuccess: Boolean, it: CartoonResponseModel?, message: String) {
        if (isSuccess) {
            // On success with a null body the model is not updated, but the state is still set to
            // Success.
            if (it != null) {
                controller.updateCartoonModel(it)

            }
            controller.setState(BaseControllerState.Success)
            if (binding.rvCategory != null)
                // The adapter is attached only after a successful load.
                binding.rvCategory.adapter = controller.adapter
        } else {
            // On failure the error state carries the presenter's message, and its final lambda
            // does nothing.
            controller.setState(BaseControllerState.Error("Error", message, null, {

            }))
        }


    }

}
