/*
 * Holds the views of one detail list item and turns taps on the comment box and the detail image
 * into position callbacks. ButterKnife.bind fills the annotated fields from itemView, so it must
 * run before the constructor touches any of them. The click handlers read the holder's current
 * adapter position at tap time, not a position saved when the row was bound. The getters hand the
 * bound views to whatever code fills in the content, while webViewContainer is public and has no
 * getter.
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

public class OpedDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageViewDetail)
    ImageView imageViewDetail;
    @BindView(R.id.textViewOpedTitle)
    TextView textViewTitle;
    @BindView(R.id.textViewAuthorDescription)
    TextView textViewAuthorDescription;
    @BindView(R.id.textViewAuthorName)
    TextView textViewAuthorName;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textViewDate)
    TextView textViewDate;
    @BindView(R.id.textViewCommentBox)
    View textViewCommentBox;
    @BindView(R.id.textViewComment)
    TextView textViewCommentCount;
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
     * The comment-box handler captures the constructor argument directly rather than reading this
     * field, so it calls the listener that was passed in at construction.
     */
    private CommentItemClickListener commentItemClickListener;
    /**
     * Bound to the plain textView id. The binding treats this view and photosFontTextView as
     * optional, so either may be null for layouts that lack them.
     */
    @BindView(R.id.textView)
    TextView categoryTextView;
    @BindView(R.id.photosFontTextView)
    TextView photosFontTextView;
    @BindView(R.id.textViewPratikriyaLabel)
    TextView textViewPratikriyaLabel;

    @BindView(R.id.webViewContainer)
    public FrameLayout webViewContainer;

    public OpedDetailViewHolder(
            View itemView, CommentItemClickListener commentItemClickListener,
            DetailImageClickListener detailImageClickListener) {
        super(itemView);
        this.commentItemClickListener = commentItemClickListener;
        // Must come before the setOnClickListener calls below, which dereference fields that stay
        // null until binding fills them.
        ButterKnife.bind(this, itemView);

        textViewCommentBox.setOnClickListener(view -> {
            // NO_POSITION (-1) means the holder is not currently tied to an adapter position, so
            // skipping it keeps -1 from reaching the listener. A null comment listener simply
            // makes taps do nothing.
            if (getAdapterPosition() != RecyclerView.NO_POSITION && commentItemClickListener != null)
                commentItemClickListener.setOnCommentItemClick(getAdapterPosition());
        });

        // With no detail-image listener the image gets no click handler at all, so it is not made
        // clickable and taps on it reach no callback.
        if (detailImageClickListener != null)
            imageViewDetail.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    detailImageClickListener.onDetailImageClickListener(getAdapterPosition());
                }
            });
    }

    public TextView getTextViewPratikriyaLabel() {
        return textViewPratikriyaLabel;
    }

    public TextView getPhotosFontTextView() {
        return photosFontTextView;
    }

    public ImageView getImageViewDetail() {
        return imageViewDetail;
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

    public View getTextViewCommentBox() {
        return textViewCommentBox;
    }

    public TextView getTextViewCommentCount() {
        return textViewCommentCount;
    }

    public TextView getTextViewTitle() {
        return textViewTitle;
    }

    public TextView getTextViewAuthorDescription() {
        return textViewAuthorDescription;
    }

    public TextView getTextViewAuthorName() {
        return textViewAuthorName;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextViewDate() {
        return textViewDate;
    }

    public TextView getCategoryTextView() {
        return categoryTextView;
    }
}
