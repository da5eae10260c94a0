/*
 * Seeks the activity's player service when the user moves the seek bar.
 */
package com.fenverio.ui.audioAll

import android.widget.SeekBar

class SeekBarProgressListener(private val activity: AudioAllActivity) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags seek, so progress set from code does not cause a seek.
        if (fromUser) {
            if (activity.radioPlayerService != null) {
                activity.radioPlayerService?.let {
                    // Progress is multiplied by 1000: progress 42 seeks to 42000.
                    it.seekTo(progress * 1000.toLong())
                }

            }
        }
    }

    override fun onStartTrackingTouch(seek: SeekBar) {
    }

    override fun onStopTrackingTouch(seek: SeekBar) {
    }
}
