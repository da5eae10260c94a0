/*
 * Binds the views of a news-detail fragment with ButterKnife. The constructor looks up each view
 * in the source by resource id and stores it in a field of the target fragment. It also wires the
 * comment box so that a tap calls openCommentActivity. Required lookups fail at once if the layout
 * lacks the id, while playBtn uses plain findViewById and may be left null. unbind clears every
 * field and the listener, and may run only once per binding.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenverio.R;

public class AbstractNewsDetailHorizontalFragment_ViewBinding implements Unbinder {
  private AbstractNewsDetailHorizontalFragment target;

  /**
   * Kept so that unbind can detach the click listener it set on the comment box.
   */
  private View view7f0902aa;

  public AbstractNewsDetailHorizontalFragment_ViewBinding(
      final AbstractNewsDetailHorizontalFragment target, View source) {
    this.target = target;

    target.textViewNextNews = Utils.findRequiredViewAsType(source, R.id.textViewNextNews, "field 'textViewNextNews'", TextView.class);
    target.containerNextNews = Utils.findRequiredView(source, R.id.containerView, "field 'containerNextNews'");
    target.textViewTitleNextNews = Utils.findRequiredViewAsType(source, R.id.textViewTitleNextNews, "field 'textViewTitleNextNews'", TextView.class);
    target.imageViewNextNews = Utils.findRequiredViewAsType(source, R.id.imageViewNextNews, "field 'imageViewNextNews'", ImageView.class);
    target.textViewBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.bookMarkIcon, "field 'textViewBookmarkIcon'", TextView.class);
    target.textViewBookMarkText = Utils.findRequiredViewAsType(source, R.id.textViewBookMark, "field 'textViewBookMarkText'", TextView.class);
    target.textViewShareIcon = Utils.findRequiredViewAsType(source, R.id.fontTextView, "field 'textViewShareIcon'", TextView.class);
    target.textViewSummaryNextNews = Utils.findRequiredViewAsType(source, R.id.textViewSummaryNextNews, "field 'textViewSummaryNextNews'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDateNextNews, "field 'textViewDate'", TextView.class);
    target.commentLabel = Utils.findRequiredViewAsType(source, R.id.textViewPratikriyaLabel, "field 'commentLabel'", TextView.class);
    target.tvShareLabel = Utils.findRequiredViewAsType(source, R.id.kantipurTextView2, "field 'tvShareLabel'", TextView.class);
    // Optional: if the layout has no playBtn view, the field is simply null.
    target.playBtn = source.findViewById(R.id.playBtn);
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.textViewComment, "field 'textViewCommentCount'", TextView.class);
    view7f0902aa = Utils.findRequiredView(source, R.id.textViewCommentBox, "method 'openCommentActivity'");
    // The debouncing listener drops rapid repeated taps, so openCommentActivity is not called
    // twice for one burst of taps.
    view7f0902aa.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openCommentActivity();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractNewsDetailHorizontalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNextNews = null;
    target.containerNextNews = null;
    target.textViewTitleNextNews = null;
    target.imageViewNextNews = null;
    target.textViewBookmarkIcon = null;
    target.textViewBookMarkText = null;
    target.textViewShareIcon = null;
    target.textViewSummaryNextNews = null;
    target.textViewDate = null;
    target.commentLabel = null;
    target.tvShareLabel = null;
    target.playBtn = null;
    target.textViewCommentCount = null;

    // The listener holds the fragment, so it is detached before the view reference is dropped.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
