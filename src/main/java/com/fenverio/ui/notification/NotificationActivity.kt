/*
 * Shows the user's notifications in a today section and a yesterday section, each with a day
 * label, an HTML-rendered date and its own list. Dagger fills the presenter, onCreate attaches
 * this view and starts the request, and the presenter answers through getUserNotificationSuccess
 * on the main thread. On failure nothing on screen changes. On success each section gets a new
 * adapter when it has items and is hidden otherwise. onDestroy detaches the presenter so that a
 * pending request is cancelled.
 */
package com.fenverio.ui.notification

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.fenverio.base.BaseActivity
import com.fenverio.data.model.NotificationUserListDataResponse
import com.fenverio.databinding.ActivityNotificationBinding
import com.fenverio.di.AppComponent
import com.fenverio.ui.notification.adaptor.NotificationListListener
import com.fenverio.ui.notification.adaptor.NotificationUserListActivityAdaptor
import com.fenverio.ui.notification.notiSetting.NotificationSettingActivity

import javax.inject.Inject

class NotificationActivity : BaseActivity(), NotificationActivityContact.View, NotificationListListener {

    private lateinit var binding: ActivityNotificationBinding
    private lateinit var adaptor: NotificationUserListActivityAdaptor

    @Inject
    lateinit var presenter: NotificationActivityPresenter

    override fun setPresenter(presenter: NotificationActivityContact.Presenter) {
    }

    /**
     * presenter is lateinit, so this injection has to run before onCreate touches it, or that
     * access throws.
     */
    override fun configureDependencies(appComponent: AppComponent) {
        appComponent.notificationActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view must be attached before getUserNotification below, because the presenter calls
        // view.showProgressBar at once and its own view field is lateinit.
        presenter.setNotificationView(this)
        setSupportActionBar(binding.notiBar.toolbarCat)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Notification"

        binding.notiSetting.setOnClickListener {
            val verIntent = Intent(this,NotificationSettingActivity::class.java)
            startActivity(verIntent)
        }
        presenter.getUserNotification()
    }


    /**
     * On API 23 and up, each resume sets a white status bar with dark icons; assigning
     * systemUiVisibility replaces any other flags set there. Exceptions are only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.statusBarColor = getColor(android.R.color.white)
                val decor = window.decorView
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Detaching before super disposes the running request, so its result is not delivered to a
     * destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onNotificationClicked(permLink: String) {

    }
    override fun showProgressBar(isProgress: Boolean){

    }
    override fun getUserNotificationSuccess(
        isSuccess: Boolean,
        notificationUserListDataResponse: NotificationUserListDataResponse?,
        message: String
    ) {
        // When isSuccess is false the method ends here and the screen keeps whatever it showed
        // before.
        if(isSuccess){
            // The today header, date and divider appear only when today's list is non-null and
            // non-empty; otherwise they are set to GONE.
            if(notificationUserListDataResponse?.data?.today?.data!=null && notificationUserListDataResponse.data?.today?.data!!.isNotEmpty()) {
                binding.notiTime.visibility = View.VISIBLE
                binding.notiDate.visibility = View.VISIBLE
                binding.div1.visibility     = View.VISIBLE
                binding.notiTime.text     = notificationUserListDataResponse.data.today.day
                // The date string is parsed as HTML, with the mode flag on API 24 and up.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.notiDate.text = Html.fromHtml(
                        notificationUserListDataResponse.data.today.date,
                        Html.FROM_HTML_MODE_LEGACY
                    )

                } else {
                    binding.notiDate.text =
                        Html.fromHtml(notificationUserListDataResponse?.data?.today?.date)
                }
            // A new adapter is built on every successful response, replacing any earlier list; a
            // null list falls back to an empty one.
            adaptor = NotificationUserListActivityAdaptor(notificationUserListDataResponse?.data?.today?.data ?: ArrayList(),this)
            binding.rvUserNotification.adapter = adaptor
            }else{
                binding.notiTime.visibility = View.GONE
                binding.notiDate.visibility = View.GONE
                binding.div1.visibility = View.GONE
            }
//for yesterday

           if(notificationUserListDataResponse?.data?.yesterday?.data!=null && notificationUserListDataResponse.data?.yesterday?.data!!.isNotEmpty()){
                // Yesterday mirrors the today block using the Tom views and div2; its visibility
                // is decided separately, so either section can appear alone.
                binding.notiTimeTom.visibility = View.VISIBLE
                binding.notiDateTom.visibility = View.VISIBLE
                binding.div2.visibility     = View.VISIBLE
               // Writes yesterday's section as JSON to the debug log under the tag "data".
               Log.d("data",Gson().toJson(notificationUserListDataResponse.data?.yesterday))
               binding.notiTimeTom.text     = notificationUserListDataResponse.data.yesterday.day
               if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                   binding.notiDateTom.text = Html.fromHtml(
                       notificationUserListDataResponse.data.yesterday.date,
                       Html.FROM_HTML_MODE_LEGACY
                   )

               } else {
                   binding.notiDateTom.text =
                       Html.fromHtml(notificationUserListDataResponse.data.yesterday.date)
               }
                // Unlike today's adapter, this one is not kept in the adaptor field.
                binding.rvUserNotificationTom.adapter = NotificationUserListActivityAdaptor(notificationUserListDataResponse?.data?.yesterday?.data ?: ArrayList(),this)
            }else{
                binding.notiTimeTom.visibility = View.GONE
                binding.notiDateTom.visibility = View.GONE
                binding.div2.visibility = View.GONE

            }
        }
    }

}
