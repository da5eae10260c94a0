/*
 * Gives typed access to the views of the item_latest_news_layout layout: a LinearLayoutCompat root
 * with a plain View, an ImageView, two TextViews and a nested LinearLayoutCompat. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and call bind. bind
 * finds all five children by id and builds the holder, or throws with the resource name of the
 * first one missing.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenverio.R;

public final class ItemLatestNewsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View div;

    @NonNull
    public final ImageView latestImage;

    @NonNull
    public final TextView latestTitle;

    /**
     * A separate LinearLayoutCompat, not the root. findChildViewById searches the root's children
     * and their subtrees, not the root itself, so R.id.ll must be on a view below the root.
     */
    @NonNull
    public final LinearLayoutCompat ll;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, called only by bind after every lookup has returned a non-null view.
     */
    private ItemLatestNewsLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull View div,
            @NonNull ImageView latestImage, @NonNull TextView latestTitle,
            @NonNull LinearLayoutCompat ll, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.div = div;
        this.latestImage = latestImage;
        this.latestTitle = latestTitle;
        this.ll = ll;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams are built from a container for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false keeps the returned view the layout root that bind needs. Attaching is
        // done afterwards and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_latest_news_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestNewsLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Five checks in a fixed order; if ll and tvTime are both absent, the message names ll,
        // because it is checked fourth and the block exits there.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.latestImage;
            ImageView latestImage = ViewBindings.findChildViewById(rootView, id);
            if (latestImage == null) {
                break missingId;
            }

            // Uses the ids latestTitle and tvTime, while ItemLatestLayoutBinding looks up
            // latest_Title and tv_time, so a root built for one of the two binds would fail in the
            // other.
            id = R.id.latestTitle;
            TextView latestTitle = ViewBindings.findChildViewById(rootView, id);
            if (latestTitle == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat; otherwise this cast throws
            // ClassCastException.
            return new ItemLatestNewsLayoutBinding((LinearLayoutCompat) rootView, div, latestImage,
                    latestTitle, ll, tvTime);
        }
        // Only reached through a break, with id naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
