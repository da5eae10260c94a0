/*
 * Lays calendar day cells out as a seven-column grid of square cells sized from the available
 * width. setData rebuilds all children from a list of NepaliCalendar days, styles each one by its
 * holiday, month and today flags, and tags it with its day number; the row count it derives sets
 * the height in onMeasure. Clicks are forwarded as that day number to an optional
 * DaySelectedListener.
 */
package com.fenverio.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.fenverio.R;
import com.fenverio.calendar.nepalicalendar.NepaliCalendar;

import java.util.Calendar;
import java.util.List;

public class CalendarViewGroup extends ViewGroup implements View.OnClickListener {

    private DaySelectedListener daySelectedListener;
    /**
     * Stays 5 until setData sets it from the list size; a null list leaves the previous value.
     */
    private int numberOfRow = 5;

    public CalendarViewGroup(Context context) {
        super(context);

    }

    public CalendarViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each cell gets a seventh of the width, and the same spec is used for the height so cells
        // are square: a width of 700 gives 100px cells and, with 5 rows, a height of 500.
        int unitWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(unitWidth, MeasureSpec.EXACTLY);
        for (int i = 0, size = getChildCount(); i < size; i++) {
            final View child = getChildAt(i);
            measureChild(child, childWidthSpec, childWidthSpec);
        }
        setMeasuredDimension(widthMeasureSpec, unitWidth * numberOfRow);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lays the cells out in a grid of seven columns, one per weekday
        for (int i = 0, size = getChildCount(); i < size; i++) {
            final View child = getChildAt(i);

            // The column is the index mod 7 and the row is the index div 7, so with 100px cells
            // child 9 lands at x 200, y 100.
            int tempPos = i % 7;
            final int xPos = tempPos == 0 ? 0 : (child.getMeasuredWidth() * tempPos);
            final int yPos = (i / 7) * child.getMeasuredHeight();

            child.layout(xPos, yPos, xPos + child.getMeasuredWidth(), yPos + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Removes every child first, so each call replaces the grid instead of adding to it.
     */
    public void setData(List<NepaliCalendar> item) {
        removeAllViews();

        Calendar mCalendar = Calendar.getInstance();

        if (item != null) {
            // Integer division: 35 days give 5 rows and 42 give 6, while a count not divisible by
            // 7 rounds down.
            numberOfRow = item.size() / 7;
            for (int i = 0; i < item.size(); i++) {

                NepaliCalendar dayData = item.get(i);

                CalendarCellView mCellView = new CalendarCellView(getContext());

                // These indexes are the last column of each of up to six rows, where the right
                // separator is turned off.
                if (i == 6 || i == 13 || i == 20 || i == 27 || i == 34 || i == 41) {
                    mCellView.shouldDrawSeperator(false);
                }

                // setOnClickListener makes the view clickable, so the setClickable(false) for
                // other-month days has to come after it.
                mCellView.setOnClickListener(this);
                mCellView.setBackgroundResource(R.drawable.background_sharebookmark_selector);

                // The day number is the part before the first slash of the Nepali date, and
                // Integer.valueOf throws if it is not numeric. The tag is what onClick reports.
                String nepaliDate = dayData.getNepaliDate().split("/")[0];
                mCellView.setTag(Integer.valueOf(nepaliDate));

                // One Calendar is reused across cells; the sub text shows the day of the month of
                // the English date.
                mCalendar.setTime(dayData.getEnglishDate());

                mCellView.setMainText(nepaliDate);
                mCellView.setSubText("" + mCalendar.get(Calendar.DATE));
                mCellView.setSubTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));

                if (dayData.isHoliday()) {
                    mCellView.setMainTextColor(ContextCompat.getColor(getContext(), R.color.dark_red_color));
                    mCellView.setSubTextColor(ContextCompat.getColor(getContext(), R.color.light_red_color));
                }

                // Later blocks override earlier colors: other-month days get the faded main color,
                // or light red if they are holidays, and a today cell that is not a holiday ends
                // with the accent colors.
                if (dayData.isPreviousMonth() || dayData.isNextMonth()) {
                    mCellView.setClickable(false);
                    mCellView.setMainTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
                    if(dayData.isHoliday()) {
                        mCellView.setMainTextColor(ContextCompat.getColor(getContext(), R.color.light_red_color));
                    }
                }

                if (dayData.isToday()) {
                    mCellView.setMainTextSize(22);
                    if (!dayData.isHoliday()) {
                        // A plain background color replaces the selector drawable set above, for
                        // this cell only.
                        mCellView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
                        mCellView.setMainTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                        mCellView.setSubTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    }
                }

                addView(mCellView);
            }
        }
    }

    public void setDateSelectedListener(DaySelectedListener listener) {
        this.daySelectedListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (daySelectedListener != null) {
            // Unboxes the Integer tag set in setData; with no listener set, clicks do nothing.
            daySelectedListener.onDateSelected((Integer) v.getTag());
        }
    }

    public interface DaySelectedListener {
        void onDateSelected(int date);
    }
}
