/*
 * Holds the views of one full-image list row and passes taps on the row container, the bookmark
 * icon and the share text to listeners the adapter sets afterwards. The constructor binds the
 * annotated fields, then installs click handlers that read the listener fields only when a tap
 * happens. Listeners can therefore be set or swapped at any time after construction, and a tap
 * before one is set is ignored. Each handler reports the holder's current adapter position, not
 * the position it was first bound at. The getters expose the bound views so the adapter can fill
 * them in.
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

public class FullImageViewHolder extends RecyclerView.ViewHolder{
    /**
     * The three listener fields start out null and are read on every click, so a null listener
     * means taps on that control do nothing.
     */
    private ShareClickListener shareClickListener;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private BookmarkClickListener bookmarkClickListener;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * This view is looked up as optional, so it stays null when the layout has no such id.
     * getTextViewNewsSummary can then return null.
     */
    @BindView(R.id.textViewNewsSummary)
    TextView textViewNewsSummary;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.fontTextView)
    TextView textViewShare;
    @BindView(R.id.textViewBookMark)
    TextView textViewBookMark;
    @BindView(R.id.containerFullImage)
    View container;
    @BindView(R.id.bookMarkIcon)
    TextView bookmarkIcon;
    @BindView(R.id.kantipurTextView2)
    TextView textViewShareText;
    /**
     * This view is fetched with a plain findViewById and no check, so it is null when the layout
     * lacks the id. getPlayBtn can return null.
     */
    @BindView(R.id.playBtn)
    View playBtn;


    public FullImageViewHolder(View itemView, int language) {
        super(itemView);
        // This has to come before the handlers below, because container, bookmarkIcon and
        // textViewShare are null until bound.
        ButterKnife.bind(this, itemView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION, which is returned while the holder is not tied
                // to an adapter item, for example after its item was removed. Such taps are
                // dropped instead of being reported with an invalid position.
                if(getAdapterPosition() != -1 &&  recyclerViewItemClickListener != null){
                    recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                }
            }
        });
        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getAdapterPosition() != -1 && bookmarkClickListener != null){
                    // The listener gets this row's icon and label views together with the
                    // position.
                    bookmarkClickListener.onBookmarkClicked(bookmarkIcon, textViewBookMark,  getAdapterPosition());
                }
            }
        });
        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getAdapterPosition() != -1 && shareClickListener != null){
                    shareClickListener.onShareClick(getAdapterPosition());
                }
            }
        });

        // language 0 uses the default share label, any other value the English one
        textViewShareText.setText(language == 0 ? R.string.share : R.string.share_en);
    }

    public void setOnShareClickListener(ShareClickListener shareClickListener){
        this.shareClickListener = shareClickListener;
    }



    public void setOnBookmarkClickListener(BookmarkClickListener bookmarkClickListener){
        this.bookmarkClickListener = bookmarkClickListener;
    }

    public TextView getTextViewShareText() {
        return textViewShareText;
    }

    public View getPlayBtn(){
        return playBtn;
    }

    public TextView getTextViewBookMark() {
        return textViewBookMark;
    }

    /**
     * This is the same view that carries the bookmark click handler installed in the constructor.
     */
    public TextView getBookmarkIcon() {
        return bookmarkIcon;
    }

    public void setOnRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener){
        this.recyclerViewItemClickListener =recyclerViewItemClickListener;
    }


    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Only the reference is replaced: nothing is added to or removed from the row layout.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public void setTextViewTitle(TextView textViewTitle) {
        this.textViewTitle = textViewTitle;
    }

    public TextView getTextViewNewsSummary() {
        return textViewNewsSummary;
    }

    public TextView getTextViewDate() {
        return textViewDate;
    }

    public void setTextViewDate(TextView textViewDate) {
        this.textViewDate = textViewDate;
    }
}
