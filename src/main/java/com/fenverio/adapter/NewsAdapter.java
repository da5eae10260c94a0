/*
 * Feeds a RecyclerView from a list of NewsViewType items, each of which reports its own view type
 * and binds its own news into a holder. Holder creation is handed to a ViewHolderFactory. The
 * factory also keeps every click listener set through this adapter, so the listeners live with the
 * factory rather than here. Creation and binding times are logged.
 */
package com.fenverio.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.fenverio.MyLog;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.adapter.viewholder.ViewHolderFactory;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.CategoryItemClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;
import com.fenverio.listener.UserProfileClickListener;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsViewType> list;

    private RequestManager requestManager;

    private ViewHolderFactory viewHolderFactory;

    private int language;

    public NewsAdapter(RequestManager requestManager, int language) {
        this.requestManager = requestManager;
        this.language = language;
        // The factory gets the language only here. setLanguage later changes just the value handed
        // to each bindView call.
        viewHolderFactory = new ViewHolderFactory(language);
    }

    public void setLanguage(int language) {
        this.language = language;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list and refreshes all rows. A null list shows nothing.
     */
    public void setList(List<NewsViewType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        long t1 = System.currentTimeMillis();
        // The view type comes from getItemViewType, so the factory builds the kind of holder that
        // the item at that position will bind into.
        RecyclerView.ViewHolder viewHolder = viewHolderFactory.getViewHolder(viewType, parent);
        MyLog.d("Create view holder " + viewHolder.getClass().getSimpleName(), (System.currentTimeMillis() - t1) + " ");
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        long t1 = System.currentTimeMillis();
        // The item binds itself, passing its news, the shared RequestManager and the current
        // language.
        list.get(position).bindView(holder, list.get(position).getNews(), requestManager, language);
        MyLog.d("Bind view holder pos " + "****" + position + "*****"+ holder.getClass().getSimpleName(), (System.currentTimeMillis() - t1) + " ");
    }

    public List<NewsViewType> getItemList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item and holder must agree: the type returned here selects the holder that this item's
        // bindView later receives.
        return list.get(position).getItemViewType();
    }

    /**
     * The listener setters forward straight to the factory.
     */
    public void setOnShareClickListener(ShareClickListener onShareClickListener) {
        viewHolderFactory.setOnShareClickListener(onShareClickListener);
    }

    public void setOnBookmarkClickListener(BookmarkClickListener onBookmarkClickListener) {
        viewHolderFactory.setOnBookmarkClickListener(onBookmarkClickListener);
    }

    public void setOnRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.viewHolderFactory.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
    }

    public void setOnCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.viewHolderFactory.setOnCategoryItemClickListener(categoryItemClickListener);
    }

    public void setUserPhotoClickListener(UserProfileClickListener userProfileClickListener) {
        this.viewHolderFactory.setUserProfileClickListener(userProfileClickListener);
    }
}
