/*
 * Connects the four view fields of a classified-ad row holder to views in its row layout by id,
 * and sets them back to null in unbind. A second unbind throws, because the target is already
 * null.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class ClassifiedAdapter$VacancyViewHolder_ViewBinding implements Unbinder {
  private ClassifiedAdapter.VacancyViewHolder target;

  public ClassifiedAdapter$VacancyViewHolder_ViewBinding(ClassifiedAdapter.VacancyViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source, naming the field in the message.
    // The TextView lookups also fail if the view found is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvTeaser = Utils.findRequiredViewAsType(source, R.id.tvTeaser, "field 'tvTeaser'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  public void unbind() {
    ClassifiedAdapter.VacancyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneNumber = null;
    target.tvTeaser = null;
    target.container = null;
  }
}
