/*
 * Top-level helpers, gathered under the Java class name MyExtensionKt, covering network state,
 * JSON and HTML text parsing, device identity, error messages, Glide image loading, sharing and
 * URL opening, Firebase topics, fades, and date, greeting and IP strings. Many functions only
 * forward to another: every ImageView URL loader ends in loadImageWithPlaceholder, loadImage or
 * loadProfileImage, with a null URL turned into "". The @JvmName variants add plain-function forms
 * beside extensions of the same name, so the two signatures do not clash on the JVM.
 */
@file:JvmName("MyExtensionKt")

package com.fenverio.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.messaging.FirebaseMessaging
import com.fenverio.R
import com.fenverio.data.model.vo.Resource
import com.fenverio.ui.base.BaseActivity

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

val conditions = arrayListOf<String>(
    "Brand New", "Like New", "Used", "Not Working"
)

val sort = arrayListOf<String>(
    "A to Z", "Z to A", "Price: Low to High", "Price: High to Low", "Recent", "Older"
)

/**
 * Requires at least one digit, one lowercase letter, one uppercase letter and one of @#$%^&+=, no
 * whitespace, and a length of 4 or more. For example, "aB3@" matches, while "aB3@ x" and "abc3@"
 * do not.
 */
val PASSWORD_PATTERN =
    "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#\$%^&+=])(?=\\S+\$).{4,}\$"

/**
 * activeNetworkInfo is null when there is no default network, and that case returns false.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

fun checkNetworkAvailability(context: Context): Boolean = isNetworkAvailable(context)

/**
 * Malformed JSON gives an empty list instead of throwing. org.json's getString turns non-string
 * elements into text, so ["a",1] becomes ["a","1"].
 */
fun parseJsonArray(jsonArrayString: String): List<String> {
    return try {
        val jsonArray = JSONArray(jsonArrayString)
        val list = mutableListOf<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))
        }
        list
    } catch (e: JSONException) {
        emptyList()
    }
}

fun convertJsonArrayStringToList(jsonArrayString: String): List<String> = parseJsonArray(jsonArrayString)

/**
 * Every src of an img tag, in page order.
 */
fun String.extractImageUrlsFromHtml(): Array<String> {
    val urls = arrayListOf<String>()
    // Group 1 is the src value between quotes; other attributes may come before src, and case is
    // ignored. For example, <IMG class="x" src='a.png'> gives "a.png".
    Regex("<img[^>]*?src\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE).findAll(this)
        .forEach { urls.add(it.groupValues[1]) }
    return urls.toTypedArray()
}

@JvmName("extractImageUrlsFromHtmlOf")
fun extractImageUrlsFromHtml(html: String) = html.extractImageUrlsFromHtml()

/**
 * Takes the uppercased first character of each whitespace-separated word. For example, "  hello
 * big world " gives "HBW", and an empty string gives "".
 */
fun toInitials(name: String): String {
    return name.trim() // Remove whitespace from both ends
        .split("\\s+".toRegex()) // Split by one or more whitespace characters
        .joinToString("") { it.firstOrNull()?.uppercase() ?: "" }
}

fun String.extractInitials(): String = toInitials(this)

@JvmName("extractInitialsOf")
fun extractInitials(name: String) = name.extractInitials()

fun String.extractYoutubeId(): String? {
    val regex = Regex("^[\\w-]{11}$") // Ensure it's exactly 11 characters

    if (this.matches(regex)) {
        return this
    }

    val pattern =
        "^.*(?:(?:youtu\\.be\\/|v\\/|vi\\/|u\\/\\w\\/|embed\\/|shorts\\/)|(?:(?:watch)?\\?v(?:i)?=|\\&v(?:i)?=))([^#\\&\\?]*).*"
    val compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    val matcher = compiledPattern.matcher(this)
    return if (matcher.find()) {
        matcher.group(1)
    } else null
}

@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String {
    // A null ANDROID_ID comes back as "".
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

fun Context.getDeviceId(): String = getAndroidId(this)

@JvmName("getDeviceIdOf")
fun getDeviceId(context: Context) = context.getDeviceId()

/**
 * Empty when nobody is logged in.
 */
fun BaseActivity.getUserToken(): String = systemPrefManager.userAccessToken

/**
 * A non-empty message wins; if there is none, the exception's own message is used; if that is
 * missing too, the result is "Unknown Error". For example, a null message with
 * IOException("timeout") gives "timeout".
 */
fun Resource<*>.getErrorMessage(): String {
    var finalMsg = "Unknown Error"
    message.let {
        if (it.isNullOrEmpty().not())
            finalMsg = message.toString()
        else {
            exception?.let { ex ->
                ex.message?.let { exMsg ->
                    return exMsg
                }
            }
        }
    }
    return finalMsg
}

/**
 * Unlike loadImageWithPlaceholder, this uses fitCenter with no placeholder and no lifecycle check.
 */
fun ImageView.loadImage(url: String) {
    Glide.with(this)
        .load(url)
        .fitCenter()
        .into(this)
}

/**
 * Glide throws when a load starts for a destroyed activity, so a finishing or destroyed activity
 * skips the load. An application context, or any other kind of context, goes straight to Glide.
 */
fun ImageView.loadImageWithPlaceholder(url: String) {
    if (context != null) {
        when (context) {
            is Application -> {
                // An application context has no lifecycle to check
            }

            is FragmentActivity -> {
                if ((context as FragmentActivity).isDestroyed || (context as FragmentActivity).isFinishing) {
                    return
                }
            }

            is Activity -> {
                if ((context as Activity).isDestroyed || (context as Activity).isFinishing) {
                    return
                }
            }
        }

        Glide
            .with(this.context)
            .load(url)
            .centerCrop()
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(this)
    }

}


/**
 * The profile icon shows both while loading and when the load fails.
 */
fun ImageView.loadProfileImage(url: String) {
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.ic_icon_profile)
        .error(R.drawable.ic_icon_profile)
        .into(this)
}

fun ImageView.loadFromUrl(url: String?) = loadImageWithPlaceholder(url.orEmpty())

fun ImageView.loadFromUrlP(url: String?) = loadFromUrl(url)

fun ImageView.setImage(url: String?) = loadFromUrl(url)

fun ImageView.loadFromUrlForAd(url: String?) = loadFromUrl(url)

fun ImageView.loadFromUrlWithoutCrop(url: String?) = loadImage(url.orEmpty())

fun ImageView.loadFromUrlForProfile(url: String?) = loadProfileImage(url.orEmpty())

fun ImageView.loadAuthorImage(url: String?) = loadFromUrlForProfile(url)

fun loadFromUrlForAuthorProfile(imageView: ImageView, url: String?) = imageView.loadFromUrlForProfile(url)

/**
 * Cancels the view's Glide request and frees its image, as when a list item is recycled.
 */
fun ImageView.unbindGlide() = clearImage()

// The same as plain functions, as the older screens call them.
@JvmName("loadFromUrlOf")
fun loadFromUrl(imageView: ImageView, url: String?) = imageView.loadFromUrl(url)

@JvmName("unbindGlideOf")
fun unbindGlide(imageView: ImageView) = imageView.unbindGlide()

fun shareLink(url: String, context: Context) = shareLink(context, url)

/**
 * The "_preloading" signature gives this bitmap its own cache key, apart from a normal load of the
 * same URL. DiskCacheStrategy.ALL stores both the source and the transformed result. The builder
 * is returned unstarted, so the caller must start it.
 */
fun RequestManager.preloadImage(imgUrl: String): RequestBuilder<Bitmap> {
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .signature(ObjectKey("${imgUrl}_preloading"))
    return this.asBitmap()
        .apply(options)
        .load(imgUrl)
        .centerCrop()
}

/**
 * Starts whichever app handles ACTION_VIEW for the parsed URI; the start is not wrapped in a try,
 * so any ActivityNotFoundException reaches the caller.
 */
fun openUrl(context: Context, url: String) {
    val i = Intent(Intent.ACTION_VIEW)
    i.data = Uri.parse(url)
    context.startActivity(i)
}

fun BaseActivity.openWebNepaliBrowser(url: String, title: String) = openUrl(this, url)

fun BaseActivity.openWebEnglishBrowser(url: String, title: String) = openUrl(this, url)

fun BaseActivity.openShareUrl(url: String) = shareLink(this, url)

/**
 * Always shows the system chooser, titled "Share Link", even when only one app can share plain
 * text.
 */
fun shareLink(context: Context, url: String) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    context.startActivity(Intent.createChooser(shareIntent, "Share Link"))
}

/**
 * The call returns at once; the outcome is only logged once the Firebase task completes, and the
 * caller is never told.
 */
fun subscribeToTopic(topic: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(topic)
        .addOnCompleteListener {
            if (it.isSuccessful == false) {
                Timber.tag("FirebaseSubscribe").e("Failed to subscribe to $topic topic.")
            } else {
                Timber.tag("FirebaseSubscribe").d("Subscribed to topic: $topic")
            }
        }
}

fun unsubscribeFromTopic(topic: String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        .addOnCompleteListener {
            if (it.isSuccessful == false) {
                Timber.tag("FirebaseSubscribe").e("Failed to unsubscribe from $topic topic.")
            } else {
                Timber.tag("FirebaseSubscribe").d("Unsubscribed from topic: $topic")
            }
        }
}

/**
 * Fades the view in over the given milliseconds.
 */
fun View.fadeIn(duration: Long) {
    // Alpha is reset first so the fade always starts from transparent. setListener(null) drops any
    // listener left by an earlier animate() on this view.
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Fades the view out over the given milliseconds, then runs onEnd.
 */
fun View.fadeOut(duration: Long, onEnd: () -> Unit = {}) {
    // Visibility is left unchanged, so hiding the view is up to onEnd. withEndAction does not run
    // if the animation is cancelled.
    animate().alpha(0f).setDuration(duration).withEndAction { onEnd() }
}

/**
 * Changes only the first character, and only when it is lowercase; the rest is copied unchanged. A
 * multi-character uppercase form such as "SS" from "ß" keeps its first letter and lowercases the
 * rest, so "ßa" gives "Ssa". When the default locale's uppercase matches Locale.ROOT, title case
 * is used; otherwise the locale's result is kept, as with the Turkish dotted İ.
 */
fun String.capitalizeFirst(): String {
    if (this.isNotEmpty()) {
        return StringBuilder().apply {
            val firstChar = this@capitalizeFirst[0]
            if (Character.isLowerCase(firstChar)) {
                val uppercaseCheck = this@capitalizeFirst[0].toString().uppercase(Locale.ROOT)
                val uppercaseFirstLetter = firstChar.toString().uppercase(Locale.getDefault())
                if (uppercaseFirstLetter.length > 1) {
                    if (firstChar != '\u0149') {
                        append(
                            uppercaseFirstLetter[0] + uppercaseFirstLetter.substring(1).lowercase(Locale.ROOT),
                        )
                    } else {
                        append(uppercaseFirstLetter)
                    }
                } else if (uppercaseFirstLetter == uppercaseCheck) {
                    append(Character.toTitleCase(firstChar))
                } else {
                    append(uppercaseFirstLetter)
                }
            } else {
                append(firstChar)
            }
            append(this@capitalizeFirst, 1, this@capitalizeFirst.length)
        }.toString()
    } else {
        return this
    }
}


/**
 * The drawable is cleared before Glide's clear. An exception from Glide, such as one for a
 * destroyed activity, is logged instead of thrown.
 */
fun ImageView.clearImage() {
    setImageDrawable(null)
    try {
        Glide.with(this).clear(this)
    } catch (ex: Exception) {
        Timber.d("exec", ex.message.toString())
    }

}

/**
 * Formats today's local date as a two-digit day, the month abbreviated in the default locale, and
 * a four-digit year.
 */
fun getCurrentDate(): String {
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val c = Calendar.getInstance()
    return sdf.format(c.time)
}

fun getGreetingsOfDay(): String {
    val date = Date()
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = date
    // Hours 0–11 give morning, 12–16 afternoon, 17–20 evening and 21–23 night. For example, 16:59
    // reads as hour 16, so the result is "Good Afternoon".
    val timeOfDay = calendar[Calendar.HOUR_OF_DAY]

    return if (timeOfDay >= 12 && timeOfDay < 17) {
        "Good Afternoon"
    } else if (timeOfDay >= 17 && timeOfDay < 21) {
        "Good Evening"
    } else if (timeOfDay >= 21 && timeOfDay < 24) {
        "Good Night"
    } else
        "Good Morning"
}

/**
 * Returns the first non-loopback IPv4 address in interface enumeration order, or null if none is
 * found or a SocketException occurs.
 */
fun getLocalIpAddress(): String? {
    try {
        val networkInterfaces = NetworkInterface.getNetworkInterfaces()
        while (networkInterfaces.hasMoreElements()) {
            val networkInterface = networkInterfaces.nextElement()
            val inetAddresses = networkInterface.inetAddresses
            while (inetAddresses.hasMoreElements()) {
                val inetAddress = inetAddresses.nextElement()
                if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                    return inetAddress.hostAddress
                }
            }
        }
    } catch (ex: SocketException) {
        ex.printStackTrace()
    }
    return null
}
