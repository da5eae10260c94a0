/*
 * Binds the item_author_news_layout tree, whose ConstraintLayout root is stored twice: privately
 * as rootLayout, which getRoot returns, and publicly as rootView. bind looks up a container, a
 * plain view and three text views by id, and casts the root itself instead of looking it up. It
 * builds the binding only if every lookup succeeds; otherwise it throws naming the first missing
 * id.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemAuthorNewsLayoutBinding implements ViewBinding {

    /**
     * Backs getRoot; holds the same object as the public rootView field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final View div;

    /**
     * Not a child found by id but the root itself, so it always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvItNewsTitle;

    @NonNull
    public final TextView tvRead;

    private ItemAuthorNewsLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat container,
                                        @NonNull View div, @NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvDate, @NonNull TextView tvItNewsTitle,
                                        @NonNull TextView tvRead) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.div = div;
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvItNewsTitle = tvItNewsTitle;
        this.tvRead = tvRead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemAuthorNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthorNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates without attaching so that the returned view is this layout's root, which bind
        // requires; attaching happens next by hand.
        View root = inflater.inflate(R.layout.item_author_news_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthorNewsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null result breaks out with id naming the missing view; that id is turned into a
        // resource name for the exception.
        missingId: {
            id = R.id.container;
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            // The root is cast here, after container and div are found, so a root of another type
            // throws ClassCastException only when those two lookups pass.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_it_news_title;
            TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItNewsTitle == null) {
                break missingId;
            }

            id = R.id.tvRead;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            // rootLayout is passed for both the private root and the public rootView parameter.
            return new ItemAuthorNewsLayoutBinding(rootLayout, container, div, rootLayout, tvDate,
                    tvItNewsTitle, tvRead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
