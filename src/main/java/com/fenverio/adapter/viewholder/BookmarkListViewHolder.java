/*
 * Binds one bookmark list row and routes its taps, each with the adapter position, to a single
 * Callback. A tap on the container goes to onItemClick, a long press on it to onItemLongPress, and
 * a tap on the delete view to onItemDelete. The constructor binds the views, adjusts the row for
 * flavorType 0 and then attaches the three handlers. Getters expose the views for the adapter to
 * fill.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.listener.Callback;

public class BookmarkListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.playBtn)
    View playBtn;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.bookMarkContainer)
    View bookmarkContainer;

    @BindView(R.id.tvDelete)
    View tvDelete;

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    public BookmarkListViewHolder(View itemView, final Callback callback, int flavorType) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Flavor type 0 shows narrower items with at most two title lines
        if (flavorType == 0) {
            // Writes straight into the row's existing layout params, which assumes itemView
            // already has them, as it does when inflated against its parent.
            itemView.getLayoutParams().width = Utility.getWidth(80);
            tvTitle.setMaxLines(2);
        }
        bookmarkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != -1) {
                    // callback is used without a null check, so the holder must be built with a
                    // non-null Callback.
                    callback.onItemClick(getAdapterPosition());
                }
            }
        });

        // Returning true consumes the long press even when the position is -1, so the container's
        // ordinary click does not also fire after it.
        bookmarkContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getAdapterPosition() != -1) {
                    callback.onItemLongPress(getAdapterPosition());
                }
                return true;
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != -1) {
                    callback.onItemDelete(getAdapterPosition());
                }
            }
        });

    }

    public View getPlayBtn() {
        return playBtn;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public ImageView getIvImage() {
        return ivImage;
    }

    public View getBookmarkContainer() {
        return bookmarkContainer;
    }

    public View getTvDelete() {
        return tvDelete;
    }

    public TextView getTextViewDate() {
        return textViewDate;
    }
}
