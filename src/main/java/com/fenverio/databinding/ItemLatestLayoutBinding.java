/*
 * Gives typed access to the views of the item_latest_layout layout: a LinearLayout root with a
 * plain View, an ImageView and two TextViews. The inflate overloads inflate the layout and pass
 * the root to bind. bind requires all four children and throws, naming the first id it could not
 * find.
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

public final class ItemLatestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View div;

    @NonNull
    public final ImageView latestImage;

    /**
     * Filled from the view whose id is latest_Title, so the field name and the XML id differ;
     * error messages show the id's name.
     */
    @NonNull
    public final TextView latestTitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; instances come only from bind, which null-checks every view first.
     */
    private ItemLatestLayoutBinding(@NonNull LinearLayout rootView, @NonNull View div,
            @NonNull ImageView latestImage, @NonNull TextView latestTitle,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.div = div;
        this.latestImage = latestImage;
        this.latestTitle = latestTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so parent LayoutParams are not generated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind gets the layout root. If attachToParent is true, parent
        // must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_latest_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Ordered checks; for example, with latestImage and tv_time both missing, only latestImage
        // is reported, because it comes second and ends the search.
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

            // The field is named latestTitle, but the id looked up here is R.id.latest_Title.
            id = R.id.latest_Title;
            TextView latestTitle = ViewBindings.findChildViewById(rootView, id);
            if (latestTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other type fails this cast with
            // ClassCastException.
            return new ItemLatestLayoutBinding((LinearLayout) rootView, div, latestImage,
                    latestTitle, tvTime);
        }
        // id is the one whose lookup failed; its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
