/*
 * Sends a bookmark request in one of two ways: straight to a background PostBookmarkJob for a
 * logged-in user, or through the login screen for a logged-out one. In the login case the caller
 * must feed the login result into onActivityResult, which then posts the saved article. The
 * activity and fragment entry points share one process-wide instance and its job manager.
 */
package com.fenverio;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.birbit.android.jobqueue.JobManager;
import com.fenverio.job.PostBookmarkJob;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.user.User;

public class BookmarkHelper {
    private static BookmarkHelper bookmarkHelper;
    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static BookmarkHelper getInstance() {
        if(bookmarkHelper == null) {
            bookmarkHelper = new BookmarkHelper();
        }
        return bookmarkHelper;
    }
    private BookmarkHelper() {

    }
    /**
     * Taken from the application object when the instance is built, so MyApp must be initialised
     * before the first getInstance call.
     */
    private JobManager jobManager = MyApp.getInstance().getJobManager();

    /*
       perform bookmark if user already logged in, otherwise perform login
     */
    public void performBookmark(Activity activity, News news) {
        User user = User.getUser();
        if (news == null)
            return;

        if (!user.isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // The article travels as a BookmarkNews extra keyed by its class's simple name, which
            // is the same key onActivityResult reads back.
            intent.putExtra(BookmarkNews.class.getSimpleName(), new BookmarkNews(news));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code must match the check in onActivityResult.
            activity.startActivityForResult(intent, LoginActivity.REQUEST_USER_LOGIN);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
        } else {
            jobManager.addJobInBackground(new PostBookmarkJob(new BookmarkNews(news)));
        }
    }

    public void performBookmark(Fragment fragment, News news) {
        User user = User.getUser();
        if (!user.isLoggedIn()) {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            intent.putExtra(BookmarkNews.class.getSimpleName(), new BookmarkNews(news));
            // Because the login screen is started from the fragment, the result reaches that
            // fragment's onActivityResult, which must pass it on here.
            fragment.startActivityForResult(intent, LoginActivity.REQUEST_USER_LOGIN);
            fragment.getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.exit_anim_for_slideup);
        } else {
            jobManager.addJobInBackground(new PostBookmarkJob(new BookmarkNews(news)));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the login request posts. The article is read from the returned
        // intent, so the login screen must hand it back under the same key.
        if (requestCode == LoginActivity.REQUEST_USER_LOGIN && resultCode == Activity.RESULT_OK) {
            BookmarkNews bookmarkNews = (BookmarkNews) data.getSerializableExtra(BookmarkNews.class.getSimpleName());
            jobManager.addJobInBackground(new PostBookmarkJob(bookmarkNews));
        }
    }

}
