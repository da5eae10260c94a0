/*
 * Holds the two children of the circular_text_image_view layout, a circular image and a text view,
 * together with the FrameLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks both children up by id and throws if either is absent, so every instance has
 * both views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircularTextImageViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imageView;

    @NonNull
    public final TextView textViewNoImage;

    /**
     * Only bind calls this, and only once both lookups have succeeded.
     */
    private CircularTextImageViewBinding(@NonNull FrameLayout rootView,
                                         @NonNull CircleImageView imageView,
                                         @NonNull TextView textViewNoImage) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textViewNoImage = textViewNoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircularTextImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout parameters; attaching happens afterwards through
     * addView, so that bind receives the layout root and not the parent.
     */
    @NonNull
    public static CircularTextImageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circular_text_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircularTextImageViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // imageView is checked before textViewNoImage, so when both are missing the exception
        // names imageView.
        missingId: {
            id = R.id.imageView;
            CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewNoImage;
            TextView textViewNoImage = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoImage == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the given view is of
            // another type.
            return new CircularTextImageViewBinding((FrameLayout) rootView, imageView,
                    textViewNoImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
