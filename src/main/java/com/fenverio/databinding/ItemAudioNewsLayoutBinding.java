/*
 * Holds typed references for the item_audio_news_layout tree: two views typed only as View, two
 * images and four text views under a ConstraintLayout root. The inflate overloads create the tree,
 * attach it themselves when asked, and pass the root to bind. bind resolves the eight ids in a
 * fixed order and stops at the first that is absent, throwing a NullPointerException that carries
 * that id's resource name. Otherwise it passes all eight views to the private constructor.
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

public final class ItemAudioNewsLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * div and divTop are typed only as View; anything beyond base View methods needs a cast.
     */
    @NonNull
    public final View div;

    @NonNull
    public final View divTop;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final TextView tvFmtNewsFeature;

    @NonNull
    public final TextView tvFmtNewsRead;

    @NonNull
    public final TextView tvItNewsTitle;

    @NonNull
    public final TextView tvNewsDesc;

    /**
     * Private, so instances come only from bind, with every reference already checked for null.
     */
    private ItemAudioNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View div, @NonNull View divTop,
                                       @NonNull ImageView iv, @NonNull ImageView ivMute,
                                       @NonNull TextView tvFmtNewsFeature, @NonNull TextView tvFmtNewsRead,
                                       @NonNull TextView tvItNewsTitle, @NonNull TextView tvNewsDesc) {
        this.rootView = rootView;
        this.div = div;
        this.divTop = divTop;
        this.iv = iv;
        this.ivMute = ivMute;
        this.tvFmtNewsFeature = tvFmtNewsFeature;
        this.tvFmtNewsRead = tvFmtNewsRead;
        this.tvItNewsTitle = tvItNewsTitle;
        this.tvNewsDesc = tvNewsDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the root then carries no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioNewsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, not the parent, and
        // bind searches the right tree.
        View root = inflater.inflate(R.layout.item_audio_news_layout, parent, false);
        // With attachToParent true the parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioNewsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup exits this block with id left at the failing view's id; the
        // statements after the block then read that id.
        missingId: {
            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            id = R.id.divTop;
            View divTop = ViewBindings.findChildViewById(rootView, id);
            if (divTop == null) {
                break missingId;
            }

            id = R.id.iv;
            // The generic lookup infers ImageView from the assignment; a view with this id but
            // another type would throw ClassCastException here rather than break out.
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivMute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_feature;
            TextView tvFmtNewsFeature = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsFeature == null) {
                break missingId;
            }

            id = R.id.tv_fmt_news_read;
            TextView tvFmtNewsRead = ViewBindings.findChildViewById(rootView, id);
            if (tvFmtNewsRead == null) {
                break missingId;
            }

            id = R.id.tv_it_news_title;
            TextView tvItNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItNewsTitle == null) {
                break missingId;
            }

            id = R.id.tvNewsDesc;
            TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDesc == null) {
                break missingId;
            }

            // Runs only when none of the eight lookups returned null; the root cast throws if
            // rootView is not a ConstraintLayout.
            return new ItemAudioNewsLayoutBinding((ConstraintLayout) rootView, div, divTop, iv, ivMute,
                    tvFmtNewsFeature, tvFmtNewsRead, tvItNewsTitle, tvNewsDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
