/*
 * Shows one month of the Nepali calendar as a single scrolling list: a month grid at the top, a
 * label row, then one event row per stored day. The arguments carry the year and month.
 * onViewCreated builds the adapter, runs loadData and registers for the data-fetched event, so a
 * later fetch reloads the same month. loadData builds the row list on a background task, merges
 * each stored day's holiday flag into the grid cells, and passes the list to CalendarAdapter.
 * Tapping a day in the grid calls onDateSelected, which scrolls to that day's event row and
 * flashes its background.
 */
package com.fenverio.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.CalendarActivity;
import com.fenverio.DateUtility;
import com.fenverio.R;
import com.fenverio.SimpleItemDecoration;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.calendar.CalendarViewGroup;
import com.fenverio.calendar.nepalicalendar.Data;
import com.fenverio.calendar.nepalicalendar.DateConverter;
import com.fenverio.calendar.nepalicalendar.NepaliCalendar;
import com.fenverio.databasemodel.CalendarModel;
import com.fenverio.model.CalendarDay;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarChildFragment extends Fragment implements CalendarViewGroup.DaySelectedListener {

    /**
     * These are the argument keys written by getInstance; onCreate and onViewCreated read the same
     * strings as literals, so the two must stay equal.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * year and month are set in onCreate and reused by onSuccessEvent, so each reload targets the
     * month this fragment was created for.
     */
    private int year;
    private int month;
    private CalendarAdapter calendarAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            year = bundle.getInt("year");
            month = bundle.getInt("month");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar_child, container, false);
    }


    /**
     * Runs on the main thread after the activity reports fetched calendar data, and rebuilds the
     * whole list for this fragment's month from stored data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(CalendarActivity.CalendarDataFetchedEvent event) {
        loadData(year, month);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding must happen first, because recyclerView is used on the following lines.
        ButterKnife.bind(this, view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        calendarAdapter = new CalendarAdapter();
        calendarAdapter.setDaySelectedListener(this);
        recyclerView.setAdapter(calendarAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Shows what is already stored for this month; data fetched later arrives through
            // onSuccessEvent once the registration below is in place.
            loadData(bundle.getInt("year"), bundle.getInt("month"));
        }
        EventBus.getDefault().register(this);
        recyclerView.addItemDecoration(new SimpleItemDecoration(getContext(), 0.5f, 2, 1));
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register call in onViewCreated, so events stop arriving once the
        // view is gone.
        EventBus.getDefault().unregister(this);
        if (calendarAdapter != null) {
            // Dropping the listener and adapter removes the adapter's reference back to this
            // fragment. With calendarAdapter null, a background load that finishes later skips
            // setItems in onSuccess.
            calendarAdapter.setDaySelectedListener(null);
            recyclerView.setAdapter(null);
            calendarAdapter = null;
            recyclerView = null;
        }
        super.onDestroyView();

    }

    /**
     * Builds the rows off the main thread. Index 0 holds the list of grid cells, index 1 holds an
     * empty string that becomes the label row, and each later index holds one CalendarDay. A
     * ParseException makes it return null, which onSuccess ignores.
     */
    private void loadData(final int year, final int month) {
        new SimpleBackgroundTask<List<Object>>(getActivity()) {
            @Override
            protected List<Object> onRun() {
                try {
                    List<Object> list = new ArrayList<>();
                    List<NepaliCalendar> nepaliCalendars = DateConverter.getMonthCalendar(year, month);
                    // start becomes the index of the first cell of this month, found by skipping
                    // the leading cells flagged as previous month. For example, if cells 0 to 2
                    // belong to the previous month, start ends at 3.
                    int start = 0;
                    for (int i = 0; i < nepaliCalendars.size(); i++) {
                        if (nepaliCalendars.get(i).isPreviousMonth()) {
                            start = i + 1;
                        } else {
                            // The loop stops at the first cell of the current month, so only the
                            // leading run of previous-month cells is counted.
                            break;
                        }

                    }

                    List<CalendarDay> calendarDays = CalendarModel.getInstance().getMonthsCalendar(year, month);
                    list.add(nepaliCalendars);
                    // This is a placeholder for the label row. getItemViewType chooses the row
                    // type by position, not by this value.
                    list.add("");
                    for (int i = 0; i < calendarDays.size(); i++) {
                        CalendarDay calendarDay = calendarDays.get(i);

                        // Stored day i maps to grid cell start + i. The cell is a holiday if
                        // either the grid or the stored day marks it. With start 3, the first
                        // stored day updates cell 3.
                        nepaliCalendars.get(start + i).setHoliday(calendarDay.isHoliday() || nepaliCalendars.get(start + i).isHoliday());
                        list.add(calendarDay);
                    }
                    return list;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onSuccess(List<Object> nepaliCalendars) {
                // null means the month could not be parsed, so the current rows stay as they are.
                if (nepaliCalendars != null) {
                    // the view (and adapter) may already be destroyed while the fragment stays added
                    if (isAdded() && calendarAdapter != null) {
                        calendarAdapter.setItems(nepaliCalendars);
                    }
                }
            }
        }.execute();
    }

    /**
     * Stores year and month under the keys that onCreate reads back.
     */
    public static CalendarChildFragment getInstance(int year, int month) {

        CalendarChildFragment fragment = new CalendarChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MONTH, month);
        bundle.putInt(YEAR, year);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Event rows follow the grid and the label, so a day maps to adapter position day + 1. Day 1
     * targets position 2, the first event row.
     */
    @Override
    public void onDateSelected(final int day) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Scrolls first so the row is laid out; an offset of 0 aligns it with the top of the list.
        linearLayoutManager.scrollToPositionWithOffset(day + 1, 0);
        // The holder is looked up in a posted Runnable, after the scroll has had a chance to lay
        // out the row. If the row is still not laid out, the lookup returns null and no flash
        // runs.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(day + 1);
                if (viewHolder instanceof EventsViewHolder) {
                    int colorFrom = ContextCompat.getColor(getContext(), R.color.light_gray);
                    int colorTo = Color.WHITE;
                    // Fades the background from light gray to white over 700 ms. With a repeat
                    // count of 1 it plays once more from gray, so the flash runs twice.
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                    colorAnimation.setDuration(700); // milliseconds
                    colorAnimation.setRepeatCount(1);
                    // Transient state stops RecyclerView from recycling this row mid-animation;
                    // onAnimationEnd clears it.
                    viewHolder.itemView.setHasTransientState(true);
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            viewHolder.itemView.setBackgroundColor((Integer) animator.getAnimatedValue());
                        }
                    });
                    colorAnimation.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            viewHolder.itemView.setHasTransientState(false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    colorAnimation.start();
                }
            }
        });
    }


    /**
     * Picks the row type only by position: 0 is the month grid, 1 is the label, and every later
     * position is an event row. items must follow the layout that loadData builds, because
     * onBindViewHolder casts each item according to its position.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int ITEM_MAIN_CALENDAR = 0;
        private static final int ITEM_LABEL = 1;
        private static final int ITEM_EVENT = 2;
        List<Object> items;
        private CalendarViewGroup.DaySelectedListener daySelectedListener;

        public void setDaySelectedListener(CalendarViewGroup.DaySelectedListener daySelectedListener) {
            this.daySelectedListener = daySelectedListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case ITEM_MAIN_CALENDAR:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_cell, parent, false);
                    // The grid holder keeps the listener that was set when it was created, so a
                    // later setDaySelectedListener does not reach a grid holder that already
                    // exists.
                    return new MainCalendarViewHolder(view, daySelectedListener);
                case ITEM_LABEL:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
                    return new LabelViewHolder(view);
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false);
                    return new EventsViewHolder(view);
            }


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Label rows need no binding; their content comes entirely from item_label.
            if (holder instanceof MainCalendarViewHolder) {
                ((MainCalendarViewHolder) holder).calendarViewGroup.setData((List<NepaliCalendar>) items.get(position));
            }

            if (holder instanceof EventsViewHolder) {
                CalendarDay calendarDay = (CalendarDay) items.get(position);
                String festivalName = "";
                // A non-empty festival is added after the tithi, so tithi X with festival Y shows
                // "X / Y". Otherwise only the tithi is shown.
                if (calendarDay.getFestival() != null && !calendarDay.getFestival().isEmpty()) {
                    festivalName = " / " + calendarDay.getFestival();
                }
                ((EventsViewHolder) holder).eventName.setText(calendarDay.getTithi() + festivalName);
                // The date is split on dashes, and parts 1 and 2 are used as the month and day. A
                // month part of 1 selects NEPALI_MONTH[0], which is joined with the day and passed
                // to convertToNepali.
                String date[] = calendarDay.getDate().split("-");
                String formattedDate = DateUtility.convertToNepali(Data.NEPALI_MONTH[Integer.valueOf(date[1]) - 1] + " " + date[2]);
                ((EventsViewHolder) holder).textViewDate.setText(formattedDate);
                // Both text colours are set in either branch, because a recycled holder would
                // otherwise keep the colour of the day it showed before.
                if (calendarDay.isHoliday()) {
                    ((EventsViewHolder) holder).eventName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_red_color));
                    ((EventsViewHolder) holder).textViewDate.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_red_color));
                } else {
                    ((EventsViewHolder) holder).eventName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_87_opacity));
                    ((EventsViewHolder) holder).textViewDate.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_87_opacity));
                }

            }
        }

        public void setItems(List<Object> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count is 0 until setItems supplies a list, so no row is bound before the data
            // arrives.
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return ITEM_MAIN_CALENDAR;
                case 1:
                    return ITEM_LABEL;
                default:
                    return ITEM_EVENT;
            }
        }
    }

    public static class MainCalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.calendarView)
        CalendarViewGroup calendarViewGroup;

        /**
         * The listener is passed to the grid so that day taps reach onDateSelected.
         */
        public MainCalendarViewHolder(View itemView, CalendarViewGroup.DaySelectedListener daySelectedListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            calendarViewGroup.setDateSelectedListener(daySelectedListener);
        }
    }

    public static class EventsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textViewEventName)
        TextView eventName;

        public EventsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Needs no view lookups, because the label's content is fixed by its layout.
         */
        public LabelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
