/*
 * Gives typed access to the views of the item_defult_news_layout layout: a ConstraintLayout root
 * holding two plain View children, one ImageView and four TextViews. Callers either call inflate,
 * which inflates the layout and passes the new root to bind, or call bind on a root they already
 * have. bind looks up each required child by id and builds the holder only when all seven are
 * found; otherwise it throws, naming the first id that was not found.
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

public final class ItemDefultNewsLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, while the child views are public final fields set
     * once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View div;

    @NonNull
    public final View divbot;

    @NonNull
    public final ImageView ivFmtNewsImage;

    @NonNull
    public final TextView tvAuthorName;

    @NonNull
    public final TextView tvFmtNewsDes;

    @NonNull
    public final TextView tvFmtNewsRead;

    @NonNull
    public final TextView tvFmtNewsTitle;

    /**
     * Private, so bind is the only way to get an instance, and every field it fills has already
     * passed a null check.
     */
    private ItemDefultNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
            @NonNull View divbot, @NonNull ImageView ivFmtNewsImage,
            @NonNull TextView tvAuthorName, @NonNull TextView tvFmtNewsDes,
            @NonNull TextView tvFmtNewsRead, @NonNull TextView tvFmtNewsTitle) {
        this.rootView = rootView;
        this.div = div;
        this.divbot = divbot;
        this.ivFmtNewsImage = ivFmtNewsImage;
        this.tvAuthorName = tvAuthorName;
        this.tvFmtNewsDes = tvFmtNewsDes;
        this.tvFmtNewsRead = tvFmtNewsRead;
        this.tvFmtNewsTitle = tvFmtNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefultNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's own layout_ attributes in the XML are not applied; use the three-argument form
        // when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefultNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false makes the inflater return the layout's own root, which bind needs, and
        // parent only supplies LayoutParams. A true attachToParent then adds the view by hand, so
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_defult_news_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefultNewsLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Each lookup assigns id before it searches, so after a break id holds the one that
        // failed. The order is fixed: if both tvAuthorName and tvFmtNewsTitle are absent, the
        // message names tvAuthorName's id, because it is checked fourth and the search stops
        // there.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.divbot;
            View divbot = ViewBindings.findChildViewById(rootView, id);
            if (divbot == null) {
                break missingId;
            }

            id = R.id.iv_fmt_news_image;
            ImageView ivFmtNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFmtNewsImage == null) {
                break missingId;
            }

            id = R.id.tvAuthorName;
            TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthorName == null) {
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

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException here, even when every child was found.
            return new ItemDefultNewsLayoutBinding((ConstraintLayout) rootView, div, divbot,
                    ivFmtNewsImage, tvAuthorName, tvFmtNewsDes, tvFmtNewsRead, tvFmtNewsTitle);
        }
        // Reached only through a break. Turns the numeric id into its resource name so the
        // exception message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
