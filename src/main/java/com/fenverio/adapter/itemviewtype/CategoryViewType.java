/*
 * Binds a category row: it shows the sub-category name and hides the arrow for the entry whose id
 * is -1.
 */
package com.fenverio.adapter.itemviewtype;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.fenverio.adapter.viewholder.CategoryViewHolder;
import com.fenverio.model.Category;

public class CategoryViewType extends NewsViewType<CategoryViewHolder, Category> {

    public CategoryViewType(Category news) {
        super(news);
    }

    @Override
    public void bindView(CategoryViewHolder holder, Category news, RequestManager glide, int selectedLanguage) {
        holder.getTextView().setText(news.getSubCategory());
        // Both branches set the visibility, because a recycled holder may still carry GONE from an
        // earlier -1 row.
        if (news.getId() == -1) {
            holder.getArrow().setVisibility(View.GONE);
        } else {
            holder.getArrow().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return CATEGORY_IMAGE_NEWS_VIEW_TYPE;
    }
}
