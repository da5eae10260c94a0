/*
 * Binds 13 view fields of AbstractNewsDetailActivity by id within the decor view or a given root,
 * and unbind sets them back to null. No click handlers are wired here, so the back button is bound
 * only as a field. unbind may be called only once.
 */
package com.fenverio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.endlessrecycler.EndlessRecyclerView;

public class AbstractNewsDetailActivity_ViewBinding implements Unbinder {
  private AbstractNewsDetailActivity target;

  public AbstractNewsDetailActivity_ViewBinding(AbstractNewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractNewsDetailActivity_ViewBinding(AbstractNewsDetailActivity target, View source) {
    this.target = target;

    // The recycler is bound as EndlessRecyclerView, so the layout must use that type for this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EndlessRecyclerView.class);
    target.buttonBack = Utils.findRequiredView(source, R.id.buttonBack, "field 'buttonBack'");
    target.tvNoNewsFound = Utils.findRequiredViewAsType(source, R.id.textViewNewsNotFound, "field 'tvNoNewsFound'", TextView.class);
    // The buttonBookmark id is bound as a TextView under the field name buttonTextViewBookmark.
    target.buttonTextViewBookmark = Utils.findRequiredViewAsType(source, R.id.buttonBookmark, "field 'buttonTextViewBookmark'", TextView.class);
    target.buttonShare = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare'");
    target.buttonComment = Utils.findRequiredView(source, R.id.buttonComment, "field 'buttonComment'");
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'textViewCommentCount'", TextView.class);
    target.bannerAdsContainer = Utils.findRequiredViewAsType(source, R.id.bannerAddContainer, "field 'bannerAdsContainer'", FrameLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'categoryName'", TextView.class);
    target.noConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'noConnection'");
    target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.layoutNoNewsFound = Utils.findRequiredView(source, R.id.layoutNoNewsFound, "field 'layoutNoNewsFound'");
  }

  @Override
  public void unbind() {
    AbstractNewsDetailActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.buttonBack = null;
    target.tvNoNewsFound = null;
    target.buttonTextViewBookmark = null;
    target.buttonShare = null;
    target.buttonComment = null;
    target.textViewCommentCount = null;
    target.bannerAdsContainer = null;
    target.categoryName = null;
    target.noConnection = null;
    target.tvNoInternet = null;
    target.progressBar = null;
    target.layoutNoNewsFound = null;
  }
}
