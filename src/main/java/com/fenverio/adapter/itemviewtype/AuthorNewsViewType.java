/*
 * Binds a news row for the author layout from a News item. It sets the title, the formatted date,
 * the summary rendered through Utility.fromHtml, the bookmark state and the localized share label.
 * bindView fills the views from the News passed in and never reads the item stored by the base
 * class. Bookmark styling goes through the five-argument setBookmarkView, which also takes the
 * language choice.
 */
package com.fenverio.adapter.itemviewtype;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.fenverio.DateUtility;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.adapter.viewholder.AuthorNewsViewHolder;
import com.fenverio.model.tablemodel.News;

public class AuthorNewsViewType extends NewsViewType<AuthorNewsViewHolder, News> {

    public AuthorNewsViewType(News news) {
        super(news);
    }

    @Override
    public void bindView(AuthorNewsViewHolder holder, News news, RequestManager glide, int selectedLanguage) {
        holder.getTextViewTitle().setText(news.getTitle());
        // The date text comes from DateUtility, which is given both the Nepali date-time and the
        // full date.
        holder.getTextViewDate().setText(DateUtility.getDateFormat(news.getNepaliDateTime(), news.getFullDate()));
        holder.getTextViewSummary().setText(Utility.fromHtml(news.getSummary()));
        Context context = holder.itemView.getContext();
        //bookmark
        setBookmarkView(context, news.isBookMarked(), holder.getTextViewBookmarkIcon(), holder.getTextViewBookMark(), selectedLanguage);
        //share
        String text = context.getString(selectedLanguage == 0 ? R.string.share : R.string.share_en);
        // selectedLanguage 0 picks the default share string; any other value, not just 1, picks
        // share_en.
        holder.getTextViewShareText().setText(text);
    }

    /**
     * Sets the icon, label and both colours in either branch, so a recycled holder keeps nothing
     * from the row it showed before. Bookmarked items get the bookmarked icon and label in
     * black_87_opacity; all others get the plain icon and label in black_38_opacity.
     */
    private void setBookmarkView(Context context, boolean bookmarked, TextView textViewBookmarkIcon, TextView textViewText, int selectedLanguage) {
        // Only 1 selects the English bookmark labels, and 0 or any other value keeps the default
        // strings. For example, 2 gives English share text but default bookmark text.
        boolean setEng = selectedLanguage == 1;
        if (bookmarked) {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmarked_icon));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
            textViewText.setText(context.getString(setEng ? R.string.bookmarked_eng : R.string.bookmarked));
            textViewText.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
        } else {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmark_icon));
            textViewText.setText(context.getString(setEng ? R.string.bookmark_eng : R.string.bookmark));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
            textViewText.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
        }
    }

    private void setBookmarkView(Context context, boolean bookmarked, TextView textViewBookmarkIcon, TextView textViewText) {
        if (bookmarked) {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmarked_icon));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
            textViewText.setText(context.getString(R.string.bookmarked));
            textViewText.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
        } else {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmark_icon));
            textViewText.setText(context.getString(R.string.bookmark));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
            textViewText.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
        }
    }

    @Override
    public int getItemViewType() {
        return AUTHOR_NEWS_VIEW_TYPE;
    }
}
