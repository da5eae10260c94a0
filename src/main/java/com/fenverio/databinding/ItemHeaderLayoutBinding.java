/*
 * Gives typed access to the views of the item_header_layout layout: a ConstraintLayout root
 * holding an ImageView, a plain View and two TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. bind finds each of the four children by id, stops at the first one
 * that is missing, and throws a NullPointerException that names it.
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

public final class ItemHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * Typed as plain View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View mainDiv;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHeaderSeeALl;

    /**
     * Private and called only from bind once all four lookups have succeeded.
     */
    private ItemHeaderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
            @NonNull View mainDiv, @NonNull TextView tvHeader, @NonNull TextView tvHeaderSeeALl) {
        this.rootView = rootView;
        this.iv = iv;
        this.mainDiv = mainDiv;
        this.tvHeader = tvHeader;
        this.tvHeaderSeeALl = tvHeaderSeeALl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. A true attachToParent then calls
        // addView on parent, so parent must be non-null then.
        View root = inflater.inflate(R.layout.item_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // The order of checks decides the report: with iv and tvHeaderSeeALl both absent, the
        // message names iv, because it is checked first and the block exits at once.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.mainDiv;
            View mainDiv = ViewBindings.findChildViewById(rootView, id);
            if (mainDiv == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvHeaderSeeALl;
            TextView tvHeaderSeeALl = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSeeALl == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new ItemHeaderLayoutBinding((ConstraintLayout) rootView, iv, mainDiv, tvHeader,
                    tvHeaderSeeALl);
        }
        // Reached only after a break. id identifies the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
