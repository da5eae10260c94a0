/*
 * Base class for each row kind: it pairs one Categorizable item of type T with a RecyclerView
 * holder type M. Subclasses supply bindView to fill the holder and getItemViewType to report their
 * id.
 */
package com.fenverio.adapter.itemviewtype;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.fenverio.model.Categorizable;

public abstract class NewsViewType<M extends RecyclerView.ViewHolder, T extends Categorizable> {
    /**
     * Each subclass shown returns a different one of these ids from getItemViewType, so rows of
     * different kinds can be told apart.
     */
    public static final int BIG_IMAGE_NEWS_VIEW_TYPE = 1;
    public static final int SMALL_IMAGE_NEWS_VIEW_TYPE = 2;
    public static final int CATEGORY_IMAGE_NEWS_VIEW_TYPE = 4;
    public static final int VIDEO_NEWS_VIEW_TYPE = 6;
    public static final int VIDEO_NEWS_SMALL_VIEW_TYPE = 8;
    public static final int TEXT_ONLY_VIEW_TYPE = 9;
    public static final int TRENDING_IMAGE_VIEW_TYPE = 10;
    public static final int OPED_VIEW_TYPE = 11;
    public static final int PUBLISHER_AD_VIEW_TYPE = 12;
    public static final int AUTHOR_NEWS_VIEW_TYPE = 13;
    public static final int ADS_VIEW_TYPE = 14;
    public static final int RECYCLER_VIEW_VIEW_TYPE = 15;


    private T news;

    public NewsViewType(T news) {
        this.news = news;
    }

    /**
     * The item to show arrives as an argument, so bindView does not depend on the value kept in
     * the news field.
     */
    public abstract void bindView(M holder, T news, RequestManager glide, int selectedLanguage);

    public abstract int getItemViewType();

    public T getNews() {
        return news;
    }

    public void setNews(T news) {
        this.news = news;
    }
}
