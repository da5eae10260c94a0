/*
 * Creates RecyclerView view holders for news lists. getViewHolder inflates the layout that matches
 * a view-type code into the parent without attaching it, builds the matching holder, and passes it
 * the listeners and language code stored in this factory. These are handed over when each holder
 * is created, so the setters should be called before the adapter starts creating holders; a
 * listener set later reaches only holders created afterwards. Some holder types get listeners or
 * the language, and others are built from the view alone. A view type that matches no case gives
 * null.
 */
package com.fenverio.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.R;
import com.fenverio.adapter.itemviewtype.NewsViewType;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.CategoryItemClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;
import com.fenverio.listener.UserProfileClickListener;

public class ViewHolderFactory {

    /**
     * Any listener left unset is passed on to the holders as null.
     */
    private ShareClickListener shareClickListener;
    private BookmarkClickListener bookmarkClickListener;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private CategoryItemClickListener categoryItemClickListener;
    private UserProfileClickListener userProfileClickListener;
    /**
     * Given only to the holders whose constructors take a language code: full image, small image,
     * video, trending and op-ed.
     */
    private int language;

    public ViewHolderFactory(int language){
        this.language = language;
    }

    public void setOnShareClickListener(ShareClickListener shareClickListener){
        this.shareClickListener = shareClickListener;
    }

    public void setOnCategoryItemClickListener(CategoryItemClickListener itemClickListener){
        this.categoryItemClickListener = itemClickListener;
    }

    public void setOnBookmarkClickListener(BookmarkClickListener bookmarkClickListener){
        this.bookmarkClickListener = bookmarkClickListener;
    }

    public void setOnRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setUserProfileClickListener(UserProfileClickListener userProfileClickListener){
        this.userProfileClickListener = userProfileClickListener;
    }

    public RecyclerView.ViewHolder getViewHolder(int viewType, ViewGroup parent){
        // Stays null if viewType matches none of the cases below, and is returned as is.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType){
            case NewsViewType.BIG_IMAGE_NEWS_VIEW_TYPE:{
                // Passing parent with attachToRoot false gives the inflated row the parent's
                // layout params, while RecyclerView itself adds the row to the list.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_image_layout_new, parent, false);
                // Gets the language code plus the bookmark, item and share listeners; the category
                // and user-profile listeners are not used for this type.
                FullImageViewHolder fiVh = new FullImageViewHolder(view, language);
                fiVh.setOnBookmarkClickListener(bookmarkClickListener);

                fiVh.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
                fiVh.setOnShareClickListener(shareClickListener);


                viewHolder = fiVh;
            }break;
            case NewsViewType.SMALL_IMAGE_NEWS_VIEW_TYPE:
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_image_layout_new, parent, false);
                // The constructor binds the views and attaches the tap handlers; the setters after
                // it only fill the fields those handlers read.
                SmallImageViewHolder siVh = new SmallImageViewHolder(view, language);
                siVh.setOnBookmarkClickListener(bookmarkClickListener);
                siVh.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
                siVh.setOnShareClickListener(shareClickListener);
                viewHolder = siVh;
            }break;
            case NewsViewType.CATEGORY_IMAGE_NEWS_VIEW_TYPE:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                // Receives only the category listener; the share, bookmark and item listeners are
                // not passed to it.
                CategoryViewHolder cVh = new CategoryViewHolder(view);
                cVh.setOnCategoryItemClickListener(categoryItemClickListener);
                viewHolder = cVh;
            }break;
            case NewsViewType.VIDEO_NEWS_VIEW_TYPE:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_video, parent, false);
                // Built the same way as the full-image holder, with the language code and the same
                // three listeners, but from the video layout.
                VideoNewsViewHolder vnVh = new VideoNewsViewHolder(view, language);
                vnVh.setOnBookmarkClickListener(bookmarkClickListener);
                vnVh.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
                vnVh.setOnShareClickListener(shareClickListener);
                viewHolder = vnVh;
            }break;

            case NewsViewType.VIDEO_NEWS_SMALL_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_youtube_new, parent, false);
                // Takes no language code; it gets the item, share and bookmark listeners through
                // setters.
                VideoNewsSmallViewHolder vnsVh = new VideoNewsSmallViewHolder(view);
                vnsVh.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
                vnsVh.setOnShareClickListener(shareClickListener);
                vnsVh.setOnBookmarkClickListener(bookmarkClickListener);
                viewHolder = vnsVh;
            }break;

            case NewsViewType.TEXT_ONLY_VIEW_TYPE:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heading_body, parent, false);
                // Built from the view alone; this factory gives it no listeners.
                ItemOnlyViewHolder ioVh = new ItemOnlyViewHolder(view);
                viewHolder = ioVh;
            }break;

            case NewsViewType.TRENDING_IMAGE_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_small_layout_trending, parent, false);
                // Wired like the small-image holder, from the trending layout.
                TrendingImageViewHolder tiVh = new TrendingImageViewHolder(view, language);
                tiVh.setOnBookmarkClickListener(bookmarkClickListener);
                tiVh.setOnRecyclerViewItemClickListener(recyclerViewItemClickListener);
                tiVh.setOnShareClickListener(shareClickListener);
                viewHolder = tiVh;
            }break;

            case NewsViewType.OPED_VIEW_TYPE: {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oped_layout, parent, false);
                // Listeners are passed through the constructor instead of setters; this is the
                // only case here that gets the user-profile listener.
                OpedViewHolder oVh = new OpedViewHolder(view, userProfileClickListener,
                        recyclerViewItemClickListener, shareClickListener, bookmarkClickListener, language);
                viewHolder = oVh;
            }
            break;

            case NewsViewType.PUBLISHER_AD_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container, parent, false);
                // Built from the view alone, with no listeners or language code.
                PublisherAdViewHolder publisherAdViewHolder = new PublisherAdViewHolder(view);
                viewHolder = publisherAdViewHolder;
            }break;
            case NewsViewType.RECYCLER_VIEW_VIEW_TYPE:{
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_recycler, parent, false);
                // Receives only the view; no listeners are passed.
                RecyclerViewViewHolder rVh = new RecyclerViewViewHolder(view);
                viewHolder = rVh;
            }break;

            case NewsViewType.AUTHOR_NEWS_VIEW_TYPE:{
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_author_news, parent, false);

                // Receives the item, share and bookmark listeners through its constructor, but no
                // language code.
                AuthorNewsViewHolder anVh = new AuthorNewsViewHolder(
                        view,
                        recyclerViewItemClickListener,
                        shareClickListener,
                        bookmarkClickListener
                );

                viewHolder = anVh;
            }break;

            case NewsViewType.ADS_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ads_container, parent, false);

                // Built from the view alone, like the other ad holder.
                AdsViewHolder avh = new AdsViewHolder(view);
                viewHolder = avh;

            }break;
        }
        // May be null when viewType matched no case, so callers get no holder for unknown types.
        return viewHolder;
    }
}
