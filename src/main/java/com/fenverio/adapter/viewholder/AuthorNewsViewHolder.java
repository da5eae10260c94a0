/*
 * Binds one author news row and turns taps into position-based callbacks. ButterKnife fills the
 * view fields first. The constructor then attaches click handlers to the container, the bookmark
 * icon and the share view. Each handler reads getAdapterPosition() at tap time and forwards it to
 * the matching listener passed in. Any of the three listeners may be null, and then that tap is
 * ignored. Getters expose the bound views so the adapter can fill them in.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.BookmarkClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.listener.ShareClickListener;

public class AuthorNewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.containerView)
    View containerView;

    @BindView(R.id.fontTextView)
    TextView textViewShare;

    @BindView(R.id.textViewBookMark)
    TextView textViewBookMark;

    @BindView(R.id.bookMarkIcon)
    TextView textViewBookmarkIcon;

    @BindView(R.id.textViewSummary)
    TextView textViewSummary;

    @BindView(R.id.kantipurTextView2)
    TextView textViewShareText;


    public AuthorNewsViewHolder(View itemView, final RecyclerViewItemClickListener recyclerViewItemClickListener,
                                final ShareClickListener shareClickListener, final BookmarkClickListener bookmarkClickListener) {
        super(itemView);

        // Must run before the listeners below are attached, because the view fields stay null
        // until binding sets them.
        ButterKnife.bind(this, itemView);
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() returns -1 (RecyclerView.NO_POSITION) while the row is not
                // bound to a valid adapter position, so taps then are dropped rather than sent
                // with an invalid index.
                if (getAdapterPosition() != -1) {
                    if (recyclerViewItemClickListener != null) {
                        recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                    }
                }
            }
        });

        textViewBookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != -1) {
                    if (bookmarkClickListener != null) {
                        // Hands over the icon and label views together with the position, which
                        // gives the listener direct access to this row's bookmark views.
                        bookmarkClickListener.onBookmarkClicked(textViewBookmarkIcon, textViewBookMark, getAdapterPosition());
                    }
                }
            }
        });

        textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != -1) {
                    if (shareClickListener != null) {
                        shareClickListener.onShareClick(getAdapterPosition());
                    }
                }
            }
        });
    }

    public TextView getTextViewShareText() {
        return textViewShareText;
    }

    public TextView getTextViewSummary() {
        return textViewSummary;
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

    public TextView getTextViewDate() {
        return textViewDate;
    }

    /**
     * Only replaces the held reference; none of the click handlers use this field, so they are
     * unaffected.
     */
    public void setTextViewDate(TextView textViewDate) {
        this.textViewDate = textViewDate;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public void setTextViewTitle(TextView textViewTitle) {
        this.textViewTitle = textViewTitle;
    }
}
