/*
 * Screen where the user turns notifications on or off overall and follows or unfollows single
 * categories. In onCreate the layout is bound and this activity registers itself with the
 * presenter before the categories are requested, because results come back through the View
 * callbacks. getNotificationSettingCategorySuccess builds the adapter from the returned
 * categories. The adapter reports row toggles through NotificationSettingListener, and these
 * become follow or remove requests to the presenter. onSetFollowingDataSuccess then updates the
 * row's checked state and the topic subscription.
 */
package com.fenverio.ui.notification.notiSetting

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.fenverio.R
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.Category
import com.fenverio.data.model.NotificationSettingResponseModel
import com.fenverio.databinding.ActivityNotificationSettingBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.notification.notiSetting.adaptor.NotificationActivityAdaptor
import com.fenverio.ui.notification.notiSetting.adaptor.NotificationSettingListener
import com.fenverio.utils.getAndroidId
import com.fenverio.utils.subscribeToTopic
import com.fenverio.utils.unsubscribeFromTopic

import javax.inject.Inject

class NotificationSettingActivity : BaseActivity(), NotificationSettingActivityContact.View,
    NotificationSettingListener {

    @Inject
    lateinit var presenter: NotificationSettingActivityPresenter
    private lateinit var binding: ActivityNotificationSettingBinding
    /**
     * Set only after a category load succeeds. onSetFollowingDataSuccess uses it, so a follow
     * result must come after the list has been shown.
     */
    private lateinit var adaptorNotification: NotificationActivityAdaptor
    private val checkedStates: List<Boolean> = ArrayList()
    private var categoryList: ArrayList<Category>? = null

    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.notificationSettingActivitySubcomponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is registered before the category request so that the presenter has a view to
        // deliver the result to.
        presenter.setNotificationView(this)
        setSupportActionBar(binding.settingBar.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.notification_setting)
        binding.scNotiTitle.isChecked = true
        // The device id and the platform string "android" tell the presenter which device's
        // category settings to fetch.
        presenter.getNotificationSettingCategory(
            getAndroidId(this),
            "android"
        )
        // The cached preference replaces the default set just above. The listener is attached only
        // afterwards, so this first assignment is not sent back to setNotificationAllow.
        binding.scNotiTitle.isChecked = presenter.getCacheIfNotificationAllow()
        binding.scNotiTitle.setOnCheckedChangeListener { _, check ->
            presenter.setNotificationAllow(check)

        }

    }

    override fun showProgressBar(isProgress: Boolean) {
        if (isProgress) {
            binding.pbNotification.visibility = View.VISIBLE
        } else {
            binding.pbNotification.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            when {
                // The white status bar with dark icons is applied only on API 23 and above, where
                // the light status bar flag and Context.getColor exist. Any exception is printed
                // and otherwise ignored.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    window.statusBarColor = getColor(android.R.color.white)
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setPresenter(presenter: NotificationSettingActivityContact.Presenter?) {
    }

    override fun getNotificationSettingCategorySuccess(
        isSuccess: Boolean,
        notificationSettingResponseModel: NotificationSettingResponseModel?,
        message: String
    ) {
        // A failed load changes nothing, so the list stays empty. On success, a null model gives
        // an empty list instead of a crash.
        if (isSuccess) {
            categoryList = notificationSettingResponseModel?.category ?: ArrayList()
            adaptorNotification = NotificationActivityAdaptor(
                notificationSettingResponseModel?.category ?: ArrayList(), this
            )
            binding.rvNotificationTopic.adapter = adaptorNotification
        }
    }

    override fun onNotificationSettingClicked(
        id: String?,
        position: Int,
        buttonView: CompoundButton,
        isChecked: Boolean,
        topic: String
    ) {
        // Checking a row sends a follow request with checked set to true. The result returns
        // through onSetFollowingDataSuccess with the same position and topic.
        presenter.setCategoryFollowing(id, position, buttonView, true, topic, getAndroidId(this))
    }

    override fun onSetFollowingDataSuccess(
        isSuccess: Boolean, message: String,
        isFromRemove: Boolean, buttonView: CompoundButton, position: Int, topic: String
    ) {
        // A failed result leaves both the adapter's checked state and the topic subscriptions
        // unchanged.
        if (isSuccess) {
            if (isFromRemove) {
                adaptorNotification.updateCheckedState(position, true)
                subscribeToTopic(topic)
            } else {
                adaptorNotification.updateCheckedState(position, false)
                unsubscribeFromTopic(topic)
            }
        }
    }

    override fun onNotificationSettingClickedRemoved(
        id: String?,
        position: Int,
        buttonView: CompoundButton,
        isChecked: Boolean,
        topic: String
    ) {
        // Unchecking a row sends a remove request with checked set to false. It passes the same
        // position, button and topic so the result can be matched to the row.
        presenter.removeCategoryFollowing(id, position, buttonView, false, topic, getAndroidId(this))
    }
}
