/*
 * Binds a large-image news row from a News item. It sets the title, an image resized through
 * ImageSizeUtility and loaded by Glide, a play button for items with a video URL, the date, the
 * HTML summary, the localized share label and the bookmark state. Each conditional sets its view
 * in both branches, so a recycled holder shows nothing left over from its previous row.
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
import com.fenverio.adapter.viewholder.FullImageViewHolder;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.tablemodel.News;

public class FullImageViewType extends NewsViewType<FullImageViewHolder, News> {

    public FullImageViewType(News news) {
        super(news);
    }

    @Override
    public void bindView(FullImageViewHolder holder, News news, RequestManager glide, int selectedLanguage) {
        holder.getTextViewTitle().setText(news.getTitle());
        // Visibility is reset before the URL check because the else branch below may have hidden
        // this view on an earlier bind.
        holder.getImageView().setVisibility(View.VISIBLE);
        if (news.getImageUrl() != null && !news.getImageUrl().isEmpty()) {
            //width maximum 100 and ratio is 16 : 9
            RequestOptions requestOptions = GlideImageLoader.getDefaultRequestOption();
            // The ratio is computed as float 9/16 = 0.5625; integer division would give 0.
            glide.load(ImageSizeUtility.getImageModifiedUrl(news.getImageUrl(), 100, (float) 9 / 16) )
                    .apply(requestOptions)
                    .into(holder.getImageView());
        } else {
            // Clearing cancels any pending load for this ImageView, so an image requested for an
            // earlier row cannot land here after recycling.
            glide.clear(holder.getImageView());
            holder.getImageView().setVisibility(View.GONE);
        }
        // The play button may be absent from this holder, so both branches check it for null.
        // Without a button, neither branch changes anything.
        if (news.getVideoUrl() != null && !news.getVideoUrl().isEmpty() && holder.getPlayBtn() != null) {
            holder.getPlayBtn().setVisibility(View.VISIBLE);
        } else if (holder.getPlayBtn() != null) {
            holder.getPlayBtn().setVisibility(View.GONE);
        }
        holder.getTextViewDate().setText(DateUtility.getDateFormat(news.getNepaliDateTime(), news.getFullDate()));
        holder.getTextViewNewsSummary().setText(Utility.fromHtml(news.getSummary()));

        TextView textViewBookmarkIcon = holder.getBookmarkIcon();
        TextView textViewText = holder.getTextViewBookMark();
        Context context = holder.itemView.getContext();
        // 0 picks the default share string; any other value picks share_en.
        String text = context.getString(selectedLanguage == 0 ? R.string.share : R.string.share_en);
        holder.getTextViewShareText().setText(text);
        setBookmarkView(context, news.isBookMarked(), textViewBookmarkIcon, textViewText, selectedLanguage);
    }

    /**
     * Icon, label and colours are set in both branches so recycled rows are restyled. Only
     * selectedLanguage 1 chooses the English bookmark labels.
     */
    private void setBookmarkView(Context context, boolean bookmarked, TextView textViewBookmarkIcon, TextView textViewText, int selectedLanguage) {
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

    @Override
    public int getItemViewType() {
        return BIG_IMAGE_NEWS_VIEW_TYPE;
    }
}
