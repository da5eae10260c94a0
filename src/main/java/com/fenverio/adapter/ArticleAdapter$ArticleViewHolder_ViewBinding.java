/*
 * Connects the six view fields of an article row holder to views in the row layout, found by
 * resource id, and sets them back to null in unbind. The constructor fills the fields. Unbind may
 * run only once per instance, because it throws if the target has already been cleared.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ArticleAdapter.ArticleViewHolder target;

  public ArticleAdapter$ArticleViewHolder_ViewBinding(ArticleAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not found in source, and the quoted field name
    // appears in that error. Some field names differ from their ids: tvArticleStatus maps to
    // R.id.tvStatus and tvArticleDetail maps to R.id.tvDetails.
    target.backgroundContainer = Utils.findRequiredView(source, R.id.backgroundContainer, "field 'backgroundContainer'");
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleTitle, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvArticleStatus'", TextView.class);
    target.tvArticleDetail = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvArticleDetail'", TextView.class);
    target.tvDelete = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundContainer = null;
    target.tvArticleTitle = null;
    target.tvArticleStatus = null;
    target.tvArticleDetail = null;
    target.tvDelete = null;
    target.tvDate = null;
  }
}
