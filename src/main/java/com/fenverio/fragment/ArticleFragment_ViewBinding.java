/*
 * Connects ArticleFragment's nine view fields to views found by id in the source view. The
 * constructor fills every field, and unbind clears them and the target.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredView helpers throw if the id is missing from the inflated layout,
    // so all nine ids must exist in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewFilter = Utils.findRequiredView(source, R.id.textView13, "field 'viewFilter'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.noArticleTextView, "field 'tvNoArticle'", TextView.class);
    target.labelContainer = Utils.findRequiredView(source, R.id.labelContainer, "field 'labelContainer'");
    target.viewEmptyArticle = Utils.findRequiredView(source, R.id.containerEmptyArticle, "field 'viewEmptyArticle'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.viewNoConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'viewNoConnection'");
    target.tvInfoWriteComment = Utils.findRequiredViewAsType(source, R.id.infoWriteComment, "field 'tvInfoWriteComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind fails here, because the target reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected after the fragment's view is gone.
    target.recyclerView = null;
    target.viewFilter = null;
    target.fragmentContainer = null;
    target.tvNoArticle = null;
    target.labelContainer = null;
    target.viewEmptyArticle = null;
    target.progressBar = null;
    target.viewNoConnection = null;
    target.tvInfoWriteComment = null;
  }
}
