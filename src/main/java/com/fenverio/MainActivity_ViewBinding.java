/*
 * Binds the views of a MainActivity layout to the activity's fields and later clears them. The
 * constructor looks up each id under the given root view and assigns it to the matching field on
 * the target. unbind nulls the same thirteen fields so the activity stops holding views after
 * teardown. unbind can run only once per instance, because it clears the target and throws on a
 * second call.
 */
package com.fenverio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fenverio.customview.FontTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must be somewhere in the
   * activity's view tree.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, and the typed variants also throw if the view has
    // another class; the quoted text names the field in that error. A failure partway through
    // leaves the earlier fields already assigned.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerMainNews, "field 'viewPager'", ViewPager.class);
    // This untyped lookup returns a plain View with no class check.
    target.userProfile = Utils.findRequiredView(source, R.id.user_profile, "field 'userProfile'");
    target.fontTextViewUserProfile = Utils.findRequiredViewAsType(source, R.id.userProfileText, "field 'fontTextViewUserProfile'", FontTextView.class);
    target.containerView = Utils.findRequiredView(source, R.id.container, "field 'containerView'");
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.userImageView, "field 'userImageView'", ImageView.class);
    target.viewNotification = Utils.findRequiredView(source, R.id.viewNotification, "field 'viewNotification'");
    target.navigationView = Utils.findRequiredView(source, R.id.navigationView, "field 'navigationView'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logoInside = Utils.findRequiredViewAsType(source, R.id.logoInside, "field 'logoInside'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nepaliDate = Utils.findRequiredViewAsType(source, R.id.nepali_date, "field 'nepaliDate'", TextView.class);
    target.bannerAdsContainer = Utils.findRequiredViewAsType(source, R.id.bannerAddContainer, "field 'bannerAdsContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared before the nulling, so a second unbind
    // reaches the null check and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.userProfile = null;
    target.fontTextViewUserProfile = null;
    target.containerView = null;
    target.userImageView = null;
    target.viewNotification = null;
    target.navigationView = null;
    target.logo = null;
    target.logoInside = null;
    target.recyclerView = null;
    target.nepaliDate = null;
    target.bannerAdsContainer = null;
  }
}
