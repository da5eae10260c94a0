/*
 * Fetches the current user's bookmarks, flags every returned item as bookmarked, and stores them
 * through BookmarkModel on a worker thread. It then posts a data-less BookmarkMessageEvent;
 * subscribers reread the model. Failures post BookmarkErrorEvent.
 */
package com.fenverio.apiservice;

import com.fenverio.MyLog;
import com.fenverio.RetrofitCallback;
import com.fenverio.apiservice.eventbus.ErrorEvent;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.user.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class BookmarkService {

    public static void getBookmark() {

        // One event instance is created per call, before the request starts, and is posted only on
        // success. Because it carries no data, reusing it inside the callback loses nothing.
        final BookmarkMessageEvent bookmarkMessageEvent = new BookmarkMessageEvent();

        Api.getService().getBookmark(User.getUser().getId()).enqueue(new RetrofitCallback<BookmarkResponse>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
                EventBus.getDefault().post(new BookmarkErrorEvent(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(Call<BookmarkResponse> call, final Response<BookmarkResponse> response) {
                MyLog.d("Bookmark Service", "*************** User bookmark response **************");

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                        // Clearing runs before the insert, so the rows about to be added are not
                        // affected by it.
                        bookmarkModel.deleteRequiredRow();
                        List<BookmarkNews> bookmarks = response.body().getNewsdata();
                        // The flag is set on the client. Stored rows always carry true, whatever
                        // the server sent for that field.
                        for (int i = 0; i < bookmarks.size(); i++)
                            bookmarks.get(i).setBookmarked(true);
                        bookmarkModel.insertAll(bookmarks);

                        // Posted only after the insert returns, so subscribers reading
                        // BookmarkModel see the new rows.
                        EventBus.getDefault().post(bookmarkMessageEvent);
                    }
                }).start();
            }
        });
    }

    public static class BookmarkResponse {
        /**
         * Filled from the JSON key newsdata by field name.
         */
        List<BookmarkNews> newsdata;

        public List<BookmarkNews> getNewsdata() {
            return newsdata;
        }
    }

    public static class BookmarkMessageEvent extends MessageEvent {
    }

    public static class BookmarkErrorEvent extends ErrorEvent {
        public BookmarkErrorEvent(String errorCode, String errorMessage) {
            super(errorCode, errorMessage);
        }
    }
}
