/*
 * Binds one radio channel row: category, name, description, a show-time label, a thumbnail or
 * default music icon, and an on/off audio icon pair. Bind registers stop, play and pause callbacks
 * with the PlaybackManager singleton, keyed by the channel URL. It then sets news.isPlaying from
 * the playingAudio snapshot and sets the icons from that flag. Taps on either icon go to the
 * manager's stop callback while the channel plays, or to listener.playRadio otherwise. Unbind
 * hands the play and pause callbacks back to removeAudioCallbacks under the same key.
 */
package com.fenverio.ui.multimedia.binder

import android.view.View
import com.fenverio.R
import com.fenverio.data.model.AudioInfo
import com.fenverio.data.model.RadioLink
import com.fenverio.databinding.ItemListRadioBinding
import com.fenverio.ui.common.interface_.MultimediaItemClickListener
import com.fenverio.ui.common.binders.ViewBindingKotlinModel
import com.fenverio.ui.multimedia.PlaybackManager
import com.fenverio.utils.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class RadioTopItemLayoutBindingModel (
    var listener : MultimediaItemClickListener,
    val news: RadioLink,
    val playingAudio: AudioInfo?
) : ViewBindingKotlinModel<ItemListRadioBinding>(R.layout.item_list_radio) {
    // This row's play and pause callbacks, taken out of PlaybackManager again on unbind.
    private var playCallback: () -> Unit = {}
    private var pauseCallback: () -> Unit = {}

    override fun ItemListRadioBinding.bind() { val binding = this

        // A null URL registers under an empty key. Only the stop callback resets news.isPlaying.
        // The play and pause callbacks change the icons only, and only while the row still shows
        // this channel.
        PlaybackManager.instance.addAudioCallback(news.url ?: "") {
            // The stop path sets ivAudio to GONE, which collapses its space, while the pause
            // callback below uses INVISIBLE, which keeps it.
            binding.ivAudio.visibility = View.GONE
            binding.ivAudioOff.visibility = View.VISIBLE
            news.isPlaying = false
        }

        // The callbacks compare this tag by identity (===), so a recycled row showing another
        // RadioLink object ignores this channel's events.
        binding.ivAudio.tag = news
        playCallback = {
            if (binding.ivAudio.tag === news) {
                binding.ivAudio.visibility = View.VISIBLE
                binding.ivAudioOff.visibility = View.INVISIBLE
            }
        }
        PlaybackManager.instance.addAudioPlayCallback(news.url ?: "", playCallback)

        pauseCallback = {
            if (binding.ivAudio.tag === news) {
                binding.ivAudio.visibility = View.INVISIBLE
                binding.ivAudioOff.visibility = View.VISIBLE
            }
        }
        PlaybackManager.instance.addAudioPauseCallback(news.url ?: "", pauseCallback)

        binding.ttt.text = news.category
        binding.tt.text = news.name
        binding.tvLiveChannelDescription.text = news.description


        // Converts "HH:mm - HH:mm" into a 12-hour label; falls back to the raw text
        binding.tvLiveChannel.text = run {
            try {
                // Both formats use the device locale. In an English locale, "14:30 - 16:00" parses
                // and upper-cases to "2:30 PM" and "4:00 PM", giving "LIVE FROM 2:30 PM - 4:00
                // PM".
                val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
                // The separator must be exactly " - " with spaces. "14:30-16:00" splits into one
                // part and reaches the throw below. An unparseable time also lands in the catch.
                val times = news.showTime.split(" - ")
                if (times.size == 2) {
                    val startTime = inputFormat.parse(times[0].trim())
                    val endTime = inputFormat.parse(times[1].trim())
                    val formattedStartTime = outputFormat.format(startTime).uppercase(Locale.getDefault())
                    val formattedEndTime = outputFormat.format(endTime).uppercase(Locale.getDefault())
                    "LIVE FROM $formattedStartTime - $formattedEndTime"
                } else {
                    // This throw only reaches the catch, which prints the trace and returns
                    // showTime unchanged as the label.
                    throw IllegalArgumentException("Invalid time range format")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                news.showTime
            }
        }



        // Only an exact, case-sensitive URL match can mark the channel as playing. Any other case
        // sets the flag to false, overwriting its previous value.
        if (playingAudio != null && playingAudio.audioUrl.equals(news.url, ignoreCase = false)) {
            if (playingAudio?.isPlaying!!) {
                news.isPlaying = true
            } else {
                news.isPlaying = false
            }
        } else {
            news.isPlaying = false
        }

        // This initial state uses GONE for the hidden icon, like the stop callback but unlike the
        // play and pause callbacks.
        if (!news.isPlaying) {
            binding.ivAudio.visibility = View.GONE
            binding.ivAudioOff.visibility = View.VISIBLE
        } else {
            binding.ivAudio.visibility = View.VISIBLE
            binding.ivAudioOff.visibility = View.GONE
        }


        // thumb_path is read without a null check. An empty path picks the bg_circle_radio_2
        // background and the music icon. Otherwise the image loads over bg_circle_radio.
        if (news.thumb_path.isNotEmpty()) {
            binding.ivRadio.loadImage(news.thumb_path)
            binding.ivCircle.setBackgroundResource(R.drawable.bg_circle_radio)
        } else{
            binding.ivCircle.setBackgroundResource(R.drawable.bg_circle_radio_2)
            binding.ivRadio.setImageResource(R.drawable.ic_icon_music)
        }

        // Both icons share this toggle, so whichever one is visible acts as play or stop.
        binding.ivAudio.setOnClickListener {
            if (news.isPlaying) PlaybackManager.instance.stopAudioCallback?.invoke() else listener.playRadio(news)
        }

        binding.ivAudioOff.setOnClickListener {
            if (news.isPlaying) PlaybackManager.instance.stopAudioCallback?.invoke() else listener.playRadio(news)
        }
    }

    override fun ItemListRadioBinding.unbind() { val binding = this
        // Uses the same key as bind, so a null URL maps to the empty string again.
        PlaybackManager.instance.removeAudioCallbacks(news.url ?: "", playCallback, pauseCallback)

    }
}
