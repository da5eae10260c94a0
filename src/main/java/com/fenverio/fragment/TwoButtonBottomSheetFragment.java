/*
 * Shows a bottom sheet with a message and two labelled buttons, and getInstance puts those texts
 * into the arguments. A tap dismisses the sheet and then reports FIRST_BUTTON or SECOND_BUTTON to
 * the listener. The listener comes from the host activity on attach, or from
 * setButtonClickedListener.
 */
package com.fenverio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenverio.R;

public class TwoButtonBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * These argument keys are shared by getInstance and setupDialog, so changing one side alone
     * leaves the text null.
     */
    private static final String FIRST_BTN_TEXT = "firstBtnText";
    private static final String SECOND_BTN_TEXT = "secondBtnText";
    private static final String MESSAGE = "message";
    /**
     * These values are passed to onButtonClicked to tell the two buttons apart.
     */
    public static final int FIRST_BUTTON = 1;
    public static final int SECOND_BUTTON = 2;

    @BindView(R.id.firstButton)
    TextView firstButton;

    @BindView(R.id.secondButton)
    TextView secondButton;

    @BindView(R.id.tvMessage)
    TextView tvMessage;


    private ButtonClickedListener buttonClickedListener;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);


        View view = View.inflate(getContext(), R.layout.dialog_two_botton,null);
        dialog.setContentView(view);
        ButterKnife.bind(this,view);

        // getArguments is null unless the fragment was built by getInstance or had arguments set,
        // and in that case these calls throw.
        Bundle bundle = getArguments();
        tvMessage.setText(bundle.getString(MESSAGE));
        firstButton.setText(bundle.getString(FIRST_BTN_TEXT));
        secondButton.setText(bundle.getString(SECOND_BTN_TEXT));
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the listener is picked up automatically. Otherwise
        // setButtonClickedListener must be called, or clicks only dismiss the sheet.
        if(context instanceof ButtonClickedListener){
            // If a listener was set through the setter before attach, it is replaced here when the
            // activity implements the interface.
            buttonClickedListener = (ButtonClickedListener) context;
        }

    }

    public void setButtonClickedListener(ButtonClickedListener buttonClickedListener) {
        this.buttonClickedListener = buttonClickedListener;
    }

    /**
     * Returns the plain Fragment type, so callers must cast it to reach setButtonClickedListener.
     */
    public static Fragment getInstance(String message, String firstBtnText, String secondBtnText){
        Fragment fragment = new TwoButtonBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE,message);
        bundle.putString(FIRST_BTN_TEXT,firstBtnText);
        bundle.putString(SECOND_BTN_TEXT,secondBtnText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a click arriving after this is not reported.
        buttonClickedListener = null;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no effect. For both buttons the sheet is
        // dismissed before the callback runs.
        switch (v.getId()){
            case R.id.firstButton:
                dismiss();
                if (buttonClickedListener != null) {
                    buttonClickedListener.onButtonClicked(FIRST_BUTTON);
                }
                break;
            case R.id.secondButton:
                dismiss();
                if (buttonClickedListener != null) {
                    buttonClickedListener.onButtonClicked(SECOND_BUTTON);
                }
                break;
        }
    }

    /**
     * This interface notifies which button is clicked from dialog
     */
    public interface ButtonClickedListener{
        void onButtonClicked(int buttonId);
    }
}
