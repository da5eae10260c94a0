/*
 * Binds the custom_tab_indicator layout: a FrameLayout root with one TextView, tabNumber. Callers
 * inflate it through either inflate overload or pass an existing view to bind, which fails with
 * the id's resource name if tabNumber cannot be found.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class CustomTabIndicatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabNumber;

    private CustomTabIndicatorBinding(@NonNull FrameLayout rootView, @NonNull TextView tabNumber) {
        this.rootView = rootView;
        this.tabNumber = tabNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true the root is added to parent
     * afterwards, and either way the binding is built from the layout root.
     */
    @NonNull
    public static CustomTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomTabIndicatorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tabNumber;
            TextView tabNumber = ViewBindings.findChildViewById(rootView, id);
            if (tabNumber == null) {
                break missingId;
            }

            // Reached only when tabNumber was found; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new CustomTabIndicatorBinding((FrameLayout) rootView, tabNumber);
        }
        // Only reached after a break, so id still holds the tabNumber id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
