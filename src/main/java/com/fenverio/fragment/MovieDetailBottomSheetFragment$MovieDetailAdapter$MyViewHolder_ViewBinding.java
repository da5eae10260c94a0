/*
 * Fills the show-time row holder's theatre name, contact number and show time text fields, plus
 * its call view, from the row's layout. unbind clears all four fields and may run only once,
 * because it drops the holder reference first.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MovieDetailBottomSheetFragment$MovieDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolder target;

  @UiThread
  public MovieDetailBottomSheetFragment$MovieDetailAdapter$MyViewHolder_ViewBinding(
      MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTheaterName = Utils.findRequiredViewAsType(source, R.id.theaterName, "field 'tvTheaterName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.contactNumber, "field 'tvContactNumber'", TextView.class);
    target.tvShowTime = Utils.findRequiredViewAsType(source, R.id.showTime, "field 'tvShowTime'", TextView.class);
    // viewCallNumber is used as a plain View, so it is looked up with no class check.
    target.viewCallNumber = Utils.findRequiredView(source, R.id.viewCallNumber, "field 'viewCallNumber'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailBottomSheetFragment.MovieDetailAdapter.MyViewHolder target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTheaterName = null;
    target.tvContactNumber = null;
    target.tvShowTime = null;
    target.viewCallNumber = null;
  }
}
