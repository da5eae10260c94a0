/*
 * Shows a month-by-month Nepali calendar in a view pager, with one page per year-month pair from
 * 2074 to 2084, and opens on today's month. Today's date is converted from the device date. A
 * background task builds the page list and records today's page, and each page change rewrites the
 * month header and its English-year caption. It also requests calendar data and, when the success
 * event arrives on the bus, relays a CalendarDataFetchedEvent. The bus registration lasts from
 * onCreate to onDestroy.
 */
package com.fenverio;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.apiservice.CalendarService;
import com.fenverio.apiservice.SimpleBackgroundTask;
import com.fenverio.calendar.nepalicalendar.Data;
import com.fenverio.calendar.nepalicalendar.DateConverter;
import com.fenverio.fragment.CalendarChildFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Each entry is {year, month} with month 1 to 12, so the variable month actually holds the
        // year.
        Integer[] dates = calendarPagerAdapter.getDates().get(i);
        int month = dates[0];

        int monthPosition = dates[1] - 1;
        textViewMonthName.setText(Data.NEPALI_MONTH[monthPosition]+" "+DateUtility.convertToNepali(String.valueOf(month)));
        // Looks up the English date of that year's new year and takes its third slash-separated
        // field as the English year.
        String[] nepaliNewYearEngDate = Data.bsNewYearAdEquivalent.get(month).split("/");
        int engYear = Integer.valueOf(nepaliNewYearEngDate[2]);
        /**Start from 0 to 7*/
        String engMonthName = Data.NEPALI_MONTH_ENG[monthPosition];
        // Worked example with an English year of 2023: positions 0 to 7 show 2023, position 8
        // shows 2023-24 by adding one to the last two digits, and later positions show 2024.
        if(monthPosition<8){
            tvEnglishDate.setText(engMonthName+" "+engYear);
        }else if(monthPosition==8){
            int nextYear = Integer.valueOf(String.valueOf(engYear).substring(2)) + 1;
            tvEnglishDate.setText(engMonthName+" "+engYear+"-"+nextYear);
        }else {
            int nextYear = engYear + 1;
            tvEnglishDate.setText(engMonthName+" "+nextYear);
        }


    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @BindView(R.id.viewPager)ViewPager viewPager;
    @BindView(R.id.textViewMonthName)TextView textViewMonthName;
    @BindView(R.id.tvTodaysDate) TextView textViewTodaysDate;
    @BindView(R.id.textViewEngDate)
    TextView tvEnglishDate;
    private CalendarPagerAdapter calendarPagerAdapter;
    private int position;
    String[] todaysNepaliDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        //set todays Nepali date
        try {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            // Formats today as dd/MM/yyyy for the converter and splits the result on slashes. The
            // header shows index 0, and updateList reads index 1 as the month and index 2 as the
            // year.
            todaysNepaliDate = DateConverter.convertADtoBS(format.format(date)).split("/");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewPager.setPageMargin(Utility.dpToPixed(16));
        viewPager.addOnPageChangeListener(this);
        // Registered before the calendar request is issued, so the success event has a subscriber.
        EventBus.getDefault().register(this);
        textViewTodaysDate.setText(DateUtility.convertToNepali(todaysNepaliDate[0]));
        calendarPagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
        // The adapter starts empty, and getCount stays 0 until updateList delivers the dates.
        viewPager.setAdapter(calendarPagerAdapter);
    	updateList(false);
        CalendarService.getCalendar();
    }

    private void updateList(boolean hasData){
        new SimpleBackgroundTask<List<Integer[]>>(this) {
            @Override
            protected List<Integer[]> onRun() {
                List<Integer[]> monthDateList = new ArrayList<>();

                int todayMonth = Integer.valueOf(todaysNepaliDate[1]);
                int todayYear = Integer.valueOf(todaysNepaliDate[2]);

                for(int j =  2074; j <= 2084; j++){
                    for (int i = 1; i <= 12; i++) {
                        Integer[] dateInfo = new Integer[]{j, i};
                        if (todayMonth == i && todayYear == j) {
                            // At this point size equals (j - 2074) * 12 + (i - 1), so position
                            // becomes a 1-based page number. For 2080/5 it is 6 * 12 + 5 = 77,
                            // which is page index 76.
                            position = (monthDateList.size() / 12) * 12 + i;
                        }
                        monthDateList.add(dateInfo);
                    }
                }
                return monthDateList;
            }

            @Override
            protected void onSuccess(List<Integer[]> success) {
                if (success != null) {
                    calendarPagerAdapter.setDates(success);
                    // position is set inside onRun and read here, so the pager jumps to today only
                    // after the list is in place.
                    viewPager.setCurrentItem(position - 1);
                }
            }
        }.execute();
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessEvent(CalendarService.CalendarSuccessEvent calendarSuccessEvent){
        EventBus.getDefault().post(new CalendarDataFetchedEvent());
    }
    @SuppressWarnings("unused")
    public void onFailureEvent(CalendarService.CalendarErrorEvent calendarSuccessEvent){

    }

    @OnClick(R.id.showTodaysDate)
    public void goToNextMonth(){
        // Jumps to today's page without animation, and does nothing if that page is already shown.
        if (viewPager.getCurrentItem() != position - 1) {
            viewPager.setCurrentItem(position - 1, false);
        }
    }

    @OnClick(R.id.closeComment)
    public void goBack(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.exit_anim_for_slideup_reverse,R.anim.slide_out_up);
    }

    public static class CalendarPagerAdapter extends FragmentStatePagerAdapter {
        private List<Integer[]> dates;
        public CalendarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replacing the list and notifying the pager makes it rebuild its pages for the new dates.
         */
        public void setDates(List<Integer[]> dates) {
            this.dates = dates;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            Integer[] pageDateInfo = dates.get(position);
            // Each page is a CalendarChildFragment for one year and month.
            return CalendarChildFragment.getInstance(pageDateInfo[0],pageDateInfo[1]);
        }

        public List<Integer[]> getDates() {
            return dates;
        }

        @Override
        public int getCount() {
            return dates==null?0:dates.size();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregisters before the superclass teardown, matching the registration made in onCreate.
        super.onDestroy();
    }

    public static class CalendarDataFetchedEvent{

    }
}
