/*
 * Gives typed access to the views of the item_editor_pick_news_layout layout: a ConstraintLayout
 * root with one ImageView and five TextViews. Both inflate overloads end in bind, which searches
 * the given root for each child id in turn. It constructs the holder only if all six are present
 * and otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemEditorPickNewsLayoutBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. The six child views are public final fields that bind
     * fills in.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFmtNewsImage;

    @NonNull
    public final TextView tvFmtNewsDes;

    @NonNull
    public final TextView tvFmtNewsRead;

    @NonNull
    public final TextView tvFmtNewsTitle;

    @NonNull
    public final TextView tvPcCredit;

    @NonNull
    public final TextView tvPcCreditTitle;

    /**
     * Only bind calls this, after checking every argument for null.
     */
    private ItemEditorPickNewsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFmtNewsImage, @NonNull TextView tvFmtNewsDes,
            @NonNull TextView tvFmtNewsRead, @NonNull TextView tvFmtNewsTitle,
            @NonNull TextView tvPcCredit, @NonNull TextView tvPcCreditTitle) {
        this.rootView = rootView;
        this.ivFmtNewsImage = ivFmtNewsImage;
        this.tvFmtNewsDes = tvFmtNewsDes;
        this.tvFmtNewsRead = tvFmtNewsRead;
        this.tvFmtNewsTitle = tvFmtNewsTitle;
        this.tvPcCredit = tvPcCredit;
        this.tvPcCreditTitle = tvPcCreditTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditorPickNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching, so the root receives no
        // parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditorPickNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects. If
        // attachToParent is true, the view is then added to parent, which must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.item_editor_pick_news_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditorPickNewsLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Six lookups run in the order below, and the first null stops the search. For example, if
        // only tvPcCredit is missing, the fifth check breaks out with id set to R.id.tvPcCredit,
        // and the message names it.
        missingId: {
            id = R.id.iv_fmt_news_image;
            ImageView ivFmtNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFmtNewsImage == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_des;
            TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsDes == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_read;
            TextView tvFmtNewsRead = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsRead == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_title;
            TextView tvFmtNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsTitle == null) {
                break missingId;
            }

            id = R.id.tvPcCredit;
            TextView tvPcCredit = ViewBindings.findChildViewById(rootView, id);
            if (tvPcCredit == null) {
                break missingId;
            }

            id = R.id.tvPcCreditTitle;
            TextView tvPcCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPcCreditTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed. A different root type
            // throws ClassCastException instead of the missing-view error.
            return new ItemEditorPickNewsLayoutBinding((ConstraintLayout) rootView, ivFmtNewsImage,
                    tvFmtNewsDes, tvFmtNewsRead, tvFmtNewsTitle, tvPcCredit, tvPcCreditTitle);
        }
        // Only the break path reaches here; id still holds the last id that was looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
