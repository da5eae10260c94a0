/*
 * Performs the view binding for VideoPlayerDetailActivity. The constructor looks up six views into
 * the activity's fields and attaches click handlers for the bookmark, comment, back and share
 * buttons. Every lookup uses a required-view helper, so a missing id fails at bind time. unbind
 * clears the fields and detaches each stored listener, and it may run only once.
 */
package com.fenverio;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoPlayerDetailActivity_ViewBinding implements Unbinder {
  private VideoPlayerDetailActivity target;

  private View viewBookmark;

  private View viewComment;

  private View viewBack;

  private View viewShare;

  /**
   * Binds against the window's decor view, so it must run after the content view has been set.
   */
  public VideoPlayerDetailActivity_ViewBinding(VideoPlayerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerDetailActivity_ViewBinding(final VideoPlayerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainContainer = Utils.findRequiredView(source, R.id.mainContainer, "field 'mainContainer'");
    target.appBar = Utils.findRequiredView(source, R.id.appBar, "field 'appBar'");
    // One lookup serves both the bookmark field and its click handler, so the message names both.
    view = Utils.findRequiredView(source, R.id.buttonBookmark, "field 'buttonBookmark' and method 'onBookmarkClicked'");
    target.buttonBookmark = Utils.castView(view, R.id.buttonBookmark, "field 'buttonBookmark'", TextView.class);
    viewBookmark = view;
    // The debouncing listener filters rapid repeated clicks before it calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookmarkClicked();
      }
    });
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // The comment button has a click handler but no field, so only the stored view keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.buttonComment, "method 'onCommentButtonClicked'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'shareNewsClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNewsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerDetailActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbind.
    target.toolbar = null;
    target.mainContainer = null;
    target.appBar = null;
    target.buttonBookmark = null;
    target.tvCommentCount = null;
    target.container = null;

    // Each listener is removed so the views no longer call into the activity.
    viewBookmark.setOnClickListener(null);
    viewBookmark = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
