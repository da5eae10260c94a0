/*
 * Binds the epoxy_recycle_view_dark_layout view tree to typed fields. inflate builds the tree,
 * bind looks up the toolbar include and the EpoxyRecyclerView, and the private constructor stores
 * them. The root RelativeLayout doubles as mainContent, so both references point at one view.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class EpoxyRecycleViewDarkLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included toolbar layout in its own binding, so the toolbar's views are reached as
   * appBar's fields.
   */
  @NonNull
  public final AppToolbarBinding appBar;

  @NonNull
  public final EpoxyRecyclerView erView;

  @NonNull
  public final RelativeLayout mainContent;

  private EpoxyRecycleViewDarkLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarBinding appBar, @NonNull EpoxyRecyclerView erView,
      @NonNull RelativeLayout mainContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.erView = erView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyRecycleViewDarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyRecycleViewDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.epoxy_recycle_view_dark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyRecycleViewDarkLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is wrapped right after its lookup; if erView is then missing, this wrapper is
      // dropped and the error below is thrown.
      AppToolbarBinding binding_appBar = AppToolbarBinding.bind(appBar);

      id = R.id.erView;
      EpoxyRecyclerView erView = ViewBindings.findChildViewById(rootView, id);
      if (erView == null) {
        break missingId;
      }

      // mainContent has no lookup because it is the root itself; a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-id message.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      return new EpoxyRecycleViewDarkLayoutBinding((RelativeLayout) rootView, binding_appBar,
          erView, mainContent);
    }
    // id still holds the failed lookup, either R.id.appBar or R.id.erView, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
