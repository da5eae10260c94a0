/*
 * Shows the video that is playing at the top of the list, with a "more videos" header and related
 * videos below it, taking the starting id from the host activity. updateList first replaces the
 * adapter contents with only the playing item. A background task then builds the header and the
 * related items and inserts them at index 1. A generation counter discards results from loads
 * started before the latest one. Clicking a related video makes it the playing item, tells the
 * host, and reloads the list around it. The host must implement VideoItemClickListener, and
 * nothing is fetched from the network here.
 */
package com.fenverio.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.Constants;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.CategoryViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.TextOnlyViewType;
import com.fenverio.adapter.itemviewtype.VideoNewsSmallViewType;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.VideoModel;
import com.fenverio.listener.VideoItemClickListener;
import com.fenverio.model.Category;
import com.fenverio.model.tablemodel.NewsDetailInterface;
import com.fenverio.model.tablemodel.VideoNews;
import com.fenverio.utils.PrefUtilityNoUser;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerSmallFragment extends AbstractNewsFragment {

    private VideoItemClickListener videoItemClickListener;
    private int language;


    private NewsDetailInterface newsCurrentlyPlaying;
    private Long currentlyPlayingVideoId;
    /**
     * Incremented by each updateList call; each background task captures the value current at its
     * start and applies its result only if no newer load has started.
     */
    private int listLoadGeneration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull to refresh is turned off; callService is empty, so there would be nothing to
        // refresh.
        canRefresh(false);
        PrefUtilityNoUser prefUtilityNoUser = PrefUtilityNoUser.getInstance();
        language = prefUtilityNoUser.getLanguageMode();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getActivity(), R.color.divider_color));

        // The line is half a dp thick, and it is drawn that far above each row's top edge.
        final float width = Utility.dpToPixed(0.5f);

        paint.setStrokeWidth(width);

        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View view = parent.getChildAt(i);
                    // Rows at adapter positions 0 to 2 get no divider. These are the playing item,
                    // the header, and the first related video. For example, the row at position 3
                    // gets a line at its top minus the width.
                    if (recyclerView.getChildAdapterPosition(view) > 2) {
                        c.drawLine(view.getLeft(), view.getTop() - width, view.getRight(), view.getTop() - width, paint);
                    }
                }
            }
        };

    }

    @Override
    public int getStartPosition() {
        return 1;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // VideoItemClickListener.
        videoItemClickListener = (VideoItemClickListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        videoItemClickListener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onAttach having set the listener already; the starting video id comes from the
        // host.
        currentlyPlayingVideoId = videoItemClickListener.getVideoNewsId();
        updateList(currentlyPlayingVideoId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void updateList(final Long id) {

        // Example: the first load gets generation 1. If the user taps a video before it finishes,
        // that load gets 2, and the late result of load 1 is dropped in onSuccess.
        final int generation = ++listLoadGeneration;
        List<NewsViewType> list = new ArrayList<>();

        if (newsCurrentlyPlaying == null) {
            // Only the first load reads the playing video from the model; setOnItemClick sets it
            // before calling here.
            newsCurrentlyPlaying = VideoModel.getInstance().getVideoDetail(id);
        }

        int width = (int) Utility.convertPixelsToDp(getResources().getDisplayMetrics().widthPixels);
        boolean isNetwork = Utility.isNetworkAvailable();
        Utility.getCss(width, isNetwork);


        list.add(new TextOnlyViewType(newsCurrentlyPlaying));
        // The list is replaced synchronously with just the playing item, so the later insert at
        // index 1 lands directly after it.
        newsAdapter.setList(list);

        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {
            @Override
            protected List<? extends NewsViewType> onRun() {
                // get more videos list
                List<VideoNews> moreList = VideoModel.getInstance().getVideos(id);

                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                List viewList = new ArrayList<>();

                // The header title uses the English string only when the stored language mode is
                // English, and the other string for any other mode.
                Category category = new Category(-1L, "", "", language ==
                        Constants.LANGUAGE_MODE_ENGLISH ? getString(R.string.more_video_en) : getString(R.string.more_video));

                viewList.add(new CategoryViewType(category));

                for (int i = 0; i < moreList.size(); i++) {
                    VideoNews news = moreList.get(i);
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null) {
                        news.setBookmarked(bookmarkStatus);
                    }
                    VideoNewsSmallViewType viewType = new VideoNewsSmallViewType(news);
                    viewList.add(viewType);
                }

                return viewList;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> result) {
                if (result == null || !isAdded() || generation != listLoadGeneration) return;
                // Safe to insert at 1 because the generation check ensures the list still starts
                // with the matching playing item.
                newsAdapter.getItemList().addAll(1, result);
                newsAdapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void setOnItemClick(int position) {
        // Assumes the clicked row holds a VideoNews; header clicks go to setOnCategoryItemClicked,
        // which does nothing.
        newsCurrentlyPlaying = (VideoNews) newsAdapter.getItemList().get(position).getNews();
        VideoNews news = (VideoNews) newsCurrentlyPlaying;
        videoItemClickListener.onVideoItemClicked(news);
        // Rebuilding the list around the clicked video bumps the generation, which discards any
        // load still running.
        updateList(newsCurrentlyPlaying.getId());
    }

    @Override
    public void setOnCategoryItemClicked(int position) {

    }

    @Override
    public void callService() {
    }


}
