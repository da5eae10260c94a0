/*
 * Shows Horoscope entries in a RecyclerView, one item_horoscope row per entry. Title, detail and
 * subtitle come from the entry, while the icon text comes from the string array given at
 * construction, matched to the entry by position. setList replaces the list and redraws all rows.
 */
package com.fenverio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.model.Horoscope;

import java.util.List;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.MyViewHolder> {

    private List<Horoscope> horoscopeList;
    /**
     * Indexed by adapter position, so it needs at least as many entries as the list passed to
     * setList.
     */
    private String horoscopeFontText[];

    public HoroscopeAdapter(String horoscopeFontText[]) {
        this.horoscopeFontText = horoscopeFontText;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horoscope, parent, false);
        return new MyViewHolder(itemView);
    }

    public void setList(List<Horoscope> horoscopeList) {
        this.horoscopeList = horoscopeList;
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Horoscope horoscope = horoscopeList.get(position);
        holder.tvHoroscopeTitle.setText(horoscope.getTitle());
        holder.tvHoroscopeDetail.setText(horoscope.getDetail());
        holder.tvSubtitle.setText(horoscope.getSubtitle());
        // The icon view is a TextView, so the icon is shown as text taken from the array.
        holder.ivHoroscope.setText(horoscopeFontText[position]);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList is first called, so onBindViewHolder never reads a null
        // list.
        return horoscopeList == null ? 0 : horoscopeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHoroscopeTitle)
        TextView tvHoroscopeTitle;

        @BindView(R.id.tvHoroscopeDetail)
        TextView tvHoroscopeDetail;

        @BindView(R.id.ivHoroscope)
        TextView ivHoroscope;

        @BindView(R.id.textViewSubTitle)
        TextView tvSubtitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
