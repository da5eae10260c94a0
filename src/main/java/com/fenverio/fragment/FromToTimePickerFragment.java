/*
 * Dialog that lets the user pick a start time and an end time on two pages of a ViewPager, then
 * posts the accepted interval on the default EventBus. Each page holds a TimePickerFragment, and
 * time changes arrive through onTimeChanged, which stores them in the from or to fields by request
 * code. The second button moves from page 0 to page 1; on page 1 it checks the stored times and
 * either posts a TimeInterValSetEvent and dismisses, or shows a toast. onPageSelected keeps the
 * button labels and the dialog title in step with the visible page.
 */
package com.fenverio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenverio.MyLog;
import com.fenverio.R;

import org.greenrobot.eventbus.EventBus;

/**
 * SHOWS HOUR AND MINUTE PICKER TWICE, ONE FOR SETTING THE INTERVAL START AND ANOTHER FOR INTERVAL END
 *
 */
public class FromToTimePickerFragment extends DialogFragment implements ViewPager.OnPageChangeListener, TimePickerFragment.TimeChangeListener {
    private static final String TAG = "FromToTimePickerFragmen";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.firstButton)
    TextView tvFirstButton;
    @BindView(R.id.secondButton)
    TextView secondButton;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * A value of -1 in fromHour or toHour means that side has not been reported yet. The minutes
     * have no such marker and start at 0.
     */
    private int fromHour = -1, toHour = -1, fromMinute, toMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fromto_timepicker_layout, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The pager opens on page 0, where there is no earlier page to go back to, so the back
        // button starts hidden.
        tvFirstButton.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.firstButton)
    public void goToFirstFrag() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0, true);
        }
    }

    @OnClick(R.id.secondButton)
    public void doSecondButtonAction() {
        // On page 0 this button acts as Next. On page 1 it acts as Done and checks the interval.
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1, true);
        } else {
            // If either side was never reported, no interval can be built, so the dialog gives up
            // and closes.
            if (fromHour == -1 || toHour == -1) {
                Toast.makeText(getContext(), "Please try again", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            // Hours are compared first, and minutes only when the hours match. Example: 9:30 to
            // 9:45 is posted, 9:45 to 9:30 and 9:30 to 9:30 are rejected, and 9:50 to 10:05 is
            // posted without looking at the minutes.
            if (fromHour > toHour) {
                Toast.makeText(getContext(), "From time should be less than to time", Toast.LENGTH_SHORT).show();
            } else if (fromHour == toHour) {
                if (fromMinute < toMinute) {
                    MyLog.d(TAG, "Interval time is set now");
                    EventBus.getDefault().post(new TimeInterValSetEvent(fromHour, toHour, fromMinute, toMinute));
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "From time should be less than to time", Toast.LENGTH_SHORT).show();
                }
            } else {
                MyLog.d(TAG, "Interval time is set now");
                EventBus.getDefault().post(new TimeInterValSetEvent(fromHour, toHour, fromMinute, toMinute));
                dismiss();
            }
        }
    }

    /**
     * Two fixed pages, each a TimePickerFragment created with its index: 0 for From and 1 for To.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TimePickerFragment.createInstance(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return 2;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int page) {
        // Page 0 is From, so it hides the back button and shows Next. Page 1 is To, so it shows
        // the back button and Done.
        if (page == 0) {
            tvFirstButton.setVisibility(View.INVISIBLE);
            secondButton.setText("Next");
            getDialog().setTitle("From");
        } else {
            tvFirstButton.setVisibility(View.VISIBLE);
            secondButton.setText("Done");
            getDialog().setTitle("To");
        }
    }

    /**
     * Triggers when hour and minute time is changed, this is used to determine interval from frag1 to frag2 and vice versa
     */
    @Override
    public void onTimeChanged(int requestCode, int hour, int minute) {
        // Code 0 fills the From time and code 1 fills the To time. Any other code is ignored and
        // leaves the -1 markers in place.
        switch (requestCode) {
            case 0:
                fromHour = hour;
                fromMinute = minute;
                break;
            case 1:
                toHour = hour;
                toMinute = minute;
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Carried on the EventBus once Done accepts the interval. Its fields are set only in the
     * constructor.
     */
    public static class TimeInterValSetEvent {
        private int fromHour, toHour, fromMinute, toMinute;

        public TimeInterValSetEvent(int fromHour, int toHour, int fromMinute, int toMinute) {
            this.fromHour = fromHour;
            this.toHour = toHour;
            this.fromMinute = fromMinute;
            this.toMinute = toMinute;
        }

        public int getFromHour() {
            return fromHour;
        }

        public int getToHour() {
            return toHour;
        }

        public int getFromMinute() {
            return fromMinute;
        }

        public int getToMinute() {
            return toMinute;
        }
    }
}
