/*
 * Shows a vertically scrolling chain of news articles that starts from the permalink passed in the
 * launching intent and grows by one article each time the list's bottom is reached. Subclasses
 * perform the network work through the abstract request hooks, and results come back as EventBus
 * events handled on the main thread, which append items to the nested adapter or switch the error,
 * empty and retry views. The topmost laid-out row drives the top bar: its comment count, bookmark
 * icon, share and comment actions all act on it. Each row that becomes the top row is recorded
 * once as a reading entry, and the collected entries are handed to a background service in
 * onDestroy. The nested adapter binds either a news layout or an opinion layout for every row and
 * renders the story HTML in a fresh WebView.
 */
package com.fenverio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenverio.adapter.viewholder.AdsViewHolder;
import com.fenverio.adapter.viewholder.DetailNewsViewHolder;
import com.fenverio.adapter.viewholder.OpedDetailViewHolder;
import com.fenverio.apiservice.AdService;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.endlessrecycler.EndlessRecyclerAdapter;
import com.fenverio.endlessrecycler.EndlessRecyclerListener;
import com.fenverio.endlessrecycler.EndlessRecyclerView;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.CommentItemClickListener;
import com.fenverio.listener.DetailImageClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.AdLoader;
import com.fenverio.model.Author;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.service.SaveNewsReadingHabitService;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractNewsDetailActivity extends InterstitialBaseActivity implements EndlessRecyclerListener,
        View.OnClickListener, RecyclerViewItemClickListener, CommentItemClickListener, DetailImageClickListener {


    @BindView(R.id.recyclerView)
    EndlessRecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.viewNoConnection)
    View noConnection;

    @BindView(R.id.layoutNoNewsFound)
    View layoutNoNewsFound;

    @BindView(R.id.buttonBack)
    View buttonBack;

    @BindView(R.id.buttonBookmark)
    TextView buttonTextViewBookmark;

    @BindView(R.id.buttonComment)
    View buttonComment;

    @BindView(R.id.buttonShare)
    View buttonShare;

    @BindView(R.id.tvCommentCount)
    TextView textViewCommentCount;

    @BindView(R.id.tvCategoryName)
    TextView categoryName;

    @BindView(R.id.bannerAddContainer)
    FrameLayout bannerAdsContainer;

    @BindView(R.id.textViewNewsNotFound)
    TextView tvNoNewsFound;

    @BindView(R.id.tvNoInternet)
    TextView tvNoInternet;

    /**
     * Set by the first setItemDecoration call so that later successful next-news loads do not
     * stack another identical decoration on the list.
     */
    private boolean alreadyDecorated;
    /**
     * Language mode read from preferences in onCreate; it is compared against
     * Constants.LANGUAGE_MODE_ENGLISH to pick English or default strings and digit formatting.
     */
    private int language;


    private static final String TAG = "NewsDetailActivity";
    private BookmarkHelper bookmarkHelper;

    /**
     * Stays null until a sticky AdSuccessEvent carrying a non-null ad arrives; every lifecycle use
     * checks for null and skips static ads.
     */
    private AdLoader adLoader;

    /**
     * Taken from the KEY_YEAR intent extra and left for subclasses; it is null when the extra is
     * absent.
     */
    protected String year;
    /**
     * Taken from the KEY_HOME intent extra and passed to both initial request hooks; the
     * detail-error handler calls equals on it, so it is expected to be non-null by then.
     */
    private String permaLink;
    /**
     * Built once in onCreate, then filled with the collected reading entries and started as a
     * service in onDestroy.
     */
    private Intent newsReadingServiceIntent;

    

    /**
     * TYPE_MAIN selects the news row layout in the adapter; any other value from the VIEW_TYPE
     * extra selects the opinion layout.
     */
    public static final int TYPE_OPED = 1;
    public static final int TYPE_MAIN = 2;
    public static final int TYPE_ADS = 3;

    /**
     * Intent extra keys read in onCreate: the row type, the year and the starting permalink.
     */
    public static final String VIEW_TYPE = "viewType";
    public static final String KEY_YEAR = "newsYear";
    public static final String KEY_HOME = "homeNews";
    /**
     * Defaults to TYPE_MAIN when the VIEW_TYPE extra is missing; one value is used for every row
     * of the list.
     */
    int itemViewType = TYPE_MAIN;
    NewsDetailAdapter newsAdapter;
    /**
     * Holds the most recent next-news result; a null result ends paging.
     */
    NewsDetailInterface mNewsDetailInterface;
    /**
     * Reading entries keyed by adapter position; an entry is created only the first time that
     * position is found as the top row, so its timestamp marks the first sighting.
     */
    SparseArray<ReadingAI> readNewsIds = new SparseArray<>();

    /**
     * Server id and category slug of the most recently appended article, updated after each
     * successful append; they are package-visible for the next-request logic.
     */
    String nextNewsId;
    String nextNewsCatSlug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind resolves the @BindView
        // fields from it; listeners set below would otherwise hit null fields.
        setContentView(R.layout.activity_news_detail);

        permaLink = getIntent().getStringExtra(KEY_HOME);
        year = getIntent().getStringExtra(KEY_YEAR);
        itemViewType = getIntent().getIntExtra(VIEW_TYPE, TYPE_MAIN);
        // The toolbar becomes the action bar, but its title is hidden since the header text goes
        // into categoryName instead.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ButterKnife.bind(this);
        bookmarkHelper = BookmarkHelper.getInstance();

        buttonBack.setOnClickListener(this);
        buttonTextViewBookmark.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        buttonComment.setOnClickListener(this);
        categoryName.setText(getHeaderTitle());

        // Registering here means sticky ad events already posted are delivered at once, and
        // request results from the calls below reach the subscribers.
        EventBus.getDefault().register(this);
        // Retry path for the no-connection view: hide it, show the progress bar and repeat the
        // initial request with the same permalink.
        noConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noConnection.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                makeInitialRequest(permaLink);
            }
        });
        makeInitialRequest(permaLink);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        setViewAccordingToLanguage(language);
        // The adapter gets a Glide RequestManager tied to this activity, the row type chosen above
        // and the language, and the activity itself serves as all three of its click listeners.
        newsAdapter = new NewsDetailAdapter(Glide.with(this), itemViewType, language);
        newsAdapter.onItemClick = AbstractNewsDetailActivity.this;
        newsAdapter.commentItemClickListener = this;
        newsAdapter.detailImageClickListener = this;
        // After a paging error the adapter shows a retry footer; tapping it resets the status to
        // HAS_MORE_DATA before asking for the next article, so the footer leaves the error state.
        newsAdapter.setOnErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newsAdapter.setStatus(EndlessRecyclerAdapter.Status.HAS_MORE_DATA);
                makeNextNewsRequest();
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // On every scroll state change the top bar is refreshed from the top row; that lookup also
        // records the row as read.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (recyclerView.getChildCount() > 0) {
                    NewsDetailInterface pdi = getFirstVisibleAdapterNews();
                    if (pdi == null) return;

                    setTopBarView(pdi.getCommentCount());
                    animateBookMarkIcon(pdi.isBookMarked(), false);
                }
            }
        });
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setHasFixedSize(true);
        // Fills the list from whatever the subclass already holds; the DetailSuccessEvent handler
        // calls it again if the list is still empty.
        getFirstNews(permaLink);
        // Reaching the bottom calls onBottomReached, which hides any no-connection view and asks
        // the subclass for the next article.
        recyclerView.setBottomReachedListener(this);
        newsReadingServiceIntent = new Intent(this, SaveNewsReadingHabitService.class);

    }

    /**
     * Picks English strings for the not-found and no-internet messages when the mode is English,
     * and the default strings otherwise.
     */
    private void setViewAccordingToLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvNoNewsFound.setText(R.string.news_not_found_en);
            tvNoInternet.setText(R.string.no_internet_msg_en);
        } else {
            tvNoNewsFound.setText(R.string.news_not_found);
            tvNoInternet.setText(R.string.no_internet_msg);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The bookmark helper sees the result first, since a bookmark action may have started
        // another activity and waits for its answer.
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events from landing in the handlers while the views and ads
        // are torn down below.
        EventBus.getDefault().unregister(this);
        // Sends the reading entries collected during this visit; this runs on every destroy, and
        // the extra is added only when at least one entry exists.
        startServiceToSendNewsReadingHabit(newsReadingServiceIntent);
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.destroyAdView();
        }
        if (recyclerView != null) {
            recyclerView.setBottomReachedListener(null);
        }
        if (newsAdapter != null && newsAdapter.getItemList() != null) {

            // Only odd indices are checked for AdView items; for a list of size 5 that means
            // indices 1 and 3, and each AdView found loses its listener and is destroyed.
            for (int i = 1; i < newsAdapter.getItemList().size(); i += 2) {
                if (newsAdapter.getItemList().get(i) instanceof AdView) {
                    AdView adView = (AdView) newsAdapter.getItemList().get(i);
                    adView.setAdListener(null);
                    adView.destroy();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Adds one decoration that leaves a top gap above ad rows other than the first row and paints
     * a light gray band inside that gap. Repeat calls return at once through alreadyDecorated.
     */
    void setItemDecoration() {
        if (alreadyDecorated) {
            return;
        }
        alreadyDecorated = true;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getApplicationContext(), R.color.light_gray));


        // The gap above an ad row is 32dp when its ad view is visible and 16dp when it is not.
        final int offSetWithAd = Utility.dpToPixed(32);
        final int offsetWithoutAd = Utility.dpToPixed(16);

        /*
        Top Space between each news
         */
        final int topSpaceBetweenNews = Utility.dpToPixed(16);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The view holder is looked up by adapter position; it can be null while the
                // layout is still being computed, and then no offset is applied.
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(position);
                if (position != 0 && viewHolder != null && viewHolder instanceof AdsViewHolder) {
                    // The first child of the ad container decides the offset: if it exists and is
                    // visible the larger gap is used, otherwise the smaller one.
                    if (((AdsViewHolder) viewHolder).getAdContainer().getChildAt(0) != null
                            && ((AdsViewHolder) viewHolder).getAdContainer().getChildAt(0).getVisibility() == View.VISIBLE) {
                        outRect.top = offSetWithAd;
                    } else {
                        outRect.top = offsetWithoutAd;
                    }
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Walks the laid-out children and paints a band 16dp tall directly above each ad
                // row whose ad view is visible. If 16dp were 32px, a child at top 200 would get a
                // band from 168 to 200, which covers the lower half of its 32dp gap.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    RecyclerView.ViewHolder viewHolder = parent.findViewHolderForAdapterPosition(position);
                    if (position != 0 && viewHolder != null && viewHolder instanceof AdsViewHolder) {
                        if (((AdsViewHolder) viewHolder).getAdContainer().getChildAt(0) != null) {
                            if (((AdsViewHolder) viewHolder).getAdContainer().getChildAt(0).getVisibility() == View.VISIBLE) {
                                c.drawRect(child.getLeft(), child.getTop() - topSpaceBetweenNews, child.getRight(), child.getTop(), paint);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts loading the article for the given permalink; its outcome arrives as
     * DetailSuccessEvent or DetailNewsErrorEvent.
     */
    abstract public void makeInitialRequest(String permaLink);

    /**
     * Loads the first article for the permalink into the list; it is called from onCreate and
     * again after a detail success while the list is empty.
     */
    abstract public void getFirstNews(String permaLink);

    /**
     * Requests the article after the last one shown; results arrive as NextNewsDetailSuccessEvent
     * or NextNewsDetailErrorEvent.
     */
    abstract public void makeNextRequest();


    /**
     * Hides the spinner and fills the list only while it is null or empty, so a repeated success
     * does not add the first article twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.DetailSuccessEvent event) {
        progressBar.setVisibility(View.GONE);
        if (newsAdapter.getItemList() == null || newsAdapter.getItemList().isEmpty()) {
            getFirstNews(permaLink);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.DetailNewsErrorEvent event) {
        // Error events for other permalinks are ignored, so a request from another screen cannot
        // change this one.
        if (!permaLink.equals(event.getPermalink())) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // The "404" code shows the not-found layout, "101" shows the tappable no-connection view,
        // and any other code shows the event's message as a toast.
        if (event.getErrorCode().equals("404")) {
            layoutNoNewsFound.setVisibility(View.VISIBLE);
        } else if (event.getErrorCode().equals("101")) {
            noConnection.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null next article marks the end of the chain with NO_MORE_DATA; otherwise the value is
     * cast to NewsDetail, so the event must carry that concrete type, and then appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.NextNewsDetailSuccessEvent event) {
        mNewsDetailInterface = event.getNewsDetail();
        if (mNewsDetailInterface != null) {
            updateSuccessiveNews((NewsDetail) mNewsDetailInterface);
            // The decoration is added only after a second article exists, because position 0 never
            // gets a gap.
            setItemDecoration();
        } else {
            newsAdapter.setStatus(EndlessRecyclerAdapter.Status.NO_MORE_DATA);
        }
    }

    /**
     * Reads the stored bookmark flag for the article off the main thread and then appends it on
     * the main thread. A null flag from the database leaves the article's own value untouched.
     */
    private void updateSuccessiveNews(final NewsDetail newsDetail) {
        new SimpleBackgroundTask<NewsDetail>(this) {
            @Override
            protected NewsDetail onRun() {
                Boolean bookMarkStatus = BookmarkModel.getInstance().getBookMarkStatus(newsDetail.getServerNewsId());
                if (bookMarkStatus != null) {
                    newsDetail.setBookmarked(bookMarkStatus);
                }
                return newsDetail;
            }

            @Override
            protected void onSuccess(NewsDetail loadedNewsDetail) {
                if (loadedNewsDetail != null) {
                    // The captured newsDetail is the same object as loadedNewsDetail, so the id
                    // and slug saved here describe the appended article.
                    nextNewsId = String.valueOf(newsDetail.getServerNewsId());
                    nextNewsCatSlug = newsDetail.getCatSlug();
                    if (newsAdapter != null && newsAdapter.getItemList() != null) {
                        // Appends at the end and reports one insertion at the new last index: a
                        // list of size 3 grows to 4 and notifyItemInserted(3) is sent.
                        newsAdapter.getItemList().add(newsDetail);
                        newsAdapter.notifyItemInserted(newsAdapter.getItemList().size() - 1);
                    }
                }
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.NextNewsDetailErrorEvent event) {
        // Code "101" puts the footer into its error state with a retry tap; every other code ends
        // paging with NO_MORE_DATA.
        if (event.getErrorCode().equals("101")) {
            newsAdapter.setStatus(EndlessRecyclerAdapter.Status.ERROR_OCCURED);
        } else {
            newsAdapter.setStatus(EndlessRecyclerAdapter.Status.NO_MORE_DATA);
        }
    }

    /**
     * A bookmark change updates the icon only when it concerns the top row, compared by server id;
     * the icon change is animated because it follows a user action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent event) {
        MyLog.d(TAG, "onEventMainThread() called with: event = [" + event + "]");
        NewsDetailInterface pdi = getFirstVisibleAdapterNews();
        if (pdi != null && pdi.getServerId().equals(event.getBookmarkNews().getServerId())) {
            pdi.setBookmarked(event.getBookmarkNews().isBookMarked());
            animateBookMarkIcon(pdi.isBookMarked(), true);
        }
    }

    /**
     * Hides a no-connection view left over from the initial load before asking for the next
     * article.
     */
    private void makeNextNewsRequest() {
        if (noConnection.isShown()) {
            noConnection.setVisibility(View.GONE);
        }
        makeNextRequest();
    }

    /**
     * Copies the reading entries into a list in ascending key order, so they follow adapter
     * position, and attaches them under "newsIds" only when there are any. On API 26 and up the
     * platform requires a service started through startForegroundService to call startForeground
     * soon after.
     */
    private void startServiceToSendNewsReadingHabit(Intent intent) {
        ArrayList<ReadingAI> newsList = new ArrayList<>();
        for (int i = 0; i < readNewsIds.size(); i++) {
            int key = readNewsIds.keyAt(i);
            ReadingAI readingAI = readNewsIds.get(key);
            newsList.add(readingAI);
        }
        if (!newsList.isEmpty()) {
            intent.putParcelableArrayListExtra("newsIds", newsList);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(getApplicationContext(), intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public void onBottomReached() {
        makeNextNewsRequest();
    }

    /**
     * Dispatches the four top-bar buttons; bookmark, comment and share all act on the top row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonBack:
                onBackPressed();
                break;
            case R.id.buttonBookmark:
                NewsDetailInterface pdi = getFirstVisibleAdapterNews();
                if (pdi != null) {
                    // The helper receives the activity and the top article; its result comes back
                    // through PostingBookmarkEvent and onActivityResult.
                    bookmarkHelper.performBookmark(this, pdi);
                }
                break;
            case R.id.buttonComment:
                performComment();
                break;
            case R.id.buttonShare:
                performShare();
                break;
        }
    }


    /**
     * Switches between the filled and the outline icon text from resources and between two gray
     * opacities for the bookmarked and plain states.
     */
    private void setBookmarkView(boolean isBookMarked) {
        if (isBookMarked) {
            buttonTextViewBookmark.setText(getString(R.string.bookmarked_icon));
            buttonTextViewBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_87_opacity));
        } else {
            buttonTextViewBookmark.setText(getString(R.string.bookmark_icon));
            buttonTextViewBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_38_opacity));
        }
    }

    /**
     * With animate false the icon state is set at once, as during scrolling. With animate true the
     * state is set and then both scales run from 1.7 to 1 together over 300 ms, which gives a
     * short pop.
     */
    void animateBookMarkIcon(boolean isBookMarked, boolean animate) {
        if (!animate) {
            setBookmarkView(isBookMarked);
            return;
        }

        buttonTextViewBookmark.setScaleX(0.7f);
        buttonTextViewBookmark.setScaleY(0.7f);

        setBookmarkView(isBookMarked);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonTextViewBookmark, "scaleX", 1.7f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonTextViewBookmark, "scaleY", 1.7f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * Opens comments for the top row, passing its server id and news date, with a slide-up
     * transition; it does nothing while the list has no rows.
     */
    private void performComment() {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            NewsDetailInterface pdi = getFirstVisibleAdapterNews();
            if (pdi == null) return;
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("id", pdi.getServerNewsId());
            intent.putExtra("news_date", pdi.getNewsDate());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
        }
    }

    /**
     * Reveals the comment, share and bookmark buttons and shows the count badge only for counts
     * above zero; a count of 0 or below hides the badge.
     */
    void setTopBarView(int commentCount) {
        if (textViewCommentCount != null) {
            buttonComment.setVisibility(View.VISIBLE);
            buttonShare.setVisibility(View.VISIBLE);
            buttonTextViewBookmark.setVisibility(View.VISIBLE);
            if (commentCount > 0) {
                textViewCommentCount.setVisibility(View.VISIBLE);
                setCommentCount(commentCount);
            } else {
                textViewCommentCount.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Supplies the header text that onCreate puts into categoryName.
     */
    public abstract String getHeaderTitle();

    /**
     * Pauses the banner ad (unless static) and the AdViews at odd list indices before the activity
     * itself pauses.
     */
    @Override
    protected void onPause() {
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.pauseAdView();
        }

        if (newsAdapter != null && newsAdapter.getItemList() != null) {
            for (int i = 1; i < newsAdapter.getItemList().size(); i += 2) {
                if (newsAdapter.getItemList().get(i) instanceof AdView) {
                    AdView adView = (AdView) newsAdapter.getItemList().get(i);
                    adView.pause();
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.resumeAdView();
        }

        if (newsAdapter != null && newsAdapter.getItemList() != null) {
            for (int i = 1; i < newsAdapter.getItemList().size(); i += 2) {
                if (newsAdapter.getItemList().get(i) instanceof AdView) {
                    AdView adView = (AdView) newsAdapter.getItemList().get(i);
                    adView.resume();
                }
            }
        }
    }

    /**
     * Sticky delivery means an ad loaded before this activity registered still arrives at
     * registration; a non-null ad builds the banner loader for the "detailPage" placement.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdService.AdSuccessEvent event) {
        AdService.Ads ad = event.getAds();
        if (ad != null) {
            adLoader = new AdLoader(bannerAdsContainer, ad, "detailPage");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdService.AdErrorEvent event) {

    }

    /**
     * English mode shows the plain decimal count; other modes pass the digit string through
     * DateUtility.convertToNepali.
     */
    private void setCommentCount(int commentCount) {
        textViewCommentCount.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? "" + commentCount : DateUtility.convertToNepali("" + commentCount));
    }

    /**
     * Shares the top row as plain text built by Utility.makeShareUrl, through the system chooser.
     */
    private void performShare() {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            NewsDetailInterface pdi = getFirstVisibleAdapterNews();
            if (pdi == null) {
                return;
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, Utility.makeShareUrl(pdi));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share"));
        }
    }


    /**
     * Returns the article in the topmost laid-out child, which may be only partly visible, or null
     * when there is no child, the position is out of range or the item is not an article. As a
     * side effect the first lookup of each position records a reading entry with the current time.
     */
    private NewsDetailInterface getFirstVisibleAdapterNews() {
        if (recyclerView.getChildCount() == 0) {
            return null;
        }
        NewsDetailInterface newsDetail = null;
        // getChildAdapterPosition yields -1 for a child without an adapter position, which the
        // range check below rejects.
        int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        if (position >= 0 && position < newsAdapter.getItemList().size() && newsAdapter.getItemList().get(position) instanceof NewsDetailInterface) {
            newsDetail = (NewsDetailInterface) newsAdapter.getItemList().get(position);
            // An existing entry is never replaced: if position 2 was first seen at time T, later
            // lookups at position 2 keep T.
            if (readNewsIds.get(position) == null) {
                readNewsIds.put(position, new ReadingAI(newsDetail.getServerNewsId(),
                        System.currentTimeMillis(), newsDetail.getNewsDate(), newsDetail.getPermalink(), newsDetail.getCatSlug(), newsDetail.getNewsCluster()));
            }

        }
        return newsDetail;
    }

    /**
     * Plays the row's video: on API 19 exactly it opens through Utility.watchYoutubeVideo with the
     * id pulled from the URL, and on every other version it starts the in-app player without a
     * transition animation.
     */
    @Override
    public void setOnItemClick(int position) {
        NewsDetailInterface newsDetail = (NewsDetailInterface) newsAdapter.getItemList().get(position);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Utility.watchYoutubeVideo(this, Utility.getVideoId(newsDetail.getVideoUrl()));
        } else {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("videoUrl", newsDetail.getVideoUrl());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Opens comments for the tapped row; non-article items at that position are ignored.
     */
    @Override
    public void setOnCommentItemClick(int position) {
        if (newsAdapter.getItemList().get(position) instanceof NewsDetailInterface) {
            NewsDetailInterface newsDetail = (NewsDetailInterface) newsAdapter.getItemList().get(position);
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("id", newsDetail.getServerNewsId());
            intent.putExtra("news_date", newsDetail.getNewsDate());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
        }
    }


    /**
     * Parses the row's image JSON array and opens the viewer at index 0; a null or empty list does
     * nothing.
     */
    @Override
    public void onDetailImageClickListener(int position) {

        NewsDetailInterface newsDetail = (NewsDetailInterface) newsAdapter.getItemList().get(position);

        List<String> images = new Gson().fromJson(newsDetail.getImageJsonArray(),
                new TypeToken<List<String>>() {
                }.getType());
        if (images == null || images.isEmpty()) return;

        Utility.showImages(this, images, 0);
    }

    /**
     * Same as the single-argument form, but starts at the clicked URL's index; a URL not in the
     * list gives indexOf -1, which is passed on as is.
     */
    @Override
    public void onDetailImageClickListener(int position, String imageUrl) {

        NewsDetailInterface newsDetail = (NewsDetailInterface) newsAdapter.getItemList().get(position);

        List<String> images = new Gson().fromJson(newsDetail.getImageJsonArray(),
                new TypeToken<List<String>>() {
                }.getType());
        if (images == null || images.isEmpty()) return;


        int clickedPosition = images.indexOf(imageUrl);
        Utility.showImages(this, images, clickedPosition);
    }

    /**
     * Opens the author profile; Author is cast to Parcelable, so it has to implement that
     * interface for the extra to be stored. CLEAR_TOP lets an existing profile instance below in
     * the stack be reused.
     */
    private static void startOpedProfileActivity(Context context, Author author, String authorType) {
        Intent intent = new Intent(context, OpedProfileActivity.class);
        intent.putExtra(Author.class.getSimpleName(), (Parcelable) author);
        intent.putExtra(Constants.AUTHOR_TYPE, authorType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Endless adapter over untyped items. The activity assigns its listener fields directly, which
     * the enclosing class may do since the adapter is nested, and every row is bound as an
     * article.
     */
    static class NewsDetailAdapter extends EndlessRecyclerAdapter<RecyclerView.ViewHolder, Object> {


        private RecyclerViewItemClickListener onItemClick;
        private View.OnClickListener onErrorClickedListener;
        private CommentItemClickListener commentItemClickListener;
        private DetailImageClickListener detailImageClickListener;
        /**
         * Fixed at construction from the activity's row type and returned for every position.
         */
        private final int viewType;
        private RequestManager requestManager;
        private int language;

        NewsDetailAdapter(RequestManager requestManager, int viewType, int language) {
            this.viewType = viewType;
            this.requestManager = requestManager;
            this.language = language;
        }

        void setOnErrorClickListener(View.OnClickListener onErrorClickedListener) {
            this.onErrorClickedListener = onErrorClickedListener;
        }


        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
        }


        @Override
        public void setItemList(List<Object> itemList) {
            // The given list is stored by reference and the whole list is redrawn; the activity
            // later appends to this same list directly.
            this.mItemList = itemList;
            notifyDataSetChanged();
        }

        @Override
        public void onErrorClicked(View view) {
            // Relays the footer retry tap; onCreate sets this listener before the adapter is
            // attached to the list.
            onErrorClickedListener.onClick(view);
        }

        @Override
        public int getItemViewTypeEndless(int position) {
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderEndless(ViewGroup parent, int viewType) {
            // TYPE_MAIN builds the news holder, which also gets the video click listener; any
            // other type builds the opinion holder, which gets only the comment and image
            // listeners.
            if (viewType == TYPE_MAIN)
                return new DetailNewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail, parent, false), onItemClick, commentItemClickListener, detailImageClickListener);
            else
                return new OpedDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oped_detail, parent, false), commentItemClickListener, detailImageClickListener);
        }

        /**
         * Every bind rebuilds the whole row, including the CSS chosen from the screen width in dp
         * and the current network state, a fresh WebView and all text fields. The item is cast to
         * NewsDetailInterface, so only articles may reach this method.
         */
        @Override
        public void onBindViewHolderEndless(final RecyclerView.ViewHolder holder, final int position) {

            boolean isNetworkAvailable = Utility.isNetworkAvailable();
            String cssFile = Utility.getCss((int)Utility.convertPixelsToDp(holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels),isNetworkAvailable);
            NewsDetailInterface newsDetail = (NewsDetailInterface) mItemList.get(position);
            TextView categoryTextView;
            FrameLayout webViewContainer;
            TextView textViewTitle;
            TextView textViewTitle1;
            TextView textViewTitle2;
            TextView textViewTitle3;
            TextView textViewTitle4;
            TextView textViewTitle5;
            TextView textViewAuthorAndPlace;
            TextView textViewTime;
            TextView textViewSummary;
            TextView textViewCommentCount;
            TextView textViewPratikriyaLabel;
            ImageView imageViewDetail;

            // News rows also decide the media indicators: a photos icon when the image array holds
            // more than one entry, a play button when the video URL is non-empty, and a separator
            // only when both are shown.
            if (holder instanceof DetailNewsViewHolder) {
                DetailNewsViewHolder detailHolder = (DetailNewsViewHolder) holder;
                categoryTextView = detailHolder.getCategoryTextView();
                textViewPratikriyaLabel = detailHolder.getTextViewPratikriyaLabel();
                webViewContainer = detailHolder.webViewContainer;
                textViewTitle = detailHolder.getTextViewTitle();
                textViewAuthorAndPlace = detailHolder.getTextViewAuthorAndPlace();
                textViewTitle1 = detailHolder.getTextViewTitle1();
                textViewTitle2 = detailHolder.getTextViewTitle2();
                textViewTitle3 = detailHolder.getTextViewTitle3();
                textViewTitle4 = detailHolder.getTextViewTitle4();
                textViewTitle5 = detailHolder.getTextViewTitle5();
                textViewTime = detailHolder.getTextViewTime();
                textViewCommentCount = detailHolder.getTextViewCommentCount();
                textViewSummary = detailHolder.getTextViewSummary();
                imageViewDetail = detailHolder.getImageView();

                int mediaFile = 0;
                if (newsDetail.getImageJsonArray() != null) {
                    List<String> images = new Gson().fromJson(newsDetail.getImageJsonArray(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    if (images != null && images.size() > 1) {
                        detailHolder.getPhotosFontTextView().setVisibility(View.VISIBLE);
                        mediaFile = 1;
                    } else {
                        detailHolder.getPhotosFontTextView().setVisibility(View.GONE);
                    }
                } else {
                    detailHolder.getPhotosFontTextView().setVisibility(View.GONE);
                }

                boolean video = false;
                if (newsDetail.getVideoUrl() != null && !newsDetail.getVideoUrl().isEmpty()) {
                    detailHolder.getButtonPlay().setVisibility(View.VISIBLE);
                    video = true;
                } else {
                    detailHolder.getButtonPlay().setVisibility(View.GONE);
                }

                // separator only shows between the play button and the photos icon
                if (video && mediaFile == 1) {
                    detailHolder.getSeperator().setVisibility(View.VISIBLE);
                } else {
                    detailHolder.getSeperator().setVisibility(View.GONE);
                }
            } else {
                // Opinion rows show a trimmed author description when it has non-blank text and
                // load the reporter photo at 68 by 68.
                OpedDetailViewHolder opedHolder = (OpedDetailViewHolder) holder;
                categoryTextView = opedHolder.getCategoryTextView();
                textViewPratikriyaLabel = opedHolder.getTextViewPratikriyaLabel();
                webViewContainer = opedHolder.webViewContainer;
                textViewAuthorAndPlace  = opedHolder.getTextViewAuthorName();
                if (newsDetail.getAuthorDescription() == null || newsDetail.getAuthorDescription().trim().isEmpty()) {
                    opedHolder.getTextViewAuthorDescription().setVisibility(View.GONE);
                } else {
                    opedHolder.getTextViewAuthorDescription().setVisibility(View.VISIBLE);
                    opedHolder.getTextViewAuthorDescription().setText(newsDetail.getAuthorDescription().trim());

                }
                textViewTitle = opedHolder.getTextViewTitle();
                textViewTitle1 = opedHolder.getTextViewTitle1();
                textViewTitle2 = opedHolder.getTextViewTitle2();
                textViewTitle3 = opedHolder.getTextViewTitle3();
                textViewTitle4 = opedHolder.getTextViewTitle4();
                textViewTitle5 = opedHolder.getTextViewTitle5();
                textViewTime = opedHolder.getTextViewDate();
                textViewCommentCount = opedHolder.getTextViewCommentCount();
                textViewSummary = opedHolder.getTextViewSummary();
                imageViewDetail = opedHolder.getImageViewDetail();

                if (newsDetail.getImageJsonArray() != null) {
                    List<String> images = new Gson().fromJson(newsDetail.getImageJsonArray(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    if (images != null && images.size() > 1) {
                        opedHolder.getPhotosFontTextView().setVisibility(View.VISIBLE);
                    } else {
                        opedHolder.getPhotosFontTextView().setVisibility(View.GONE);
                    }
                } else {
                    opedHolder.getPhotosFontTextView().setVisibility(View.GONE);
                }

                if (newsDetail.getReporterPhoto() != null && !newsDetail.getReporterPhoto().isEmpty()) {
                    requestManager.load(ImageSizeUtility.getImageModifiedFixedSize(newsDetail.getReporterPhoto(),68,68))
                            .apply(GlideImageLoader.getUserPhotoRequestOption(opedHolder.itemView.getContext()))
                            .into(opedHolder.getImageView());
                } else {
                    // Clearing the image view keeps a recycled holder from showing the previous
                    // author's photo.
                    requestManager.clear(opedHolder.getImageView());
                }
            }
            // The category label is hidden on the first row only, so it appears between chained
            // articles.
            if (position == 0) {
                categoryTextView.setVisibility(View.GONE);
            } else {
                categoryTextView.setVisibility(View.VISIBLE);
            }

            if (language == Constants.LANGUAGE_MODE_ENGLISH) {
                categoryTextView.setText(R.string.arko_samachar_en);
                textViewPratikriyaLabel.setText(R.string.comment_in_eng);
            } else {
                categoryTextView.setText(R.string.arko_samachar);
                textViewPratikriyaLabel.setText(R.string.comment_in_nepali);
            }

            //title
            textViewTitle.setText(newsDetail.getTitle().trim());

            // Builds the clickable author line from the comma-separated id and name lists.
            setAuthorScene(newsDetail.getAuthorsIds(), newsDetail.getAuthorsName(), textViewAuthorAndPlace, holder.itemView.getContext(), newsDetail.getUserType());


            // Each of the five subtitle views is shown with its text or hidden when that subtitle
            // is null or empty.
            setSubTitle(newsDetail.getSubtitle_1(), textViewTitle1);
            setSubTitle(newsDetail.getSubtitle_2(), textViewTitle2);
            setSubTitle(newsDetail.getSubtitle_3(), textViewTitle3);
            setSubTitle(newsDetail.getSubtitle_4(), textViewTitle4);
            setSubTitle(newsDetail.getSubtitle_5(), textViewTitle5);

            // Date text first, then the location: with both present the line is date, " | ",
            // location; with an empty date it is the location alone.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(DateUtility.getDateFormat(newsDetail.getNepaliDateTime(), newsDetail.getFullDate()));
            if (newsDetail.getLocation() != null && !newsDetail.getLocation().isEmpty()) {
                if (!spannableStringBuilder.toString().isEmpty()) {
                    spannableStringBuilder.append(" | " + newsDetail.getLocation());
                } else {
                    spannableStringBuilder.append(newsDetail.getLocation());
                }
            }
            textViewTime.setText(spannableStringBuilder);

            setCommentCount(textViewCommentCount, newsDetail.getCommentCount(), language);

            // The summary is rendered from HTML and hidden when null or empty.
            if (newsDetail.getSummary() == null || newsDetail.getSummary().isEmpty()) {
                textViewSummary.setVisibility(View.GONE);
            } else {
                textViewSummary.setVisibility(View.VISIBLE);
                textViewSummary.setText(Utility.fromHtml(newsDetail.getSummary().trim()));
            }
            if (newsDetail.getImageUrl() != null && !newsDetail.getImageUrl().isEmpty()) {
                imageViewDetail.setVisibility(View.VISIBLE);
                // The image URL is rewritten by ImageSizeUtility with an aspect ratio of 9/16
                // (0.5625) before Glide loads it.
                requestManager.load(ImageSizeUtility.getImageModifiedUrl(newsDetail.getImageUrl(), 100, (float) 9 / 16)).apply(GlideImageLoader.getDefaultRequestOption()).into(imageViewDetail);

            } else {
                imageViewDetail.setVisibility(View.GONE);
            }

            // Any WebViews left from the previous bind are collected, removed from the container
            // and only then destroyed, since a WebView should be detached before destroy is
            // called.
            List<WebView> oldWebViews = new ArrayList<>();
            for (int i = 0; i < webViewContainer.getChildCount(); i++) {
                if (webViewContainer.getChildAt(i) instanceof WebView) {
                    oldWebViews.add((WebView) webViewContainer.getChildAt(i));
                }
            }
            webViewContainer.removeAllViews();
            for (WebView oldWebView : oldWebViews) {
                oldWebView.destroy();
            }
            // JavaScript is enabled so the story page can call the bridge registered below, and
            // the WebView cannot take focus in touch mode.
            final WebView webView = new WebView(holder.itemView.getContext());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            webView.setFocusableInTouchMode(false);
            webView.setFocusable(false);

            String htmlStory = newsDetail.getStory();

            // The page is cssFile, then the story, then closing body and html tags, so cssFile has
            // to supply the opening markup; relative links resolve against the base URL.
            webView.loadDataWithBaseURL("http://fakegggggg.com", cssFile + htmlStory + "</body></html>","text/html", "UTF-8", null);

            // Exposes performClick under the name "img"; page script calling img.performClick(url)
            // reaches the image listener with the position captured at this bind.
            webView.addJavascriptInterface(new Object(){

                @JavascriptInterface
                public void performClick(final String imgLink) {
                    if(detailImageClickListener != null){
                        detailImageClickListener.onDetailImageClickListener(position,imgLink);
                    }
                }
            }, "img");

            // Every navigation from the story is sent to ChromeTabHelper and reported as handled,
            // so the WebView itself never leaves the story. The URL form covers older APIs, and
            // the request form is used from API 24.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return handleUri(Uri.parse(url));

                }

                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return handleUri(request.getUrl());
                }

                private boolean handleUri(Uri uri) {
                    // The row's context is cast to FragmentActivity, so the list must live inside
                    // one.
                    new ChromeTabHelper((FragmentActivity) holder.itemView.getContext(), uri).openTab();
                    return true;
                }

            });

            webViewContainer.addView(webView);
        }


        /**
         * Hides the count only when it is exactly 0; any other value is shown, English as plain
         * digits and other modes through DateUtility.convertToNepali.
         */
        private void setCommentCount(TextView textViewCommentCount, int commentCount, int language) {
            if (commentCount == 0) {
                textViewCommentCount.setVisibility(View.GONE);
            } else {
                textViewCommentCount.setVisibility(View.VISIBLE);
                String commentCountString;
                if(language == Constants.LANGUAGE_MODE_ENGLISH){

                    commentCountString = "" + commentCount;
                }else {

                    commentCountString = DateUtility.convertToNepali("" + commentCount);
                }
                textViewCommentCount.setText(commentCountString);
            }
        }

        /**
         * Splits ids and names on commas and shows up to two names inline, each a link to its
         * profile. More than two adds a trailing clickable span that opens a popup of the
         * remaining names. Lists of different lengths leave the text empty.
         */
        private void setAuthorScene(final String authorIds, final String authorNames, TextView textView, final Context context, final String authorType) {
            // Cleared up front so a recycled view never keeps the previous row's authors, even
            // when the method returns early.
            textView.setText("");
            if (authorIds == null || authorNames == null) {
                return;
            }
            final String[] idsArr = authorIds.split(",");
            final String[] namesArr = authorNames.split(",");

            if (idsArr.length == namesArr.length && idsArr.length > 0) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // at most two names are shown inline, the rest go into a popup menu
                for (int i = 0; i < namesArr.length; i++) {
                    // The first name spans from 0 to its end and opens that author's profile.
                    if (i == 0) {
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        sb.append(namesArr[i]);
                        sb.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                startOpedProfileActivity(context, author, authorType);
                            }
                        }, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (i < 2) {
                        // The second name follows a comma when there are more than two authors, or
                        // the separator string used for exactly two authors otherwise.
                        if (idsArr.length > 2) {
                            sb.append(", ");
                        } else {
                            sb.append(" र ");
                        }
                        int start = sb.length();
                        sb.append(namesArr[i]);
                        final Author author = new Author();
                        author.setReporterId(idsArr[i]);
                        author.setReporterNameNepali(namesArr[i]);
                        sb.setSpan(new MyClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                startOpedProfileActivity(context, author, authorType);
                            }
                        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        break;
                    }
                }
                // For ids "1,2,3,4" with names "A,B,C,D" the line reads "A, B", then the
                // separator, the count 2 passed through convertToNepali and the jana_aru string;
                // the popup lists C and D.
                if (idsArr.length > 2) {
                    int start = sb.length();
                    sb.append(" र " + DateUtility.convertToNepali(String.valueOf((idsArr.length - 2))) + " " + context.getString(R.string.jana_aru));
                    final PopupMenu popupMenu = new PopupMenu(context, textView);
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Author author = new Author();
                            // The menu item id is the array index, so the tapped entry maps
                            // straight back to its id and name.
                            author.setReporterId(idsArr[item.getItemId()]);
                            author.setReporterNameNepali(namesArr[item.getItemId()]);
                            startOpedProfileActivity(context, author, authorType);
                            return true;
                        }
                    });
                    sb.setSpan(new MyClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            popupMenu.show();
                        }
                    }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Remaining names start at index 2, matching the two shown inline; each item's
                    // id equals its index.
                    for (int i = 2; i < idsArr.length; i++) {
                        popupMenu.getMenu().add(0, i, 0, namesArr[i]);
                    }
                }
                textView.setText(sb);
            }
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the names
            // would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Shows non-empty subtitle text and hides the view for null or empty text, so a recycled
         * row never shows a stale subtitle.
         */
        private static void setSubTitle(String subTitleText, TextView textView) {
            if (subTitleText != null && !subTitleText.isEmpty()) {
                textView.setText(subTitleText);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }


    }
}
