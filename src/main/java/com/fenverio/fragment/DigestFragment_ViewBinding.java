package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenverio.R;

public class DigestFragment_ViewBinding extends AbstractNewsFragment_ViewBinding {
  private DigestFragment target;

  public DigestFragment_ViewBinding(DigestFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if an id is absent from the inflated view, so fragment_digest must
    // contain every id below.
    target.container = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'container'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.viewNoConnection = Utils.findRequiredView(source, R.id.viewNoConnection, "field 'viewNoConnection'");
    target.textViewNewsDigestCount = Utils.findRequiredViewAsType(source, R.id.textViewNewsDigestCount, "field 'textViewNewsDigestCount'", TextView.class);
    target.appBarLayout = Utils.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.tvDigestLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'tvDigestLabel'", TextView.class);
    target.tvDigestInfo = Utils.findRequiredViewAsType(source, R.id.tvDigestInfo, "field 'tvDigestInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DigestFragment target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.progressBar = null;
    target.viewNoConnection = null;
    target.textViewNewsDigestCount = null;
    target.appBarLayout = null;
    target.tvDigestLabel = null;
    target.tvDigestInfo = null;

    // This class's fields are cleared before the parent clears its own.
    super.unbind();
  }
}
