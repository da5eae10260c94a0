/*
 * Plays a YouTube video full screen from the "videoUrl" extra of the starting intent. onCreate
 * sets a title-less full-screen window, finds the player fragment and initializes it with the key
 * from resources. On success the player is kept, set to go full screen in landscape, given a
 * full-screen listener and asked to load the id taken from the URL. Full-screen changes set the
 * orientation, back leaves full screen first, and onDestroy releases the player.
 */
package com.fenverio;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class VideoPlayerActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener {

    @BindView(R.id.container)
    View container;

    private YouTubePlayerSupportFragment youTubeFragment;

    private YouTubePlayer youTubePlayer;
    /**
     * Mirrors the player's latest full-screen callback; onBackPressed reads it.
     */
    private boolean fullScreen = false;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        ButterKnife.bind(this);

        videoUrl = getIntent().getStringExtra("videoUrl");

        youTubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtubeFragment);

        playVideo();
    }

    @Override
    public void onBackPressed() {
        // With the player full screen, back only exits full screen; otherwise it closes the
        // screen.
        if (fullScreen && youTubePlayer != null) {
            youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player stays null if initialization never succeeded.
        if (youTubePlayer != null) youTubePlayer.release();
        super.onDestroy();
    }

    private void playVideo() {
        youTubeFragment.initialize(getString(R.string.google_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean restored) {
        this.youTubePlayer = youTubePlayer;

        youTubePlayer.setFullscreenControlFlags(
                YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        youTubePlayer.setOnFullscreenListener(this);

        // A restored player resumes its earlier state, so the video is loaded only on a fresh
        // start; a null URL loads nothing.
        if (!restored) {
            try {
                if (videoUrl != null) {
                    youTubePlayer.loadVideo(Utility.getVideoId(videoUrl));
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                Toast.makeText(getApplicationContext(), "Cannot play video!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
    }

    @Override
    public void onFullscreen(boolean fullscreen) {
        fullScreen = fullscreen;
        if (fullscreen) {
            // Landscape while full screen, portrait otherwise.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
