/*
 * Fills CommentActivity's @BindView fields by looking up each view id in a view tree, and sets
 * them all back to null on unbind. The one-argument constructor uses the window's decor view as
 * that tree, so it must run after setContentView.
 */
package com.fenverio;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.customview.CustomEditText;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind can clear the same fields later.
   */
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // given class. The quoted field description appears in that error message.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeComment, "field 'closeButton'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", TextView.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.writeComment, "field 'writeComment'", CustomEditText.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerViewComment, "field 'recyclerViewComment'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sendButtonFinal = Utils.findRequiredViewAsType(source, R.id.sendButtonFinal, "field 'sendButtonFinal'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", CustomEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomEditText.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textViewTitle'", TextView.class);
    target.userDetails = Utils.findRequiredViewAsType(source, R.id.userDetails, "field 'userDetails'", ConstraintLayout.class);
    target.textViewTotalComment = Utils.findRequiredViewAsType(source, R.id.textViewTotalComment, "field 'textViewTotalComment'", TextView.class);
    // These fields are declared as plain View, so they use findRequiredView, which checks that the
    // view exists but casts nothing.
    target.progressBarFinal = Utils.findRequiredView(source, R.id.progressBarFinal, "field 'progressBarFinal'");
    target.progressBarLoggedUserComment = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBarLoggedUserComment'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.viewNoComment = Utils.findRequiredView(source, R.id.viewNoComment, "field 'viewNoComment'");
    target.progressBarMain = Utils.findRequiredView(source, R.id.progressBarMain, "field 'progressBarMain'");
    target.textViewCommentSubmitInfo = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textViewCommentSubmitInfo'", TextView.class);
    target.textViewNoCommentFound = Utils.findRequiredViewAsType(source, R.id.noCommentFoundTextView, "field 'textViewNoCommentFound'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Nulls the stored target before clearing the fields, so a second unbind on the same binding
    // throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.sendButton = null;
    target.writeComment = null;
    target.recyclerViewComment = null;
    target.toolbar = null;
    target.sendButtonFinal = null;
    target.fullName = null;
    target.email = null;
    target.textViewTitle = null;
    target.userDetails = null;
    target.textViewTotalComment = null;
    target.progressBarFinal = null;
    target.progressBarLoggedUserComment = null;
    target.relativeLayout = null;
    target.viewNoComment = null;
    target.progressBarMain = null;
    target.textViewCommentSubmitInfo = null;
    target.textViewNoCommentFound = null;
  }
}
