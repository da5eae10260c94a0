/*
 * Shows news articles in a horizontal pager, one page per article, with bookmark, share and
 * comment buttons acting on the current page. onCreate reads the permalink, year and view type
 * from the intent and builds the subclass's adapter over the shared newsIds list. It then calls
 * makeInitialRequest and getFirstNews. Results come back as EventBus events: next-news successes
 * append ids and refresh the adapter, and detail errors show a not-found layout or a toast.
 * onPageSelected asks for more news near the end of the list, records one ReadingAI per newly seen
 * position and refreshes the toolbar. onDestroy sends the collected reading records to
 * SaveNewsReadingHabitService.
 */
package com.fenverio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.apiservice.AdService;
import com.fenverio.apiservice.NewsDetailService;
import com.fenverio.fragment.AbstractNewsDetailHorizontalFragment;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.NextNewsClickedListener;
import com.fenverio.model.AdLoader;
import com.fenverio.model.ReadingAI;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.service.SaveNewsReadingHabitService;
import com.fenverio.utils.PrefUtilityNoUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractNewsDetailActivityHorizontal extends BaseActivity implements ViewPager.OnPageChangeListener,
        NextNewsClickedListener, View.OnClickListener {

    /**
     * onPageSelected compares against this value. With 5 ids loaded, selecting position 2 gives 2
     * + 3 >= 5, so makeNextRequest is called.
     */
    public static final int CACHE_SIZE = 3;

    /**
     * Filled from the "newsYear" extra and protected so subclasses can pass it into their
     * requests, as AuthorNextNewsActivity does.
     */
    protected String year;

    /**
     * Filled from the "homeNews" extra; it is reused by getFirstNews after a detail success and to
     * filter detail error events.
     */
    private String permaLink;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    NewsDetailHorizontalAdapter adapter;

    @BindView(R.id.buttonComment)
    TextView buttonComment;
    @BindView(R.id.buttonBookmark)
    TextView buttonBookmark;
    @BindView(R.id.buttonShare)
    TextView buttonShare;
    @BindView(R.id.tvCommentCount)
    TextView textViewCommentCount;

    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.bannerAddContainer)
    FrameLayout bannerAdsContainer;

    @BindView(R.id.layoutNoNewsFound)
    View layoutNewsNotFound;

    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged grows the pager's page count.
     */
    List<Long> newsIds = new ArrayList<>();
    /**
     * This class only clears the flag, on a next-news success or error event.
     */
    boolean nextRequestProcessing = false;
    /**
     * Keyed by pager position; holds the first ReadingAI recorded for each page the user lands on.
     */
    SparseArray<ReadingAI> readNewsIds = new SparseArray<>();
    private Intent newsReadingServiceIntent;
    private AdLoader adLoader;
    NewsDetailInterface newsDetailInterface;
    private BookmarkHelper bookmarkHelper;
    /**
     * Defaults to 2 when the intent carries no "viewType" extra; it is passed to the adapter.
     */
    int itemViewType = 2;

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_horizontal);
        ButterKnife.bind(this);

        tvCategoryName.setText(getHeaderTitle());

        // Registration comes before any request is made so result events reach this activity;
        // sticky ad events already posted are delivered at once.
        EventBus.getDefault().register(this);
        permaLink = getIntent().getStringExtra("homeNews");
        year = getIntent().getStringExtra("newsYear");
        itemViewType = getIntent().getIntExtra("viewType", 2);

        // The adapter receives newsIds itself, not a copy, so its getCount tracks the list.
        adapter = getAdapter(getSupportFragmentManager(), newsIds, itemViewType);

        viewPager.setAdapter(adapter);
        // The initial request comes first; getFirstNews is called again when DetailSuccessEvent
        // arrives.
        makeInitialRequest(permaLink);
        getFirstNews(permaLink);
        viewPager.addOnPageChangeListener(this);

        viewPager.setPageMargin(Utility.dpToPixed(16));
        viewPager.setPageMarginDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.light_gray)));

        newsReadingServiceIntent = new Intent(this, SaveNewsReadingHabitService.class);
        buttonBookmark.setOnClickListener(this);
        buttonComment.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        bookmarkHelper = BookmarkHelper.getInstance();
    }

    public abstract void makeInitialRequest(String permalink);

    public abstract void getFirstNews(String permalink);

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdService.AdErrorEvent event) {
    }

    @Override
    protected void onPause() {
        // Only non-static ads are paused, resumed and destroyed with the activity.
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.pauseAdView();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.resumeAdView();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdService.AdSuccessEvent event) {
        AdService.Ads ads = event.getAds();
        if (ads != null) {
            // A successful ad event replaces any earlier loader with one bound to the banner
            // container under the "detailPage" key.
            adLoader = new AdLoader(bannerAdsContainer, ads, "detailPage");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // BookmarkHelper sees the result before the base activity handles it.
        bookmarkHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setCommentCount(int count) {
        // A zero count hides the badge. Other counts are shown as Nepali digits, unless English is set.
        if (count != 0) {
            textViewCommentCount.setVisibility(View.VISIBLE);
            textViewCommentCount.setText(PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH ? count + "" : DateUtility.convertToNepali(count + ""));
        } else {
            textViewCommentCount.setVisibility(View.GONE);
        }
    }

    /**
     * The first call after the badge has been hidden reveals the badge and the three buttons;
     * setCommentCount then hides the badge again if the count is 0.
     */
    void setTopBarView(int commentCount) {
        if (textViewCommentCount != null && textViewCommentCount.getVisibility() != View.VISIBLE) {
            textViewCommentCount.setVisibility(View.VISIBLE);
            buttonComment.setVisibility(View.VISIBLE);
            buttonShare.setVisibility(View.VISIBLE);
            buttonBookmark.setVisibility(View.VISIBLE);
        }
        setCommentCount(commentCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent event) {
        BookmarkNews news = event.getBookmarkNews();
        // The fragment comes from the adapter's weak map and is null if that page isn't
        // instantiated or was collected.
        AbstractNewsDetailHorizontalFragment fragment = (AbstractNewsDetailHorizontalFragment) adapter.getFragment(viewPager.getCurrentItem());
        News currentPageNews = fragment == null ? null : fragment.getData();

        // Only a bookmark change for the news on the current page updates its data and animates
        // the icon; events for other news are ignored.
        if (currentPageNews != null && currentPageNews.getServerId().equals(news.getServerId())) {
            currentPageNews.setBookmarked(news.isBookMarked());
            animateBookMarkIcon(news.isBookMarked());
        }
    }

    /**
     * The icon text and color change first, then the button scales from 1.7 back to 1 on both axes
     * over 300 ms.
     */
    private void animateBookMarkIcon(boolean isBookMarked) {
        if (buttonBookmark != null) {
            buttonBookmark.setScaleX(0.7f);
            buttonBookmark.setScaleY(0.7f);
            setBookmarkView(isBookMarked);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(buttonBookmark, "scaleX", 1.7f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(buttonBookmark, "scaleY", 1.7f, 1f);
            AnimatorSet animSetXY = new AnimatorSet();
            animSetXY.setInterpolator(new AccelerateDecelerateInterpolator());
            animSetXY.setDuration(300);
            animSetXY.playTogether(scaleX, scaleY);
            animSetXY.start();
        }
    }

    void setBookmarkView(boolean b) {
        if (b) {
            buttonBookmark.setText(getString(R.string.bookmarked_icon));
            buttonBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_87_opacity));
        } else {
            buttonBookmark.setText(getString(R.string.bookmark_icon));
            buttonBookmark.setTextColor(ContextCompat.getColor(this, R.color.black_38_opacity));
        }
    }

    /**
     * Tells the current page whether a following article exists. With 3 ids, page 1 gets
     * newsIds.get(2), while page 2 gets false and -1.
     */
    void setViewForNextNews() {
        int currentItem = viewPager.getCurrentItem();
        AbstractNewsDetailHorizontalFragment fragment = (AbstractNewsDetailHorizontalFragment) adapter.getFragment(currentItem);
        if (fragment != null) {
            if (currentItem < newsIds.size() - 1) {
                fragment.setHasNextNews(true, newsIds.get(currentItem + 1));
            } else {
                fragment.setHasNextNews(false, -1L);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.NextNewsDetailSuccessEvent event) {
        NewsDetail news = event.getNewsDetail();

        if (news != null) {
            // The new id goes at the end of the list. The adapter is notified so the extra page
            // exists before the current fragment's next-news hint is refreshed.
            newsIds.add(news.getServerId());
            adapter.notifyDataSetChanged();
            newsDetailInterface = news;
            nextRequestProcessing = false;
            setViewForNextNews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.NextNewsDetailErrorEvent event) {
        nextRequestProcessing = false;
    }

    public abstract void makeNextRequest();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.DetailSuccessEvent event) {
        // Once the detail has loaded, the first news is fetched again by the stored permalink and
        // the spinner is hidden.
        getFirstNews(permaLink);
        progressBar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewsDetailService.DetailNewsErrorEvent event) {
        // Errors raised for other permalinks are ignored.
        if (!permaLink.equals(event.getPermalink())) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Error code "404" shows the not-found layout; any other code shows the server message as
        // a toast.
        if (event.getErrorCode().equals("404")) {
            layoutNewsNotFound.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops further events from touching the pager and adapter, which are
        // cleared next.
        EventBus.getDefault().unregister(this);
        viewPager = null;
        adapter = null;
        startServiceToSendNewsReadingHabit(newsReadingServiceIntent);
        if (adLoader != null && !adLoader.isStaticAd()) {
            adLoader.destroyAdView();
            adLoader = null;
        }
        super.onDestroy();
    }

    /**
     * Copies the ReadingAI values in ascending position order. The "newsIds" extra is attached
     * only when at least one page was seen, but the service is started in every case.
     */
    private void startServiceToSendNewsReadingHabit(Intent newsReadingServiceIntent) {
        ArrayList<ReadingAI> readingAIS = new ArrayList<>();
        for (int i = 0; i < readNewsIds.size(); i++) {
            int actualIndex = readNewsIds.keyAt(i);
            ReadingAI readingAI = readNewsIds.get(actualIndex);
            readingAIS.add(readingAI);
        }
        if (!readingAIS.isEmpty()) {
            newsReadingServiceIntent.putParcelableArrayListExtra("newsIds", readingAIS);
        }
        startService(newsReadingServiceIntent);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {

        // Request more news when the pager gets close to the end of the loaded list
        if (position + CACHE_SIZE >= newsIds.size()) {
            makeNextRequest();
        }

        // The current page's next-news hint is refreshed on every selection, not just when more
        // news arrives.
        setViewForNextNews();

        if (adapter.getFragment(position) != null) {
            NewsDetailInterface newsDetailInterface = ((AbstractNewsDetailHorizontalFragment) adapter.getFragment(position)).getData();
            if (newsDetailInterface != null) {
                // A record is created only on the first visit to a position, so its timestamp is
                // the first time the page was shown.
                if (readNewsIds.get(position) == null) {
                    ReadingAI readingAI = new ReadingAI(newsDetailInterface.getServerNewsId(),
                            System.currentTimeMillis(), newsDetailInterface.getNewsDate(),
                            newsDetailInterface.getPermalink(), newsDetailInterface.getCatSlug(),
                            newsDetailInterface.getNewsCluster());
                    readNewsIds.put(position, readingAI);
                }
                // The bookmark icon and comment badge follow the newly selected page's data.
                setBookmarkView(newsDetailInterface.isBookMarked());
                setTopBarView(newsDetailInterface.getCommentCount());
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onNextNewsClicked() {
        // Advances one page with a smooth scroll; onPageSelected then runs for the new position.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onClick(View v) {
        // Each button acts on the data of the fragment at the current pager position. Share and
        // comment return early when that data is null.
        switch (v.getId()) {
            case R.id.buttonBookmark:
                NewsDetailInterface newsDetailInterface = ((AbstractNewsDetailHorizontalFragment) adapter.getFragment(viewPager.getCurrentItem())).getData();
                bookmarkHelper.performBookmark(this, newsDetailInterface);
                break;
            case R.id.buttonShare:
                News news = ((AbstractNewsDetailHorizontalFragment) adapter.getFragment(viewPager.getCurrentItem())).getData();
                shareNewsLink(news);
                break;
            case R.id.buttonComment:
                News commentNews = ((AbstractNewsDetailHorizontalFragment) adapter.getFragment(viewPager.getCurrentItem())).getData();
                performComment(commentNews);
                break;
        }

    }

    /**
     * Opens CommentActivity with the news server id and date, using a slide-up transition.
     */
    private void performComment(News news) {
        if (news == null)
            return;
        Intent commentIntent = new Intent(this, CommentActivity.class);
        commentIntent.putExtra("id", news.getServerId());
        commentIntent.putExtra("news_date", news.getNewsDate());
        startActivity(commentIntent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
    }


    /**
     * Shares the URL built by Utility.makeShareUrl as plain text through a system chooser.
     */
    private void shareNewsLink(News news) {
        if (news != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, Utility.makeShareUrl(news));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, "Share"));
        }
    }


    /**
     * The third argument, named home here, receives itemViewType from onCreate.
     */
    public abstract NewsDetailHorizontalAdapter getAdapter(FragmentManager fragmentManager, List<Long> list, int home);

    public abstract String getHeaderTitle();

    /**
     * Keeps weak references to live fragments by position, so the activity can reach the current
     * page without holding fragments alive. The page count equals the size of the shared id list.
     */
    abstract static class NewsDetailHorizontalAdapter extends FragmentStatePagerAdapter {
        SparseArray<WeakReference<Fragment>> list;
        List<Long> newsDetails;
        int viewType;

        public NewsDetailHorizontalAdapter(FragmentManager fm, List<Long> newsDetails, int viewType) {
            super(fm);
            list = new SparseArray<>();
            this.newsDetails = newsDetails;
            this.viewType = viewType;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getItemInternal(position);
            // Fragments created here are recorded under their position.
            list.put(position, new WeakReference<Fragment>(fragment));
            return fragment;
        }

        public abstract Fragment getItemInternal(int position);

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment result = (Fragment) super.instantiateItem(container, position);
            // Recording here also covers fragments the pager reuses or restores without calling
            // getItem.
            list.put(position, new WeakReference<>(result));
            return result;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Dropping the entry makes getFragment return null for destroyed pages.
            list.remove(position);
        }

        public Fragment getFragment(int position) {
            // Returns null when no entry exists or its referent was collected.
            if (list != null && list.get(position) != null) {
                return list.get(position).get();
            }
            return null;
        }

        @Override
        public int getCount() {
            return newsDetails == null ? 0 : newsDetails.size();
        }


    }

}
