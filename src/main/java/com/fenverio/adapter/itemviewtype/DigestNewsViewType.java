/*
 * Binds a digest row exactly like a small-image row, then sets the container background according
 * to whether the item has been read.
 */
package com.fenverio.adapter.itemviewtype;

import com.bumptech.glide.RequestManager;
import com.fenverio.R;
import com.fenverio.adapter.viewholder.SmallImageViewHolder;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.model.tablemodel.News;

public class DigestNewsViewType extends SmallImageViewType {

    public DigestNewsViewType(News news) {
        super(news);
    }

    @Override
    public void bindView(SmallImageViewHolder holder, News news, RequestManager glide, int selectedLanguage) {
        super.bindView(holder, news, glide, selectedLanguage);
        // The cast assumes the News passed here is a DigestNews; any other subtype throws
        // ClassCastException.
        DigestNews digestNews = (DigestNews) news;
        boolean newsRead = digestNews.getNewsRead();
        // Both branches set a background, so a recycled container never keeps the read shading of
        // an earlier row.
        if (newsRead) {
            holder.getContainerView().setBackgroundResource(R.drawable.background_selector_light_digest_news_read);
        } else {
            holder.getContainerView().setBackgroundResource(R.drawable.background_selector_light);
        }
    }
}
