package com.fenverio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.Constants;
import com.fenverio.DateUtility;
import com.fenverio.LoginActivity;
import com.fenverio.MyLog;
import com.fenverio.PrefUtility;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.DigestNewsViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.apiservice.DigestNewsService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.DigestNewsModel;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the digest list to logged-in users. Logged-out users get an EmptyStateFragment instead,
 * and its login button calls back into onButtonClicked here.
 */
public class DigestFragment extends AbstractNewsFragment implements EmptyStateFragment.LoginClickListener {

    @BindView(R.id.appBarLayout)
    View appBarLayout;
    @BindView(R.id.textViewNewsDigestCount)
    TextView textViewNewsDigestCount;
    @BindView(R.id.label)
    TextView tvDigestLabel;
    @BindView(R.id.tvDigestInfo)
    TextView tvDigestInfo;
    @BindView(R.id.viewNoConnection)
    View viewNoConnection;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.fragmentContainer)
    View container;
    private int language;


    public DigestFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void callService() {
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_digest, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // Language mode 1 selects the English strings. Any other value uses the Nepali ones.
        setViewAccordingToLanguage(language);
        registerReceiver();
        // Registering lets the @Subscribe methods below receive DigestNewsService success and
        // error events and NewsDigestCountChanged.
        EventBus.getDefault().register(this);
        recyclerView.setHasFixedSize(true);
        // Without change animations, notifyItemChanged redraws a row in place when its read flag
        // flips, with no cross-fade.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        recyclerView.setAdapter(newsAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // Retry: hides this view, shows the cached rows and requests digest news since the last
        // used time again.
        viewNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                updateList(false);
                DigestNewsService.getDigestNews(PrefUtility.getInstance().getLastUsedTime());

            }
        });
        container = view.findViewById(R.id.fragmentContainer);
        if (User.getUser().isLoggedIn()) {
            progressBar.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // Restores offset, first visible position and request status, so a recreated view does
            // not start a second fetch.
            if (savedInstanceState != null) {
                offset = savedInstanceState.getInt("offset", -1);
                firstViewPosition = savedInstanceState.getInt("position", -1);
                setNetworkRequestStatus(savedInstanceState.getInt(NETWORK_CALL_STATUS,
                        NETWORK_STATUS_READY_TO_REQUEST));
            }
            // Status values as used here are 0 not started, 1 in flight, 2 succeeded and 3 failed.
            // Only 0 triggers a fetch. Any other value just shows the cached list.
            if (getNetworkRequestStatus() == NETWORK_STATUS_READY_TO_REQUEST) {
                setNetworkRequestStatus(NETWORK_STATUS_REQUEST_PROCESSING);
                // Cached rows appear at once while the network request runs.
                updateList(false);
                DigestNewsService.getDigestNews(PrefUtility.getInstance().getLastUsedTime());
            } else {
                if (progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
                updateList(false);
            }
        } else {
            appBarLayout.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The child fragment fills fragmentContainer while the header and list stay hidden.
            Fragment fragment = EmptyStateFragment.getInstance(R.drawable.ic_digest,
                    language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.digest_msg_eng : R.string.digest_msg);
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }

    }

    private void setViewAccordingToLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvDigestLabel.setText(R.string.digest_en);
            tvDigestInfo.setText(R.string.digest_info_en);
        } else {
            tvDigestLabel.setText(R.string.digest);
            tvDigestInfo.setText(R.string.digest_info);
        }
    }

    /**
     * Marks an item read only once. The getNewsRead check stops repeated taps from writing to the
     * database and posting the count event again.
     */
    @Override
    public void setOnItemClick(int position) {
        super.setOnItemClick(position);
        NewsViewType newsViewType = newsAdapter.getItemList().get(position);
        DigestNews digestNews = (DigestNews) newsViewType.getNews();
        if (digestNews != null && !digestNews.getNewsRead()) {
            setNewsRead(digestNews.getId());
            digestNews.setNewsRead(true);
            newsAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Builds the rows from DigestNewsModel off the main thread. A stored bookmark status overrides
     * each item's flag, and a null status leaves the flag as it is. isRefreshCall is true only
     * after a network success.
     */
    private void updateList(final boolean isRefreshCall) {
        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {

            @Override
            protected List<? extends NewsViewType> onRun() {
                List<NewsViewType> newsViewTypes = new ArrayList<>();
                List<DigestNews> digestNewsList = DigestNewsModel.getInstance().getList();
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                for (int i = 0; i < digestNewsList.size(); i++) {
                    DigestNews news = digestNewsList.get(i);
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null) {
                        news.setBookmarked(bookmarkStatus);
                    }
                    newsViewTypes.add(new DigestNewsViewType(news));
                }
                return newsViewTypes;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> result) {
                if (isRefreshCall) {
                    progressBar.setVisibility(View.GONE);
                }
                // The no-connection view appears only on the initial load, when offline with
                // nothing cached.
                if (!isRefreshCall && !Utility.isNetworkAvailable() && (result == null || result.isEmpty())) {
                    viewNoConnection.setVisibility(View.VISIBLE);
                }

                // The isAdded check skips UI work if the fragment was detached before the
                // background task finished.
                if (result != null && isAdded()) {
                    // On an empty initial load the progress bar stays visible, since the pending
                    // fetch may still fill the list.
                    if (!result.isEmpty())
                        progressBar.setVisibility(View.GONE);
                    newsAdapter.setList((List) result);
                    restoreRecyclerViewScrollState();
                }
            }

        }.execute();
    }

    /**
     * Stores the read flag off the main thread, then posts NewsDigestCountChanged so the unread
     * badge is recounted.
     */
    private void setNewsRead(final Long id) {
        new SimpleBackgroundTask<Object>(getActivity()) {
            @Override
            protected Object onRun() {
                DigestNewsModel digestNewsModel = DigestNewsModel.getInstance();
                digestNewsModel.updateReadStatus(id, true);
                return null;
            }

            @Override
            protected void onSuccess(Object result) {
                sendNewsReadEvent();
            }
        }.execute();
    }

    /**
     * A successful fetch has already stored the news, so the badge is recounted and the list
     * reloaded from the database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DigestNewsService.DigestNewsSuccessEvent result) {
        setNetworkRequestStatus(NETWORK_STATUS_REQUEST_SUCCESS);
        sendNewsReadEvent();
        updateList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DigestNewsService.DigestNewsErrorEvent result) {
        // With status 3, a recreated view shows the cache instead of fetching again automatically.
        setNetworkRequestStatus(NETWORK_STATUS_REQUEST_FAILURE);
        showErrorToast(result);
        progressBar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewsDigestCountChanged event) {
        // A logged-out user never sees the badge.
        if (User.getUser().isLoggedIn()) {
            updateCountList();
        } else {
            textViewNewsDigestCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts unread digest news. A count of zero or less hides the badge. Otherwise the number is
     * shown as is for language 1, or passed through DateUtility.convertToNepali for other modes.
     */
    private void updateCountList() {

        new SimpleBackgroundTask<Long>(getActivity()) {
            @Override
            protected Long onRun() {
                return DigestNewsModel.getInstance().getTotalNewsCount(false);
            }

            @Override
            protected void onSuccess(Long result) {
                if (result != null && textViewNewsDigestCount != null && isAdded()) {
                    if (result.compareTo(0L) <= 0) {
                        textViewNewsDigestCount.setVisibility(View.GONE);
                    } else {
                        textViewNewsDigestCount.setVisibility(View.VISIBLE);
                        textViewNewsDigestCount.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? String.valueOf(result) : DateUtility.convertToNepali(String.valueOf(result)));
                    }
                }
            }
        }.execute();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void sendNewsReadEvent() {
        EventBus.getDefault().post(new NewsDigestCountChanged());
    }

    @Override
    public void onButtonClicked() {
        MyLog.d("TAG", "Login clicked");
        LoginActivity.startLoginActivity(getContext(), 2);
    }

    /**
     * Carries no data. Receivers recount from the database.
     */
    public static class NewsDigestCountChanged {

    }
}
