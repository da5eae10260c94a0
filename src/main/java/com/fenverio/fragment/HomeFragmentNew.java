/*
 * Shows the home news feed, built from local models, and refreshes it from the network.
 * callService starts the home and menu requests, and their replies arrive as EventBus events on
 * the main thread. Those handlers set the shared network status, then rebuild the list with
 * updateList. updateList reads the categories, home news and bookmarks on a background task and
 * flattens them into adapter rows. When the status is success, ad rows are placed before category
 * headers, and loadNativeExpressAds then loads them one after another.
 */
package com.fenverio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.fenverio.CategoryConstants;
import com.fenverio.MyApp;
import com.fenverio.PrefUtility;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.adapter.itemviewtype.CategoryViewType;
import com.fenverio.adapter.itemviewtype.FullImageViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.PublisherAdViewType;
import com.fenverio.adapter.itemviewtype.SmallImageViewType;
import com.fenverio.apiservice.HomeService;
import com.fenverio.apiservice.MenuService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.CategoryModel;
import com.fenverio.databasemodel.HomeNewsModel;
import com.fenverio.model.Category;
import com.fenverio.model.PublisherAdsCategory;
import com.fenverio.model.tablemodel.HomeNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentNew extends AbstractNewsFragment {

    /**
     * Set from the host context in onAttach and cleared in onDetach; the success handler uses it
     * to pass the date on.
     */
    private HomeFragment.OnDateGetListener onDateGetListener;

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }

    @Override
    public void callService() {
        // 1: request in progress
        setNetworkRequestStatus(NETWORK_STATUS_REQUEST_PROCESSING);
        // The refresh indicator stays on until stopRefreshing runs in the success or error event
        // handler.
        startRefreshing();
        // These calls only start the requests; the results come back through the @Subscribe
        // handlers below, not as return values.
        HomeService.getHome();
        MenuService.getMenu();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeFragment.OnDateGetListener, or this cast throws
        // ClassCastException when the fragment is attached.
        onDateGetListener = (HomeFragment.OnDateGetListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onDateGetListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the list from local data as soon as the view exists, without waiting for the
        // network; the status is not yet success, so no ad rows are added.
        updateList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the rows off the main thread and hands them to the adapter in onSuccess; returning
     * null when the home category is missing leaves the adapter unchanged.
     */
    private void updateList(final boolean updateMode) {
        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {
            @Override
            protected List<? extends NewsViewType> onRun() {
                List<NewsViewType> list = new ArrayList<>();
                CategoryModel categoryModel = CategoryModel.getInstance();
                Category category = categoryModel.getCategory(CategoryConstants.MAIN_CATEGORY_HOME,
                        CategoryConstants.SUB_CATEGORY_HOME_NEWS);
                if (category == null)
                    return null;
                HomeNewsModel homeNewsModel = HomeNewsModel.getInstance();
                List<HomeNews> homeNewsList = homeNewsModel.getNewsList(category.getId());
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                // Every news item of the main home category becomes a full-image row, kept in the
                // order the model returns.
                for (HomeNews news : homeNewsList) {
                    // A null status means the bookmark model has no answer for this news id, so
                    // the item keeps its current bookmarked flag.
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null)
                        news.setBookmarked(bookmarkStatus);
                    list.add(new FullImageViewType(news));
                }
                // 2: request succeeded
                if (getNetworkRequestStatus() == NETWORK_STATUS_REQUEST_SUCCESS)
                    setDfpAds(list, false, false);
                category = categoryModel.getCategory(CategoryConstants.MAIN_CATEGORY_HOME,
                        CategoryConstants.SUB_CATEGORY_HOME_NEWS);
                if (category == null)
                    return null;
                // The remaining home news is grouped by category id; a header is added only when
                // the id differs from the previous item's, so the model's ordering decides the
                // grouping.
                homeNewsList = homeNewsModel.getHomeNewsListNotMainCategory(category.getId());
                long lastCategoryId = -1;
                boolean showCategory = false;
                // Example: category ids A, A, B give header A, full-image, small-image, header B,
                // full-image.
                for (int i = 0; i < homeNewsList.size(); i++) {
                    HomeNews news = homeNewsList.get(i);
                    if (news.getCategoryId() != lastCategoryId) {
                        Category subItemCategory = CategoryModel.getInstance().getCategoryById(news.getCategoryId());
                        // If the category lookup fails, no header is added and lastCategoryId
                        // stays unchanged, so the lookup is repeated for every following item of
                        // that category, and those items become small-image rows.
                        if (subItemCategory != null) {
                            if (adOptions != null) {
                                if (adOptions.showAds() && getContext() != null
                                        && getNetworkRequestStatus() == NETWORK_STATUS_REQUEST_SUCCESS) {
                                    // Ad views are created with the application instance as their
                                    // context and given a fixed 320x110 size and the small ad unit
                                    // id; they only load later, in loadNativeExpressAds.
                                    PublisherAdView publisherAdView = new PublisherAdView(MyApp.getInstance());

                                    publisherAdView.setAdSizes(new AdSize(320, 110));
                                    publisherAdView.setAdUnitId(adOptions.getSmallAdUnitId());
                                    PublisherAdsCategory publisherAdsCategory = new PublisherAdsCategory(publisherAdView);
                                    list.add(new PublisherAdViewType(publisherAdsCategory));
                                }
                            }
                            list.add(new CategoryViewType(subItemCategory));
                            showCategory = true;
                            lastCategoryId = subItemCategory.getId();
                        }
                    }
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null)
                        news.setBookmarked(bookmarkStatus);

                    // Only the first item after a header is shown as a full-image row, because the
                    // flag is cleared right away.
                    if (showCategory) {
                        showCategory = false;
                        list.add(new FullImageViewType(news));
                    } else {
                        list.add(new SmallImageViewType(news));
                    }
                }
                return list;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> result) {
                // isAdded guards against the task finishing after the fragment was detached; a
                // null result means the home category was missing.
                if (isAdded() && result != null) {
                    newsAdapter.setList((List<NewsViewType>) result);
                    if (adOptions != null && adOptions.showAds() &&
                            getNetworkRequestStatus() == NETWORK_STATUS_REQUEST_SUCCESS) {
                        // The interval is clamped to at least 3, and the scan starts at interval -
                        // 1. For example, an interval of 5 starts at index 4, and an interval of 1
                        // starts at index 2. Ad rows before that index are never loaded.
                        int interval = adOptions.getItemInterval() >= 3 ? adOptions.getItemInterval() : 3;
                        loadNativeExpressAds(interval - 1, (List<NewsViewType>) result, 1);
                    }
                    restoreRecyclerViewScrollState();
                }
            }
        }.execute();
    }

    @Override
    protected void loadNativeExpressAds(final int index, final List<NewsViewType> items, final int itemPerAdd) {
        // The chain ends once the index passes the last row.
        if (index >= items.size())
            return;
        NewsViewType item = items.get(index);
        if (item instanceof PublisherAdViewType) {
            final PublisherAdViewType publisherAdViewType = (PublisherAdViewType) item;
            final PublisherAdView publisherAdView = publisherAdViewType.getNews().getPublisherAdView();

            publisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // A failed ad is hidden so its slot takes no space, and the walk then moves on
                    // to the next row.
                    publisherAdView.setVisibility(View.GONE);
                    loadNativeExpressAds(index + itemPerAdd, items, itemPerAdd);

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
                    loadNativeExpressAds(index + itemPerAdd, items, itemPerAdd);
                }
            });
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .addTestDevice("0D6B12700751FAF3D89F2D83304A7C60")
                    .build();
            publisherAdView.loadAd(adRequest);
        } else {
            loadNativeExpressAds(index + itemPerAdd, items, itemPerAdd);
        }
    }

    /**
     * Marks the request as successful before rebuilding, so that updateList adds the ad rows and
     * onSuccess starts loading them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeService.HomeMessageEvent homeMessageEvent) {
        setNetworkRequestStatus(NETWORK_STATUS_REQUEST_SUCCESS);
        stopRefreshing();
        // The date and the native-ads flag from the reply are stored in preferences before the
        // host is told about the date.
        PrefUtility.getInstance().saveDate(homeMessageEvent.getNepaliDate());
        PrefUtility.getInstance().saveDisplayNativeAds(homeMessageEvent.isDisplayNativeAds());
        onDateGetListener.onDateFound(homeMessageEvent.getNepaliDate());
        updateList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeService.HomeErrorEvent homeErrorEvent) {
        // 3: request failed
        setNetworkRequestStatus(NETWORK_STATUS_REQUEST_FAILURE);
        stopRefreshing();
        // Uses the application context for the toast, so the message is not tied to the activity.
        Toast.makeText(getContext().getApplicationContext(), homeErrorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
