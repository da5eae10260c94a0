/*
 * Toggles a bookmark locally first, then syncs it with the server. onAdded flips the bookmarked
 * flag, stores the row under a negative local id and posts PostingBookmarkEvent so the UI can
 * update. onRun reads that row back by the same local id, re-inserting the held copy if it is
 * gone. It then saves or deletes the bookmark on the server, depending on the flag.
 */
package com.fenverio.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenverio.apiservice.Api;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.user.User;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PostBookmarkJob extends Job {

    private static final long serialVersionUID = -3115321275673175760L;
    private BookmarkNews bookmarkNews;
    private long localId;


    public PostBookmarkJob(BookmarkNews bookmarkNews) {
        super(new Params(Priority.MID)
                .requireNetwork()
                .persist()
                .singleInstanceBy(String.valueOf(bookmarkNews.getServerId())));
        this.bookmarkNews = bookmarkNews;
        // The id is the negated clock time, so it is negative: a clock reading of 1000 ms gives
        // -1000. It is fixed here at construction, so onAdded and onRun use the same key.
        localId = -System.currentTimeMillis();
    }

    @Override
    public void onAdded() {
        // saves the data into bookmark table, so that it could be shown in UI, and could be persisted.

        bookmarkNews.setId(localId);
        bookmarkNews.setCreatedDate(new Date(System.currentTimeMillis()));
        // The row passed in holds the state before the tap, so the flag is inverted to the new
        // state.
        bookmarkNews.setBookmarked(!bookmarkNews.isBookMarked());

        BookmarkModel.getInstance().insertOrReplace(bookmarkNews);

        // post bookmark event to subscribers
        EventBus.getDefault().post(new PostingBookmarkEvent(bookmarkNews));
    }

    @Override
    public void onRun() throws Throwable {
        BookmarkModel model = BookmarkModel.getInstance();
        // Re-reading by local id picks up any changes stored since onAdded.
        BookmarkNews bookmarkNews = model.getBookmarkByLocalId(localId);

        if (bookmarkNews == null) {
            bookmarkNews = this.bookmarkNews;
            model.insertOrReplace(bookmarkNews);
        }

        if (bookmarkNews.getBookmarked()) {
            // Only thrown exceptions, such as network errors from execute, trigger a retry here. A
            // non-success status ends the job.
            Api.getService().saveBookmarkNews(bookmarkNews.getServerNewsId(), User.getUser().getId(), bookmarkNews.getNewsDate()).execute().body();
        } else {
            Api.getService().deleteBookmark(User.getUser().getId(), bookmarkNews.getServerNewsId()).execute().body();
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.RETRY;
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }
}
