/*
 * Shows the stored video news in the shared news list and fetches fresh videos through
 * VideoService. Loading always reads the local VideoModel on a background task, merges bookmark
 * flags, and hands the items to the adapter. callService starts a network request, and its success
 * or error comes back as EventBus events on the main thread. A success event reloads the list from
 * the local store, and an error event only updates the request status and stops the refresh
 * indicator.
 */
package com.fenverio.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.VideoPlayerDetailActivity;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.VideoNewsViewType;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.apiservice.VideoService;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.VideoModel;
import com.fenverio.model.tablemodel.VideoNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends AbstractNewsFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads stored videos as soon as the view exists, so cached items appear before any
        // network reply.
        updateList(false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext(), 8);
    }

    @Override
    public void setOnItemClick(int position) {
        NewsViewType newsViewType = newsAdapter.getItemList().get(position);
        VideoNews news = (VideoNews) newsViewType.getNews();

        // Only exactly API 19 opens the video through Utility.watchYoutubeVideo using the id taken
        // from the URL; every other level, older ones included, starts VideoPlayerDetailActivity
        // keyed by the local id.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Utility.watchYoutubeVideo(getContext(), Utility.getVideoId(news.getVideoUrl()));
        } else {
            Intent intent = new Intent(getContext(), VideoPlayerDetailActivity.class);
            intent.putExtra("id", news.getId());
            startActivity(intent);
        }
    }

    private void updateList(final boolean shouldRefresh) {
        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {
            @Override
            protected List<? extends NewsViewType> onRun() {
                // get news list

                List<VideoNews> list = VideoModel.getInstance().getAll();

                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                List<VideoNewsViewType> viewList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    VideoNews news = list.get(i);
                    // A null status means no bookmark record exists, so the news item keeps its
                    // own flag.
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null) {
                        news.setBookmarked(bookmarkStatus);
                    }
                    VideoNewsViewType viewType = new VideoNewsViewType(news);
                    viewList.add(viewType);
                }

                return viewList;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> result) {
                // The task can finish after the fragment is detached; the isAdded check keeps it
                // from touching the adapter then.
                if (result == null || !isAdded()) {
                    return;
                }
                // Raw List casts are needed because the result is a wildcard list of NewsViewType.
                setDfpAds((List) result, true, true);
                newsAdapter.setList((List) result);
                restoreRecyclerViewScrollState();
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoService.VideoRequestErrorEvent event) {
        // Status 3 is set on error and 2 on success; in both cases the refresh indicator is
        // stopped.
        setNetworkRequestStatus(3);
        stopRefreshing();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoService.VideoRequestSuccessEvent event) {
        setNetworkRequestStatus(2);
        stopRefreshing();
        // Reloads from the local store so newly received videos appear.
        updateList(true);
    }

    @Override
    public void callService() {
        // Status 1 is set before the request; the outcome arrives through the two event handlers
        // above.
        setNetworkRequestStatus(1);
        VideoService.getVideos();
    }
}
