/*
 * Holds one ExoPlayer for the whole app and publishes what it plays through LiveData. Screens bind
 * through LocalBinder and call playAudio, pause, resume, stopAudio or closePlayer. Each change
 * goes out on audioFileToPlay, and the player listener keeps PlaybackManager's playAudio flag and
 * the notification in step. Before switching or stopping a track, the position of the outgoing
 * item is saved in audioHistory under its URL, so it can be restored later. This is skipped while
 * fromRadio is true. onCreate installs the PlaybackManager resume and pause callbacks, and
 * onDestroy swaps them for no-ops before the player is released.
 */
package com.fenverio.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.fenverio.R;
import com.fenverio.data.model.AudioInfo;
import com.fenverio.ui.multimedia.PlaybackManager;

import kotlin.Unit;

/**
 * The audio service every sticky player binds: plays the AudioInfo it is handed with a media3
 * ExoPlayer, in the foreground under notification 1, whose stop action closes the player and sets
 * stopFromNotification for the screens that observe it.
 */
public class RadioPlayService extends Service {

    /**
     * The same id goes to startForeground and notify, so every update replaces the one
     * notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "radio_play_channel";
    /**
     * Set on the intent behind the notification's Stop button; onStartCommand tells that intent
     * apart from an ordinary start by this action.
     */
    private static final String ACTION_STOP = "ACTION_STOP";

    /**
     * Reset to false by playAudio and set to true only by the notification's stop path.
     */
    public final MutableLiveData<Boolean> _stopFromNotification = new MutableLiveData<>(false);
    /**
     * Null until the first playAudio; after closePlayer it holds an AudioInfo with no title.
     */
    private final MutableLiveData<AudioInfo> audioFileToPlay = new MutableLiveData<>();
    /**
     * Null until setFromRadio is called; null counts as false. When true, positions are neither
     * saved nor restored.
     */
    private final MutableLiveData<Boolean> fromRadio = new MutableLiveData<>();
    // Last positions of the ten most recent articles, so one played again goes on where it stopped.
    private final AudioHistoryMap audioHistory = new AudioHistoryMap(10, 0.75f, true);
    private final LocalBinder binder = new LocalBinder();
    private ExoPlayer player;

    public class LocalBinder extends Binder {
        public RadioPlayService getService() {
            return RadioPlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance; every method below uses this same player until
        // onDestroy releases it.
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // LiveData.setValue must run on the main thread. That holds here because the
                // player was built in onCreate, so its listener is called on the main looper.
                PlaybackManager.Companion.getInstance().getPlayAudio().setValue(isPlaying);
                syncPlaybackState();
            }

            // A pause or play while the audio still loads changes no isPlaying: the players follow it here.
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                syncPlaybackState();
            }
        });
        // Kotlin function types expect a Unit result, so each Java lambda returns Unit.INSTANCE
        // after its call.
        PlaybackManager.Companion.getInstance().setResumeAudioCallback(() -> {
            resume();
            return Unit.INSTANCE;
        });
        PlaybackManager.Companion.getInstance().setPauseAudioCallback(() -> {
            pause();
            return Unit.INSTANCE;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The close runs before the flag is set, so observers that react to stopFromNotification
        // already find an empty AudioInfo. stopSelf ends the service only once no screen is bound
        // to it.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            closePlayer();
            _stopFromNotification.setValue(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Any other start promotes the service to the foreground. START_NOT_STICKY means the
        // system does not restart it after the process is killed.
        startForeground(NOTIFICATION_ID, buildNotification());
        return START_NOT_STICKY;
    }

    public LiveData<AudioInfo> getAudioFileToPlay() {
        return audioFileToPlay;
    }

    public LiveData<Boolean> getFromRadio() {
        return fromRadio;
    }

    public void setFromRadio(boolean isFromRadio) {
        fromRadio.setValue(isFromRadio);
    }

    public LiveData<Boolean> getStopFromNotification() {
        return _stopFromNotification;
    }

    public void playAudio(AudioInfo audioInfo) {
        // Saves where the outgoing item stopped before it is replaced.
        rememberPosition();
        // Example: an article left at 42000 ms and played again starts at 42000 ms. The same
        // article in radio mode, or with no saved entry, starts at 0.
        AudioInfo last = (AudioInfo) audioHistory.get(audioInfo.getAudioUrl());
        player.setMediaItem(MediaItem.fromUri(audioInfo.getAudioUrl()),
                last != null && !Boolean.TRUE.equals(fromRadio.getValue()) ? last.getLastPosition() : 0L);
        player.prepare();
        player.play();
        audioInfo.setPlaying(true);
        audioFileToPlay.setValue(audioInfo);
        // A new track clears the notification-stop flag, so screens that hid their player on it
        // show it again.
        _stopFromNotification.setValue(false);
        startForeground(NOTIFICATION_ID, buildNotification());
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        // After stopAudio the player is idle and must be prepared again. After the end of a track
        // it seeks to 0, so play starts the track over instead of doing nothing.
        if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
        if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0L);
        player.play();
    }

    public void playPause() {
        if (player.isPlaying()) pause();
        else resume();
    }

    /** Stops the sound and keeps the article, so its player shows play again. */
    public void stopAudio() {
        rememberPosition();
        // The media item stays loaded, so a later resume prepares and replays it.
        player.stop();
        syncPlaybackState();
    }

    /** Stops the sound, empties the players (an AudioInfo with no title) and leaves the foreground. */
    public void closePlayer() {
        rememberPosition();
        player.stop();
        player.clearMediaItems();
        // The empty AudioInfo makes syncPlaybackState skip the notification and makes the screens
        // hide their players.
        audioFileToPlay.setValue(new AudioInfo());
        // Passing true also removes the notification.
        stopForeground(true);
    }

    /** Posts the current article again with whether it plays now, for a screen that just bound. */
    public void syncPlaybackState() {
        AudioInfo audioInfo = audioFileToPlay.getValue();
        if (audioInfo == null) return;
        // A track that is still buffering while set to play counts as playing, so the players show
        // pause during loading.
        audioInfo.setPlaying(player.isPlaying()
                || (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_BUFFERING));
        audioFileToPlay.setValue(audioInfo);
        // An empty title means the player was closed, so the notification is not posted again.
        if (!audioInfo.getTitle().isEmpty()) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, buildNotification());
        }
    }

    public boolean isCurrentPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        long duration = player.getDuration();
        // Before the duration is known ExoPlayer reports C.TIME_UNSET; 0 is returned instead, and
        // screens treat 0 as no length yet.
        return duration == C.TIME_UNSET ? 0L : duration;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    private void rememberPosition() {
        AudioInfo current = audioFileToPlay.getValue();
        // Nothing is stored without a URL or in radio mode, so radio streams never resume at an
        // old offset.
        if (current != null && !current.getAudioUrl().isEmpty() && !Boolean.TRUE.equals(fromRadio.getValue())) {
            current.setLastPosition(player.getCurrentPosition());
            audioHistory.put(current.getAudioUrl(), current);
        }
    }

    private android.app.Notification buildNotification() {
        // Notification channels exist only from API 26. The channel is created on each build, and
        // creating one that already exists with the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        AudioInfo audioInfo = audioFileToPlay.getValue();
        // Points back at this service with ACTION_STOP; FLAG_IMMUTABLE is required for
        // PendingIntents on newer Android versions.
        PendingIntent stop = PendingIntent.getService(this, 0,
                new Intent(this, RadioPlayService.class).setAction(ACTION_STOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setContentTitle(audioInfo == null ? getString(R.string.app_name) : audioInfo.getTitle())
                .setContentText(audioInfo == null ? "" : audioInfo.getSubTitle())
                .setOngoing(player.isPlaying())
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Stop", stop)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0));
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // getLaunchIntentForPackage can return null; the notification then opens nothing when
        // tapped.
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // No-op callbacks stop PlaybackManager from reaching this player after it is released
        // below.
        PlaybackManager.Companion.getInstance().setResumeAudioCallback(() -> Unit.INSTANCE);
        PlaybackManager.Companion.getInstance().setPauseAudioCallback(() -> Unit.INSTANCE);
        player.release();
        super.onDestroy();
    }
}
