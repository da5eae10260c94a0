/*
 * Binds the activity_search layout. inflate builds the tree and hands it to bind, which finds the
 * list, the included toolbar and the text field beneath the root in that order, or throws naming
 * the first id it cannot find.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

/**
 * Built the same way as the other binding here: the constructor is private, and bind is the only
 * path that fills these final fields.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvSearch;

  @NonNull
  public final AppToolbarBinding searchToolBar;

  @NonNull
  public final EditText tvSearch;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView rvSearch, @NonNull AppToolbarBinding searchToolBar,
      @NonNull EditText tvSearch) {
    this.rootView = rootView;
    this.rvSearch = rvSearch;
    this.searchToolBar = searchToolBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for error reporting: with rvSearch and tvSearch both absent, the
      // message names rvSearch.
      id = R.id.rvSearch;
      EpoxyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchToolBar;
      View searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }
      // The included toolbar becomes its own AppToolbarBinding before tvSearch is looked up, so
      // anything it throws comes first.
      AppToolbarBinding binding_searchToolBar = AppToolbarBinding.bind(searchToolBar);

      id = R.id.tvSearch;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A layout with a different top element fails with
      // ClassCastException, not with the missing-view message.
      return new ActivitySearchBinding((RelativeLayout) rootView, rvSearch, binding_searchToolBar,
          tvSearch);
    }
    // Reached only when a lookup fails. The exception names that id, e.g.
    // "com.fenverio:id/tvSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
