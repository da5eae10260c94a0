/*
 * Binds fragment_for_you, rooted at a RelativeLayout, to an app bar binding, a TabLayout and a
 * CustomViewPager. bind resolves the ids in the order app bar, tabs, pager, and wraps the app bar
 * view in its own AppBarWithUserPicBinding. The first id that is absent ends the process with a
 * NullPointerException naming it. The tab strip and the pager are exposed side by side, and
 * nothing here links them to each other.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenverio.R;
import com.fenverio.utils.CustomViewPager;

public final class FragmentForYouBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarWithUserPicBinding forYouBar;

  @NonNull
  public final TabLayout tabLayoutForYou;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentForYouBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarWithUserPicBinding forYouBar, @NonNull TabLayout tabLayoutForYou,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.forYouBar = forYouBar;
    this.tabLayoutForYou = tabLayoutForYou;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the new root and not the parent.
    // attachToParent then decides whether to add it.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view in "id".
    int id;
    // Success returns from inside this block. Reaching the code after it means a lookup broke out,
    // and id names the view that failed.
    missingId: {
      id = R.id.forYouBar;
      View forYouBar = ViewBindings.findChildViewById(rootView, id);
      if (forYouBar == null) {
        break missingId;
      }
      // The nested bind runs before the tab and pager lookups. Any failure inside it surfaces
      // before those two ids are checked.
      AppBarWithUserPicBinding binding_forYouBar = AppBarWithUserPicBinding.bind(forYouBar);

      id = R.id.tabLayoutForYou;
      TabLayout tabLayoutForYou = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutForYou == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentForYouBinding((RelativeLayout) rootView, binding_forYouBar, tabLayoutForYou,
          viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
