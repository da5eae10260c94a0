/*
 * Shows the For You screen, with a toolbar holding a profile badge and a notification button above
 * tabs backed by a view pager. Dependencies come in through the app component before the presenter
 * is used. onViewCreated registers the fragment with the presenter and reads the user's name,
 * email, image and auth value from it. It then draws the profile badge and sets up the pager.
 * onResume reads the same four values again, so a login or profile change made elsewhere shows on
 * return, while the presenter's view callbacks are left empty here.
 */
package com.fenverio.ui.forYou

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenverio.R
import com.fenverio.base.BaseFragment
import com.fenverio.data.model.Author
import com.fenverio.data.model.BaseResponseModel
import com.fenverio.data.model.FeedResponseModel
import com.fenverio.data.model.MenuItemModel
import com.fenverio.data.model.News
import com.fenverio.data.model.SavedListResponseModel
import com.fenverio.databinding.FragmentForYouBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.auth.login.LoginActivity
import com.fenverio.ui.forYou.adapter.ForYouViewPagerAdapter
import com.fenverio.ui.more.MoreActivity
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity
import com.fenverio.utils.extractInitials
import com.fenverio.utils.loadFromUrlForProfile
import javax.inject.Inject

class ForYouFragment : BaseFragment(), ForYouFragmentContact.View {
  private lateinit var adapter: ForYouViewPagerAdapter

  @Inject
  lateinit var presenter: ForYouFragmentPresenter
  /**
   * These are cached user fields. An empty string means the value is absent, and both the profile
   * badge and the notification button test for that.
   */
  private var name = ""
  private var email = ""
  private var image = ""
  private var userAuth = ""


  private lateinit var binding: FragmentForYouBinding


  /**
   * Fills presenter, which is lateinit, so reading it before this runs throws.
   */
  override fun configureDependencies(appComponent: AppComponent) {
    appComponent.forYouFragmentSubComponent().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view: View = inflater.inflate(R.layout.fragment_for_you, container, false)
    // The binding wraps the view that was already inflated, so the binding and the returned view
    // are the same tree.
    binding = FragmentForYouBinding.bind(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.setForYouView(this)

    binding.apply {
      forYouBar.toolbar.title = getString(R.string.for_you)

      name = presenter.getUserName()
      email = presenter.getUserEmail()
      image = presenter.getUserImage()
      userAuth = presenter.getAuth()
      populateUserProfile()
      initialiseViewpager()

      // The tab titles come from the pager's adapter, which initialiseViewpager sets just above.
      tabLayoutForYou.setupWithViewPager(viewPager)
      forYouBar.abNoti.setOnClickListener {
        // An empty auth value is treated as logged out, so the dialog offers login instead of
        // opening the settings.
        if (userAuth != "") {
          startActivity(Intent(requireContext(), NotificationSettingActivity::class.java))
        } else {
          showLoginDialog(getString(R.string.toast_login_to_save))
        }
      }

      forYouBar.ivProfile.root.setOnClickListener {
        startActivity(Intent(requireContext(), MoreActivity::class.java))
      }
    }
  }

    override fun onResume() {
        super.onResume()
      name = presenter.getUserName()
      email = presenter.getUserEmail()
      image = presenter.getUserImage()
      userAuth = presenter.getAuth()
      populateUserProfile()
    }

    override fun showProgressBar(isProgress: Boolean) {
    }

    override fun setPresenter(presenter: ForYouFragmentContact.Presenter) {
    }

    override fun onGetSavedDataSuccess(isSuccess: Boolean, it: SavedListResponseModel, message: String) {
    }

    override fun onGetHistoryDataSuccess(isSuccess: Boolean, newslist: ArrayList<News>, message: String) {
    }

    override fun onGetFeedDataSuccess(isSuccess: Boolean, it: FeedResponseModel, message: String) {
    }

    override fun onSaveBookmarkNewsSuccess(isSuccess: Boolean, baseResponseModel: BaseResponseModel, message: String, successCallback: ((Boolean) -> Unit)?, isFromsave: Boolean, news: News) {
    }

    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        fromFollow: Boolean,
        menuItem: MenuItemModel,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
    }

    override fun onSetAuthorFollowingDataSuccess(
        isSuccess: Boolean,
        message: String,
        isFromFollowing: Boolean,
        author: Author,
        tvFollowForYou: TextView,
        tvFollowingForYou: TextView
    ) {
    }

    /**
     * Yes opens LoginActivity, and the negative button only closes the dialog.
     */
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
          .setTitle(getString(R.string.you_are_not_loged))
          .setMessage(message)
          .setPositiveButton(getString(R.string.value_negotiable_yes)) { _, _ ->
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
          }
          .setNegativeButton(getString(R.string.dialog_negative_button)) { _, _ ->
          }.show()
    }

  private fun initialiseViewpager() {
    // The adapter uses childFragmentManager, so its pages belong to this fragment.
    adapter = ForYouViewPagerAdapter(childFragmentManager, requireContext())
    if (isAdded) {
      binding.apply {
        viewPager.adapter = adapter
      }
    }
    // Keeps up to three pages on each side of the current one alive, so switching tabs does not
    // recreate them.
    binding.viewPager.offscreenPageLimit = 3
  }


  /**
   * Hides the whole badge when name is empty. Otherwise it shows the photo if an image URL is set
   * and falls back to initials taken from name when it is not.
   */
  private fun populateUserProfile() {
    if (name != "") {
      binding.apply {
        forYouBar.ivProfile.root.visibility = View.VISIBLE
        forYouBar.ivProfile.textViewNoImage.textSize = 12f

        if (image != "") {
          forYouBar.ivProfile.imageView.visibility = View.VISIBLE
          forYouBar.ivProfile.imageView.loadFromUrlForProfile(image)
          forYouBar.ivProfile.textViewNoImage.visibility = View.GONE
        } else {
          forYouBar.ivProfile.imageView.visibility = View.GONE
          forYouBar.ivProfile.textViewNoImage.visibility = View.VISIBLE
          forYouBar.ivProfile.textViewNoImage.text = name.extractInitials()
        }
      }
    } else {
      binding.forYouBar.ivProfile.root.visibility = View.GONE
    }
  }

}
