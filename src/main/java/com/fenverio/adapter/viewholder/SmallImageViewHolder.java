/*
 * Holds the views of one small-image news row and turns taps on the row, the bookmark icon and the
 * share view into listener callbacks that carry the row's adapter position. The constructor calls
 * ButterKnife.bind to fill the view fields, and only then attaches the click handlers. Each
 * handler reads its listener field when the tap happens, so listeners can be set after
 * construction. A tap is dropped when the position is NO_POSITION or the matching listener is
 * null. The constructor also sets the share label text from the language code.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;

public class SmallImageViewHolder extends RecyclerView.ViewHolder{

    /**
     * These view fields are written by the binding class during ButterKnife.bind and set back to
     * null by its unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.textViewDate) TextView textViewDate;
    @BindView(R.id.textViewTitle) TextView textViewTitle;
    @BindView(R.id.containerView) View containerView;
    @BindView(R.id.fontTextView) TextView textViewShare;
    @BindView(R.id.textViewBookMark) TextView textViewBookMark;
    @BindView(R.id.bookMarkIcon) TextView textViewBookmarkIcon;
    @BindView(R.id.textViewSummary) TextView textViewSummary;
    @BindView(R.id.playBtn) View playBtn;
    @BindView(R.id.kantipurTextView2) TextView textViewShareText;

    /**
     * Read at tap time, not when the handler is attached, so setting or replacing a listener later
     * still takes effect; a null listener disables that tap.
     */
    private ShareClickListener shareClickListener;
    private BookmarkClickListener bookmarkClickListener;
    /**
     * Kept only as a field; the constructor chooses the share label from its parameter, not from
     * this field.
     */
    private int language;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public SmallImageViewHolder(View itemView, int language) {
        super(itemView);
        this.language = language;
        // Must run before the handlers below are attached, because containerView,
        // textViewBookmarkIcon and textViewShare stay null until binding fills them.
        ButterKnife.bind(this, itemView);

        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition returns NO_POSITION when the holder has no current item, for
                // example after its item was removed and before layout runs; such taps are ignored
                // instead of reporting an invalid index.
                if(getAdapterPosition() != RecyclerView.NO_POSITION && recyclerViewItemClickListener!=null){
                    recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                }
            }
        });

        //events
        textViewBookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getAdapterPosition()!=RecyclerView.NO_POSITION && bookmarkClickListener!=null){
                    // Both the icon and its text label are passed, so the listener can update how
                    // the bookmark looks on this row as well as handle the item at that position.
                    bookmarkClickListener.onBookmarkClicked(textViewBookmarkIcon, textViewBookMark, getAdapterPosition());
                }
            }
        });

        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getAdapterPosition()!=RecyclerView.NO_POSITION && shareClickListener!=null){
                    shareClickListener.onShareClick(getAdapterPosition());
                }
            }
        });

        // language 0 shows the Nepali share label
        textViewShareText.setText(language == 0 ? R.string.share : R.string.share_en);
    }

    public TextView getTextViewSummary() {
        return textViewSummary;
    }

    public View getPlayBtn() {
        return playBtn;
    }

    /**
     * Only swaps the field reference; no click handler is attached to playBtn, so nothing else
     * needs rewiring.
     */
    public void setPlayBtn(View playBtn) {
        this.playBtn = playBtn;
    }

    public TextView getTextViewShare() {
        return textViewShare;
    }

    public TextView getTextViewBookMark() {
        return textViewBookMark;
    }

    public TextView getTextViewBookmarkIcon() {
        return textViewBookmarkIcon;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTextViewDate() {
        return textViewDate;
    }

    public void setTextViewDate(TextView textViewDate) {
        this.textViewDate = textViewDate;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public void setTextViewTitle(TextView textViewTitle) {
        this.textViewTitle = textViewTitle;
    }

    /**
     * Because the handler reads this field on each tap, calling this after construction is enough;
     * passing null turns share taps into no-ops.
     */
    public void setOnShareClickListener(ShareClickListener shareClickListener){
        this.shareClickListener = shareClickListener;
    }

    public void setOnBookmarkClickListener(BookmarkClickListener bookmarkClickListener){
        this.bookmarkClickListener = bookmarkClickListener;
    }

    public TextView getTextViewShareText() {
        return textViewShareText;
    }

    /**
     * Same pattern as the other setters: the row handler set up in the constructor picks up
     * whatever listener is stored here when the tap happens.
     */
    public void setOnRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public View getContainerView() {
        return containerView;
    }
}
