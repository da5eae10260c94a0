/*
 * Binds the epaper_item_list layout: a ConstraintLayout root with a plain View named div, a
 * Guideline, an image and two text views for date and title. bind looks up div, guideline,
 * iv_it_news_image, tv_it_news_date and tv_it_news_title in that order and throws at the first one
 * missing, so an instance always carries all five. Instances come from bind on a view the caller
 * already has, or from either inflate overload, which inflates the layout and passes its root to
 * bind.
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

public final class EpaperItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so bind accepts whatever view carries the div id without a narrower
     * type.
     */
    @NonNull
    public final View div;

    /**
     * The Guideline is required just like the other four views: bind throws if the layout lacks
     * it.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivItNewsImage;

    @NonNull
    public final TextView tvItNewsDate;

    @NonNull
    public final TextView tvItNewsTitle;

    /**
     * Called only from bind, after all five lookups returned non-null views.
     */
    private EpaperItemListBinding(@NonNull ConstraintLayout rootView, @NonNull View div,
                                  @NonNull Guideline guideline, @NonNull ImageView ivItNewsImage,
                                  @NonNull TextView tvItNewsDate, @NonNull TextView tvItNewsTitle) {
        this.rootView = rootView;
        this.div = div;
        this.guideline = guideline;
        this.ivItNewsImage = ivItNewsImage;
        this.tvItNewsDate = tvItNewsDate;
        this.tvItNewsTitle = tvItNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpaperItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation. The inflater
     * itself is never asked to attach, so bind gets the layout root.
     */
    @NonNull
    public static EpaperItemListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.epaper_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpaperItemListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The success return sits inside this block, so the error code after it runs only when a
        // lookup broke out, with id naming that view.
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

            return new EpaperItemListBinding((ConstraintLayout) rootView, div, guideline,
                    ivItNewsImage, tvItNewsDate, tvItNewsTitle);
        }
        // The message carries the resource name, for example one ending in id/guideline when only
        // the guideline is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
