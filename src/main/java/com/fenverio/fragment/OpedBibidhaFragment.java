/*
 * Shows the opinion list for category 1. When the view is created it loads the OpedModel rows for
 * that category on a background task, and callService asks OpedService for fresh data. OpedService
 * replies through EventBus: a success event with code 1 reloads the list from the model, and an
 * error event with code 1 marks the request as failed. Each row gets its bookmark state before it
 * is wrapped for the adapter, and results are applied only while the fragment is still attached.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.View;

import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.OpedNewsViewType;
import com.fenverio.apiservice.OpedService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.OpedModel;
import com.fenverio.model.tablemodel.OpedNews;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpedBibidhaFragment extends AbstractOpedFragment {

    @Override
    public void callService() {
        // Status moves from 1 here to 2 on any success event, or to 3 on an error event for
        // category 1.
        setNetworkRequestStatus(1);
        OpedService.getOped(1);
    }

    private void updateList(boolean fromServer) {
        new SimpleBackgroundTask<List<NewsViewType>>(getActivity()) {

            @Override
            protected List<NewsViewType> onRun() {
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                OpedModel supportedOpedModel = OpedModel.getInstance();
                // Category 1 must match the getOped argument and the code tested in both event
                // handlers. A null list ends the task with null, which onSuccess ignores.
                List<OpedNews> list = supportedOpedModel.getList(1);
                List<NewsViewType> tempList = new ArrayList<>();
                if (list == null) {
                    return null;
                }

                for (int i = 0; i < list.size(); i++) {
                    OpedNews opedNews = list.get(i);
                    // A null bookmark status leaves the row's current bookmarked flag as it is.
                    Boolean bookMarkStatus = bookmarkModel.getBookMarkStatus(opedNews.getServerNewsId());
                    if (bookMarkStatus != null) {
                        opedNews.setBookmarked(bookMarkStatus);
                    }
                    tempList.add(new OpedNewsViewType(opedNews));
                }
                return tempList;
            }

            @Override
            protected void onSuccess(List<NewsViewType> list) {
                // isAdded stops the adapter from being touched if the fragment was detached while
                // the background task ran.
                if (list != null && isAdded()) {
                    setDfpAds(list);
                    newsAdapter.setList(list);
                    restoreRecyclerViewScrollState();
                }
            }
        }.execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateList(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpedService.OpedMessageEvent event) {
        setNetworkRequestStatus(2);
        stopRefreshing();
        // Both opinion fragments receive this event. Status and refresh are updated for any code,
        // but only a code 1 reply reloads this list.
        if (event.getCode() == 1) {
            updateList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpedService.OpedErrorEvent event) {
        // Only an error for category 1 changes status and refresh here, so a failure in the other
        // tab leaves this one untouched.
        if (event.getCode() == 1) {
            setNetworkRequestStatus(3);
            stopRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
