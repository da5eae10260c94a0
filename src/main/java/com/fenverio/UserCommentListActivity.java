/*
 * Shows the signed-in user's comments in a list, lets the user filter them by status through a
 * popup menu, open a comment or its story, and delete rejected ones. onCreate binds views,
 * registers with EventBus and asks CommentService for the list. The result arrives as a success or
 * error event handled on the main thread. userCommentList holds the full result and temp holds
 * what the adapter shows, so each filter rebuilds temp from userCommentList rather than from the
 * adapter. Deleting removes the item from both lists and queues a background job.
 */
package com.fenverio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.adapter.UserCommentListAdapter;
import com.fenverio.apiservice.CommentService;
import com.fenverio.job.event.DeleteCommentJob;
import com.fenverio.model.UserComment;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCommentListActivity extends BaseActivity implements UserCommentListAdapter.Callback, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.containerNoComment)
    View containerNoComment;
    @BindView(R.id.btnCommentMenu)
    View viewFilter;
    @BindView(R.id.noDataTextView)
    TextView textViewNoData;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.textViewCategoryTitle)
    TextView tvTitle;
    @BindView(R.id.viewNoConnection)
    View viewNoConnection;

    private UserCommentListAdapter userCommentListAdapter;
    private List<UserComment> userCommentList;
    private boolean isLayoutDirty = false;
    /**
     * Status code of the filter now shown. It starts at "3", the code the menu labels all
     * comments, so choosing that filter first changes nothing.
     */
    private String currentCommentStatus = "3"; // All comment
    /**
     * List handed to the adapter on load and for every status filter other than "3"; it is cleared
     * and refilled in place each time.
     */
    private List<UserComment> temp = new ArrayList<>();

    private int language;

    @OnClick(R.id.buttonBack)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment_list);

        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // list events only while the activity exists.
        EventBus.getDefault().register(this);

        // Language mode is read once here; the title, the empty text and the popup menu all pick
        // Nepali or English resources from it.
        language = PrefUtilityNoUser.getInstance().getLanguageMode();

        tvTitle.setText(getString(language == Constants.LANGUAGE_MODE_NEPALI ? R.string.my_comments : R.string.my_comments_eng));
        textViewNoData.setText(getString(language == Constants.LANGUAGE_MODE_NEPALI ? R.string.no_comments : R.string.no_comments_eng));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleItemDecoration(this));
        userCommentListAdapter = new UserCommentListAdapter();
        recyclerView.setAdapter(userCommentListAdapter);

        viewFilter.setOnClickListener(this);

        userCommentListAdapter.setCallback(this);
        // call api to fill data
        CommentService.getUserCommentList(User.getUser().getId());

        viewNoConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: hides the offline view and shows progress before asking again. The
                // error handler hides progress and shows this view again if the device is still
                // offline.
                v.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                CommentService.getUserCommentList(User.getUser().getId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommentMenu:
                showPopUpMenu();
                break;
        }
    }

    private void showPopUpMenu() {

        // The menu is anchored to the filter button, and its resource is chosen by language; item
        // ids one to four are what onMenuItemClick handles.
        PopupMenu popup = new PopupMenu(this, viewFilter);

        if (language == Constants.LANGUAGE_MODE_NEPALI) {
            popup.getMenuInflater().inflate(R.menu.comment_filter_menu, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.comment_filter_menu_eng, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Before the list has loaded, the adapter has no data, so any filter choice is ignored.
        if (userCommentListAdapter.getUserComment() == null) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.one: // All comment
                doFilterAction(item.getTitle(), "3");
                break;
            case R.id.two: // Publish

                doFilterAction(item.getTitle(), "1");

                break;

            case R.id.three: // Pending

                doFilterAction(item.getTitle(), "0");

                break;

            case R.id.four: // Reject
                doFilterAction(item.getTitle(), "2");
                break;
        }

        // Returns false in every case, including for handled items.
        return false;
    }

    private void doFilterAction(final CharSequence title, final String status) {
        // Picking the filter already shown does nothing, so the list is not rebuilt.
        if (status.equals(currentCommentStatus)) {
            return;
        }

        // The empty view is hidden first and shown again only if the new selection turns out
        // empty.
        setEmptyDataVisibility(false, "");
        temp.clear();

        switch (status) {
            case "3": // All comments
                // Code "3" shows the full loaded list directly, without copying it into temp.
                userCommentListAdapter.setItem(userCommentList);
                if (userCommentList == null || userCommentList.isEmpty()) {
                    setEmptyDataVisibility(true, "");
                }
                break;
            default:
                // loop through all data
                for (int i = 0; i < userCommentList.size(); i++) {
                    final UserComment userComment = userCommentList.get(i);
                    if (userComment.getStatus().equals(status)){
                        temp.add(userComment);
                    }
                }
                userCommentListAdapter.setItem(temp);
                if (temp.isEmpty()) {
                    setEmptyDataVisibility(true, "");
                }
                break;
        }
        // Recorded last, so the early return above leaves the previous filter in force.
        currentCommentStatus = status;
    }

    /**
     * Only toggles containerNoComment; the text inside stays the one set in onCreate.
     */
    private void setEmptyDataVisibility(boolean visible, String message) {
        if (visible) {
            containerNoComment.setVisibility(View.VISIBLE);
        } else {
            containerNoComment.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(CommentService.UserCommentListErrorEvent errorEvent) {
        progressBar.setVisibility(View.GONE);
        // Offline failures show the retry view; any other failure shows the event's message in a
        // toast.
        if (!Utility.isNetworkAvailable()) {
            viewNoConnection.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, errorEvent.getErrorMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(CommentService.UserCommentListSuccessEvent successEvent) {
        // set list

        progressBar.setVisibility(View.GONE);

        // Replaces the full list; later filters read from here.
        userCommentList = successEvent.getUserCommentLists();

        if (userCommentList.size() == 0) {
            containerNoComment.setVisibility(View.VISIBLE);
        }

        // Copies the loaded comments into temp, the list the adapter is given to display.
        temp.addAll(userCommentList);

        // set data to adapter
        userCommentListAdapter.setItem(temp);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int pos) {

        // While the list is in delete mode, a tap only returns it to normal at the position marked
        // for deletion. Otherwise it opens CommentActivity with the comment id, the news id as a
        // Long and the story date.
        if (userCommentListAdapter.getListStatus() == ListStatus.STATUS_DELETE) {
            userCommentListAdapter.setListStatus(ListStatus.STATUS_NORMAL,
                    userCommentListAdapter.getPositionToDelete());
        } else {

            final UserComment userComment = userCommentListAdapter.getUserComment().get(pos);

            String commentId = userComment.getCommentId();

            Intent intent = new Intent(UserCommentListActivity.this, CommentActivity.class);
            intent.putExtra("dataCommentId", commentId);
            intent.putExtra("id", Long.valueOf(userComment.getNewsId()));
            intent.putExtra("news_date", userComment.getNewsDate());
            startActivity(intent);
        }

    }

    @Override
    public void onTitleClick(int position) {
        // Opens the comment's story through the normal detail screen, passing its permalink and
        // story date.
        Utility.startNormalDetailActivity(this,
                String.valueOf(userCommentListAdapter.getItem().get(position).getPermalink()),
                userCommentListAdapter.getItem().get(position).getNewsDate());
    }


    @Override
    public void onItemDelete(int position) {

        final UserComment userComment = userCommentListAdapter.getUserComment().get(position);

        // Only comments with status "2", labelled reject in the filter menu, can be deleted; any
        // other status just shows a toast.
        if (userComment.getStatus().equals("2")){ // reject
            // Removed from the shown list and from the full list before the job is queued. The
            // screen updates at once, and a later filter change does not bring the item back.
            userCommentListAdapter.deleteItem(position);
            userCommentList.remove(userComment);
            // The empty view follows what the adapter now holds.
            if (userCommentListAdapter.getUserComment().isEmpty()) {
                containerNoComment.setVisibility(View.VISIBLE);
            } else {
                containerNoComment.setVisibility(View.GONE);
            }
            // job for removing comment with comment id of a comment which has to be delete
            MyApp.getInstance().
                    getJobManager()
                    .addJobInBackground(new DeleteCommentJob(userComment.getCommentId()));
        }else {
            Toast.makeText(getApplicationContext(),R.string.rejected_only_delete,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemLongPress(int position) {
        // A long press toggles the mode. From normal it enters delete mode at this position; from
        // delete mode it returns to normal at the position marked before.
        if (userCommentListAdapter.getListStatus() == ListStatus.STATUS_NORMAL) {
            userCommentListAdapter.setListStatus(ListStatus.STATUS_DELETE, position);
        } else {
            userCommentListAdapter.setListStatus(ListStatus.STATUS_NORMAL,
                    userCommentListAdapter.getPositionToDelete());
        }
    }

}
