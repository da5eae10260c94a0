/*
 * Shows articles in a RecyclerView. Each row has a title, a summary, a date and a coloured status
 * badge, and one row at a time can be put into delete mode. The caller supplies the list with
 * setItem and the Callback with setCallback. The callback must be set before rows are created,
 * because onCreateViewHolder hands it to each new holder, which forwards clicks, long presses and
 * delete taps by adapter position. setListStatus marks the delete candidate and deleteItem removes
 * it, and onBindViewHolder reads the shared listStatus and positionToDelete fields to style each
 * row.
 */
package com.fenverio.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.ListStatus;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.listener.Callback;
import com.fenverio.model.Article;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {
    /**
     * Held by reference as given to setItem, so deleteItem removes entries from the caller's own
     * list.
     */
    private List<Article> articleList;
    private Callback callback;
    /**
     * Together with positionToDelete, this selects the single row drawn in delete mode. A
     * positionToDelete of -1 means no row is marked.
     */
    private ListStatus listStatus = ListStatus.STATUS_NORMAL;
    private int positionToDelete = -1;

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(itemView, callback);
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, int position) {
        // Only the marked row shows the tint and the delete view while in STATUS_DELETE. Every
        // other row is reset here, because holders are reused and may still carry delete styling
        // from an earlier bind.
        if (listStatus == ListStatus.STATUS_DELETE && positionToDelete == position) {
            holder.backgroundContainer.setBackgroundColor(Color.parseColor("#19000000"));
            holder.tvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.backgroundContainer.setBackgroundResource(R.drawable.background_selector_light);
            holder.tvDelete.setVisibility(View.INVISIBLE);
        }
        Article temp = articleList.get(position);
        holder.tvArticleDetail.setText(Utility.fromHtml(temp.getSummary()));
        // mutate() gives this badge its own drawable state, so the setColor calls below do not
        // recolour the shared drawable used by other rows.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.rectangle_border_light_article_background).mutate();
        // Status badge colour and label by article status code
        switch (temp.getStatus()) {
            case "1":
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.published_color));
                // setBackground exists only from API 16 onward, so older versions fall back to
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.tvArticleStatus.setBackground(drawable);
                } else {
                    holder.tvArticleStatus.setBackgroundDrawable(drawable);
                }
                holder.tvArticleStatus.setText("\u092a\u094d\u0930\u0915\u093e\u0936\u093f\u0924 \u092d\u090f\u0915\u093e");
                break;
            case "-1":
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.draft_color));
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.tvArticleStatus.setBackground(drawable);
                } else {
                    holder.tvArticleStatus.setBackgroundDrawable(drawable);
                }
                holder.tvArticleStatus.setText("\u0932\u0947\u0916\u093f\u0902\u0926\u0948 \u0917\u0930\u093f\u090f\u0915\u093e");
                break;
            case "2":
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_red_color));
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.tvArticleStatus.setBackground(drawable);
                } else {
                    holder.tvArticleStatus.setBackgroundDrawable(drawable);
                }
                holder.tvArticleStatus.setText("\u0905\u0938\u094d\u0935\u0940\u0915\u0943\u0924 \u0917\u0930\u093f\u090f\u0915\u093e");
                break;
            // Any status other than "1", "-1" or "2", for example "0", gets the moderate colour
            // and label. Because this is a switch on a String, a null status throws.
            default:
                drawable.setColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.moderate_color));
                if (Build.VERSION.SDK_INT >= 16) {
                    holder.tvArticleStatus.setBackground(drawable);
                } else {
                    holder.tvArticleStatus.setBackgroundDrawable(drawable);
                }
                holder.tvArticleStatus.setText("\u0938\u092e\u0940\u0915\u094d\u0937\u093e\u092e\u093e \u0930\u0939\u0947\u0915\u093e");
        }

        holder.tvDate.setText(Utility.getHtmlString(temp.getNepaliDate()));
        // An empty title shows "..." instead.
        holder.tvArticleTitle.setText(temp.getTitle().isEmpty() ? "..." : temp.getTitle());
    }

    /**
     * Removes the row from the shared list and animates its removal, then leaves delete mode.
     * Example: deleting position 3 of 10 leaves 9 items and resets positionToDelete to -1, so the
     * item that shifts into position 3 is not drawn as a delete candidate.
     */
    public void deleteItem(int position) {
        articleList.remove(position);
        notifyItemRemoved(position);
        listStatus = ListStatus.STATUS_NORMAL;
        positionToDelete = -1;
    }

    /**
     * The position is always stored, even when it is -1, but only a position other than -1 is
     * rebound. Passing -1 therefore rebinds nothing, and a row drawn in delete mode earlier keeps
     * that look until it is bound again.
     */
    public void setListStatus(ListStatus listStatus, int position) {
        positionToDelete = position;
        if (this.listStatus != listStatus) {
            this.listStatus = listStatus;
        }
        if (position != -1) {
            notifyItemChanged(positionToDelete);
        }
    }

    public int getPositionToDelete() {
        return positionToDelete;
    }

    public ListStatus getListStatus() {
        return listStatus;
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Before setItem is called the list is null, which counts as zero rows.
        return articleList == null ? 0 : articleList.size();
    }
    public void setItem(List<Article> articles) {
        articleList = articles;
        notifyDataSetChanged();
    }

    /**
     * Binds its views through ButterKnife and installs listeners once per holder. The listeners
     * read getAdapterPosition at click time, so they report the row's current position even after
     * items have moved.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvArticleTitle)
        TextView tvArticleTitle;
        @BindView(R.id.tvStatus)
        TextView tvArticleStatus;
        @BindView(R.id.tvDetails)
        TextView tvArticleDetail;
        @BindView(R.id.backgroundContainer)
        View backgroundContainer;
        @BindView(R.id.tvDelete)
        View tvDelete;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ArticleViewHolder(View itemView, final Callback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            backgroundContainer.setLongClickable(true);
            backgroundContainer.setClickable(true);

            backgroundContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the item is being removed or the data is being
                    // reset, and clicks in that state are dropped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemClick(getAdapterPosition());
                    }
                }
            });

            backgroundContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemLongPress(getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no normal click follows it.
                    return true;
                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        callback.onItemDelete(getAdapterPosition());
                    }
                }
            });
        }
    }
}
