package com.fenverio.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenverio.R;

/**
 * One time picker page. It reports its time, tagged with its position, to the parent fragment.
 */
public class TimePickerFragment extends Fragment {

    private static final String TAG = TimePickerFragment.class.getSimpleName();

    @BindView(R.id.timePicker)
    TimePicker timePicker;

    // Stores the position
    private int position;

    // Hour listener
    private TimeChangeListener timeChangeListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Load layout
        return inflater.inflate(R.layout.fragment_layout_timepicker, container,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be present, so create this fragment through createInstance. A missing key
        // gives position 0.
        position = getArguments().getInt("position",0);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);

        // The parent fragment must implement TimeChangeListener or this cast throws. With no
        // parent the listener is null, and the direct onTimeChanged call below then throws.
        timeChangeListener = (TimeChangeListener) getParentFragment();

        // Time change listener
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if(timeChangeListener!=null){
                    timeChangeListener.onTimeChanged(position, hourOfDay, minute);
                }
            }
        });

        // Position 0 defaults to 8:00; any other position defaults to 20:00.
        int hour = position == 0 ? 8 : 20;
        // Set default hour
        // For API level less than 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setHour and setMinute exist from API 23. Older versions use setCurrentHour and
            // setCurrentMinute.
            timePicker.setHour(hour);
        } else {
            timePicker.setCurrentHour(hour);
        }

        // Set default minute
        // For API level less than 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(00);
        } else {
            timePicker.setCurrentMinute(00);
        }

        // Update the time to the listener
        timeChangeListener.onTimeChanged(position,hour,00);

        // Use 12 hour view
        timePicker.setIs24HourView(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so picker callbacks stop reaching the parent.
        timeChangeListener = null;
    }

    /**
     * Hour change listener
     */
    public interface TimeChangeListener{
        /**
         * Called when time is changed
         * @param timeChangeFragmentPosition position of fragment
         * @param selectedHour selected hour
         * @param selectedMinute selected minute
         */
        void onTimeChanged(int timeChangeFragmentPosition, int selectedHour, int selectedMinute);
    }

    /**
     * Create instance of the fragment
     * @param position position of the fragment
     * @return created fragment
     */
    public static TimePickerFragment createInstance(int position){
        // The position travels in the arguments bundle, so it is restored when the fragment is
        // recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setArguments(bundle);
        return timePickerFragment;
    }

}
