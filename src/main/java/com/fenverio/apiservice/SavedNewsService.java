/*
 * Marks a list of news items with the user's bookmark state from the server, then stores them
 * through subclass hooks. makeNewsBookmarkable joins the items' server ids into one
 * comma-separated request. On success it sets each item's bookmarked flag from the returned
 * id-to-boolean map. It then calls deleteAll, insertAll and sendEvent in that order on a worker
 * thread. Subclasses decide which storage and which events these hooks use.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.model.tablemodel.News;
import com.fenverio.user.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public abstract class SavedNewsService {

    /**
     * Kept by reference, so setBookmarked changes the caller's own objects in place.
     */
    private final List<? extends News> newsList;

    public SavedNewsService(List<? extends News> newsList) {
        this.newsList = newsList;
    }

    public void makeNewsBookmarkable() {
        // An empty list still clears the stored rows and signals completion, without sending any
        // request.
        if (newsList.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteAll();
                    sendEvent();
                }
            }).start();

            return;
        }

        StringBuilder ids = new StringBuilder();

        // Example: server ids 12, 40 and 7 give "12,40,7". No comma is added after the last id.
        for (int i = 0; i < newsList.size(); i++) {
            ids.append(newsList.get(i).getServerId());
            if (i < newsList.size() - 1) {
                ids.append(',');
            }
        }

        Api.getService().getIfSavedNews(String.valueOf(User.getUser().getId()), ids.toString()).
                enqueue(new RetrofitCallback<Map<Long, Boolean>>() {
                    @Override
                    public void onRequestFailure(String code, String message) {
                        sendErrorEvent(code, message);
                    }

                    @Override
                    public void onSuccess(Call<Map<Long, Boolean>> call, final Response<Map<Long, Boolean>> responseSavedNews) {
                        MyLog.d("Recommendation / Trending Service", "*************** User news bookmark response for Trending / Recommended**************");

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<Long, Boolean> savedNewsMap = responseSavedNews.body();
                                for (int i = 0; i < newsList.size(); i++) {

                                    int bookmarked = 0;

                                    // Ids missing from the map, or mapped to false, get 0. Only a
                                    // true value gives 1.
                                    if (savedNewsMap.get(newsList.get(i).getServerId()) != null) {
                                        bookmarked = savedNewsMap.get(newsList.get(i).getServerId()) ? 1 : 0;
                                    }

                                    newsList.get(i).setBookmarked(bookmarked);
                                }

                                // The hooks run in a fixed order: clear, insert the updated list,
                                // then notify.
                                deleteAll();
                                insertAll(newsList);

                                sendEvent();
                            }
                        }).start();
                    }
                });
    }

    /**
     * deleteAll, insertAll and sendEvent are called from worker threads started in this class.
     * sendErrorEvent is called directly from the request's failure callback.
     */
    abstract void insertAll(List<? extends News> newsList);

    abstract void sendEvent();

    abstract void sendErrorEvent(String code, String message);

    abstract void deleteAll();
}
