/*
 * Binds the item_default_sub_news_layout tree: a plain view, a Guideline, an image and three text
 * views under a ConstraintLayout root. Either inflate overload builds the tree and passes its root
 * to bind, which checks the six ids in order and constructs the binding only when all are present.
 * The first id that resolves to null is turned into its resource name and thrown in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemDefaultSubNewsLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View div;

    /**
     * A Guideline is a ConstraintLayout helper view; it is bound like any other child and must be
     * found for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivItNewsImage;

    @NonNull
    public final TextView tvItNewsDate;

    @NonNull
    public final TextView tvItNewsTitle;

    @NonNull
    public final TextView tvNewsDesc;

    /**
     * Private, so every instance comes from bind with all six references non-null.
     */
    private ItemDefaultSubNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
                                            @NonNull Guideline guideline, @NonNull ImageView ivItNewsImage,
                                            @NonNull TextView tvItNewsDate, @NonNull TextView tvItNewsTitle,
                                            @NonNull TextView tvNewsDesc) {
        this.rootView = rootView;
        this.div = div;
        this.guideline = guideline;
        this.ivItNewsImage = ivItNewsImage;
        this.tvItNewsDate = tvItNewsDate;
        this.tvItNewsTitle = tvItNewsTitle;
        this.tvNewsDesc = tvNewsDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultSubNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root keeps no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultSubNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so that inflate returns this root rather than the parent; bind
        // depends on receiving the root.
        View root = inflater.inflate(R.layout.item_default_sub_news_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultSubNewsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out with id still naming that view; if tv_it_news_date and
        // tvNewsDesc were both absent, the message would name only tv_it_news_date.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_it_news_image;
            ImageView ivItNewsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivItNewsImage == null) {
                break missingId;
            }

            id = R.id.tv_it_news_date;
            TextView tvItNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvItNewsDate == null) {
                break missingId;
            }

            id = R.id.tv_it_news_title;
            TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItNewsTitle == null) {
                break missingId;
            }

            id = R.id.tvNewsDesc;
            TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDesc == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast throws if rootView is not
            // a ConstraintLayout.
            return new ItemDefaultSubNewsLayoutBinding((ConstraintLayout) rootView, div, guideline, ivItNewsImage,
                    tvItNewsDate, tvItNewsTitle, tvNewsDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
