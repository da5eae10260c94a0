/*
 * Shows the logged-in user's bookmarked news in a vertical or horizontal RecyclerView and keeps it
 * in step with the server through EventBus. On view creation it first shows the locally stored
 * bookmarks (updateList(false)), then asks BookmarkService for a fresh copy. The service answers
 * by posting BookmarkMessageEvent or BookmarkErrorEvent, and the handlers then reload with
 * fromServer true or hide the spinner. A long press puts one row into delete mode. Deleting that
 * row removes it from the adapter, queues a PostBookmarkJob and posts a BookMarkCountChangedEvent,
 * which every reload also posts with the current size.
 */
package com.fenverio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenverio.Constants;
import com.fenverio.ImageSizeUtility;
import com.fenverio.ListStatus;
import com.fenverio.MyApp;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.viewholder.BookmarkListViewHolder;
import com.fenverio.apiservice.BookmarkService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.apiservice.eventbus.MessageEvent;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.job.PostBookmarkJob;
import com.fenverio.job.event.PostingBookmarkEvent;
import com.fenverio.listener.Callback;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.News;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookmarkFragment extends Fragment implements Callback, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.containerNoBookmark)
    View containerNoBookmark;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.viewNoConnection)
    View viewNoConnection;
    @BindView(R.id.noBookmarkImage)
    View noBookmarkImage;
    @BindView(R.id.noConnectionImage)
    View noConnectionImage;
    @BindView(R.id.tvNoBookmark)
    TextView textViewNoBookmark;


    /**
     * Built once in onCreate rather than per view, so a recreated view reuses the same adapter and
     * its list.
     */
    private BookmarkAdapter bookmarkAdapter;
    /**
     * Argument key written by createInstance and read back in onCreate.
     */
    private static String ORIENTATION_MODE = "orientationMode";
    /**
     * Stays VERTICAL when the fragment was created without arguments or without this key.
     */
    private int orientation = RecyclerView.VERTICAL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            orientation = getArguments().getInt(ORIENTATION_MODE, RecyclerView.VERTICAL);

        }
        // Glide.with(this) ties image requests to this fragment's lifecycle, so loads stop when
        // the fragment does.
        bookmarkAdapter = new BookmarkAdapter(Glide.with(this), orientation);
        bookmarkAdapter.setCallback(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only received while a
        // view exists.
        EventBus.getDefault().register(this);
        // For a logged-out user nothing is wired up: no layout manager, no adapter, no load and no
        // retry listener.
        if (User.getUser().isLoggedIn()) {
            if (PrefUtilityNoUser.getInstance().getLanguageMode() == Constants.LANGUAGE_MODE_ENGLISH) {
                textViewNoBookmark.setText(R.string.bookmarked_na_eng);
            } else textViewNoBookmark.setText(R.string.bookmarked_na);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
            // Horizontal mode hides the no-connection image and passes 0 to the item decoration.
            if (orientation == RecyclerView.VERTICAL)
                recyclerView.addItemDecoration(new SimpleItemDecoration(getContext()));
            else {
                noConnectionImage.setVisibility(View.GONE);
                recyclerView.addItemDecoration(new SimpleItemDecoration(getContext(), 0));
            }
            recyclerView.setAdapter(bookmarkAdapter);
            // The local load runs first so cached bookmarks appear at once; the server reply comes
            // back later as a BookmarkMessageEvent.
            updateList(false);
            callService();
            // The retry banner hides itself and repeats the same local-then-server sequence.
            viewNoConnection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    updateList(false);
                    callService();
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A posted bookmark change reloads with fromServer true, which also hides the spinner and
     * decides the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostingBookmarkEvent message) {
        updateList(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }


    /**
     * onRun reads the list off the UI path and posts the count event from there. onSuccess then
     * applies the list to the views. The fromServer flag decides whether this pass may settle the
     * spinner and the empty view.
     */
    public void updateList(final boolean fromServer) {

        new SimpleBackgroundTask<List<BookmarkNews>>(getActivity()) {
            @Override
            protected List<BookmarkNews> onRun() {
                List<BookmarkNews> bookmarkNewsList = BookmarkModel.getInstance().getBookmarkedListToView();
                BookMarkCountChangedEvent event = new BookMarkCountChangedEvent();
                event.setCount(bookmarkNewsList.size());
                EventBus.getDefault().post(event);
                return bookmarkNewsList;
            }

            @Override
            protected void onSuccess(List<BookmarkNews> news) {
                // The task can finish after the fragment is detached, so views are touched only
                // while it is added. A null result leaves the previous list in place.
                if (isAdded() && news != null) {
                    bookmarkAdapter.setBookmarkNewsList(news);
                    // The retry banner shows only when offline and there is nothing cached to
                    // display.
                    if (!Utility.isNetworkAvailable() && news.isEmpty())
                        viewNoConnection.setVisibility(View.VISIBLE);
                    // A local pass never shows the empty message. It only shows the spinner if the
                    // list is empty and a server reply can still come. Example: cache empty and
                    // online gives a visible spinner, then the BookmarkMessageEvent calls
                    // updateList(true), which hides it and shows containerNoBookmark if the list
                    // is still empty.
                    if (fromServer) {
                        progressBar.setVisibility(View.GONE);
                        showEmptyViewWhenNoData();
                    } else {
                        if (news.isEmpty() && Utility.isNetworkAvailable())
                            progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

        }.execute();

    }

    /**
     * A null or empty adapter list counts as no data. In horizontal mode the image inside the
     * empty container is also hidden.
     */
    private void showEmptyViewWhenNoData() {

        if (bookmarkAdapter.getBookmarkNewsList() == null || bookmarkAdapter.getBookmarkNewsList().isEmpty()) {
            containerNoBookmark.setVisibility(View.VISIBLE);
            if (orientation == RecyclerView.HORIZONTAL)
                noBookmarkImage.setVisibility(View.GONE);
        } else
            containerNoBookmark.setVisibility(View.GONE);


    }


    /**
     * Results come back only through the BookmarkService events handled below.
     */
    private void callService() {
        BookmarkService.getBookmark();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BookmarkService.BookmarkMessageEvent message) {
        updateList(true);
    }

    /**
     * On error only the spinner is hidden; the list and empty view keep their current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BookmarkService.BookmarkErrorEvent message) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * While a row is marked for deletion, any tap cancels delete mode at the marked row instead of
     * opening an article.
     */
    @Override
    public void onItemClick(int position) {
        if (bookmarkAdapter.getListStatus() == ListStatus.STATUS_DELETE) {
            bookmarkAdapter.setListStatus(ListStatus.STATUS_NORMAL, bookmarkAdapter.getPositionToDelete());
        } else {
            News news = bookmarkAdapter.getBookmarkNewsList().get(position);
            Utility.startNormalDetailActivity(getActivity(), news.getPermalink(), news.getNewsDate());
        }

    }

    /**
     * The item is read before deleteItem removes it so the job receives the removed bookmark. The
     * count comes from the list after removal, e.g. 5 items and deleting position 2 posts 4.
     */
    @Override
    public void onItemDelete(int position) {
        BookmarkNews news = bookmarkAdapter.getBookmarkNewsList().get(position);
        bookmarkAdapter.deleteItem(position);
        showEmptyViewWhenNoData();
        MyApp.getInstance().getJobManager().addJobInBackground(new PostBookmarkJob(news));
        BookMarkCountChangedEvent event = new BookMarkCountChangedEvent();
        event.setCount(bookmarkAdapter.getBookmarkNewsList().size());
        EventBus.getDefault().post(event);

    }

    /**
     * Toggles delete mode. Leaving it un-marks the previously marked row, whichever row was
     * long-pressed.
     */
    @Override
    public void onItemLongPress(int position) {
        if (bookmarkAdapter.getListStatus() == ListStatus.STATUS_NORMAL)
            bookmarkAdapter.setListStatus(ListStatus.STATUS_DELETE, position);
        else
            bookmarkAdapter.setListStatus(ListStatus.STATUS_NORMAL, bookmarkAdapter.getPositionToDelete());
    }

    /**
     * Clears delete mode before refetching; the refreshed list arrives through
     * BookmarkMessageEvent.
     */
    @Override
    public void onRefresh() {
        bookmarkAdapter.setListStatus(ListStatus.STATUS_NORMAL, bookmarkAdapter.getPositionToDelete());
        callService();
    }


    public static BookmarkFragment createInstance(int orientation) {
        BookmarkFragment fragment = new BookmarkFragment();
        Bundle args = new Bundle();
        args.putInt(ORIENTATION_MODE, orientation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds the list by reference, so deleteItem mutates the same list the fragment reads through
     * getBookmarkNewsList.
     */
    public static class BookmarkAdapter extends RecyclerView.Adapter<BookmarkListViewHolder> {
        private List<BookmarkNews> bookmarkNewsList;
        private Callback callback;
        private ListStatus listStatus = ListStatus.STATUS_NORMAL;
        /**
         * -1 means no row is marked; setListStatus skips the row refresh in that case.
         */
        private int positionToDelete = -1;
        private RequestManager requestManager;
        private int orientation;


        /**
         * Leaves requestManager null and orientation 0.
         */
        public BookmarkAdapter() {

        }

        public BookmarkAdapter(RequestManager requestManager, int orientation) {
            this.requestManager = requestManager;
            this.orientation = orientation;
        }


        @Override
        public BookmarkListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bookmark_list, parent, false);
            return new BookmarkListViewHolder(itemView, callback, orientation);
        }

        @Override
        public void onBindViewHolder(BookmarkListViewHolder holder, int position) {

            // Recycled holders must be reset. The marked row gets a tinted background and a
            // visible delete label, and every other row gets the selector background and an
            // INVISIBLE label that still takes up space.
            if (listStatus == ListStatus.STATUS_DELETE && positionToDelete == position) {
                holder.getBookmarkContainer().setBackgroundColor(Color.parseColor("#19000000"));
                holder.getTvDelete().setVisibility(View.VISIBLE);
            } else {
                holder.getBookmarkContainer().setBackgroundResource(R.drawable.background_selector_light);
                holder.getTvDelete().setVisibility(View.INVISIBLE);
            }

            BookmarkNews bookmarkNews = bookmarkNewsList.get(position);
            holder.getTvTitle().setText(bookmarkNews.getTitle());
            // A missing bookmark date shows a fixed label. Otherwise the same prefix is followed
            // by the date run through Utility.getHtmlString.
            String bookmarkDate = (bookmarkNews.getBookmarkDate() == null ? "संग्रह गरिएको: केहि क्षण अघि" : ("संग्रह गरिएको: " + Utility.getHtmlString(bookmarkNews.getBookmarkDate())));
            holder.getTextViewDate().setText(bookmarkDate);
            // With no image URL, any pending Glide load on this ImageView is cleared first so a
            // recycled holder cannot later receive another item's image over the placeholder.
            if ((bookmarkNews.getImageUrl() != null && !bookmarkNews.getImageUrl().isEmpty())) {
                requestManager.load(ImageSizeUtility.getImageModifiedUrl(bookmarkNews.getImageUrl(), 32, .5625f, 24, true)).
                        apply(GlideImageLoader.getDefaultRequestOption())
                        .into(holder.getIvImage());
            } else {
                if (requestManager != null)
                    requestManager.clear(holder.getIvImage());
                holder.getIvImage().setImageResource(R.drawable.placeholder);
            }

            if ((bookmarkNews.getVideoUrl() != null && !bookmarkNews.getVideoUrl().isEmpty())) {
                holder.getPlayBtn().setVisibility(View.VISIBLE);
            } else {
                holder.getPlayBtn().setVisibility(View.GONE);
            }

        }

        /**
         * Stores the caller's list itself and rebinds every row.
         */
        public void setBookmarkNewsList(List<BookmarkNews> bookmarkNewsList) {
            this.bookmarkNewsList = bookmarkNewsList;
            notifyDataSetChanged();
        }

        /**
         * Swaps the image loader before the rebind so the new rows load through it.
         */
        public void setBookmarkNewsList(List<BookmarkNews> bookmarkNewsList, RequestManager requestManager) {
            this.requestManager = requestManager;
            setBookmarkNewsList(bookmarkNewsList);
        }

        @Override
        public int getItemCount() {
            // Reports 0 before the first load so the RecyclerView can lay out with a null list.
            return bookmarkNewsList == null ? 0 : bookmarkNewsList.size();
        }

        /**
         * Removing a row always leaves delete mode and clears the marked position.
         */
        public void deleteItem(int position) {

            bookmarkNewsList.remove(position);
            notifyItemRemoved(position);
            listStatus = ListStatus.STATUS_NORMAL;
            positionToDelete = -1;
        }

        /**
         * Rebinding the given row lets onBindViewHolder add or remove the highlight. Example: long
         * press on row 3 calls (STATUS_DELETE, 3) and row 3 shows its delete label, and the next
         * long press calls (STATUS_NORMAL, 3) and row 3 reverts.
         */
        public void setListStatus(ListStatus status, int positionToDelete) {
            this.positionToDelete = positionToDelete;
            if (listStatus != status) {
                this.listStatus = status;
            }
            if (positionToDelete != -1)
                notifyItemChanged(positionToDelete);

        }

        public int getPositionToDelete() {
            return positionToDelete;
        }

        public ListStatus getListStatus() {
            return listStatus;
        }

        public List<BookmarkNews> getBookmarkNewsList() {
            return bookmarkNewsList;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    /**
     * Carries the current bookmark total; posted by updateList on every reload and by onItemDelete
     * after a removal.
     */
    public static class BookMarkCountChangedEvent extends MessageEvent {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }


}
