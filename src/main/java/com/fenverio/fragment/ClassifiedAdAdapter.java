/*
 * Shows a list of classified ads, and fills each row from one ClassifiedAd with its category
 * title, phone, teaser, title and Nepali creation date. The whole list is replaced through
 * setItemList. A tap on a row's container reports the row's adapter position to the listener
 * passed to the constructor.
 */
package com.fenverio.fragment;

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

public class ClassifiedAdAdapter extends RecyclerView.Adapter<ClassifiedAdAdapter.ClassifiedAdViewHolder> {

    private List<ClassifiedAd> itemList;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public ClassifiedAdAdapter(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;

    }

    @Override
    public ClassifiedAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ClassifiedAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classified_new, parent, false), recyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(ClassifiedAdViewHolder holder, int position) {
        // itemList is set only by setItemList; until then getItemCount returns 0, so no row is
        // bound.
        ClassifiedAd classifiedAd = itemList.get(position);
        holder.getTvCategoryTitle().setText(classifiedAd.getCategoryTitle());
        holder.getTvPhoneNumber().setText(classifiedAd.getPhone());
        holder.getTvTeaser().setText(classifiedAd.getTeaser());
        holder.getTvTitle().setText(classifiedAd.getTitle());
        holder.getTvPublishedDate().setText(classifiedAd.getCreateDateNepali());

    }


    public void setItemList(List<ClassifiedAd> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public static class ClassifiedAdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewPublishedDate)
        TextView tvPublishedDate;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvTeaser)
        TextView tvTeaser;

        @BindView(R.id.tvPhoneNumber)
        TextView tvPhoneNumber;

        @BindView(R.id.textViewCategoryTitle)
        TextView tvCategoryTitle;

        @BindView(R.id.classifiedContainer)
        View classifiedContainer;


        public ClassifiedAdViewHolder(View itemView, final RecyclerViewItemClickListener recyclerViewItemClickListener) {
            super(itemView);
            // The row was inflated with its parent, so layout params exist here. Its width is set
            // to the screen width minus Utility.dpToPixed(20).
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = Utility.getScreenWidth() - Utility.dpToPixed(20);
            itemView.setLayoutParams(lp);
            ButterKnife.bind(this, itemView);
            classifiedContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 is RecyclerView's NO_POSITION, returned while a row is being removed or
                    // is not yet laid out, so such taps are dropped.
                    if (getAdapterPosition() != -1) {
                        recyclerViewItemClickListener.setOnItemClick(getAdapterPosition());
                    }
                }
            });
        }


        /**
         * These getters give onBindViewHolder access to the bound views.
         */
        public TextView getTvPublishedDate() {
            return tvPublishedDate;
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        public TextView getTvTeaser() {
            return tvTeaser;
        }

        public TextView getTvPhoneNumber() {
            return tvPhoneNumber;
        }

        public TextView getTvCategoryTitle() {
            return tvCategoryTitle;
        }


    }

}
