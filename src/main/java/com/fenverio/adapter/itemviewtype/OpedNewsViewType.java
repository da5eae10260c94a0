/*
 * Binds an opinion row from an OpedNews: reporter photo, date, reporter name, HTML summary, title,
 * bookmark state and localized share label. Optional fields are checked for both null and empty.
 * Each check sets its view in both branches, so a recycled holder drops the previous row's
 * content.
 */
package com.fenverio.adapter.itemviewtype;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.fenverio.DateUtility;
import com.fenverio.ImageSizeUtility;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.adapter.viewholder.OpedViewHolder;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.tablemodel.OpedNews;

public class OpedNewsViewType extends NewsViewType<OpedViewHolder, OpedNews> {

    public OpedNewsViewType(OpedNews news) {
        super(news);
    }

    @Override
    public void bindView(OpedViewHolder holder, OpedNews news, RequestManager glide, int selectedLanguage) {
        // The photo URL is resized to a fixed 68 by 68 and loaded with user-photo request options
        // built from the row's context.
        if (news.getReporterPhoto() != null && !news.getReporterPhoto().isEmpty()) {
            RequestOptions requestOptions = GlideImageLoader.getUserPhotoRequestOption(holder.itemView.getContext());
            glide.load(ImageSizeUtility.getImageModifiedFixedSize(news.getReporterPhoto(),
                    68, 68)).apply(requestOptions)
                    .into(holder.getImageView());
        } else {
            // Clearing stops a pending load for an earlier row from filling this ImageView. Unlike
            // the news rows, this image view is not hidden when there is no photo.
            glide.clear(holder.getImageView());
        }

        // With no full date the text is set to empty, which also wipes a date left behind by a
        // recycled row.
        if (news.getFullDate() != null && !news.getFullDate().isEmpty()) {
            holder.getTextViewDuration().setText(DateUtility.getDateFormat(news.getNepaliDateTime(), news.getFullDate()));
        } else {
            holder.getTextViewDuration().setText("");
        }

        // Only the Nepali reporter name is checked; when it is null or empty, the name view is
        // hidden rather than left blank.
        if (news.getReporterNameNepali() != null && !news.getReporterNameNepali().isEmpty()) {
            holder.getTextViewAuthorName().setVisibility(View.VISIBLE);
            holder.getTextViewAuthorName().setText(news.getReporterNameNepali());
        } else {
            holder.getTextViewAuthorName().setVisibility(View.GONE);
        }

        holder.getTextViewSummary().setText(Utility.fromHtml(news.getSummary()));
        holder.getTextViewTitle().setText(news.getTitle());

        //bookmark
        setBookmarkView(holder.itemView.getContext(), news.isBookMarked(), holder.getTextViewBookmarkIcon(), holder.getTextViewBookmarkText(), selectedLanguage);

        //share
        Context context = holder.itemView.getContext();
        // 0 picks the default share string; any other value picks share_en.
        String text = context.getString(selectedLanguage == 0 ? R.string.share : R.string.share_en);
        holder.getTextViewShareText().setText(text);
    }

    @Override
    public int getItemViewType() {
        return OPED_VIEW_TYPE;
    }

    /**
     * The icon and both colours follow the bookmarked flag alone. Only selectedLanguage 1 switches
     * the label to English.
     */
    private void setBookmarkView(Context context, boolean bookmarked, TextView textViewBookmarkIcon, TextView textViewBookmarkText, int selectedLanguage) {
        boolean setEng = selectedLanguage == 1;
        if (bookmarked) {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmarked_icon));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
            textViewBookmarkText.setText(context.getString(setEng ? R.string.bookmarked_eng : R.string.bookmarked));
            textViewBookmarkText.setTextColor(ContextCompat.getColor(context, R.color.black_87_opacity));
        } else {
            textViewBookmarkIcon.setText(context.getString(R.string.bookmark_icon));
            textViewBookmarkText.setText(context.getString(setEng ? R.string.bookmark_eng : R.string.bookmark));
            textViewBookmarkIcon.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
            textViewBookmarkText.setTextColor(ContextCompat.getColor(context, R.color.black_38_opacity));
        }
    }
}
