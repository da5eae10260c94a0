/*
 * Lists classified ads in a RecyclerView, showing title, phone number and an optional teaser. The
 * showLookUpView flag chooses between two row layouts when a holder is created. When the flag is
 * set, each bind also changes the row's width. The click listener must be set before holders are
 * created, since each holder keeps the listener it was given and reports clicks by adapter
 * position.
 */
package com.fenverio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.ClassifiedAd;

import java.util.List;

public class ClassifiedAdapter extends RecyclerView.Adapter<ClassifiedAdapter.VacancyViewHolder> {
    private List<ClassifiedAd> classifiedList;
    /**
     * Read in both onCreateViewHolder and onBindViewHolder. Changing it after holders exist does
     * not re-inflate them, so existing rows keep their old layout while the width logic follows
     * the new value.
     */
    private boolean showLookUpView = true;
    private RecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public VacancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (showLookUpView) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classified, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classified_other, parent, false);
        }
        return new VacancyViewHolder(itemView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(VacancyViewHolder holder, int position) {
        if (showLookUpView) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The last item gets the full screen width and every other item is 28dp narrower.
            // Example: with 5 ads, position 4 gets Utility.getScreenWidth(), while positions 0 to
            // 3 get that width minus Utility.dpToPixed(28f).
            if (position == (classifiedList.size() - 1)) {
                layoutParams.width = Utility.getScreenWidth();
            } else {
                layoutParams.width = Utility.getScreenWidth() - Utility.dpToPixed(28f);
            }
        }

        ClassifiedAd temp = classifiedList.get(position);
        holder.tvTitle.setText(temp.getTitle());
        holder.tvPhoneNumber.setText(temp.getPhone());
        // The teaser is shown only when it is non-null and non-empty. Otherwise it is set to GONE
        // so it takes no space. VISIBLE is set explicitly because a recycled holder may have been
        // hidden on an earlier bind.
        if (temp.getTeaser() != null && !temp.getTeaser().isEmpty()) {
            holder.tvTeaser.setVisibility(View.VISIBLE);
            holder.tvTeaser.setText(Utility.fromHtml(temp.getTeaser()));
        } else {
            holder.tvTeaser.setVisibility(View.GONE);
        }
    }

    public void setShowLookUpView(boolean value) {
        showLookUpView = value;
    }

    public List<ClassifiedAd> getClassifiedList() {
        return classifiedList;
    }

    public void setItemList(List<ClassifiedAd> classifiedAds) {
        classifiedList = classifiedAds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setItemList is called the list is null, which counts as zero rows.
        return classifiedList == null ? 0 : classifiedList.size();
    }

    public static class VacancyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;
        @BindView(R.id.tvTeaser)
        TextView tvTeaser;
        @BindView(R.id.container)
        View container;

        public VacancyViewHolder(View itemView, final RecyclerViewItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while the row has no adapter position, such as during
                    // removal, or when no listener was supplied.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.setOnItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }

        /**
         * These accessors expose the bound row views to code outside the holder.
         */
        public TextView getTvTitle() {
            return tvTitle;
        }

        public TextView getTvPhoneNumber() {
            return tvPhoneNumber;
        }

        public TextView getTvTeaser() {
            return tvTeaser;
        }

        public View getContainer() {
            return container;
        }
    }
}
