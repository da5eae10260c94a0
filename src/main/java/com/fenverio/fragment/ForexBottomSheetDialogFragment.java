package com.fenverio.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenverio.R;
import com.fenverio.adapter.ForexSpinnerAdapter;
import com.fenverio.customview.NormalTabLayout;
import com.fenverio.model.Forex;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Bottom-sheet converter between the currencies chosen in two spinners. Tab 0 converts at buying
 * rates, tab 1 at selling rates.
 */
public class ForexBottomSheetDialogFragment extends BottomSheetDialogFragment implements AdapterView.OnItemSelectedListener, NormalTabLayout.TabItemClickListener {
    private static final String FOREX = "forex";
    @BindView(R.id.slidingTabLayout)
    NormalTabLayout slidingTabLayout;
    @BindView(R.id.spinner)
    Spinner spinnerFirst;
    @BindView(R.id.spinner2)
    Spinner spinnerSecond;
    @BindView(R.id.editText3)
    EditText editTextFirst;
    @BindView(R.id.editText4)
    EditText editTextSecond;

    /**
     * NRS is appended to the end of firstList but inserted at the start of secondList. The same
     * spinner position therefore means different currencies on each side.
     */
    private List<Forex> firstList = new ArrayList<>();
    private List<Forex> secondList = new ArrayList<>();

    private ArrayList<Forex> forexArrayList;
    private int position = 0;
    private boolean convertByBuyingRate = true;

    public ForexBottomSheetDialogFragment() {
    }

    public static BottomSheetDialogFragment getInstance(int position,
                                                        final ArrayList<Forex> forexArrayList) {
        BottomSheetDialogFragment fragment = new ForexBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelableArrayList(FOREX, forexArrayList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_forex, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Tab order matters: setOnTabSelected treats position 0 as buying.
        slidingTabLayout.setTab(new String[]{"खरीद", "बिक्रि"});
        slidingTabLayout.setTabItemClickListener(this);
        spinnerFirst.setOnItemSelectedListener(this);
        spinnerSecond.setOnItemSelectedListener(this);
        getData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        forexArrayList = getArguments().getParcelableArrayList(FOREX);
    }

    private void getData() {
        // The rupee entry has unit, buying and selling all "1", so it converts at par against the
        // listed rates.
        Forex forex = new Forex("NRS", "1", "1", "1", null, "NRS");
        firstList.addAll(forexArrayList);
        firstList.add(forex);
        ForexSpinnerAdapter firstSpinnerAdapter = new ForexSpinnerAdapter(Glide.with(this), getContext(), R.layout.item_forex_spinner, firstList);
        spinnerFirst.setAdapter(firstSpinnerAdapter);
        // position indexes firstList. The passed entries keep their order there, so it matches the
        // caller's list. The second spinner starts on NRS at index 0.
        spinnerFirst.setSelection(position);

        secondList.addAll(forexArrayList);
        secondList.add(0, forex);

        ForexSpinnerAdapter secondAdapter = new ForexSpinnerAdapter(Glide.with(this), getContext(), R.layout.item_forex_spinner, secondList);
        spinnerSecond.setAdapter(secondAdapter);
        editTextFirst.addTextChangedListener(textWatcherFirst);
        editTextSecond.addTextChangedListener(textWatcherSecond);
        // Appending "1" fires textWatcherFirst, which fills the second field with the value of one
        // unit of the first currency.
        editTextFirst.append("1");
    }

    private TextWatcher textWatcherFirst = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            prepareToConvert(s.toString(), false);
        }
    };
    private TextWatcher textWatcherSecond = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            prepareToConvert(s.toString(), true);
        }
    };

    /**
     * Blank input counts as 0. A non-numeric input or rate throws NumberFormatException, which is
     * caught, so the other field keeps its old value.
     */
    private void prepareToConvert(String text, boolean isSecond) {
        String input = text;
        if (input.trim().isEmpty()) input = "0";
        Forex firstForex = (Forex) spinnerFirst.getSelectedItem();
        Forex secondForex = (Forex) spinnerSecond.getSelectedItem();
        try {
            double inputDouble = Double.parseDouble(input);
            if (!isSecond) {
                // Rates are quoted per unit. For example, with first unit 100 and buying 80
                // against NRS unit 1, an input of 5 gives 5 * 80 / 1 * (1 / 100) = 4.
                double unit = Double.parseDouble(secondForex.getUnit()) / Double.parseDouble(firstForex.getUnit());
                convert(inputDouble, Double.parseDouble(convertByBuyingRate ? firstForex.getBuying() : firstForex.getSelling()),
                        Double.parseDouble(convertByBuyingRate ? secondForex.getBuying() : secondForex.getSelling()), editTextSecond, unit);
            } else {
                double unit = Double.parseDouble(firstForex.getUnit()) / Double.parseDouble(secondForex.getUnit());
                convert(inputDouble, Double.parseDouble(convertByBuyingRate ? secondForex.getBuying() : secondForex.getSelling()),
                        Double.parseDouble(convertByBuyingRate ? firstForex.getBuying() : firstForex.getSelling()), editTextFirst, unit);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void convert(double input, double source, double dest, EditText display, double unit) {
        // Both watchers are detached while setting text. Otherwise writing one field would trigger
        // a conversion back into the other, endlessly.
        editTextFirst.removeTextChangedListener(textWatcherFirst);
        editTextSecond.removeTextChangedListener(textWatcherSecond);
        // "##.##" keeps at most two decimals and drops trailing zeros.
        DecimalFormat numberFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        display.setText(numberFormat.format(input * source / dest * unit));
        editTextFirst.addTextChangedListener(textWatcherFirst);
        editTextSecond.addTextChangedListener(textWatcherSecond);
        // The cursor is always moved to the end of the first field, whichever field was written.
        editTextFirst.setSelection(editTextFirst.getText().length());
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // A spinner change recomputes from the field on its own side. The first spinner fills the
        // second field, and the second spinner fills the first.
        switch (parent.getId()) {
            case R.id.spinner:
                prepareToConvert(editTextFirst.getText().toString(), false);
                break;
            case R.id.spinner2:
                prepareToConvert(editTextSecond.getText().toString(), true);
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    @Override
    public void setOnTabSelected(int position) {
        convertByBuyingRate = position == 0;
        // Setting the first field's text to itself fires its watcher, which reconverts with the
        // newly chosen rate.
        editTextFirst.setText(editTextFirst.getText());
    }
}
