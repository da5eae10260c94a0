/*
 * Binds a VideoNews item to the small video row: a Glide thumbnail, title, duration, publication
 * date, share label and bookmark state. The position argument chooses label language: the share
 * label uses R.string.share only at position 0, and setBookmarkView uses the English bookmark
 * strings only at position 1.
 */
package com.fenverio.adapter.itemviewtype;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.fenverio.DateUtility;
import com.fenverio.ImageSizeUtility;
import com.fenverio.R;
import com.fenverio.adapter.viewholder.VideoNewsSmallViewHolder;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.tablemodel.VideoNews;

public class VideoNewsSmallViewType extends NewsViewType<VideoNewsSmallViewHolder,VideoNews> {

    public VideoNewsSmallViewType(VideoNews model) {
        super(model);
    }


    @Override
    public void bindView(VideoNewsSmallViewHolder holder, VideoNews model, RequestManager requestManager, int position) {
        if(model.getImageUrl() != null && !model.getImageUrl().isEmpty()) {
            // The image URL is rewritten by ImageSizeUtility before loading, and the default
            // request option is given black as its color resource.
            String path = ImageSizeUtility.getImageModifiedUrl(model.getImageUrl() , 40 , 0.75f ,  24, true);
            requestManager
                    .load(path)
                    .apply(GlideImageLoader.getDefaultRequestOption(R.color.black))
                    .into(holder.getImageView());
        } else {
            // With no URL, clear cancels any pending Glide load into this view and empties it, so
            // a recycled row does not show another item's thumbnail.
            requestManager.clear(holder.getImageView());
        }
        holder.getTextViewTitle().setText(model.getTitle());
        holder.getTextViewVideoDuration().setText(model.getVideoDuration());
        holder.getTextViewPubDate().setText(
                DateUtility.getDateFormat(model.getNepaliDateTime() , model.getFullDate()));

        Context context = holder.itemView.getContext();
        // Position 0 gets R.string.share and every other position gets R.string.share_en.
        holder.getTvShareText().setText(context.getString(position == 0 ? R.string.share : R.string.share_en));

        setBookmarkView(holder.itemView.getContext() , model.isBookMarked() , holder.getBookMarkIcon() , holder.getTextViewBookmark() , position);

    }

    @Override
    public int getItemViewType() {
        return VIDEO_NEWS_SMALL_VIEW_TYPE;
    }

    private void setBookmarkView(Context context , boolean isBookMarked,
                                 TextView textViewBookMarkIcon,
                                 TextView textViewBookMark , int position){
        // Only position 1 counts as English here. The bookmarked state uses the black_87_opacity
        // color and the filled icon string, and the plain state uses black_38_opacity for both the
        // icon and the label.
        boolean isEnglish = position == 1;
        if(isBookMarked){
            textViewBookMarkIcon.setText(context.getString(R.string.bookmarked_icon));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(context , R.color.black_87_opacity));
            textViewBookMark.setText(context.getString(isEnglish ? R.string.bookmarked_eng : R.string.bookmarked));
            textViewBookMark.setTextColor(ContextCompat.getColor(context , R.color.black_87_opacity));
        }
        else{
            textViewBookMarkIcon.setText(context.getString(R.string.bookmark_icon));
            textViewBookMark.setText(context.getString(isEnglish ? R.string.bookmark_eng:R.string.bookmark));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(context , R.color.black_38_opacity));
            textViewBookMark.setTextColor(ContextCompat.getColor(context , R.color.black_38_opacity));

        }
    }

}
