/*
 * Lists OtherMisc items in a RecyclerView, either as a horizontal strip or as a full vertical
 * list, chosen at construction. In strip mode it shows at most seven items, sets each row's width
 * from the screen width and limits the description to one line; in list mode it shows every item.
 * Each row gets a title, an HTML-rendered description, a publish date only for Vacancy items, and
 * an image loaded through the shared Glide RequestManager.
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
import com.fenverio.ImageSizeUtility;
import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.imageloader.GlideImageLoader;
import com.fenverio.listener.RecyclerViewItemClickListener;
import com.fenverio.model.OtherMisc;
import com.fenverio.model.Vacancy;

import java.util.List;

public class MiscAdapter extends RecyclerView.Adapter<MiscAdapter.VacancyViewHolder> {

    private List<? extends OtherMisc> vacancyList;
    private RecyclerViewItemClickListener itemClickListener;
    private RequestManager requestManager;
    /**
     * Strip mode is the default when the single-argument constructor is used.
     */
    private boolean forHorizontalRecyclerView = true;

    public MiscAdapter(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public MiscAdapter(RequestManager requestManager, boolean forHorizontalRecyclerView) {
        this.requestManager = requestManager;
        this.forHorizontalRecyclerView = forHorizontalRecyclerView;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VacancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_misc, parent, false);
        // The click listener and mode are passed in when the holder is created, so
        // setOnItemClickListener should be called before rows are first created.
        return new VacancyViewHolder(itemView, itemClickListener, forHorizontalRecyclerView);
    }

    @Override
    public void onBindViewHolder(VacancyViewHolder holder, int position) {
        if (forHorizontalRecyclerView) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The item at the list's last index spans the full screen width; every other item is
            // 24 dp narrower, converted to pixels.
            if (position == vacancyList.size() - 1) {
                layoutParams.width = Utility.getScreenWidth();
            } else {
                layoutParams.width = Utility.getScreenWidth() - Utility.dpToPixed(24.0F);
            }
        }

        OtherMisc vacancy = vacancyList.get(position);
        holder.tvTitle.setText(vacancy.getTitle());
        holder.tvDescription.setText(Utility.getHtmlString(vacancy.getDescription()));
        if (vacancy instanceof Vacancy) {
            holder.textViewPublishedDate.setText(Utility.getHtmlString(((Vacancy) vacancy).getUpdatedAtNepali()));
        } else {
            // Items that are not a Vacancy hide the date view entirely instead of leaving an empty
            // line.
            holder.textViewPublishedDate.setVisibility(View.GONE);
        }

        // A null or empty URL skips loading and clears whatever image the view already had.
        if (vacancy.getImageUrl() != null && !vacancy.getImageUrl().isEmpty()) {

            // The URL is passed through ImageSizeUtility with 60 and 70 before loading, and the
            // gray colour resolved from the row's context goes into the default request options.
            requestManager
                    .load(ImageSizeUtility.getImageModifiedFixedSize(vacancy.getImageUrl(), 60, 70))
                    .apply(GlideImageLoader.getDefaultRequestOption(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray)))
                    .into(holder.imageView);
        } else {
            requestManager.clear(holder.imageView);
        }
    }

    public List<? extends OtherMisc> getVacancyList() {
        return vacancyList;
    }

    public void setItemList(List<? extends OtherMisc> vacancyList) {
        this.vacancyList = vacancyList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (vacancyList != null) {
            if (forHorizontalRecyclerView) {
                // Strip mode caps the count at seven: a list of 10 shows 7 rows, and a list of 5
                // shows all 5.
                return vacancyList.size() <= 7 ? vacancyList.size() : 7;
            } else {
                return vacancyList.size();
            }
        } else {
            return 0;
        }
    }

    public static class VacancyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

        @BindView(R.id.container)
        View container;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.textViewPublishedDate)
        TextView textViewPublishedDate;

        public VacancyViewHolder(View itemView, final RecyclerViewItemClickListener itemClickListener, boolean forHorizontalRecyclerView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strip rows get a one-line description, which stays fixed for the holder's lifetime.
            if (forHorizontalRecyclerView)
                tvDescription.setMaxLines(1);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener is tolerated here, and clicks on a row with no adapter
                    // position, as during removal, are ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && itemClickListener != null) {
                        itemClickListener.setOnItemClick(getAdapterPosition());
                    }
                }
            });

        }

    }

}
