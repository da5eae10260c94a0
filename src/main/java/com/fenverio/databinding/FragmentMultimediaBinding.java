/*
 * Holds typed references to the views of the fragment_multimedia layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload creates the tree and hands
 * its root to bind. bind finds each required child by id, wraps the tabContainer subtree in its
 * own ItemMultimediaTopBinding, and builds an instance only when every view is present. The
 * swipe-refresh root doubles as srlHome, so getRoot and that field return the same object.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenverio.R;

public final class FragmentMultimediaBinding implements ViewBinding {

    /**
     * Root of the inflated tree; the same object is also exposed publicly as srlHome.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppBarLayout abl;

    @NonNull
    public final EpoxyRecyclerView erView;

    @NonNull
    public final RelativeLayout mainContent;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final SwipeRefreshLayout srlHome;

    /**
     * A nested binding over the subtree found under R.id.tabContainer, not a plain view; its own
     * fields reach the views inside it.
     */
    @NonNull
    public final ItemMultimediaTopBinding tabContainer;

    @NonNull
    public final Toolbar tb;

    private FragmentMultimediaBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout abl,
                                      @NonNull EpoxyRecyclerView erView, @NonNull RelativeLayout mainContent,
                                      @NonNull NestedScrollView scroll, @NonNull SwipeRefreshLayout srlHome,
                                      @NonNull ItemMultimediaTopBinding tabContainer, @NonNull Toolbar tb) {
        this.rootView = rootView;
        this.abl = abl;
        this.erView = erView;
        this.mainContent = mainContent;
        this.scroll = scroll;
        this.srlHome = srlHome;
        this.tabContainer = tabContainer;
        this.tb = tb;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultimediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
        // return the parent rather than the new root, and bind would search the wrong tree;
        // passing parent still lets it supply layout params.
        View root = inflater.inflate(R.layout.fragment_multimedia, parent, false);
        // Attaching requires a non-null parent; a null parent here raises NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMultimediaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block with id still set to that view's
        // id, so only the first missing view in this order is reported; the return inside is
        // reached only when all are found.
        missingId: {
            id = R.id.abl;
            AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
            if (abl == null) {
                break missingId;
            }

            id = R.id.erView;
            EpoxyRecyclerView erView = ViewBindings.findChildViewById(rootView, id);
            if (erView == null) {
                break missingId;
            }

            id = R.id.main_content;
            RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // The root itself is the refresh layout, taken by cast rather than lookup; a root of
            // another type throws ClassCastException here.
            SwipeRefreshLayout srlHome = (SwipeRefreshLayout) rootView;

            id = R.id.tabContainer;
            View tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }
            // The nested binding is built before tb is checked, so this work is done even if tb
            // then turns out to be missing.
            ItemMultimediaTopBinding bindingTabContainer = ItemMultimediaTopBinding.bind(tabContainer);

            id = R.id.tb;
            Toolbar tb = ViewBindings.findChildViewById(rootView, id);
            if (tb == null) {
                break missingId;
            }

            return new FragmentMultimediaBinding((SwipeRefreshLayout) rootView, abl, erView, mainContent, scroll,
                    srlHome, bindingTabContainer, tb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
