/*
 * Binds a VideoNews item to the larger video row: title, a Glide image, formatted date, bookmark
 * icon and label, optional duration, and share label. The bookmark and share text follow the
 * position argument, with position 1 giving English bookmark strings and any position other than 0
 * giving the English share string.
 */
package com.fenverio.adapter.itemviewtype;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.fenverio.DateUtility;
import com.fenverio.ImageSizeUtility;
import com.fenverio.R;
import com.fenverio.adapter.viewholder.VideoNewsViewHolder;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.model.tablemodel.VideoNews;

public class VideoNewsViewType extends NewsViewType<VideoNewsViewHolder,VideoNews> {

    public VideoNewsViewType(VideoNews model) {
        super(model);
    }


    @Override
    public void bindView(VideoNewsViewHolder holder, VideoNews model, RequestManager requestManager, int position) {
        holder.getTextViewTitle().setText(model.getTitle());
        // The image view is made visible on every bind, whether or not a URL is present.
        holder.getImageView().setVisibility(View.VISIBLE);
        if(model.getImageUrl() != null && !model.getImageUrl().isEmpty()){
            // The URL is resized through ImageSizeUtility with the given width and ratio arguments
            // before Glide loads it.
            String path = ImageSizeUtility.getImageModifiedUrl(model.getImageUrl() , 100 , 0.5625f);
            requestManager
                    .load(path)
                    .apply(GlideImageLoader.getDefaultRequestOption())
                    .into(holder.getImageView());
        }
        else{
            // With no image URL, clearing the request stops a pending load and removes any bitmap
            // left from a previously bound item.
            requestManager.clear(holder.getImageView());
        }

        holder.getTextViewDate().setText(DateUtility.getDateFormat(model.getNepaliDateTime() , model.getFullDate()));

        TextView textViewBookMarkIcon = holder.getBookmarkIcon();
        TextView textViewBookMark = holder.getTextViewBookMark();
        Context context = holder.itemView.getContext();
        setBookmarkView(context , model.isBookMarked() , textViewBookMarkIcon , textViewBookMark , position);

        // The duration is set only when the holder actually has a duration view. Without this
        // check a holder lacking it would throw here.
        if(holder.getTextViewDuration() != null)
            holder.getTextViewDuration().setText(model.getVideoDuration());

        holder.getTextViewShareText().setText(context.getString(position == 0 ? R.string.share : R.string.share_en));

    }

    private void setBookmarkView(Context context , boolean isBookMarked,
                                 TextView textViewBookMarkIcon,
                                 TextView textViewBookMark , int position){
        // English bookmark strings are used only when position is exactly 1. The bookmarked and
        // plain states differ in icon string, label and color, using black_87_opacity and
        // black_38_opacity.
        boolean isEnglish = position == 1;
        if(isBookMarked){
            textViewBookMarkIcon.setText(context.getString(R.string.bookmarked_icon));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(context , R.color.black_87_opacity));
            textViewBookMark.setText(context.getString(isEnglish ? R.string.bookmarked_eng:R.string.bookmarked));
            textViewBookMark.setTextColor(ContextCompat.getColor(context , R.color.black_87_opacity));
        }
        else{
            textViewBookMarkIcon.setText(context.getString(R.string.bookmark_icon));
            textViewBookMark.setText(context.getString(isEnglish ? R.string.bookmark_eng:R.string.bookmark));
            textViewBookMarkIcon.setTextColor(ContextCompat.getColor(context , R.color.black_38_opacity));
            textViewBookMark.setTextColor(ContextCompat.getColor(context , R.color.black_38_opacity));

        }
    }

    @Override
    public int getItemViewType() {
        return VIDEO_NEWS_VIEW_TYPE;
    }

}
