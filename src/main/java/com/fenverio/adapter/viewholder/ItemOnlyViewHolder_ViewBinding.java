/*
 * Binds an ItemOnlyViewHolder to the views of its row layout and later releases them. Each lookup
 * is required, so construction succeeds only when every id exists under source with the requested
 * class. unbind clears the target once and nulls all nine fields.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ItemOnlyViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. A null value marks that unbind has already run.
   */
  private ItemOnlyViewHolder target;

  public ItemOnlyViewHolder_ViewBinding(ItemOnlyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another class. No field of
    // the holder can therefore be null right after this constructor.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTitle1 = Utils.findRequiredViewAsType(source, R.id.textViewTitle1, "field 'textViewTitle1'", TextView.class);
    target.textViewTitle2 = Utils.findRequiredViewAsType(source, R.id.textViewTitle2, "field 'textViewTitle2'", TextView.class);
    target.textViewTitle3 = Utils.findRequiredViewAsType(source, R.id.textViewTitle3, "field 'textViewTitle3'", TextView.class);
    target.textViewTitle4 = Utils.findRequiredViewAsType(source, R.id.textViewTitle4, "field 'textViewTitle4'", TextView.class);
    target.textViewTitle5 = Utils.findRequiredViewAsType(source, R.id.textViewTitle5, "field 'textViewTitle5'", TextView.class);
    target.textViewTimeAndPlace = Utils.findRequiredViewAsType(source, R.id.textViewTimeAndPlace, "field 'textViewTimeAndPlace'", TextView.class);
    target.textViewAuthorName = Utils.findRequiredViewAsType(source, R.id.textViewAuthorName, "field 'textViewAuthorName'", TextView.class);
    // The container must be a FrameLayout. Any other view type at this id makes the lookup throw.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing the field first makes a repeated unbind fail with the
    // exception below.
    ItemOnlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's getters all return null.
    target.textViewTitle = null;
    target.textViewTitle1 = null;
    target.textViewTitle2 = null;
    target.textViewTitle3 = null;
    target.textViewTitle4 = null;
    target.textViewTitle5 = null;
    target.textViewTimeAndPlace = null;
    target.textViewAuthorName = null;
    target.webViewContainer = null;
  }
}
