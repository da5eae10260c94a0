/*
 * Shows exchange-rate rows, each with a flag image loaded through Glide, the currency name, and
 * the unit, buying and selling values passed through DateUtility.convertToNepali. The caller
 * supplies the Glide RequestManager in the constructor and sets the list with setList. The click
 * listener must be set before holders are created, since each holder keeps the listener it
 * receives and reports clicks by adapter position.
 */
package com.fenverio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.fenverio.DateUtility;
import com.fenverio.R;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.Forex;

import java.util.List;

public class ForexAdapter extends RecyclerView.Adapter<ForexAdapter.MyViewHolder> {
    private List<Forex> forexList;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Used for every flag load in onBindViewHolder.
     */
    private RequestManager requestManager;

    public ForexAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        recyclerViewItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forex, parent, false);
        return new MyViewHolder(itemView, recyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Forex temp = forexList.get(position);
        // Loads the flag into ivFlag using default options built with the gray colour. Loading
        // into the same ImageView replaces any request Glide started earlier for that recycled
        // view.
        requestManager.load(temp.getImage())
                .apply(GlideImageLoader.getDefaultRequestOption(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray)))
                .into(holder.ivFlag);
        holder.tvCurrency.setText(temp.getName());
        // Unit, selling and buying values each go through convertToNepali before being displayed.
        holder.tvUnit.setText(DateUtility.convertToNepali(temp.getUnit()));
        holder.tvSellingRate.setText(DateUtility.convertToNepali(temp.getSelling()));
        holder.tvBuyingRate.setText(DateUtility.convertToNepali(temp.getBuying()));
    }

    public void setList(List<Forex> list) {
        forexList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null, which counts as zero rows.
        return forexList == null ? 0 : forexList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCurrency)
        TextView tvCurrency;
        @BindView(R.id.tvUnit)
        TextView tvUnit;
        @BindView(R.id.tvBuyingRate)
        TextView tvBuyingRate;
        @BindView(R.id.tvSellingRate)
        TextView tvSellingRate;
        @BindView(R.id.container)
        View container;

        public MyViewHolder(View view, final RecyclerViewItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when the row has no adapter position or when no listener
                    // was supplied.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.setOnItemClick(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
