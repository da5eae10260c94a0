/*
 * Fills the header row holder's movie name, description and image fields from that row's views,
 * with a class check on each, and clears all three in unbind. The target reference is dropped
 * first, so a second unbind throws.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MovieDetailBottomSheetFragment$MovieDetailAdapter$MyViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are cleared.
   */
  private MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolderHeader target;

  @UiThread
  public MovieDetailBottomSheetFragment$MovieDetailAdapter$MyViewHolderHeader_ViewBinding(
      MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolderHeader target, View source) {
    this.target = target;

    // Lookup order does not matter; each field depends only on its own id.
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.movieName, "field 'tvMovieName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.movieDescription, "field 'tvDesc'", TextView.class);
    target.ivMovie = Utils.findRequiredViewAsType(source, R.id.movieImageView, "field 'ivMovie'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieName = null;
    target.tvDesc = null;
    target.ivMovie = null;
  }
}
