/*
 * Shows the logged-in user's articles from the local ArticleModel, filtered by a status string,
 * and reloads them after a server fetch reported over EventBus. onViewCreated binds views and
 * restores saved state, then doActionForLoggedInUser sets up the list, registers for events, loads
 * local rows and starts ArticleService.getArticle when needed. A success event reloads the list
 * with the active filter, while an error event only hides the progress bar. The scroll position
 * saved in onSaveInstanceState is applied once, after the next list load. Deleting an item removes
 * it from the adapter, posts ArticleDeletedEvent and queues a DeleteArticleJob.
 */
package com.fenverio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.Constants;
import com.fenverio.ListStatus;
import com.fenverio.LoginActivity;
import com.fenverio.MyApp;
import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.ViewArticleActivity;
import com.fenverio.adapter.ArticleAdapter;
import com.fenverio.apiservice.ArticleService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.ArticleModel;
import com.fenverio.job.DeleteArticleJob;
import com.fenverio.listener.Callback;
import com.fenverio.model.Article;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives item taps, deletes and long presses from the adapter through Callback, clicks on the
 * filter view, popup menu choices, and the empty-state login button.
 */
public class ArticleFragment extends Fragment
        implements Callback, View.OnClickListener, PopupMenu.OnMenuItemClickListener, EmptyStateFragment.LoginClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.textView13)
    View viewFilter;

    @BindView(R.id.fragmentContainer)
    View fragmentContainer;

    @BindView(R.id.noArticleTextView)
    TextView tvNoArticle;

    @BindView(R.id.labelContainer)
    View labelContainer;

    @BindView(R.id.containerEmptyArticle)
    View viewEmptyArticle;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.viewNoConnection)
    View viewNoConnection;

    @BindView(R.id.infoWriteComment)
    TextView tvInfoWriteComment;

    private ArticleAdapter articleAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * A value of -1 means no scroll position is waiting to be restored. Both values must differ
     * from -1 for a restore, and both are reset after it.
     */
    private int offset = -1;
    private int firstViewPosition = -1;

    /**
     * Set to 0 on a fresh view, 2 after a fetch succeeds and 3 after it fails. It is saved across
     * recreation, so a restored fragment fetches again only when the saved value is still 0.
     */
    private int networkRequestStatus;

    /**
     * Status string passed to ArticleModel.getAll. It starts at "3", which is the value the first
     * filter menu item uses, and is not saved in the bundle.
     */
    private String currentArticleStatus = "3";

    private int language;
    View view ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_post_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ButterKnife.bind(this, view);
        language = PrefUtilityNoUser.getInstance().getLanguageMode();
        // For a guest nothing below runs, so no list is set up and the fragment never registers
        // with EventBus.
        if (User.getUser().isLoggedIn()) {
            fragmentContainer.setVisibility(View.GONE);
            labelContainer.setVisibility(View.VISIBLE);
            if (bundle == null) {
                networkRequestStatus = 0;
            } else {
                // Keys match those written in onSaveInstanceState; when a key is missing its
                // default turns that feature off.
                offset = bundle.getInt("offset", -1);
                firstViewPosition = bundle.getInt("position", -1);
                networkRequestStatus = bundle.getInt("networkCallStatus", 0);
            }
            setViewForLanguage(language);
            doActionForLoggedInUser();
        }

    }

    private void setViewForLanguage(int language) {
        if (language == Constants.LANGUAGE_MODE_ENGLISH) {
            tvInfoWriteComment.setText(R.string.lekh_lekhna_desktop_janus_eng);
            tvNoArticle.setText(R.string.article_na_eng);
        } else {
            tvInfoWriteComment.setText(R.string.lekh_lekhna_desktop_janus);
            tvNoArticle.setText(R.string.article_na);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("networkCallStatus", networkRequestStatus);
        if (layoutManager != null) {
            bundle.putInt("position", layoutManager.findFirstVisibleItemPosition());
            View startView = recyclerView.getChildAt(0);
            // Pixel offset of the first visible child from the padded top. For example, a child
            // top of 40 with top padding 16 gives 24, and a child scrolled partly off the screen
            // gives a negative value.
            int topView = (startView == null) ? 0 : (startView.getTop() - recyclerView.getPaddingTop());
            bundle.putInt("offset", topView);
        }
        super.onSaveInstanceState(bundle);
    }

    private void doActionForLoggedInUser() {
        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleItemDecoration(getContext()));
        articleAdapter = new ArticleAdapter();
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setCallback(this);
        EventBus.getDefault().register(this);
        progressBar.setVisibility(View.VISIBLE);
        // Shows cached rows at once. With isAfterServerCall false, an empty result shows the
        // progress bar or the no-connection view instead of the empty state.
        updateList(false, "3");
        if (networkRequestStatus == 0) {
            // Fetches only on a fresh view or after a restore made before any response arrived.
            ArticleService.getArticle();
        }
        // Retry hides the no-connection view, reloads local rows and fetches again.
        viewNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                updateList(false, "3");
                ArticleService.getArticle();
            }
        });
        viewFilter.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(ArticleService.GetArticleSuccessEvent successEvent) {
        // Reloads with currentArticleStatus, so a filter picked before the response stays in
        // effect.
        networkRequestStatus = 2;
        updateList(true, currentArticleStatus);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(ArticleService.GetArticleErrorEvent errorEvent) {
        networkRequestStatus = 3;
        // Error code "101" only suppresses the toast; the progress bar is hidden in every error
        // case.
        if (!errorEvent.getErrorCode().equals("101")) {
            Toast.makeText(getContext(), errorEvent.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Reads the rows for the status on a background task and applies them in onSuccess.
     * isAfterServerCall decides what an empty result means.
     */
    private void updateList(final boolean isAfterServerCall, final String status) {
        if (viewEmptyArticle.isShown()) viewEmptyArticle.setVisibility(View.GONE);
        new SimpleBackgroundTask<List<Article>>(getActivity()) {

            @Override
            protected List<Article> onRun() {
                return ArticleModel.getInstance().getAll(status);
            }

            @Override
            protected void onSuccess(List<Article> articleList) {
                //hide progress bar if shown
                if (isAfterServerCall) {
                    if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                }
                // The fragment may be detached by the time the task finishes. A null list leaves
                // the views as they are, apart from the progress bar hidden above.
                if (articleList == null || !isAdded()) {
                    return;
                }

                // An empty list before any server reply shows the no-connection view when offline,
                // and otherwise keeps the progress bar up while waiting for the fetch. After a
                // server reply it shows the empty state.
                if (articleList.isEmpty()) {
                    if (!isAfterServerCall) {
                        if (!Utility.isNetworkAvailable()) {
                            if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
                            viewFilter.setVisibility(View.INVISIBLE);
                            viewNoConnection.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewEmptyArticle.setVisibility(View.VISIBLE);
                    }
                    tvNoArticle.setText(language == Constants.LANGUAGE_MODE_ENGLISH ? R.string.article_na_eng_oth : R.string.article_na);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    viewFilter.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    viewFilter.setVisibility(View.VISIBLE);
                }

                // Even an empty list is handed over, so rows from an earlier filter are cleared.
                articleAdapter.setItem(articleList);

                //restore the saved scroll position, if any
                if (firstViewPosition != -1 && offset != -1 && layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(firstViewPosition, offset);
                    firstViewPosition = -1;
                    offset = -1;
                }
            }
        }.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
        // A tap while in delete mode leaves delete mode instead of opening the article.
        if (articleAdapter.getListStatus() == ListStatus.STATUS_DELETE) {
            articleAdapter.setListStatus(ListStatus.STATUS_NORMAL, articleAdapter.getPositionToDelete());
            return;
        }
        // open the clicked article's details
        Intent intent = new Intent(getContext(), ViewArticleActivity.class);
        // The article is passed under the simple class name as key, which ViewArticleActivity has
        // to read.
        intent.putExtra(Article.class.getSimpleName(), articleAdapter.getArticleList().get(position));
        startActivity(intent);
    }

    @Override
    public void onItemDelete(int position) {
        Article article = articleAdapter.getArticleList().get(position);
        // Only articles with status "-1" or "2" can be deleted; any other status shows a toast and
        // keeps the item.
        if (!(article.getStatus().equals("-1") || article.getStatus().equals("2"))) {
            Toast.makeText(getContext(), R.string.draft_only_delete, Toast.LENGTH_SHORT).show();
            return;
        }
        //remove from the list
        articleAdapter.deleteItem(position);
        //to change empty state
        if (articleAdapter.getArticleList().isEmpty()) {
            viewEmptyArticle.setVisibility(View.VISIBLE);
        } else {
            viewEmptyArticle.setVisibility(View.GONE);
        }

        // Carries the remaining item count to subscribers elsewhere. The row has already been
        // removed locally before the backend job is queued.
        ArticleDeletedEvent articleDeletedEvent = new ArticleDeletedEvent();
        articleDeletedEvent.newCount = articleAdapter.getItemCount();
        EventBus.getDefault().post(articleDeletedEvent);

        //delete from the backend
        MyApp.getInstance().getJobManager().addJobInBackground(new DeleteArticleJob(article));
    }

    @Override
    public void onItemLongPress(int position) {
        // A long press toggles delete mode. Entering it marks the pressed row, and leaving it uses
        // the position the adapter stored.
        if (articleAdapter.getListStatus() == ListStatus.STATUS_NORMAL) {
            articleAdapter.setListStatus(ListStatus.STATUS_DELETE, position);
        } else {
            articleAdapter.setListStatus(ListStatus.STATUS_NORMAL, articleAdapter.getPositionToDelete());
        }
    }

    /**
     * Posted after each local deletion.
     */
    public static class ArticleDeletedEvent {
        public int newCount;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView13:
                showPopUpMenu();
                break;
        }
    }

    private void showPopUpMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), viewFilter);
        popupMenu.getMenuInflater().inflate(
                (language == Constants.LANGUAGE_MODE_ENGLISH) ? R.menu.article_filter_menu_en : R.menu.article_filter_menu,
                popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The menu does nothing until the adapter holds a list.
        if (articleAdapter.getArticleList() == null) {
            return false;
        }
        // Maps each menu id to a status string for ArticleModel.getAll; the method returns false
        // for every item.
        switch (item.getItemId()) {
            case R.id.one:
                doFilterAction(item.getTitle(), "3");
                break;
            case R.id.two:
                doFilterAction(item.getTitle(), "1");
                break;
            case R.id.three:
                doFilterAction(item.getTitle(), "0");
                break;
            case R.id.four:
                doFilterAction(item.getTitle(), "-1");
                break;
            case R.id.five:
                doFilterAction(item.getTitle(), "2");
                break;
        }
        return false;
    }

    private void doFilterAction(CharSequence title, String status) {
        // Delete mode is always cleared, even when the same filter is chosen again.
        articleAdapter.setListStatus(ListStatus.STATUS_NORMAL, articleAdapter.getPositionToDelete());
        // A new filter drops any pending scroll restore so an old position is not applied to a
        // different list. Passing true makes an empty result show the empty state.
        if (!status.equals(currentArticleStatus)) {
            firstViewPosition = -1;
            offset = -1;
            currentArticleStatus = status;
            updateList(true, status);
        }
    }

    @Override
    public void onButtonClicked() {
        MyLog.d("TAG","Login clicked");
        // Starts the login screen with request code 2.
        LoginActivity.startLoginActivity(getContext(), 2);
    }

}
