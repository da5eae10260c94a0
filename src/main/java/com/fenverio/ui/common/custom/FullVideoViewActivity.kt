package com.fenverio.ui.common.custom

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.fenverio.R
import com.fenverio.databinding.FragmentFullscreenBinding
import com.fenverio.ui.multimedia.fullscreen.FullScreenViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plays the video of the "videoUrl" extra full screen (a multimedia episode card opens it); the
 * volume button in the toolbar mutes and unmutes the ExoPlayer.
 */
@AndroidEntryPoint
class FullVideoViewActivity : Hilt_FullVideoViewActivity() {
    private val viewModel: FullScreenViewModel by viewModels()
    private lateinit var binding: FragmentFullscreenBinding
    lateinit var exoPlayer: ExoPlayer
    var isVolumeOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appBar.tb, intent.getStringExtra("title") ?: "")
        binding.srlHome.isEnabled = false
        val videoUrl = intent.getStringExtra("videoUrl") ?: ""

        exoPlayer = ExoPlayer.Builder(this).build()
        binding.vPlayerView.player = exoPlayer
        val imgVolume = ImageView(this).apply { setImageResource(R.drawable.ic_volume_on) }
        binding.appBar.tb.addView(imgVolume, Toolbar.LayoutParams(Gravity.END))
        imgVolume.setOnClickListener {
            // toggles the player between muted and full volume
            isVolumeOn = !isVolumeOn
            imgVolume.setImageResource(if (isVolumeOn) R.drawable.ic_volume_on else R.drawable.ic_volume_off)
            exoPlayer.volume = if (isVolumeOn) 1.0f else 0.0f
        }

        // A YouTube link plays in the page's own player; any other link in the ExoPlayer.
        if (videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be")) {
            binding.vPlayerView.visibility = View.GONE
            binding.vWebView.settings.javaScriptEnabled = true
            binding.vWebView.loadUrl(videoUrl)
        } else {
            binding.vWebView.visibility = View.GONE
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
            exoPlayer.prepare()
            exoPlayer.play()
        }
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.pause()
    }

    override fun onDestroy() {
        exoPlayer.release()
        super.onDestroy()
    }
}
