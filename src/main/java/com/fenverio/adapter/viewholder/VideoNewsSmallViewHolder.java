/*
 * Holds the views of a small video news row and forwards taps on the row, the bookmark icon and
 * the share view to listeners, passing the row's adapter position. The row tap is wired in the
 * constructor with an anonymous listener. Bookmark and share taps reach onBookMarkClicked and
 * onShareClicked through @OnClick, which the binding class attaches during ButterKnife.bind. Each
 * handler reads its listener field at tap time, so listeners can be set after construction. Taps
 * that arrive while the position is NO_POSITION are dropped.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.R;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;

public class VideoNewsSmallViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.textViewTitle) TextView textViewTitle;
    /**
     * The pub-date field is bound to the textViewDate id.
     */
    @BindView(R.id.textViewDate) TextView textViewPubDate;
    @BindView(R.id.textViewVideoDuration) TextView textViewVideoDuration;

    @BindView(R.id.container) View container;
    @BindView(R.id.bookMarkIcon) TextView bookMarkIcon;
    @BindView(R.id.textViewBookMark) TextView textViewBookmark;
    /**
     * Bound to kantipurTextView2; this holder only exposes the view through its getter and does
     * not set its text.
     */
    @BindView(R.id.kantipurTextView2)
    TextView tvShareText;

    private ShareClickListener shareClickListener;
    private BookmarkClickListener bookmarkClickListener;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewPubDate() {
        return textViewPubDate;
    }

    public TextView getTextViewVideoDuration() {
        return textViewVideoDuration;
    }

    public TextView getTvShareText() {
        return tvShareText;
    }


    public VideoNewsSmallViewHolder(View itemView) {
        super(itemView);
        // Fills the fields and attaches the @OnClick handlers, so container is usable only after
        // this line.
        ButterKnife.bind(this, itemView);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips taps while the holder has no adapter position, for example during removal,
                // so no invalid index reaches the listener.
                if(getAdapterPosition()!= RecyclerView.NO_POSITION){
                    recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                }
            }
        });

    }

    /**
     * Called through the click listener that the binding class attaches to the bookMarkIcon view,
     * not directly from this class.
     */
    @OnClick(R.id.bookMarkIcon)
    public void onBookMarkClicked(){
        if(getAdapterPosition()!=RecyclerView.NO_POSITION){
            // Hands over both the icon and its label so the listener can update their look for
            // this row.
            bookmarkClickListener.onBookmarkClicked(bookMarkIcon, textViewBookmark, getAdapterPosition());
        }
    }

    /**
     * The share view (fontTextView id) has no field here; the only link to it is this method,
     * attached by the binding class.
     */
    @OnClick(R.id.fontTextView)
    public void onShareClicked(){
        if(getAdapterPosition()!=RecyclerView.NO_POSITION)
            shareClickListener.onShareClick(getAdapterPosition());
    }

    /**
     * Stored for the row handler set up in the constructor, which reads it on each tap.
     */
    public void setOnRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setOnShareClickListener(ShareClickListener shareClickListener){
        this.shareClickListener = shareClickListener;
    }

    public void setOnBookmarkClickListener(BookmarkClickListener bookmarkClickListener){
        this.bookmarkClickListener = bookmarkClickListener;
    }

    public TextView getBookMarkIcon() {
        return bookMarkIcon;
    }

    public TextView getTextViewBookmark() {
        return textViewBookmark;
    }
}
