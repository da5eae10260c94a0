/*
 * Connects an EventsViewHolder to its date and event-name text views inside one row view, and
 * detaches them again. Both lookups are required, so a row layout missing either id fails when the
 * binding is built. unbind can run only once per binding, because a second call finds the target
 * already cleared and throws.
 */
package com.fenverio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;

public class CalendarChildFragment$EventsViewHolder_ViewBinding implements Unbinder {
  private CalendarChildFragment.EventsViewHolder target;

  @UiThread
  public CalendarChildFragment$EventsViewHolder_ViewBinding(CalendarChildFragment.EventsViewHolder target,
      View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.textViewEventName, "field 'eventName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarChildFragment.EventsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.eventName = null;
  }
}
