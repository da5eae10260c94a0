/*
 * Gives typed access to the views of the item_games_linear_layout layout: a ConstraintLayout root
 * with a Guideline, an ImageView and two TextViews. inflate inflates the layout unattached,
 * optionally adds it to a parent, then hands the root to bind. bind requires all four children,
 * including the Guideline, and throws with the first missing id's resource name if any is absent.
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

public final class ItemGamesLinearLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id just like the visible children, so a layout without this Guideline fails in
     * bind.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivGameProfile;

    @NonNull
    public final TextView tvGameSub;

    @NonNull
    public final TextView tvGameTitle;

    /**
     * Private; callers must go through bind or inflate, which guarantee non-null arguments.
     */
    private ItemGamesLinearLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView ivGameProfile,
            @NonNull TextView tvGameSub, @NonNull TextView tvGameTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivGameProfile = ivGameProfile;
        this.tvGameSub = tvGameSub;
        this.tvGameTitle = tvGameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGamesLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so no parent LayoutParams are generated for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGamesLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the returned view the layout
        // root that bind needs. Requesting attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_games_linear_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGamesLinearLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Four ordered lookups; id is set before each one so that a break leaves the failing id.
        // For example, a layout missing only tvGameSub breaks at the third check with id =
        // R.id.tvGameSub.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivGameProfile;
            ImageView ivGameProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivGameProfile == null) {
                break missingId;
            }

            id = R.id.tvGameSub;
            TextView tvGameSub = ViewBindings.findChildViewById(rootView, id);
            if (tvGameSub == null) {
                break missingId;
            }

            id = R.id.tvGameTitle;
            TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTitle == null) {
                break missingId;
            }

            // Succeeds only for a ConstraintLayout root; otherwise a ClassCastException is thrown
            // after all lookups pass.
            return new ItemGamesLinearLayoutBinding((ConstraintLayout) rootView, guideline,
                    ivGameProfile, tvGameSub, tvGameTitle);
        }
        // The id's resource name, not its number, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
