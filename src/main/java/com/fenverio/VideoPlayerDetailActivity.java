/*
 * Plays one video news item in an embedded YouTube player and offers bookmark, comment, share and
 * back controls for it. onCreate reads the item id from the intent and loads the item's detail
 * through a background task. When that load succeeds, the detail becomes newsCurrentlyPlaying, its
 * URL is reduced to a video id, and the player fragment is initialized; onInitializationSuccess
 * then loads the video. Fullscreen callbacks from the player set the requested orientation, and
 * onConfigurationChanged hides or restores the surrounding chrome to match. Bookmark changes
 * arrive as PostingBookmarkEvent on the EventBus, which is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.fenverio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.VideoModel;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.VideoItemClickListener;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.NewsDetailInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity acts as its own player-initialization listener, fullscreen listener and video-item
 * click listener, so every player callback lands on the fields below.
 */
public class VideoPlayerDetailActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener,
        YouTubePlayer.OnFullscreenListener, VideoItemClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainContainer)
    View mainContainer;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.appBar)
    View appBar;
    @BindView(R.id.buttonBookmark)
    TextView buttonBookmark;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    private static final String TAG = "VideoPlayerDetailActivi";
    /**
     * Mirrors the player's last reported fullscreen state; onBackPressed reads it to leave
     * fullscreen instead of closing the screen.
     */
    boolean fullscreen;
    private YouTubePlayerSupportFragment youTubePlayerSupportFragment;
    /**
     * Set only in updateList's success step, and stays null when the item has no URL or no id can
     * be extracted from it; a null value at player init makes the screen close.
     */
    private String videoId;

    /**
     * Null until initialization succeeds, so onDestroy and onVideoItemClicked check it before use.
     */
    private YouTubePlayer youTubePlayer;

    /**
     * -1 means the intent carried no "id" extra; getVideoNewsId hands this value out unchanged.
     */
    private Long videoNewsId = -1L;
    private BookmarkHelper bookmarkHelper;


    @OnClick(R.id.buttonBookmark)
    public void onBookmarkClicked() {
        // Passes the current item, which is still null before the detail load finishes; the icon
        // itself changes only when a matching PostingBookmarkEvent arrives.
        bookmarkHelper.performBookmark(this, newsCurrentlyPlaying);
    }

    /**
     * The item on screen, replaced by the background load and by onVideoItemClicked; the comment
     * and share handlers return early while it is null.
     */
    private NewsDetailInterface newsCurrentlyPlaying;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the bookmark helper before the superclass sees them.
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.buttonComment)
    public void onCommentButtonClicked() {
        if (newsCurrentlyPlaying == null) {
            return;
        }
        Intent intent = new Intent(this, CommentActivity.class);
        // CommentActivity receives the item's date under "news_date" and its server news id under
        // "id".
        intent.putExtra("news_date", newsCurrentlyPlaying.getNewsDate());
        intent.putExtra("id", newsCurrentlyPlaying.getServerNewsId());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent event) {
        MyLog.d(TAG, "onEventMainThread() called with: event = [" + event + "]");
        BookmarkNews bookmarkNews = event.getBookmarkNews();

        // Events for other items are ignored by comparing server ids, and a matching change is
        // animated because it happens while the item is visible.
        if (newsCurrentlyPlaying != null && bookmarkNews.getServerId().equals(newsCurrentlyPlaying.getServerId())) {
            newsCurrentlyPlaying.setBookmarked(bookmarkNews.isBookMarked());
            animateBookMarkIcon(bookmarkNews.isBookMarked(), true);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_detail);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy; events posted before this point
        // are not received.
        EventBus.getDefault().register(this);
        // A missing extra gives -1, in which case nothing is loaded and the player is never
        // initialized.
        videoNewsId = getIntent().getLongExtra("id", -1L);
        bookmarkHelper = BookmarkHelper.getInstance();

        if (videoNewsId != -1) {

            updateList(videoNewsId);
        }


    }

    private void updateList(final Long serverNewsId) {
        new SimpleBackgroundTask<NewsDetailInterface>(this) {

            @Override
            protected NewsDetailInterface onRun() {
                // The fetch runs in onRun and its result is handed to onSuccess; a null result
                // leaves the screen without a video or player.
                return VideoModel.getInstance().getVideoDetail(serverNewsId);
            }

            @Override
            protected void onSuccess(NewsDetailInterface newsDetail) {
                newsCurrentlyPlaying = newsDetail;
                if (newsCurrentlyPlaying != null) {
                    if (newsCurrentlyPlaying != null) {
                        String url = newsCurrentlyPlaying.getVideoUrl();
                        if (url != null) {
                            MyLog.d(TAG, url);
                            // Utility.getVideoId turns the stored URL into the id that loadVideo
                            // expects, and may return null.
                            videoId = Utility.getVideoId(url);
                        }
                        // The first display of the bookmark state is set without animation.
                        animateBookMarkIcon(newsCurrentlyPlaying.isBookMarked(), false);
                        setCommentCount();
                    }
                    // The fragment is initialized only after videoId has been resolved, so
                    // onInitializationSuccess sees its final value.
                    youTubePlayerSupportFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager().findFragmentById(R.id.youtubeFragment);
                    youTubePlayerSupportFragment.initialize(getString(R.string.google_key), VideoPlayerDetailActivity.this);
                }
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The player exists only if initialization succeeded, so it is released only in that case.
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
        super.onDestroy();

    }


    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }


    @OnClick(R.id.buttonShare)
    public void shareNewsClicked() {

        if (newsCurrentlyPlaying == null) {

            return;
        }

        // The shared text is whatever Utility.makeShareUrl builds from the current item.
        shareNews(Utility.makeShareUrl(newsCurrentlyPlaying));
    }


    private void shareNews(String shareString) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        sendIntent.setType("text/plain");

        // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Share"));
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {


        this.youTubePlayer = youTubePlayer;

        // With this flag, rotating to landscape switches the player into fullscreen.
        youTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);

        // Fullscreen changes then reach onFullscreen, which keeps the fullscreen field and the
        // orientation in step.
        youTubePlayer.setOnFullscreenListener(this);

        if (videoId != null) {

            youTubePlayer.loadVideo(videoId);
        }else {
            // With fullscreen still false, onBackPressed falls through to the superclass and
            // closes the screen before the toast appears.
            onBackPressed();
            Toast.makeText(getApplicationContext(),"Cannot play this video!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The icon is a text glyph: bookmarked shows the bookmarked_icon string in black_87_opacity,
     * otherwise bookmark_icon in black_38_opacity.
     */
    private void setBookmarkView(boolean isBookmarked) {
        if (isBookmarked) {
            buttonBookmark.setText(getString(R.string.bookmarked_icon));
            buttonBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_87_opacity));
        } else {
            buttonBookmark.setText(getString(R.string.bookmark_icon));
            buttonBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_38_opacity));
        }
    }

    private void animateBookMarkIcon(boolean isBookmarked, boolean withAnimation) {
        if (!withAnimation) {
            setBookmarkView(isBookmarked);
        } else {
            buttonBookmark.setScaleX(0.7f);
            buttonBookmark.setScaleY(0.7f);
            setBookmarkView(isBookmarked);
            // Both axes animate together from 1.7 down to 1.0 over 300 ms with
            // accelerate-decelerate easing, which gives a pop on toggle.
            ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(buttonBookmark, "scaleX",
                    1.7f, 1.0f);

            ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(buttonBookmark, "scaleY",
                    1.7f, 1.0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.setDuration(300);
            animatorSet.playTogether(scaleXAnimation, scaleYAnimation);
            animatorSet.start();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // A failure is only logged; the screen stays open with no video.
        MyLog.d(TAG, youTubeInitializationResult.toString());
    }

    @Override
    public void onFullscreen(boolean b) {

        // Entering fullscreen requests landscape and leaving it requests portrait, which fixes the
        // orientation until the next change.
        fullscreen = b;
        if (b) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Landscape hides the app bar and the lower container, blackens the background and sets
        // the window fullscreen flag; any other orientation reverses all four steps.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            container.setVisibility(View.GONE);
            mainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBar.setVisibility(View.GONE);

        } else {

            mainContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            container.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            appBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {

        // While fullscreen, back exits fullscreen instead of closing; the player is non-null here
        // because only its callback sets fullscreen to true.
        if (fullscreen) {

            youTubePlayer.setFullscreen(false);
        } else {

            super.onBackPressed();

        }
    }


    @Override
    public void onVideoItemClicked(NewsDetailInterface newsDetailInterface) {
        // The new item replaces the current one and its bookmark state is shown without animation,
        // even if its video cannot be played.
        newsCurrentlyPlaying = newsDetailInterface;
        animateBookMarkIcon(newsCurrentlyPlaying.isBookMarked(), false);

        String videoUrl = newsDetailInterface.getVideoUrl();

        // Before the player is initialized, or for an item with no URL, only the labels change and
        // the old video keeps playing.
        if (youTubePlayer != null && videoUrl != null) {

            String videoId = Utility.getVideoId(videoUrl);
            if (videoId != null) {
                try {
                    youTubePlayer.loadVideo(videoId);
                } catch (IllegalStateException e) {

                    // If loadVideo throws IllegalStateException, the whole screen is closed.
                    finish();
                }
            }

        }

        setCommentCount();
    }


    private void setCommentCount() {
        if (newsCurrentlyPlaying != null) {
            // A count of 0 hides the badge; for example, a count of 5 is passed as "5" to
            // DateUtility.convertToNepali and the result is shown. The badge is left unchanged
            // while no item is loaded.
            if (newsCurrentlyPlaying.getCommentCount() != 0) {

                tvCommentCount.setVisibility(View.VISIBLE);
                tvCommentCount.setText(DateUtility.convertToNepali("" + newsCurrentlyPlaying.getCommentCount()));
            } else {
                tvCommentCount.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Returns the id taken from the intent, or -1; it is not updated when another video item is
     * clicked.
     */
    @Override
    public Long getVideoNewsId() {

        return videoNewsId;
    }
}
