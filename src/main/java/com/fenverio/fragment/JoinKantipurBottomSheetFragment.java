/*
 * Bottom sheet that inflates the comment_final_dialog layout, labels it in English or in a second
 * set of strings chosen by the stored language mode, and hides the info text and the join button
 * for logged-in users. Clicking the join button dismisses the sheet and reports button id 0 to the
 * host activity through ButtonClickedListener.
 */
package com.fenverio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenverio.Constants;
import com.fenverio.R;
import com.fenverio.user.User;
import com.fenverio.utils.PrefUtilityNoUser;

public class JoinKantipurBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener{

    private ButtonClickedListener buttonClickedListener;

    @BindView(R.id.joinKantipurButton)
    FrameLayout joinKantipurButton;
    @BindView(R.id.textView6)
    TextView textViewInfo;
    @BindView(R.id.textView4)
    TextView tvThanksLabel;
    @BindView(R.id.textView5)
    TextView tvThanksLabelDesc;
    @BindView(R.id.textView7)
    TextView tvKantipurLabel;
    @BindView(R.id.tvLogin)
    TextView tvLoginLabel;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The content view is inflated and set here rather than in onCreateView. ButterKnife.bind
        // has to run after it, because the @BindView fields stay null until then and
        // setViewAccordingToLanguage uses them.
        View view = View.inflate(getContext(), R.layout.comment_final_dialog, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        int defaultLangMode = PrefUtilityNoUser.getInstance().getLanguageMode();

        setViewAccordingToLanguage(defaultLangMode);

        if (User.getUser().isLoggedIn()) {
            textViewInfo.setVisibility(View.GONE);
            joinKantipurButton.setVisibility(View.GONE);
        }
        joinKantipurButton.setOnClickListener(this);
    }

    private void setViewAccordingToLanguage(int defaultLangMode){
        // Any mode other than LANGUAGE_MODE_ENGLISH falls to the second set of strings.
        if(defaultLangMode == Constants.LANGUAGE_MODE_ENGLISH){
            tvLoginLabel.setText(R.string.login_in_en);
            tvKantipurLabel.setText(R.string.kantipur_network_in_en);
            tvThanksLabel.setText(R.string.user_comment_done_first_line_en);
            tvThanksLabelDesc.setText(R.string.user_comment_done_second_line_en);
            textViewInfo.setText(R.string.user_comment_done_third_line_en);
        }else{
            tvLoginLabel.setText(R.string.login_in_nepali);
            tvKantipurLabel.setText(R.string.kantipur_network_in_nepali);
            tvThanksLabel.setText(R.string.user_comment_done_first_line);
            tvThanksLabelDesc.setText(R.string.user_comment_done_second_line);
            textViewInfo.setText(R.string.user_comment_done_third_line);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ButtonClickedListener, or this cast throws
        // ClassCastException when the sheet is attached.
        this.buttonClickedListener = (ButtonClickedListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.joinKantipurButton) {
            // The sheet is dismissed before the listener is called, so the host's reaction happens
            // after the sheet has been closed.
            dismiss();
            buttonClickedListener.onButtonClicked(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.buttonClickedListener = null;
    }

    public interface ButtonClickedListener {
        void onButtonClicked(int buttonId);
    }
}
