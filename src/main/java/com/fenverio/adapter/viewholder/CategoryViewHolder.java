/*
 * Binds a category row's label, container and arrow. Taps on the container are reported by adapter
 * position to a CategoryItemClickListener. That listener is supplied after construction through a
 * setter, not through the constructor.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;
import com.fenverio.listener.CategoryItemClickListener;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.containerCategory)
    View container;

    @BindView(R.id.arrow)
    View arrow;


    private CategoryItemClickListener categoryItemClickListener;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time. Taps before setOnCategoryItemClickListener is called, or
                // after the listener is set to null, are ignored, as are taps while the position
                // is -1.
                if (getAdapterPosition() != -1 && categoryItemClickListener != null) {
                    categoryItemClickListener.setOnCategoryItemClicked(getAdapterPosition());
                }
            }
        });
    }

    public void setOnCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    public TextView getTextView() {
        return textView;
    }

    public View getArrow() {
        return arrow;
    }
}
