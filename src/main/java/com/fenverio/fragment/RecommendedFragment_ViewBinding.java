/*
 * Binds the recommended screen's progress bar, fragment container, info container and info text
 * after the parent binding has bound its own views, and clears them again on unbind.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenverio.R;

public class RecommendedFragment_ViewBinding extends AbstractNewsFragment_ViewBinding {
  private RecommendedFragment target;

  public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing from the source view, so the layout must
    // contain all four views.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.fragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.infoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'infoContainer'");
    target.tvRecommendedInfo = Utils.findRequiredViewAsType(source, R.id.tvRecommendedInfo, "field 'tvRecommendedInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.fragmentContainer = null;
    target.infoContainer = null;
    target.tvRecommendedInfo = null;

    // This class's fields are nulled first, and then the parent unbind clears the parent's fields.
    super.unbind();
  }
}
