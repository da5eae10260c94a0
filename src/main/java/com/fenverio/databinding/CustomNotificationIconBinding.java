/*
 * Binds the custom_notification_icon layout, whose FrameLayout root holds one required ImageView,
 * ivNotification. Both inflate overloads inflate the layout and hand the root to bind, which looks
 * the image up by id and throws, naming the id, if it is absent.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class CustomNotificationIconBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivNotification;

    /**
     * Reached only from bind after the image lookup succeeded, so ivNotification is never null in
     * a live instance.
     */
    private CustomNotificationIconBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageView ivNotification) {
        this.rootView = rootView;
        this.ivNotification = ivNotification;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no container layout parameters and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static CustomNotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationIconBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_notification_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationIconBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // With a single lookup, the block either returns the binding or breaks to the error with
        // id set to iv_notification.
        missingId: {
            id = R.id.iv_notification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            return new CustomNotificationIconBinding((FrameLayout) rootView, ivNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
