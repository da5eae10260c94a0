/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications whose tap target
 * depends on an "action" value. onCreate must run before any message or token callback, because it
 * creates the PreferenceLab that onNewToken and showNotification use. onMessageReceived reads the
 * data payload, or falls back to the notification block's title and body, and hands the fields to
 * showNotification. That method chooses an Intent, wraps it in a PendingIntent and registers a
 * channel on Android O and later. It then posts the notification at once, or after Glide loads the
 * image. Posting happens only when POST_NOTIFICATIONS is granted.
 */
package com.fenverio.services

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenverio.R
import com.fenverio.data.preference.PreferenceLab
import com.fenverio.ui.category.CategoryNewsActivity
import com.fenverio.ui.common.custom.CommonWebViewActivity
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newsDetail.NewsDetailActivity
import com.fenverio.ui.poll.PollArchiveActivity

class MyFirebaseMessaging : FirebaseMessagingService() {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: PreferenceLab

    /*-----------use for notification----------------*/
    override fun onMessageReceived(message: RemoteMessage) {
        /**
         *  Actions {
         *      Title
         *      image
         *      Message
         *      action
         *      action_url
         *      sound
         *      vibrate
         *      _NEWS_DATE
         *  }
         */
        try {
            // A data payload takes priority: a message that carries both data and a notification
            // block uses only the data keys.
            if (message.data.isNotEmpty()) {

                // A missing action becomes an empty string, which reaches the else branch of
                // showNotification and opens MainActivity.
                val category = message.data["action"] ?: ""
                val sound = message.data["sound"]
                // Map keys are case-sensitive, so "Title" and "Message" must match the sender's
                // capitalisation exactly.
                val title = message.data["Title"] ?: getString(R.string.app_name)
                val web_view_intent = message.data["action_url"] ?: ""
                // Vibration travels as text, and later only the exact string "true" turns it on,
                // so "True" or "1" leave it off.
                val isVibration = message.data["vibrate"] ?: "false"
                val notificationText = message.data["Message"] ?: ""
                val date = message.data["_NEWS_DATE"]
                val imageUrl = message.data["image"]

                // A null image becomes an empty string, which makes showNotification skip Glide
                // and post straight away.
                showNotification(
                    category,
                    title,
                    web_view_intent,
                    isVibration,
                    notificationText,
                    imageUrl ?: "",
                )
            } else if (message.notification != null) {
                // Notification-only messages carry no action or URL, so tapping them opens
                // MainActivity through the else branch.
                val title = message.notification?.title ?: getString(R.string.app_name)
                val isVibration = "false"
                val notificationText = message.notification?.body ?: ""
                showNotification(
                    "",
                    title,
                    "",
                    isVibration,
                    notificationText,
                    ""
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown while reading the payload or building the notification are printed
            // and swallowed, so a bad message shows nothing. Glide callbacks run later and are
            // outside this try.
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        // The new token is only stored in preferences; nothing in this class sends it anywhere.
        prefs.firebaseInstanceToken = token
    }

    /**
     * Picks a tap Intent from category and places url in a category-specific extra. Flags, the
     * PendingIntent, the channel and the builder are then set up in that order before posting.
     */
    fun showNotification(
        category: String,
        title: String,
        url: String,
        vibration: String,
        notificationText: String,
        imageURL: String
    ) {
        val intent = when (category) {
            "update_poll" -> {
                Intent(applicationContext, PollArchiveActivity::class.java)
            }
            "update_notice" -> {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                ).takeIf { it.resolveActivity(packageManager) != null } ?: Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            }
            "main_news", "breaking_news" -> {
                // With an empty url, MainActivity opens with isFromNotification false and an empty
                // detail extra.
                if (url.isEmpty()) {
                    Intent(applicationContext, MainActivity::class.java).apply {
                        putExtra("isFromNotification", false)
                        putExtra("news_detail_model_for_notification", url)
                    }
                } else {
                    // A url equal to "category_news", ignoring case, goes to CategoryNewsActivity
                    // as newsSlug. Any other value goes to NewsDetailActivity as the detail key.
                    if (url.equals(
                            "category_news",
                            true
                        )
                    ) {
                        Intent(
                            applicationContext,
                            CategoryNewsActivity::class.java
                        ).apply {
                            putExtra("isFromNotification", true)
                            putExtra("newsSlug", url)
                        }
                    } else {
                        Intent(applicationContext, NewsDetailActivity::class.java).apply {
                            putExtra("isFromNotification", true)
                            putExtra("news_detail_model_for_notification", url)
                        }
                    }
                }
            }
            "category_news" -> {
                Intent(applicationContext, CategoryNewsActivity::class.java).apply {
                    putExtra("isFromNotification", true)
                    putExtra("newsSlug", url)
                }
            }
            "tag_news" -> {
                // Reuses CategoryNewsActivity but passes url under featureNewsTagID instead of
                // newsSlug.
                Intent(
                    applicationContext,
                    CategoryNewsActivity::class.java
                ).apply {
                    putExtra("isFromNotification", true)
                    putExtra("featureNewsTagID", url)
                }
            }

            "general" -> {
                // The url is handed to the web view screen under WEB_VIEW_INTENT.
                Intent(applicationContext, CommonWebViewActivity::class.java).apply {
                    putExtra("isFromNotification", true)
                    putExtra("WEB_VIEW_INTENT", url)
                }
            }

            else -> {
                Intent(applicationContext, MainActivity::class.java)
            }
        }

        // Set before the permission checks below, so it is recorded even when no notification ends
        // up posted.
        prefs.setNewNotification(true)
        // Assigning flags replaces any earlier ones. The store Intent leaves the app and gets only
        // NEW_TASK, while in-app screens get CLEAR_TOP|SINGLE_TOP so an existing instance is
        // reused.
        if (category.equals("update_notice", true)) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        }


        // The millisecond clock cut to Int serves as the request code. Each notification therefore
        // gets its own PendingIntent, and FLAG_UPDATE_CURRENT does not overwrite an earlier one's
        // extras unless two posts land in the same millisecond.
        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channel id and name are both the app name, and the Builder below must use the same
            // id. Re-creating an existing channel does not change its vibration, so the setting
            // from the first notification stays in place.
            val NOTIFICATION_CHANNEL_ID = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, importance)
            mChannel.enableVibration(vibration == "true")
            mChannel.setSound(null, null)
            mManager.createNotificationChannel(mChannel)
        }

        // On Android O and later the channel's importance governs; the priority here applies to
        // older versions.
        var builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, getString(R.string.app_name))
                .setContentTitle(title)
                .setContentText(notificationText)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(ContextCompat.getColor(this, R.color.purple_200))
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (vibration == "true")
            // Vibration is added only to the builder; the channel's sound stays off either way.
            builder = builder.setDefaults(Notification.DEFAULT_VIBRATE)


        // Glide delivers the bitmap asynchronously, so in this path posting happens inside its
        // callbacks rather than here.
        if (imageURL.isNotEmpty()) {
            Glide.with(this)
                .asBitmap()
                .load(imageURL)
                .error(R.drawable.placeholder)
                .into(object : CustomTarget<Bitmap>() {
                    // A failed image load still posts the notification, keeping the big-text
                    // style.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (ContextCompat.checkSelfPermission(
                                this@MyFirebaseMessaging,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {

                        } else {
                            with(NotificationManagerCompat.from(this@MyFirebaseMessaging)) {
                                // Time-based IDs keep each notification from replacing the
                                // previous one.
                                val notificationId = System.currentTimeMillis().toInt()
                                notify(notificationId, builder.build())
                            }
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Swaps the big-text style for the picture. Passing a null large icon
                        // hides the thumbnail while the notification is expanded.
                        val style = NotificationCompat.BigPictureStyle()
                        style.bigPicture(resource)
                        style.bigLargeIcon(null as Bitmap?)
                        builder.setStyle(style)
                        if (ContextCompat.checkSelfPermission(
                                this@MyFirebaseMessaging,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {

                        } else {
                            with(NotificationManagerCompat.from(this@MyFirebaseMessaging)) {
                                val notificationId = System.currentTimeMillis().toInt()
                                notify(notificationId, builder.build())
                            }
                        }
                    }

                    // No view holds the bitmap, so nothing needs releasing when Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        } else {
            // Without an image URL the notification is posted at once, under the same permission
            // check.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {

            } else {
                with(NotificationManagerCompat.from(this)) {
                    val notificationId = System.currentTimeMillis().toInt()
                    notify(notificationId, builder.build())
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Creates the preferences before any callback reads prefs.
        prefs = PreferenceLab(applicationContext)
    }

}
