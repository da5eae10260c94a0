/*
 * Binds the item_all_cartoon_layout tree: an image, a plain View named mainDiv and four text views
 * under a ConstraintLayout root. bind checks the six ids in turn and builds the binding only when
 * all resolve; the first one missing ends the search and is reported by resource name in a
 * NullPointerException. The inflate overloads just create the tree, optionally add it to a parent,
 * and defer to bind.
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

public final class ItemAllCartoonLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFmtNewsImage;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View mainDiv;

    @NonNull
    public final TextView tvFmtNewsDes;

    @NonNull
    public final TextView tvFmtNewsTitle;

    @NonNull
    public final TextView tvPcCredit;

    @NonNull
    public final TextView tvPcCreditTitle;

    /**
     * Stores the references found by bind; it is private, so every instance comes from bind after
     * all its lookups succeed.
     */
    private ItemAllCartoonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFmtNewsImage,
                                        @NonNull View mainDiv, @NonNull TextView tvFmtNewsDes,
                                        @NonNull TextView tvFmtNewsTitle, @NonNull TextView tvPcCredit,
                                        @NonNull TextView tvPcCreditTitle) {
        this.rootView = rootView;
        this.ivFmtNewsImage = ivFmtNewsImage;
        this.mainDiv = mainDiv;
        this.tvFmtNewsDes = tvFmtNewsDes;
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
    public static ItemAllCartoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllCartoonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches, because LayoutInflater would return the parent instead of this
        // root; attaching is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_all_cartoon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllCartoonLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order; if, say, both tv_fmt_news_des and tvPcCredit are absent, id
        // still holds tv_fmt_news_des when the block breaks, so only that name appears in the
        // message.
        missingId: {
            id = R.id.iv_fmt_news_image;
            ImageView ivFmtNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFmtNewsImage == null) {
                break missingId;
            }

            id = R.id.mainDiv;
            View mainDiv = ViewBindings.findChildViewById(rootView, id);
            if (mainDiv == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_des;
            TextView tvFmtNewsDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsDes == null) {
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

            // Reached only after all six lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new ItemAllCartoonLayoutBinding((ConstraintLayout) rootView, ivFmtNewsImage, mainDiv,
                    tvFmtNewsDes, tvFmtNewsTitle, tvPcCredit, tvPcCreditTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
