/*
 * Receives Firebase Cloud Messaging token refreshes and data messages, and turns each message into
 * a system notification. onCreate builds the Prefs store that onNewToken writes the new token
 * into. onMessageReceived reads string fields from the data map and passes them to notifyUser.
 * notifyUser picks the target activity from the action, wraps it in a PendingIntent, makes sure
 * the channel exists and posts the notification.
 */
package com.fenverio.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.fenverio.R
import com.fenverio.data.local.Prefs
import com.fenverio.ui.main.MainActivity
import com.fenverio.ui.newDetails.NewDetailsActivity

class MyFirebaseMessaging : FirebaseMessagingService() {

    private lateinit var prefs: Prefs

    override fun onCreate() {
        super.onCreate()

        val gson = Gson()
        prefs = Prefs(applicationContext, gson)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        prefs.setFirebaseInstanceToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        try {
            // Any key missing from the data map becomes an empty string; an empty action reaches
            // the else branch, which makes notifyUser target MainActivity.
            val action = message.data["action"] ?: ""
            val sound = message.data["sound"] ?: ""
            val title = message.data["title"] ?: ""
            val actionId = message.data["action_url"] ?: ""
            val vibrate = message.data["vibrate"] ?: ""
            val messageText = message.data["message"] ?: ""
            val newsDate = message.data["_NEWS_DATE"] ?: ""

            // All three branches pass the same arguments, so which screen opens is decided inside
            // notifyUser.
            when (action) {
                "main_news", "breaking_news" -> {
                    notifyUser(
                        action,
                        sound,
                        title,
                        actionId,
                        vibrate,
                        messageText,
                        newsDate
                    )
                }
                "update_notice" -> {
                    notifyUser(action, sound, title, actionId, vibrate, messageText, newsDate)
                }
                else -> {
                    notifyUser(action, sound, title, actionId, vibrate, messageText, newsDate)
                }
            }
        } catch (e: Exception) {
            // Any exception from building or posting the notification, including a failed fallback
            // store launch, is logged and swallowed here.
            e.printStackTrace()
        }
    }

    /**
     * Registers the channel that notifyUser posts to, only on Android O and later, where channels
     * exist. The id comes from the same string resource the builder uses. Registering an id that
     * already exists keeps the user's changes to that channel, so this can run before every
     * notification.
     */
    private fun createChannel(context: Context) {
        val mNotificationManager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val CHANNEL_ID = context.getString(R.string.default_notification_channel_id)
            val name = "Ekantipur Notification"

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = "channel"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(false)
            mNotificationManager.createNotificationChannel(mChannel)

        }
    }


    /**
     * Builds and posts one notification: news actions open NewDetailsActivity, update_notice opens
     * the store listing at once, and any other action opens MainActivity.
     */
    private fun notifyUser(
        action: String,
        sound: String,
        title: String,
        actionId: String,
        vibrate: String,
        message: String,
        newsDate: String
    ) {

        var intent: Intent = Intent()
        var icon: Int = 0

        when (action) {
            "breaking_news", "main_news" -> {
                intent = Intent(applicationContext, NewDetailsActivity::class.java)
            }
            "update_notice" -> {
                // Open the store page; the notification then carries an empty intent
                try {
                    // Tries the store app's market URI first; if no activity handles it, the catch
                    // opens the same listing over https. NEW_TASK is needed because a Service is
                    // not an Activity context.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }

            }
            else -> {
                intent = Intent(applicationContext, MainActivity::class.java)
            }
        }

        // The current millisecond time, truncated to 32 bits, is the request code, so each
        // notification gets its own PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would
        // overwrite the extra on earlier notifications' intents.
        val notificationId = System.currentTimeMillis().toInt()
        // If the target activity is already in the task, the activities above it are cleared and
        // it gets the intent through onNewIntent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("_news_detail_model_for_notification", actionId)
        // FLAG_IMMUTABLE exists from API 23, and from API 31 an explicit mutability flag is
        // required, so it is added only where the flag is available.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        createChannel(this)
        val builder: NotificationCompat.Builder?
        builder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
        // On Lollipop and later, the small icon is drawn as a silhouette over the accent color;
        // earlier versions show the mipmap icon as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = R.drawable.ic_launcher_logo
            builder.setSmallIcon(icon)
            builder.color = ContextCompat.getColor(this, R.color.colorAccent)
        } else {
            icon = R.mipmap.ic_notification
            builder.setSmallIcon(icon)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }


}
