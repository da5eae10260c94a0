/*
 * Connects the six view fields of a forex row holder to views in the row layout by id, and sets
 * them back to null in unbind. The constructor must run first. Unbind works once, and a second
 * call throws because the target is already cleared.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ForexAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ForexAdapter.MyViewHolder target;

  public ForexAdapter$MyViewHolder_ViewBinding(ForexAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, naming the field. The typed lookups also
    // fail on a view of the wrong class.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvBuyingRate = Utils.findRequiredViewAsType(source, R.id.tvBuyingRate, "field 'tvBuyingRate'", TextView.class);
    target.tvSellingRate = Utils.findRequiredViewAsType(source, R.id.tvSellingRate, "field 'tvSellingRate'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    ForexAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFlag = null;
    target.tvCurrency = null;
    target.tvUnit = null;
    target.tvBuyingRate = null;
    target.tvSellingRate = null;
    target.container = null;
  }
}
