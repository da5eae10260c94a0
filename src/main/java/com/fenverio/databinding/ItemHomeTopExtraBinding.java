/*
 * Gives typed access to the views of the item_home_top_extra layout: a LinearLayout root with a
 * plain View, two ImageViews and a TextView. inflate inflates the layout and calls bind on the
 * root, which is also the entry point for an existing view. bind needs all four children to be
 * found and otherwise throws with the missing id's name.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemHomeTopExtraBinding implements ViewBinding {
    /**
     * The root type is LinearLayout here, so getRoot returns that type and bind casts the root to
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View div;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final TextView tvExtraTitle;

    /**
     * Private, so bind is the only caller, and it passes only non-null views.
     */
    private ItemHomeTopExtraBinding(@NonNull LinearLayout rootView, @NonNull View div,
            @NonNull ImageView ivIcon, @NonNull ImageView ivLive,
            @NonNull TextView tvExtraTitle) {
        this.rootView = rootView;
        this.div = div;
        this.ivIcon = ivIcon;
        this.ivLive = ivLive;
        this.tvExtraTitle = tvExtraTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTopExtraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTopExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then attaches manually if asked. In that case parent must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_home_top_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTopExtraBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Lookups stop at the first missing child. If ivLive is absent, the third check breaks
        // with id = R.id.ivLive, and tvExtraTitle is never searched.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivLive;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.tvExtraTitle;
            TextView tvExtraTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after every child
            // was found.
            return new ItemHomeTopExtraBinding((LinearLayout) rootView, div, ivIcon, ivLive,
                    tvExtraTitle);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
