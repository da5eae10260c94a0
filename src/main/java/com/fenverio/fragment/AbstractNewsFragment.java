/*
 * Base fragment for a swipe-to-refresh news list that turns taps in the list into share, detail,
 * category and bookmark actions. Subclasses supply the item decoration and callService(), which
 * fetches content and reports progress through setNetworkRequestStatus. onViewCreated registers
 * with EventBus and a connectivity receiver, restores the saved request status and scroll
 * position, and fetches only while the status is still ready-to-request. onDestroyView undoes
 * those registrations. Ad placeholders are spliced into a news list at a fixed interval and then
 * loaded one at a time. Bookmark results come back as events that update the matching row and
 * animate the tapped icon.
 */
package com.fenverio.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenverio.BookmarkHelper;
import com.fenverio.CategoryActivity;
import com.fenverio.LoginActivity;
import com.fenverio.MyApp;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.SettingActivity;
import com.fenverio.Utility;
import com.fenverio.adapter.NewsAdapter;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.PublisherAdViewType;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.CategoryItemClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;
import com.fenverio.model.AdOptions;
import com.fenverio.model.Category;
import com.fenverio.model.PublisherAdsCategory;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adapter's click listeners point at this fragment from onCreate until onDestroyView clears
 * them, and the swipe layout's refresh listener does the same from onViewCreated.
 */
abstract public class AbstractNewsFragment extends Fragment implements ShareClickListener,
        BookmarkClickListener, RecyclerViewItemClickListener,
        CategoryItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AbstractNewsFragment";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    NewsAdapter newsAdapter;
    //linear layout manager to set layout as linear layout
    protected LinearLayoutManager layoutManager;
    /**
     * Filled by the sticky AdOptions event; while it is null, setDfpAds inserts nothing.
     */
    protected AdOptions adOptions;//dfp ads data
    private BookmarkHelper bookmarkHelper;
    /**
     * The two bookmark views come from the most recent bookmark tap, so a later
     * PostingBookmarkEvent can animate them; setOnItemClick clears both.
     */
    private TextView textViewBookMark;
    private TextView textViewBookMarkIcon;
    /**
     * Set when a bookmark result arrives with no views to animate; onResume then rebinds every row
     * from the updated models.
     */
    private boolean isLayoutDirty = false;
    /**
     * Read only in onViewCreated, so canRefresh(false) takes effect only if it is called before
     * the view is created.
     */
    private boolean canRefresh = true;
    /**
     * The first connectivity broadcast after registering is consumed without fetching, so
     * registering does not start a second fetch on top of the one onViewCreated may already have
     * started.
     */
    private boolean networkConnectivityFirstTime = true;
    /**
     * Lower bound for the ad interval from AdOptions, so smaller configured values still leave at
     * least two news items between ads.
     */
    static final int MIN_AD_INTERVAL = 3;
    /**
     * JobManager for running async jobs
     */
    JobManager jobManager;

    /**
     * Key for saving the request status; the four values below track a fetch from ready to
     * processing to success or failure.
     */
    static final String NETWORK_CALL_STATUS = "networkCallStatus";
    static final int NETWORK_STATUS_READY_TO_REQUEST = 0;
    static final int NETWORK_STATUS_REQUEST_PROCESSING = 1;
    static final int NETWORK_STATUS_REQUEST_SUCCESS = 2;
    static final int NETWORK_STATUS_REQUEST_FAILURE = 3;
    private int networkRequestStatus = NETWORK_STATUS_READY_TO_REQUEST;
    RequestManager requestManager;
    /**
     * A value of -1 means there is no saved scroll position to restore;
     * restoreRecyclerViewScrollState consumes both values together.
     */
    int offset = -1, firstViewPosition = -1;

    public AbstractNewsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, so it survives when the view is
        // destroyed and recreated.
        newsAdapter = new NewsAdapter(Glide.with(this),
                PrefUtilityNoUser.getInstance().getLanguageMode());
        newsAdapter.setOnShareClickListener(this);
        newsAdapter.setOnBookmarkClickListener(this);
        newsAdapter.setOnRecyclerViewItemClickListener(this);
        newsAdapter.setOnCategoryItemClickListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        jobManager = MyApp.getInstance().getJobManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bookmarkHelper = BookmarkHelper.getInstance();
    }

    /**
     * Because the subscription is sticky, the last posted AdOptions is delivered as soon as
     * onViewCreated registers.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(AdOptions adOptions) {
        this.adOptions = adOptions;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bookmarkHelper = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister call in onDestroyView, so events reach
        // only a fragment whose view exists.
        EventBus.getDefault().register(this);
        requestManager = Glide.with(this);
        if (savedInstanceState != null) {
            offset = savedInstanceState.getInt("offset", -1);
            firstViewPosition = savedInstanceState.getInt("position", -1);
            // A restored status of processing, success or failure skips the fetch below.
            networkRequestStatus = savedInstanceState.getInt(NETWORK_CALL_STATUS, NETWORK_STATUS_READY_TO_REQUEST);
        }
        if (networkRequestStatus == NETWORK_STATUS_READY_TO_REQUEST) {
            callService();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(),
                    R.color.black_87_opacity));
            swipeRefreshLayout.setOnRefreshListener(this);
            // The distance is in pixels and sets how far the user must pull before a refresh
            // starts.
            swipeRefreshLayout.setDistanceToTriggerSync(200);
        }
        recyclerView.setHasFixedSize(true);
        // With change animations off, notifyItemChanged calls from ad loads and bookmark updates
        // rebind a row in place without a cross-fade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        recyclerView.setAdapter(newsAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (!canRefresh) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
        }
        // Resetting on each view creation makes the newly registered receiver skip its first
        // broadcast again.
        networkConnectivityFirstTime = true;
        registerReceiver();
    }

    void setNetworkRequestStatus(int networkRequestStatus) {
        this.networkRequestStatus = networkRequestStatus;
    }

    public int getNetworkRequestStatus() {
        return networkRequestStatus;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(NETWORK_CALL_STATUS, networkRequestStatus);
        // The saved offset is the first child's top relative to the top padding: a child at top
        // -40 with padding 8 gives -48, which scrollToPositionWithOffset later reapplies.
        outState.putInt("position", layoutManager.findFirstVisibleItemPosition());
        View itemView = recyclerView.getChildAt(0);
        int offset = (itemView != null) ? itemView.getTop() - recyclerView.getPaddingTop() : 0;
        outState.putInt("offset", offset);
        super.onSaveInstanceState(outState);
    }

    protected void showErrorToast(ErrorEvent errorEvent) {
        Toast.makeText(getContext().getApplicationContext(), errorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the pending position only once and then clears it, so later calls do nothing until
     * new state is restored.
     */
    void restoreRecyclerViewScrollState() {
        if (firstViewPosition != -1 && offset != -1) {
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(firstViewPosition, offset);
                firstViewPosition = -1;
                offset = -1;
            }
        }
    }

    public void canRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public int getStartPosition() {
        return 0;
    }

    /**
     * onViewCreated accepts null from this method and adds no decoration in that case.
     */
    public abstract RecyclerView.ItemDecoration getItemDecoration();

    /**
     * Called when a view is created while ready-to-request, on pull-to-refresh, after a login
     * succeeds and when connectivity returns.
     */
    public abstract void callService();

    /**
     * Posting to the view runs the change on the UI thread, so the refresh indicator can be
     * started from a background callback.
     */
    void startRefreshing() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    void stopRefreshing() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShareClick(int position) {

        // Only the list is null-checked; the item at the given position must hold a News.
        if (newsAdapter.getItemList() != null) {
            News news = (News) newsAdapter.getItemList().get(position).getNews();
            shareNewsLink(news);
        }
    }

    /**
     * Display dfp ads as set by administrator
     *
     * @param newsAddList    the news list to display ads on
     * @param loadNativeAds  true if we need to show native ads, else only dfp ads is loaded
     * @param isLargeBanner  true if large banner is shown else small banner
     */
    protected void setDfpAds(List<NewsViewType> newsAddList, boolean loadNativeAds, boolean isLargeBanner) {
        // Inserts ad placeholders into the given list in place. The interval is raised to at least
        // 3, and the first ad goes at index interval-1. Each insert shifts later items, so with
        // interval 4 and ten news items, ads land at 3, 7 and 11, leaving three news items between
        // consecutive ads.
        if (adOptions != null && adOptions.showAds()) {
            if (newsAddList == null || newsAddList.isEmpty()) {
                //if list is empty then return
                return;
            }
            //only load ads when we have full contents.
            if (getNetworkRequestStatus() != NETWORK_STATUS_REQUEST_SUCCESS) {
                return;
            }
            int itemInterval = adOptions.getItemInterval() < MIN_AD_INTERVAL ? MIN_AD_INTERVAL : adOptions.getItemInterval();
            //item index to load ads from
            int loadAdsFrom = itemInterval - 1;
            for (int itemPosition = loadAdsFrom; itemPosition < newsAddList.size(); itemPosition = itemPosition + itemInterval) {
                if (!(isAdded() || getContext() != null)) {
                    return;
                }
                // The ad view is created with the application context instead of the fragment's
                // context.
                PublisherAdView adView = new PublisherAdView(MyApp.getInstance());
                if (isLargeBanner) {
                    // Ad sizes are in dp: 320x290 for the large banner and 320x110 for the small
                    // one.
                    adView.setAdSizes(new AdSize(320,290));
                    adView.setAdUnitId(adOptions.getLargeAdUnitId());
                } else {
                    adView.setAdSizes(new AdSize(320,110));
                    adView.setAdUnitId(adOptions.getSmallAdUnitId());
                }
                adView.setVerticalScrollBarEnabled(false);
                NewsViewType newsAdWrapper = new PublisherAdViewType(new PublisherAdsCategory(adView));
                newsAddList.add(itemPosition, newsAdWrapper);
            }
            //call only if we have valid ads
            if (newsAddList.size() >= itemInterval) {
                if (loadNativeAds) loadNativeExpressAds(loadAdsFrom, newsAddList, itemInterval);
            }
        }
    }

    /**
     * Display ads in small banner
     * @param newsAdList list of news for the ad to be displayed on
     */
    protected void setDfpAds(List<NewsViewType> newsAdList) {
        // Shortcut that uses the small banner and starts loading the ads.
        setDfpAds(newsAdList, true, false);
    }

    /**
     * Fetches and then displays google dfp ads in recyclerview
     */
    protected void loadNativeExpressAds(final int startIndex, final List<NewsViewType> newsAdList, final int itemInterval) {
        if (startIndex >= newsAdList.size()) return;
        NewsViewType newsAd = newsAdList.get(startIndex);
        if (!(newsAd instanceof PublisherAdViewType)) return;
        final PublisherAdsCategory news = ((PublisherAdViewType) newsAd).getNews();
        final PublisherAdView publisherAdView = news.getPublisherAdView();
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed ad is hidden so its row takes no space, and the chain still moves on to
                // the next ad.
                publisherAdView.setVisibility(View.GONE);
                newsAdapter.notifyItemChanged(startIndex);
                loadNativeExpressAds(startIndex + itemInterval, newsAdList, itemInterval);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                newsAdapter.notifyItemChanged(startIndex);
                loadNativeExpressAds(startIndex + itemInterval, newsAdList, itemInterval);
            }
        });
        publisherAdView.loadAd(new PublisherAdRequest.Builder()
                .addTestDevice("4527008B39305945C63B075D7D515886")
                .build());
    }

    /*
     * updates the adapter language when the language setting changes
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(SettingActivity.LanguageChangeEvent languageChangeEvent) {
        int language = languageChangeEvent.getLanguage();
        newsAdapter.setLanguage(language);
    }


    /**
     * listener to add news in the bookmark page
     *
     * @param adapterPosition recycler view item position
     */
    @Override
    public void onBookmarkClicked(TextView bookMarkIcon, TextView bookMarkNotice,
                                  int adapterPosition) {
        // These views are kept so the PostingBookmarkEvent that comes back later can animate them.
        this.textViewBookMarkIcon = bookMarkIcon;
        this.textViewBookMark = bookMarkNotice;
        News news = (News) newsAdapter.getItemList().get(adapterPosition).getNews();
        // The helper receives this fragment, and the results of activities it starts come back
        // through onActivityResult below.
        bookmarkHelper.performBookmark(this, news);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginActivity.LoginSuccess loginSuccess) {
        // After a login succeeds, the content is fetched again.
        callService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent bookmarkEvent) {
        MyLog.d(TAG, "onEventMainThread() called with: event = [" + bookmarkEvent + "]");
        BookmarkNews bookmarkNews = bookmarkEvent.getBookmarkNews();
        List<NewsViewType> newsList = newsAdapter.getItemList();
        // Skips non-News rows such as ads and categories and stops at the first server-id match,
        // so only one row is updated.
        for (int position = 0; position < newsList.size(); position++) {
            Object item = newsList.get(position).getNews();
            if (item instanceof News) {
                News news = (News) newsList.get(position).getNews();
                if (bookmarkNews.getServerId().equals(news.getServerId())) {
                    news.setBookmarked(bookmarkEvent.getBookmarkNews().isBookMarked());
                    animateBookMarkIcon(bookmarkEvent.getBookmarkNews().isBookMarked());
                    newsAdapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    /**
     * If no bookmark views are remembered, the change is left for onResume to show. Otherwise the
     * icon and label are updated and the icon shrinks from 1.7x back to normal size over 300 ms.
     */
    private void animateBookMarkIcon(boolean isBookmarked) {
        if (textViewBookMarkIcon == null || textViewBookMark == null) {
            isLayoutDirty = true;
            return;
        }
        textViewBookMarkIcon.setScaleX(0.7f);
        textViewBookMarkIcon.setScaleY(0.7f);
        setBookmarkView(isBookmarked);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(textViewBookMarkIcon,
                "scaleX", 1.7f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(textViewBookMarkIcon,
                "scaleY", 1.7f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(300);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles bookmark results that arrived while the views were missing, for example after
        // opening a detail screen.
        if (isLayoutDirty) {
            newsAdapter.notifyDataSetChanged();
            isLayoutDirty = false;
        }
    }

    /**
     * Bookmarked items get the filled icon and label in the black_87_opacity color; the others get
     * the outline icon and label in black_38_opacity.
     */
    private void setBookmarkView(boolean isBookmarked) {
        if (isBookmarked) {
            textViewBookMarkIcon.setText(getString(R.string.bookmarked_icon));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.black_87_opacity));
            textViewBookMark.setText(getString(R.string.bookmarked));
            textViewBookMark.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
        } else {
            textViewBookMarkIcon.setText(getString(R.string.bookmark_icon));
            textViewBookMark.setText(getString(R.string.bookmark));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
            textViewBookMark.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations from onViewCreated and drops the adapter's references to this
        // fragment, because the adapter outlives the view.
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
        newsAdapter.setOnBookmarkClickListener(null);
        newsAdapter.setOnCategoryItemClickListener(null);
        newsAdapter.setOnRecyclerViewItemClickListener(null);
        newsAdapter.setOnShareClickListener(null);
        // Clears the user-photo listener too, which a subclass may have set.
        newsAdapter.setUserPhotoClickListener(null);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        }
        super.onDestroyView();
    }

    /**
     * dispatch intent to share news link
     * @param news news to share
     */
    private void shareNewsLink(News news) {
        // Sends the share URL as plain text through a chooser titled "Share".
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Utility.makeShareUrl(news));
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    @Override
    public void setOnItemClick(int position) {
        // Clears the remembered views, so a bookmark result that arrives after leaving the list
        // marks the layout dirty instead of animating views that may be stale.
        textViewBookMark = null;
        textViewBookMarkIcon = null;
        MyLog.d(TAG, "setOnItemClick() called with: position = [" + position + "]");
        News news = (News) newsAdapter.getItemList().get(position).getNews();
        Utility.startNormalDetailActivity(getActivity(), news.getPermalink(), news.getNewsDate());
    }

    @Override
    public void setOnCategoryItemClicked(int position) {
        // Category rows hold a Category; its permalink is passed as the "SLUG" extra together with
        // its subcategory as the title.
        Category category = (Category) newsAdapter.getItemList().get(position).getNews();
        String categoryType = category.getPermaLink();
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("SLUG", categoryType);
        intent.putExtra("title", category.getSubCategory());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Drops any pending scroll restore, so the refreshed content is not scrolled back to an
        // old position.
        firstViewPosition = -1;
        offset = -1;
        callService();
    }

    /**
     * Fetches again on connectivity broadcasts that arrive while a network is available, except
     * for the first one after each registration.
     */
    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Utility.isNetworkAvailable()) {
                if (!networkConnectivityFirstTime) {
                    callService();
                } else {
                    networkConnectivityFirstTime = false;
                }
            }
        }
    };

    void registerReceiver() {
        // Registered against the fragment's context when the view is created and unregistered in
        // onDestroyView.
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void unregisterReceiver() {
        getContext().unregisterReceiver(broadcastReceiver);
    }
}
