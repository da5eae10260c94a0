/*
 * Connects UserCommentListActivity's annotated view fields to the views with matching ids under a
 * root view. It also wires the back button to goBack through a listener that ignores rapid repeat
 * clicks. The one-argument constructor uses the activity's window decor view as the root. unbind
 * reverses every assignment and detaches the click listener; a second call throws because target
 * is already null.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserCommentListActivity_ViewBinding implements Unbinder {
  private UserCommentListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewBack;

  public UserCommentListActivity_ViewBinding(UserCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCommentListActivity_ViewBinding(final UserCommentListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field or method if its id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.containerNoComment = Utils.findRequiredView(source, R.id.containerNoComment, "field 'containerNoComment'");
    target.viewFilter = Utils.findRequiredView(source, R.id.btnCommentMenu, "field 'viewFilter'");
    target.textViewNoData = Utils.findRequiredViewAsType(source, R.id.noDataTextView, "field 'textViewNoData'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textViewCategoryTitle, "field 'tvTitle'", TextView.class);
    target.viewNoConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'viewNoConnection'");
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserCommentListActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so only the first call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.containerNoComment = null;
    target.viewFilter = null;
    target.textViewNoData = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.viewNoConnection = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
