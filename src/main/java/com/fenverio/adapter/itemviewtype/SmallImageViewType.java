/*
 * Binds a small-image news row from a News item. It sets the title, the date, the HTML summary, a
 * play button for items with a video URL, a Glide-loaded thumbnail, the bookmark state and the
 * localized share label. Every conditional sets its view in both branches, so recycled holders
 * carry nothing over. DigestNewsViewType extends this class and calls this bindView before setting
 * its background, so changes here reach digest rows too.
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
import com.fenverio.adapter.viewholder.SmallImageViewHolder;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.tablemodel.News;

public class SmallImageViewType extends NewsViewType<SmallImageViewHolder, News> {

    public SmallImageViewType(News news) {
        super(news);
    }

    @Override
    public void bindView(SmallImageViewHolder holder, News news, RequestManager glide, int selectedLanguage) {
        holder.getTextViewTitle().setText(news.getTitle());
        holder.getTextViewDate().setText(DateUtility.getDateFormat(news.getNepaliDateTime(), news.getFullDate()));
        holder.getTextViewSummary().setText(Utility.fromHtml(news.getSummary()));
        // Unlike the large-image row, the play button is used without a null check, so this holder
        // must always provide one.
        if (news.getVideoUrl() != null && !news.getVideoUrl().isEmpty()) {
            holder.getPlayBtn().setVisibility(View.VISIBLE);
        } else {
            holder.getPlayBtn().setVisibility(View.GONE);
        }
        // Made visible before the check because the else branch below may have hidden it on an
        // earlier bind.
        holder.getImageView().setVisibility(View.VISIBLE);
        if (news.getImageUrl() != null && !news.getImageUrl().isEmpty()) {
            //width maximum 45 and ratio is 16 : 9
            RequestOptions requestOptions = GlideImageLoader.getDefaultRequestOption();
            // The cast makes the ratio 0.5625 instead of integer 0. The extra arguments 32 and
            // true go to this overload of ImageSizeUtility.getImageModifiedUrl.
            glide.load(ImageSizeUtility.getImageModifiedUrl(news.getImageUrl(), 45, (float) 9 / 16, 32, true) )
                    .apply(requestOptions)
                    .into(holder.getImageView());
        } else {
            // Clears any pending Glide load so that a previous row's image cannot appear, then
            // hides the view.
            glide.clear(holder.getImageView());
            holder.getImageView().setVisibility(View.GONE);
        }
        //bookmark
        Context context = holder.itemView.getContext();
        setBookmarkView(context, news.isBookMarked(), holder.getTextViewBookmarkIcon(), holder.getTextViewBookMark(), selectedLanguage);
        //share
        String text = context.getString(selectedLanguage == 0 ? R.string.share : R.string.share_en);
        // 0 picks the default share string; any other value picks share_en.
        holder.getTextViewShareText().setText(text);
    }


    /**
     * Only selectedLanguage 1 gives English bookmark labels, so a value of 2 pairs English share
     * text with default bookmark text.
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
        return SMALL_IMAGE_NEWS_VIEW_TYPE;
    }
}
