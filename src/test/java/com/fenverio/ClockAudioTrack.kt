package com.fenverio

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's audio track, played at the pace of the test's clock as a device plays it: its head
 * moves a second of frames a second while it plays (or drains after a stop), and it takes no more
 * than its buffer holds beyond the head. Robolectric's own takes all that it is handed at once, so a
 * minute of audio could play out within one step of a test.
 */
@Implements(AudioTrack::class)
class ClockAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var played = 0L
    private var sampledAt = 0L
    private var started = false

    private fun frameBytes() = track.channelCount * when (track.audioFormat) {
        AudioFormat.ENCODING_PCM_8BIT -> 1
        AudioFormat.ENCODING_PCM_24BIT_PACKED -> 3
        AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.ENCODING_PCM_32BIT -> 4
        else -> 2
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtime()
        if (started && track.playState != AudioTrack.PLAYSTATE_PAUSED) played += (now - sampledAt) * track.sampleRate / 1000
        sampledAt = now
        played = minOf(played, super.getPlaybackHeadPosition().toLong())
        return played.toInt()
    }

    @Implementation
    override fun native_write_native_bytes(buffer: ByteBuffer, position: Int, sizeInBytes: Int, format: Int, blocking: Boolean): Int {
        val room = (track.bufferSizeInFrames - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition())) * frameBytes()
        return super.native_write_native_bytes(buffer, position, minOf(sizeInBytes, maxOf(room, 0)), format, blocking)
    }

    @Implementation
    override fun play() {
        super.play()
        sampledAt = SystemClock.elapsedRealtime()
        started = true
    }

    @Implementation
    override fun flush() {
        super.flush()
        played = 0
        started = false
    }
}
