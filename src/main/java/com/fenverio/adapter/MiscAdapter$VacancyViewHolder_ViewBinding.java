/*
 * Looks up the five views of a misc row (title, description, click container, image and published
 * date) and stores them into the holder; unbind nulls them all.
 */
package com.fenverio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class MiscAdapter$VacancyViewHolder_ViewBinding implements Unbinder {
  private MiscAdapter.VacancyViewHolder target;

  @UiThread
  public MiscAdapter$VacancyViewHolder_ViewBinding(MiscAdapter.VacancyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The container is bound as a plain View because it only serves as a click target; the other
    // lookups also check the view's type and throw if it does not match.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewPublishedDate = Utils.findRequiredViewAsType(source, R.id.textViewPublishedDate, "field 'textViewPublishedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiscAdapter.VacancyViewHolder target = this.target;
    // Rejects a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.container = null;
    target.imageView = null;
    target.textViewPublishedDate = null;
  }
}
