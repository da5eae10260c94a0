/*
 * Binds fragment_latest, a RelativeLayout root, to an Epoxy list, a toolbar, a heading section and
 * a ProgressBar. The toolbar and the heading are wrapped in their own binding classes. bind
 * resolves the four children in declaration order and raises a NullPointerException naming the
 * first id it cannot find. inflate always inflates detached, adds the view to the parent only on
 * request, then reuses bind.
 */
package com.fenverio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.fenverio.R;

public final class FragmentLatestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervLatest;

  @NonNull
  public final AppToolbarBinding latestToolBar;

  @NonNull
  public final LatestHeadingItemLayoutBinding llLatest;

  @NonNull
  public final ProgressBar pbLatest;

  private FragmentLatestBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView ervLatest, @NonNull AppToolbarBinding latestToolBar,
      @NonNull LatestHeadingItemLayoutBinding llLatest, @NonNull ProgressBar pbLatest) {
    this.rootView = rootView;
    this.ervLatest = ervLatest;
    this.latestToolBar = latestToolBar;
    this.llLatest = llLatest;
    this.pbLatest = pbLatest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the new root, which bind needs. Attaching, if
    // requested, happens by hand below.
    View root = inflater.inflate(R.layout.fragment_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatestBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view in "id".
    int id;
    // The only way past this block is a break from a failed lookup, since success returns inside
    // it. id then holds the failing view's id.
    missingId: {
      id = R.id.erv_latest;
      EpoxyRecyclerView ervLatest = ViewBindings.findChildViewById(rootView, id);
      if (ervLatest == null) {
        break missingId;
      }

      id = R.id.latestToolBar;
      View latestToolBar = ViewBindings.findChildViewById(rootView, id);
      if (latestToolBar == null) {
        break missingId;
      }
      // The toolbar is bound as a nested binding straight after its lookup, before the heading and
      // progress bar are checked. An exception from it surfaces first.
      AppToolbarBinding binding_latestToolBar = AppToolbarBinding.bind(latestToolBar);

      id = R.id.llLatest;
      View llLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }
      // The field llLatest holds this nested binding, not the raw view found under R.id.llLatest.
      LatestHeadingItemLayoutBinding binding_llLatest = LatestHeadingItemLayoutBinding.bind(llLatest);

      id = R.id.pbLatest;
      // The lookup searches only under this root, so the same id name used in another layout
      // resolves independently.
      ProgressBar pbLatest = ViewBindings.findChildViewById(rootView, id);
      if (pbLatest == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLatestBinding((RelativeLayout) rootView, ervLatest, binding_latestToolBar,
          binding_llLatest, pbLatest);
    }
    // getResourceName turns the failing id into a readable name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
