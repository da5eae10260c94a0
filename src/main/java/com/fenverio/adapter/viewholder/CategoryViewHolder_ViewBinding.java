/*
 * Fills textView, container and arrow of CategoryViewHolder from the row view; only textView is
 * typed as TextView. unbind nulls all three and clears the target first, so a repeated unbind
 * throws IllegalStateException.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The container field is bound from R.id.containerCategory, not from an id named container.
    target.container = Utils.findRequiredView(source, R.id.containerCategory, "field 'container'");
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.container = null;
    target.arrow = null;
  }
}
