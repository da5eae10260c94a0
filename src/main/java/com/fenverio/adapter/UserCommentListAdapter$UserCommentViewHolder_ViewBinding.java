/*
 * Finds each view a comment row needs in the inflated row layout and stores it in the matching
 * UserCommentViewHolder field, failing if any is absent. unbind nulls all eight fields and drops
 * the holder.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class UserCommentListAdapter$UserCommentViewHolder_ViewBinding implements Unbinder {
  private UserCommentListAdapter.UserCommentViewHolder target;

  public UserCommentListAdapter$UserCommentViewHolder_ViewBinding(
      UserCommentListAdapter.UserCommentViewHolder target, View source) {
    this.target = target;

    target.backgroundContainer = Utils.findRequiredView(source, R.id.backgroundContainer, "field 'backgroundContainer'");
    // The typed lookups also check that the found view is a TextView. The two containers are kept
    // as plain views.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.titleContainer, "field 'titleContainer'");
    // The delete field is bound to the tvDelete id, not to an id matching its name.
    target.tvDeleteComment = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDeleteComment'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCommentListAdapter.UserCommentViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundContainer = null;
    target.tvComment = null;
    target.tvStatus = null;
    target.tvNewsTitle = null;
    target.tvDate = null;
    target.tvMore = null;
    target.titleContainer = null;
    target.tvDeleteComment = null;
  }
}
