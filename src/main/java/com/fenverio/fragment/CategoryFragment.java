/*
 * Shows the news list for one category, chosen by the SLUG argument. callService requests that
 * category from CategoryService. The success event rebuilds the list on a background task from
 * stored category news, adding each item's bookmark status, and passes it to newsAdapter. The
 * error event stops refreshing and shows a toast.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.SimpleItemDecoration;
import com.fenverio.Utility;
import com.fenverio.adapter.itemviewtype.FullImageViewType;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.itemviewtype.SmallImageViewType;
import com.fenverio.apiservice.CategoryService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.databasemodel.BookmarkModel;
import com.fenverio.databasemodel.CategoryNewsModel;
import com.fenverio.model.tablemodel.CategoryNews;
import com.fenverio.model.tablemodel.News;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFragment extends AbstractNewsFragment {

    private String slug;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so this fragment must be created with a SLUG
        // argument, as getInstance does.
        slug = getArguments().getString("SLUG");
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SimpleItemDecoration(getContext());
    }

    @Override
    public void setOnItemClick(int position) {
        // The position indexes newsAdapter's list, whose items wrap a News; its permalink and date
        // open the detail screen.
        News news = (News) newsAdapter.getItemList().get(position).getNews();
        Utility.startCategoryDetailActivity(getActivity(), news.getPermalink(), news.getNewsDate());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefreshing();
    }

    @Override
    public void callService() {
        startRefreshing();
        CategoryService.getNewsByCategory(slug);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CategoryService.CategorySuccessEvent response) {
        stopRefreshing();
        displayData();
    }

    private void displayData() {
        new SimpleBackgroundTask<List<NewsViewType>>(getActivity()) {
            @Override
            protected List<NewsViewType> onRun() {
                List<NewsViewType> newsViewTypes = new ArrayList<>();

                List<CategoryNews> categoryNews = CategoryNewsModel.getInstance().getAll();
                BookmarkModel bookmarkModel = BookmarkModel.getInstance();
                for (int i = 0; i < categoryNews.size(); i++) {
                    CategoryNews news = categoryNews.get(i);
                    // null means no bookmark record exists, so the news keeps its own bookmark
                    // flag.
                    Boolean bookMarkStatus = bookmarkModel.getBookMarkStatus(news.getServerNewsId());
                    if (bookMarkStatus != null) {
                        news.setBookmarked(bookMarkStatus);
                    }
                    // The first item gets the full-image layout and every later item the small
                    // one, so three news give one FullImageViewType and two SmallImageViewType.
                    if (i == 0) {
                        newsViewTypes.add(new FullImageViewType(news));
                    } else {
                        newsViewTypes.add(new SmallImageViewType(news));
                    }
                }
                return newsViewTypes;
            }

            @Override
            protected void onSuccess(List<NewsViewType> newsViewTypes) {
                if (newsViewTypes != null) {
                    // Skips the update if the fragment was removed before the task finished.
                    // setDfpAds receives the list before the adapter does.
                    if (isAdded()) {
                        setDfpAds(newsViewTypes);
                        newsAdapter.setList(newsViewTypes);
                    }
                }
            }
        }.execute();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CategoryService.CategoryNewsErrorEvent error) {
        stopRefreshing();
        showErrorToast(error);
    }

    /**
     * Puts the slug under the SLUG key that onCreate reads.
     */
    public static Fragment getInstance(String slug) {
        Fragment fragment = new CategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SLUG", slug);
        fragment.setArguments(bundle);
        return fragment;
    }
}
