/*
 * Shows the home news that falls outside the main home category, grouped under category headers.
 * The rows come only from local models: callService is empty and no ad rows are built. updateList
 * builds the rows on a background task, and the custom item decoration draws a one-pixel-high
 * divider above every row that is neither a category header nor a full-image row.
 */
package com.fenverio.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.CategoryConstants;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.CategoryViewType;
import com.fenverio.adapter.itemviewtype.FullImageViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.SmallImageViewType;
import com.fenverio.adapter.viewholder.CategoryViewHolder;
import com.fenverio.adapter.viewholder.FullImageViewHolder;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.CategoryModel;
import com.fenverio.databasemodel.HomeNewsModel;
import com.fenverio.model.Category;
import com.fenverio.model.tablemodel.HomeNews;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsSectionFragment extends AbstractNewsFragment {

    private static final String TAG = "HomeFragment";
    /**
     * Holds 1dp converted to pixels; it is both the gap reserved above a row and the height of the
     * divider drawn in that gap.
     */
    private int onedp;
    private Paint paint;
    private List<NewsViewType> newsViewType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paint and the pixel size are created once here, so that onDraw, which runs every
        // frame, allocates nothing.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_12_opacity));
        onedp = Utility.dpToPixed(1);
        canRefresh(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateList();
    }

    @Override
    public void callService() {

    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);

                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    // This skip test must match the one in getItemOffsets; otherwise dividers
                    // would be drawn over content, or gaps would be left empty.
                    if (holder instanceof CategoryViewHolder || holder instanceof FullImageViewHolder)
                        continue;
                    c.drawRect(0, child.getTop() - onedp, child.getRight(), child.getTop(), paint);

                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                if (holder instanceof CategoryViewHolder || holder instanceof FullImageViewHolder)
                    return;
                // Headers and full-image rows get no top offset, so a divider only separates
                // consecutive small-image rows and the rows right after them.
                outRect.top = onedp;
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the rows on a background task; returning null when the home category is missing
     * leaves the adapter unchanged.
     */
    private void updateList() {
        new SimpleBackgroundTask<List<? extends NewsViewType>>(getActivity()) {
            @Override
            protected List<? extends NewsViewType> onRun() {
                List<NewsViewType> list = new ArrayList<>();
                CategoryModel categoryModel = CategoryModel.getInstance();
                Category category = categoryModel.getCategory(CategoryConstants.MAIN_CATEGORY_HOME,
                        CategoryConstants.SUB_CATEGORY_HOME_NEWS);
                if (category == null)
                    return null;
                HomeNewsModel homeNewsModel = HomeNewsModel.getInstance();
                // Items are grouped by comparing each category id with the previous one, so ids
                // that are not contiguous (A, B, A) produce a second header for A.
                List<HomeNews> homeNewsList = homeNewsModel.getHomeNewsListNotMainCategory(category.getId());
                long lastCategoryId = -1;
                boolean showCategory = false;
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                for (int i = 0; i < homeNewsList.size(); i++) {
                    HomeNews news = homeNewsList.get(i);
                    if (news.getCategoryId() != lastCategoryId) {
                        Category subItemCategory = CategoryModel.getInstance().getCategoryById(news.getCategoryId());
                        // If the category lookup fails, no header is added and the item becomes a
                        // small-image row.
                        if (subItemCategory != null) {
                            list.add(new CategoryViewType(subItemCategory));
                            showCategory = true;
                            lastCategoryId = subItemCategory.getId();
                        }
                    }
                    // A null status means the bookmark model has no answer, so the item keeps its
                    // own bookmarked flag.
                    Boolean bookmarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookmarkStatus != null)
                        news.setBookmarked(bookmarkStatus);
                    // Example: ids A, A, B give header A, full-image, small-image, header B,
                    // full-image.
                    if (showCategory) {
                        showCategory = false;
                        list.add(new FullImageViewType(news));
                    } else {
                        SmallImageViewType smallImageViewType = new SmallImageViewType(news);
                        list.add(smallImageViewType);
                    }
                }
                return list;
            }

            @Override
            protected void onSuccess(List<? extends NewsViewType> result) {
                // isAdded guards against the task finishing after the fragment was detached; the
                // list is also kept in newsViewType.
                if (isAdded() && result != null) {
                    newsViewType = (List<NewsViewType>) result;
                    newsAdapter.setList(newsViewType);
                    restoreRecyclerViewScrollState();
                }
            }
        }.execute();
    }

}
