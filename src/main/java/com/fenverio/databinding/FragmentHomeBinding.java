/*
 * Binds the fragment_home view tree, rooted at a DrawerLayout, to typed fields. inflate builds the
 * tree and bind wraps the app_bar_main include in AppBarMainEkantipurBinding. bind then finds two
 * EpoxyRecyclerViews, the main content layout, a NavigationView and a SwipeRefreshLayout by id,
 * and reuses the root as drawerLayout. Each lookup must succeed, in order, before the private
 * constructor runs.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.fenverio.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Binding of the included app bar layout, so its views are reached through this field rather
   * than by id.
   */
  @NonNull
  public final AppBarMainEkantipurBinding appBarMain;

  /**
   * Same object as getRoot(); bind assigns the root here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EpoxyRecyclerView ervHome;

  @NonNull
  public final EpoxyRecyclerView ervNavView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final NavigationView navigationDrawerContainer;

  /**
   * Unlike the layouts above where srlHome is the root, here it is found by id below the
   * DrawerLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout srlHome;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainEkantipurBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull EpoxyRecyclerView ervHome, @NonNull EpoxyRecyclerView ervNavView,
      @NonNull RelativeLayout mainContent, @NonNull NavigationView navigationDrawerContainer,
      @NonNull SwipeRefreshLayout srlHome) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.ervHome = ervHome;
    this.ervNavView = ervNavView;
    this.mainContent = mainContent;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.srlHome = srlHome;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The found view goes to AppBarMainEkantipurBinding.bind, and the field keeps that binding;
      // it is discarded if a later lookup fails.
      AppBarMainEkantipurBinding binding_appBarMain = AppBarMainEkantipurBinding.bind(appBarMain);

      // The cast comes before the remaining lookups, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child view is present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ervHome;
      EpoxyRecyclerView ervHome = ViewBindings.findChildViewById(rootView, id);
      if (ervHome == null) {
        break missingId;
      }

      // The field is ervNavView but the layout id is erv_nav_view; this is the second
      // EpoxyRecyclerView, separate from ervHome.
      id = R.id.erv_nav_view;
      EpoxyRecyclerView ervNavView = ViewBindings.findChildViewById(rootView, id);
      if (ervNavView == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation_drawer_container;
      NavigationView navigationDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawerContainer == null) {
        break missingId;
      }

      id = R.id.srlHome;
      SwipeRefreshLayout srlHome = ViewBindings.findChildViewById(rootView, id);
      if (srlHome == null) {
        break missingId;
      }

      return new FragmentHomeBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          ervHome, ervNavView, mainContent, navigationDrawerContainer, srlHome);
    }
    // id holds the first id that was not found, for example R.id.navigation_drawer_container if
    // only the NavigationView is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
