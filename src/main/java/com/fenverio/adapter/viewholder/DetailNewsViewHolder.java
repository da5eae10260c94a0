/*
 * Binds the views of one news detail item and turns taps on three of them into position-based
 * callbacks. After ButterKnife fills the fields, the constructor attaches lambdas to the play
 * button, the comment box and the detail image. These forward the current adapter position to the
 * RecyclerViewItemClickListener, CommentItemClickListener and DetailImageClickListener in that
 * order. Each listener may be null, and taps are ignored while the position is -1. The other
 * views, including the five numbered title views, are reached through getters, except
 * webViewContainer, which is a public field.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.CommentItemClickListener;
import com.fenverio.listener.DetailImageClickListener;
import com.fenverio.listener.RecyclerViewItemClickListener;

public class DetailNewsViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.imageViewDetail)
    ImageView imageView;

    @BindView(R.id.textViewAuthorPlace)
    TextView textViewAuthorAndPlace;

    @BindView(R.id.textViewTime)
    TextView textViewTime;

    @BindView(R.id.textViewTitle1)
    TextView textViewTitle1;

    @BindView(R.id.textViewTitle2)
    TextView textViewTitle2;

    @BindView(R.id.textViewTitle3)
    TextView textViewTitle3;

    @BindView(R.id.textViewTitle4)
    TextView textViewTitle4;

    @BindView(R.id.textViewTitle5)
    TextView textViewTitle5;

    @BindView(R.id.textViewSummary)
    TextView textViewSummary;

    /**
     * Public and without a getter, so the adapter reaches this FrameLayout directly. Unlike the
     * horizontal holder, no WebView is bound or configured here.
     */
    @BindView(R.id.webViewContainer)
    public FrameLayout webViewContainer;

    /**
     * The field seperator is bound from R.id.view11, and getSeperator returns it.
     */
    @BindView(R.id.view11)
    View seperator;

    @BindView(R.id.photosFontTextView)
    TextView photosFontTextView;

    @BindView(R.id.textViewCommentBox)
    View textViewCommentBox;

    /**
     * textViewCommentCount is bound from R.id.textViewComment, while the tappable box around it is
     * textViewCommentBox.
     */
    @BindView(R.id.textViewComment)
    TextView textViewCommentCount;

    @BindView(R.id.imageViewPlay)
    View buttonPlay;

    /**
     * categoryTextView comes from the generic id R.id.textView.
     */
    @BindView(R.id.textView)
    TextView categoryTextView;

    @BindView(R.id.textViewPratikriyaLabel)
    TextView textViewPratikriyaLabel;


    public DetailNewsViewHolder(View itemView, final RecyclerViewItemClickListener recyclerViewItemClickListener,
                                final CommentItemClickListener commentItemClickListener, final DetailImageClickListener imageClickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Here the play button, not the whole item, is what reports through the item click
        // listener.
        buttonPlay.setOnClickListener(view -> {
            if (getAdapterPosition() != -1) {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                }
            }
        });


        textViewCommentBox.setOnClickListener(view -> {
            if (getAdapterPosition() != -1) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.setOnCommentItemClick(getAdapterPosition());
                }
            }
        });

        // The image tap sends only the position, so the listener has to look up the item itself.
        imageView.setOnClickListener(v -> {
            if (getAdapterPosition() != -1) {
                if (imageClickListener != null) {
                    imageClickListener.onDetailImageClickListener(getAdapterPosition());
                }
            }
        });
    }

    public TextView getTextViewPratikriyaLabel() {
        return textViewPratikriyaLabel;
    }

    public View getSeperator() {
        return seperator;
    }


    public TextView getPhotosFontTextView() {
        return photosFontTextView;
    }

    public View getTextViewCommentBox() {
        return textViewCommentBox;
    }

    public TextView getTextViewCommentCount() {
        return textViewCommentCount;
    }


    public View getButtonPlay() {
        return buttonPlay;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewAuthorAndPlace() {
        return textViewAuthorAndPlace;
    }

    public TextView getTextViewTime() {
        return textViewTime;
    }

    public TextView getTextViewTitle1() {
        return textViewTitle1;
    }

    public TextView getTextViewTitle2() {
        return textViewTitle2;
    }

    public TextView getTextViewTitle3() {
        return textViewTitle3;
    }

    public TextView getTextViewTitle4() {
        return textViewTitle4;
    }

    public TextView getTextViewTitle5() {
        return textViewTitle5;
    }

    public TextView getTextViewSummary() {
        return textViewSummary;
    }

    public TextView getCategoryTextView() {
        return categoryTextView;
    }
}
