/*
 * Binds the dyn_product_choice_group layout, a LinearLayout root holding a ChipGroup and a title
 * TextView. bind looks up the chip group and then the title, and exposes the root a second time as
 * llllMainMain. The inflate overloads inflate the layout and delegate to bind.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.fenverio.R;

public final class DynProductChoiceGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup dyCgGroup;

    @NonNull
    public final TextView dyTvTitle;

    /**
     * Same object as rootView: bind assigns it from the root by a cast, not by an id lookup.
     */
    @NonNull
    public final LinearLayout llllMainMain;

    private DynProductChoiceGroupBinding(@NonNull LinearLayout rootView,
                                         @NonNull ChipGroup dyCgGroup, @NonNull TextView dyTvTitle,
                                         @NonNull LinearLayout llllMainMain) {
        this.rootView = rootView;
        this.dyCgGroup = dyCgGroup;
        this.dyTvTitle = dyTvTitle;
        this.llllMainMain = llllMainMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynProductChoiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied after inflation through addView, leaving the inflater to return
     * the layout root that bind expects.
     */
    @NonNull
    public static DynProductChoiceGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dyn_product_choice_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynProductChoiceGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // dy_cgGroup is tried first, so if both children are missing the error names it.
        missingId: {
            id = R.id.dy_cgGroup;
            ChipGroup dyCgGroup = ViewBindings.findChildViewById(rootView, id);
            if (dyCgGroup == null) {
                break missingId;
            }

            id = R.id.dy_tvTitle;
            TextView dyTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (dyTvTitle == null) {
                break missingId;
            }

            // The root stands in for llllMainMain, so this field can never be reported missing;
            // the cast fails with ClassCastException if the root is some other type.
            LinearLayout llllMainMain = (LinearLayout) rootView;

            return new DynProductChoiceGroupBinding((LinearLayout) rootView, dyCgGroup, dyTvTitle,
                    llllMainMain);
        }
        // Only reached when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
