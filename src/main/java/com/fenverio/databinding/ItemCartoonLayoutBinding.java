/*
 * Gives typed access to the item_cartoon_layout tree: an author text, a title, a plain view, an
 * image and a tvSeeALl text view under a ConstraintLayout root. bind resolves these five ids in
 * that order and returns a binding only when all exist; the first missing one ends the search and
 * is reported by resource name. The inflate overloads create the tree and defer to bind.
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

public final class ItemCartoonLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView cartoonTitle;

    /**
     * Typed only as View, so it exposes nothing beyond base View methods.
     */
    @NonNull
    public final View div;

    @NonNull
    public final ImageView ivCartoon;

    @NonNull
    public final TextView tvSeeALl;

    private ItemCartoonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author,
                                     @NonNull TextView cartoonTitle, @NonNull View div,
                                     @NonNull ImageView ivCartoon, @NonNull TextView tvSeeALl) {
        this.rootView = rootView;
        this.author = author;
        this.cartoonTitle = cartoonTitle;
        this.div = div;
        this.ivCartoon = ivCartoon;
        this.tvSeeALl = tvSeeALl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartoonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Kept unattached during inflation, because LayoutInflater would otherwise return the
        // parent instead of the root that bind must receive.
        View root = inflater.inflate(R.layout.item_cartoon_layout, parent, false);
        // A true attachToParent with a null parent fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // If, for example, ivCartoon and tvSeeALl are both absent, the block breaks at ivCartoon
        // and only that name reaches the message.
        missingId: {
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.cartoonTitle;
            TextView cartoonTitle = ViewBindings.findChildViewById(rootView, id);
            if (cartoonTitle == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.ivCartoon;
            ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
            if (ivCartoon == null) {
                break missingId;
            }

            id = R.id.tvSeeALl;
            TextView tvSeeALl = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeALl == null) {
                break missingId;
            }

            // Reached only with all five views non-null; the cast throws if the root is not a
            // ConstraintLayout.
            return new ItemCartoonLayoutBinding((ConstraintLayout) rootView, author, cartoonTitle, div, ivCartoon,
                    tvSeeALl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
