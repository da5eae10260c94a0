/*
 * Adds the duration label to the bindings inherited from the full-image binding. The super
 * constructor binds the parent fields first. unbind clears this class's own target and field, then
 * delegates to the parent, and throws on a repeated call.
 */
package com.fenverio.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenverio.R;

public class VideoNewsViewHolder_ViewBinding extends FullImageViewHolder_ViewBinding {
  private VideoNewsViewHolder target;

  public VideoNewsViewHolder_ViewBinding(VideoNewsViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // An optional lookup, unlike the required ones elsewhere: a layout without textViewDuration
    // leaves the field null instead of throwing.
    target.textViewDuration = Utils.findOptionalViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoNewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDuration = null;

    super.unbind();
  }
}
