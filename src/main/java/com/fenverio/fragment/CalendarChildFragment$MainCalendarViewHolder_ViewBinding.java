/*
 * Attaches the CalendarViewGroup with id calendarView to a MainCalendarViewHolder, and clears it
 * again on unbind. The lookup is required, so a row layout without that id fails while the holder
 * is being built instead of leaving the field null.
 */
package com.fenverio.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenverio.R;
import com.fenverio.calendar.CalendarViewGroup;

public class CalendarChildFragment$MainCalendarViewHolder_ViewBinding implements Unbinder {
  private CalendarChildFragment.MainCalendarViewHolder target;

  @UiThread
  public CalendarChildFragment$MainCalendarViewHolder_ViewBinding(CalendarChildFragment.MainCalendarViewHolder target,
      View source) {
    this.target = target;

    target.calendarViewGroup = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarViewGroup'", CalendarViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarChildFragment.MainCalendarViewHolder target = this.target;
    // The first unbind clears the target reference, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarViewGroup = null;
  }
}
