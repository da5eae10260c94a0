/*
 * Seeks the bound radio player when the user drags the seek bar; touch start and stop do nothing.
 */
package com.fenverio.ui.newsDetail

import android.widget.SeekBar

class NewsDetailLiveSeekBarListener(
    private val activity: NewsDetailLiveActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is in seconds, the player position in milliseconds
        if (fromUser && activity.radioPlayerService != null) {
            activity.radioPlayerService?.seekTo(progress.toLong() * 1000)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
