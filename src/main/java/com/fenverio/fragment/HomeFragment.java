/*
 * Home screen that shows stored home news as vertical pages: one MainNewsFragment per item, plus a
 * trailing HomeNewsSectionFragment page. updateList reads the list from the local models in a
 * SimpleBackgroundTask and hands it to the adapter, while HomeService.getHome asks for fresh data.
 * The reply comes back as an EventBus event that saves the date and the ads flag, tells the host
 * activity, and reloads the list. Fetches start on first view creation, on pull-to-refresh, from
 * the refresh button, on a connectivity change, and in onStart when the data is old. The request
 * status, the pager position and the pending bookmark position are kept across recreation through
 * the saved instance state.
 */
package com.fenverio.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.birbit.android.jobqueue.JobManager;
import com.fenverio.CategoryConstants;
import com.fenverio.LoginActivity;
import com.fenverio.MyApp;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.apiservice.HomeService;
import com.fenverio.apiservice.MenuService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.customview.VerticalViewPager;
import com.fenverio.databasemodel.CategoryModel;
import com.fenverio.databasemodel.HomeNewsModel;
import com.fenverio.firebase.MyFirebaseMessagingService;
import com.fenverio.job.PostBookmarkJob;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.model.Category;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.HomeNews;
import com.fenverio.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen with vertically scrollable pages. The last page is that of section list page/ ({@link HomeNewsSectionFragment})
 * Each of the vertical swipeable pages are news pages ({@link MainNewsFragment})
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {
    private static final String TAG = "HomeFragment";
    /**
     * Minute threshold used in onStart, both for the gap since the last reminder toast and for how
     * old the data must be to count as old.
     */
    private static final int TIME_FOR_LAST_UPDATE_NOTIFICATION = 15;
    @BindView(R.id.verticalViewPager)
    VerticalViewPager viewPager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshButton)
    View refreshButton;

    private VerticalViewPagerAdapter adapter;
    private OnDateGetListener onDateGetListener;
    private List<HomeNews> mainNewsList;
    private JobManager jobManager;
    /**
     * Index that is waiting to be bookmarked after login; -1 when there is none.
     */
    private int positionToBookmark = -1;
    /**
     * Lets the first connectivity broadcast after registration pass without a fetch.
     */
    private boolean networkConnectivityFirstTime = true;
    private int networkRequestStatus = 0; //0 for not initiated, 1 for pending, 2 for success, 3 for failure
    /**
     * Pager index to restore once updateList delivers data; -1 leaves the pager where it is.
     */
    private int currentViewPagerPosition = -1;

    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast fetches only when the network is up and an earlier broadcast has already
            // been seen. Any broadcast that does not fetch sets the flag to false.
            if (Utility.isNetworkAvailable() && !networkConnectivityFirstTime) {
                HomeService.getHome();
            } else {
                networkConnectivityFirstTime = false;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobManager = MyApp.getInstance().getJobManager();
        // The adapter is built once per fragment instance in onCreate, so the same adapter is set
        // on every new view in onViewCreated.
        adapter = new VerticalViewPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_fragment, container, false);
    }

    public boolean isShowingSectionFragment() {
        // A count of 1 means the list is empty and only the section page exists, which is not
        // counted as showing it. Example: with 5 news items the count is 6, and item 5 is the
        // section page.
        return adapter.getCount()==1?false:viewPager.getCurrentItem() + 1 == adapter.getCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginActivity.LoginSuccess loginSuccess) {
        updateList(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The receiver and EventBus registrations made here are undone in onDestroyView, so they
        // follow the view's lifetime.
        registerReceiver();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        updateList(false);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            currentViewPagerPosition = savedInstanceState.getInt("position", -1);
            networkRequestStatus = savedInstanceState.getInt("networkCallStatus", 0);
            positionToBookmark = savedInstanceState.getInt("bookmarkPosition", -1);
        }
        // Only a request that was never started triggers a fetch here. Example: after a rotation
        // that follows a successful load, status 2 is restored and no request is sent.
        if (networkRequestStatus == 0) {
            networkRequestStatus = 1;
            HomeService.getHome();
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing currentViewPagerPosition stops the reload from moving the pager back to
                // an old page after the scroll to the top.
                v.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(true);
                viewPager.setCurrentItem(0, true);
                currentViewPagerPosition = -1;
                HomeService.getHome();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyFirebaseMessagingService.HomePageLayoutUpdateEvent event) {
        refreshButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs only after a successful fetch. A stored value of -1 in a preference means
        // nothing was saved, and a missing reminder time falls back to the request time.
        if (networkRequestStatus == 2) {
            long lastRequestTime = PrefUtility.getInstance().getLastHomeRequestTime();
            if(lastRequestTime==-1){
                return;
            }
            long lastNotificationShownTime = PrefUtility.getInstance().getLastNotificationShownTime();
            if(lastNotificationShownTime==-1){
                lastNotificationShownTime = lastRequestTime;
            }
            long timeRemainingSinceLastHomeRequest = System.currentTimeMillis() - lastRequestTime;
            // minutes is the total age, not what is left after the hours. Example: data 2 h 10 min
            // old with the last reminder 20 min ago passes the 20 > 15 gate, and hours is 2, so it
            // shows "Last updated: 2hrs ago. Updating..." and fetches if online. Data 40 min old
            // gives hours 0 and minutes 40 > 15.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemainingSinceLastHomeRequest);
            long hours = TimeUnit.MILLISECONDS.toHours(timeRemainingSinceLastHomeRequest);
            long timeRemainingInLastNotificationTime = System.currentTimeMillis() - lastNotificationShownTime;
            long remindeTime = TimeUnit.MILLISECONDS.toMinutes(timeRemainingInLastNotificationTime);
            if(remindeTime>TIME_FOR_LAST_UPDATE_NOTIFICATION) {
                if (hours > 0) {
                    // Saving the time before the toast starts a new 15 minute gap, so coming back
                    // to the screen right away does not repeat the reminder.
                    PrefUtility.getInstance().saveLastNotificationShownTime(System.currentTimeMillis());
                    if (Utility.isNetworkAvailable()) {
                        Toast.makeText(getContext().getApplicationContext(),
                                "Last updated: " + (hours > 1 ? hours + "hrs" : hours + " hr") + " ago. Updating...",
                                Toast.LENGTH_SHORT).show();
                        HomeService.getHome();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(),
                                "Last updated: " + (hours > 1 ? hours + "hrs" : hours + " hr") + " ago", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else if (minutes > TIME_FOR_LAST_UPDATE_NOTIFICATION) {
                    PrefUtility.getInstance().saveLastNotificationShownTime(System.currentTimeMillis());
                    if (Utility.isNetworkAvailable()) {
                        Toast.makeText(getContext().getApplicationContext(),
                                "Last updated: " + minutes + " min ago. Updating...",
                                Toast.LENGTH_SHORT).show();
                        HomeService.getHome();
                    } else {
                        Toast.makeText(getContext().getApplicationContext(),
                                "Last updated: " + minutes + " min ago",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("networkCallStatus", networkRequestStatus);
        outState.putInt("bookmarkPosition", positionToBookmark);
        // 0 is saved when the view is gone, so the key is always written.
        outState.putInt("position", viewPager == null ? 0 : viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    static class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The pages are the items plus one trailing section page, so index newsList.size() is the
         * section page.
         */
        private List<HomeNews> newsList = new ArrayList<>();

        public VerticalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == newsList.size()) {
                return new HomeNewsSectionFragment();
            }
            return MainNewsFragment.createInstance(newsList.get(position).getId());
        }

        public void setNewsList(List<HomeNews> newsList) {
            // Lists of different sizes, or a null incoming list, always cause a refresh. Lists of
            // the same size refresh only when an id or a bookmark flag differs at some index.
            boolean shouldNotify = true;
            if(this.newsList!=null && newsList!=null && this.newsList.size()==newsList.size()) {
                // Same size: only refresh when some item differs
                shouldNotify = false;
                for (int i = 0; i < this.newsList.size(); i++) {
                    if (!this.newsList.get(i).getServerNewsId().equals(newsList.get(i).getServerId()) || this.newsList.get(i).isBookMarked()!= newsList.get(i).isBookMarked()) {
                        shouldNotify = true;
                        break;
                    }
                }
            }
            if(shouldNotify){
                this.newsList.clear();
                if (newsList != null) {
                    this.newsList.addAll(newsList);
                }
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return newsList == null ? 0 : newsList.size() + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so the pages follow the new list order.
            return POSITION_NONE;
        }
    }

    public void updateList(final boolean isForSuccessToastMessage) {
        new SimpleBackgroundTask<List<HomeNews>>(getActivity()) {
            @Override
            protected List<HomeNews> onRun() {
                Category category = CategoryModel.getInstance().getCategory(CategoryConstants.MAIN_CATEGORY_HOME,
                        CategoryConstants.SUB_CATEGORY_HOME_NEWS);
                // With no home category stored yet, there is nothing to show, and onSuccess
                // receives null.
                if(category==null){
                    return null;
                }
                return HomeNewsModel.getInstance().getNewsList(category.getId());
            }

            @Override
            protected void onSuccess(List<HomeNews> homeNewsListIn) {
                // The task can finish after the fragment is detached. Touching views or the
                // context then would fail, so the result is dropped.
                if(!isAdded()){ return;}
                mainNewsList = homeNewsListIn;
                adapter.setNewsList(mainNewsList);
                // The saved position must be below size + 1, which is the page count including the
                // section page. Example: with 3 items, positions 0 to 3 are accepted.
                if (currentViewPagerPosition != -1 && viewPager != null && mainNewsList != null && currentViewPagerPosition < (mainNewsList.size() + 1)) {
                    viewPager.setCurrentItem(currentViewPagerPosition, false);
                }
                if(isForSuccessToastMessage && getContext()!=null) {
                    Toast.makeText(getContext().getApplicationContext(), R.string.last_update_msg, Toast.LENGTH_SHORT).show();
                }
                // An empty local list with no server reply yet shows the spinner, as a sign that
                // data is still on its way.
                if((homeNewsListIn==null || homeNewsListIn.isEmpty()) && !isForSuccessToastMessage){
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
        }.execute();
    }

    private void performBookMark(int position) {
        HomeNews homeNews = mainNewsList.get(position);
        // Queues the bookmark request in the background without waiting for it.
        jobManager.addJobInBackground(new PostBookmarkJob(new BookmarkNews(homeNews)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeService.HomeMessageEvent homeMessageEvent) {
        // Both the success and the error handler stop the spinner. Only success reloads the list,
        // with the toast flag set.
        networkRequestStatus = 2;
        swipeRefreshLayout.setRefreshing(false);
        PrefUtility.getInstance().saveDate(homeMessageEvent.getNepaliDate());
        PrefUtility.getInstance().saveDisplayNativeAds(homeMessageEvent.isDisplayNativeAds());
        // onDateGetListener is the host activity, set in onAttach.
        onDateGetListener.onDateFound(homeMessageEvent.getNepaliDate());
        updateList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeService.HomeErrorEvent homeErrorEvent) {
        networkRequestStatus = 3;
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getContext().getApplicationContext(), homeErrorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes any activity that does not implement OnDateGetListener fail with a
        // ClassCastException on attach.
        this.onDateGetListener = (OnDateGetListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.onDateGetListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code matches the login started in onBookmarkClicked. positionToBookmark was
        // stored before that login.
        if (requestCode == LoginActivity.REQUEST_USER_LOGIN && resultCode == Activity.RESULT_OK && positionToBookmark >= 0
                && mainNewsList != null && positionToBookmark < mainNewsList.size()) {
            performBookMark(positionToBookmark);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBookmarkClicked(int position) {
        MyLog.d(TAG, "onBookmarkClicked() called with: position = [" + position + "]");
        if (User.getUser().getId() == null) {
            // A null user id means no one is signed in. The position is kept, and saved across
            // recreation, until onActivityResult can bookmark it.
            positionToBookmark = position;
            startActivityForResult(new Intent(getContext(), LoginActivity.class),
                    LoginActivity.REQUEST_USER_LOGIN);
        } else {
            performBookMark(position);
        }
    }

    public void setOnItemClick(int position) {
        MyLog.d(TAG, "setOnItemClick() called with: position = [" + position + "]");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent event) {
        MyLog.d(TAG, "onEventMainThread() called with: event = [" + event + "]");
    }

    public void setOnCategoryItemClicked(int position) {
        MyLog.d(TAG, "setOnCategoryItemClicked() called with: position = [" + position + "]");
    }

    @Override
    public void onRefresh() {
        // Clearing the saved position keeps the refreshed list from moving back to an earlier
        // page. Unlike the other fetch paths, pull-to-refresh also reloads the menu.
        currentViewPagerPosition = -1;
        if(refreshButton.isShown()){
            refreshButton.setVisibility(View.GONE);
        }
        HomeService.getHome();
        MenuService.getMenu();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pull-to-refresh is allowed only on the first page. On later pages the gesture is left to
        // the pager.
        if (position == 0) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void registerReceiver() {
        // Paired with unregisterReceiver in onDestroyView, so each created view registers exactly
        // once.
        getContext().registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterReceiver() {
         getContext().unregisterReceiver(broadcastReceiver);
    }

    public interface OnDateGetListener {
        void onDateFound(String date);
    }
}
