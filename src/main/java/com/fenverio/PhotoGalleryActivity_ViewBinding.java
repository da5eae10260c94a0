/*
 * Binds PhotoGalleryActivity's fields to views under a given root. The view pager, back button,
 * page indicator, main frame and toolbar are all required, and a tap on the pager goes through a
 * debounced listener to onMainClicked. unbind clears every field and the pager's listener, and a
 * second unbind throws.
 */
package com.fenverio;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.customview.CirclePageIndicator;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
    private PhotoGalleryActivity target;

    private View viewPagerView;

    public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoGalleryActivity_ViewBinding(final PhotoGalleryActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: this throws if the layout lacks the view, and the description names the
        // field and method in the error message.
        view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onMainClicked'");
        target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Kept so that unbind can remove the listener even after the target's fields have been set
        // to null.
        viewPagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMainClicked();
            }
        });
        target.buttonBack = Utils.findRequiredView(source, R.id.buttonBack, "field 'buttonBack'");
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        target.frameLayoutMain = Utils.findRequiredView(source, R.id.frameLayoutMain, "field 'frameLayoutMain'");
        // The toolbar field maps to the toolbar2 id, not to a toolbar id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PhotoGalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.buttonBack = null;
        target.circlePageIndicator = null;
        target.frameLayoutMain = null;
        target.toolbar = null;

        viewPagerView.setOnClickListener(null);
        viewPagerView = null;
    }
}
