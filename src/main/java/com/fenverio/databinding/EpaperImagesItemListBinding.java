/*
 * Binds the epaper_images_item_list layout, a ConstraintLayout root with a ViewPager2 image slider
 * and a TabLayout field named dotsIndicator. bind checks for dotsIndicator first and imageSlider
 * second, and throws on the first miss. The inflate overloads inflate the layout and forward its
 * root to bind.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenverio.R;

public final class EpaperImagesItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout dotsIndicator;

    @NonNull
    public final ViewPager2 imageSlider;

    /**
     * Private, so every instance comes from bind with both children already found.
     */
    private EpaperImagesItemListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TabLayout dotsIndicator, @NonNull ViewPager2 imageSlider) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.imageSlider = imageSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given container layout parameters.
     */
    @NonNull
    public static EpaperImagesItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpaperImagesItemListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.epaper_images_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpaperImagesItemListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Example: a root that contains imageSlider but not dotsIndicator breaks out at the first
        // check, so the message names dotsIndicator and imageSlider is never searched.
        missingId: {
            id = R.id.dotsIndicator;
            TabLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.imageSlider;
            ViewPager2 imageSlider = ViewBindings.findChildViewById(rootView, id);
            if (imageSlider == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if bind receives a root of
            // another type.
            return new EpaperImagesItemListBinding((ConstraintLayout) rootView, dotsIndicator,
                    imageSlider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
