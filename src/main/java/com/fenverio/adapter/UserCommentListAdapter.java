/*
 * Lists a user's comments, each row showing the comment, its news title, its date and a colored
 * status badge. Long comments are cut to four lines, with a more link that expands them in place.
 * Row taps, long presses, title taps and delete taps are reported by adapter position to the
 * Callback, which must be set before rows are created. A single row can be put in delete mode
 * through setListStatus, which highlights it and shows its delete button until deleteItem removes
 * it.
 */
package com.fenverio.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.ListStatus;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.model.UserComment;

import java.util.List;

public class UserCommentListAdapter extends RecyclerView.Adapter<UserCommentListAdapter.UserCommentViewHolder> {

    private List<UserComment> userComment;
    private Callback callback;

    /**
     * Position of the row offered for deletion, or -1 when there is none.
     */
    private int positionToDelete = -1;
    private ListStatus listStatus = ListStatus.STATUS_NORMAL;

    /**
     * Each holder keeps the callback it was built with. A later setCallback does not reach it.
     */
    static class UserCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backgroundContainer)
        View backgroundContainer;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.tvStatus)
        TextView tvStatus;

        @BindView(R.id.tvNewsTitle)
        TextView tvNewsTitle;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvMore)
        TextView tvMore;

        @BindView(R.id.titleContainer)
        View titleContainer;

        @BindView(R.id.tvDelete)
        TextView tvDeleteComment;

        public UserCommentViewHolder(View itemView, Callback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            backgroundContainer.setClickable(true);
            backgroundContainer.setLongClickable(true);

            backgroundContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps during removal or pending updates have no position and are ignored,
                    // here and in the other handlers.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemClick(getAdapterPosition());
                    }
                }
            });

            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding lifts the line limit and the ellipsis and hides the link. Binding
                    // restores both, so a recycled row starts collapsed again.
                    tvComment.setMaxLines(Integer.MAX_VALUE);
                    tvComment.setEllipsize(null);
                    tvMore.setVisibility(View.GONE);
                }
            });

            titleContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onTitleClick(getAdapterPosition());
                    }
                }
            });

            backgroundContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemLongPress(getAdapterPosition());
                    }
                    // Returning true consumes the long press so no plain click follows it.
                    return true;
                }
            });

            tvDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemDelete(getAdapterPosition());
                    }
                }
            });

        }
    }

    @Override
    public UserCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_list, parent, false);
        return new UserCommentViewHolder(view, callback);
    }

    @Override
    public void onBindViewHolder(UserCommentViewHolder holder, int position) {

        // Only the row at positionToDelete, while in delete mode, gets the dim background and a
        // visible delete button. Every other row resets both, since recycled holders may carry the
        // old state.
        if (listStatus == ListStatus.STATUS_DELETE && positionToDelete == position) {
            holder.backgroundContainer.setBackgroundColor(Color.parseColor("#19000000"));
            holder.tvDeleteComment.setVisibility(View.VISIBLE);
        } else {
            holder.backgroundContainer.setBackgroundResource(R.drawable.background_selector_light);
            holder.tvDeleteComment.setVisibility(View.INVISIBLE);
        }

        UserComment comment = userComment.get(position);
        holder.tvComment.setMaxLines(4);
        holder.tvComment.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvComment.setText(comment.getComment());

        // mutate gives this row its own drawable state, so setting its color does not recolor the
        // same drawable in other rows.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.rectangle_border_light_article_background).mutate();

        // Status "1" and "2" pick the published and dark red colors with their labels. Any other
        // value falls to the moderate color.
        switch (comment.getStatus()) {
            case "1":
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.published_color));
                holder.tvStatus.setBackground(drawable);
                holder.tvStatus.setText("प्रकाशित भएका");
                break;

            case "2":
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_red_color));
                holder.tvStatus.setBackground(drawable);
                holder.tvStatus.setText("अस्वीकृत गरिएका");
                break;

            default:
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.moderate_color));
                holder.tvStatus.setBackground(drawable);
                holder.tvStatus.setText("समीक्षामा रहेका");
        }
        holder.tvDate.setText(Utility.getHtmlString(comment.getNepaliDate()));
        holder.tvNewsTitle.setText(comment.getNewsTitle());

        // The ellipsis can only be measured after layout, so the check waits for the next pre-draw
        // and shows the more link if the last visible line was cut. The listener removes itself
        // and returns false, cancelling this frame so it is drawn again with the new visibility.
        holder.tvComment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                Layout layout = holder.tvComment.getLayout();
                int ellipseCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                if (ellipseCount > 0) {
                    holder.tvMore.setVisibility(View.VISIBLE);
                } else {
                    holder.tvMore.setVisibility(View.GONE);
                }

                holder.tvComment.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        holder.tvNewsTitle.setText(comment.getNewsTitle());
    }

    public List<UserComment> getItem() {
        return userComment;
    }

    @Override
    public int getItemCount() {
        return userComment == null ? 0 : userComment.size();
    }

    /**
     * Removes the row, animates its removal and leaves delete mode. Rows after it shift down by
     * one position.
     */
    public void deleteItem(int position) {
        userComment.remove(position);
        notifyItemRemoved(position);
        listStatus = ListStatus.STATUS_NORMAL;
        positionToDelete = -1;
    }

    /**
     * Records the row and the mode, then redraws only that row. Passing -1 clears the recorded row
     * without a redraw.
     */
    public void setListStatus(ListStatus listStatus, int position) {
        positionToDelete = position;
        if (this.listStatus != listStatus) {
            this.listStatus = listStatus;
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    public int getPositionToDelete() {
        return this.positionToDelete;
    }

    public ListStatus getListStatus() {
        return listStatus;
    }

    /**
     * Keeps the caller's list itself. deleteItem later removes from that same list, so it must be
     * mutable.
     */
    public void setItem(List<UserComment> userComment) {
        this.userComment = userComment;
        notifyDataSetChanged();
    }

    public List<UserComment> getUserComment() {
        return this.userComment;
    }

    public interface Callback {
        void onItemClick(int position);

        void onItemLongPress(int position);

        void onItemDelete(int position);

        void onTitleClick(int position);
    }


    /**
     * Must be called before the RecyclerView creates holders, as each holder captures the callback
     * at construction.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

}
