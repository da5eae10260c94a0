/*
 * Shows a bottom sheet of twelve horoscope signs and marks the sign stored on the user. On each
 * tap it moves the highlight and saves the tapped sign's index back to the user. setupDialog
 * builds the view arrays that onClick and setUserHoroscope later search, and the two selected-view
 * fields are state that these methods share. The dismiss callback fires only if the user tapped a
 * sign other than the one already selected.
 */
package com.fenverio.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenverio.R;
import com.fenverio.ui.common.CircleKantipurTextView;
import com.fenverio.customview.KantipurTextView;
import com.fenverio.user.User;

public class SelectHoroscopeBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {




    /**
     * This is read from the user in setupDialog. -1 means no sign is stored, and any other value
     * must lie in 0–11 to index the arrays.
     */
    private int currentHoroscopeIndex = 0;

    /**
     * Slot x holds the views whose ids end in x+1, so index 0 holds imageView1 and textView1.
     */
    private CircleKantipurTextView[] horoscopeImages = new CircleKantipurTextView[12];
    private KantipurTextView[] horoscopeTextView = new KantipurTextView[12];

    // Currently selected horoscope
    private CircleKantipurTextView currentlySelectedView;

    // Currently selected horoscope name view
    private TextView currentlySelectedTextView;

    // Dismiss listener
    private DialogDismissListener dialogDismissListener;

    // Boolean indicating whether user has interacted or not.
    private boolean userInteracted;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View view = View.inflate(getContext(),R.layout.layout_rashi,null);
        dialog.setContentView(view);
        ButterKnife.bind(this,view);
        // Get current horoscope index
        currentHoroscopeIndex = User.getUser().getHoroscopeIndex();

        /**
         * Get the horoscope textviews into an array
         */
        for (int x = 0; x<12 ;x++){
            Resources resources = this.getResources();
            // Ids are looked up by name at run time. If imageView1 to imageView12 is renamed in
            // the layout, the lookup finds no view and setOnClickListener below fails.
            int imageViewResourceId = resources.getIdentifier("imageView"+(x+1), "id", this.getContext().getPackageName());
            CircleKantipurTextView imageView = (CircleKantipurTextView) view.findViewById(imageViewResourceId);
            horoscopeImages[x] = imageView;

            int textViewResourceId = this.getResources().getIdentifier("textView" +(x+1), "id", this.getContext().getPackageName());
            KantipurTextView textView = (KantipurTextView) view.findViewById(textViewResourceId);
            horoscopeTextView[x] = textView;


            horoscopeImages[x].setOnClickListener(this);


        }

        /**
         * Fill the currentlySelectedView view & highlight the current horoscope
         */
        if(currentHoroscopeIndex != -1){
            currentlySelectedView = horoscopeImages[currentHoroscopeIndex];
            currentlySelectedTextView = horoscopeTextView[currentHoroscopeIndex];
            currentlySelectedView.toggle(false);
            currentlySelectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
        }
        // The fragment itself is the dismiss listener, so closing the sheet goes through onDismiss
        // below.
        dialog.setOnDismissListener(this);

    }

    /**
     * Set dismiss listener
     * @param dialogDismissListener dialog dismiss listener
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing the sheet without picking a new sign does not notify the listener.
        if(dialogDismissListener!=null && userInteracted){
            dialogDismissListener.setOnDismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dialogDismissListener = null;
    }


    @Override
    public void onClick(View v) {

        // Tapping the sign that is already selected does nothing, so the selection is not saved
        // again and userInteracted does not change.
        if(v != currentlySelectedView){
            if(currentlySelectedView != null){
                // Unhighlight the previously selected
                currentlySelectedView.toggle(false);
                currentlySelectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
            }

            if(!userInteracted){

                userInteracted = true;


            }

            currentlySelectedView = (CircleKantipurTextView) v;
            // The name label is taken as the second child of the circle's parent. Each circle and
            // its label must therefore share a parent, with the label at index 1.
            currentlySelectedTextView = (TextView) ((ViewGroup)currentlySelectedView.getParent()).getChildAt(1);
            currentlySelectedView.toggle(true);
            currentlySelectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));

            // The tapped view is matched by identity against horoscopeImages, so the saved index
            // is its array slot; for example, the view from imageView3 saves 2.
            setUserHoroscope((TextView) currentlySelectedView);
        }
    }



    /**
     * Set the user horoscope
     * @param v user horoscope view
     */
    private void setUserHoroscope(TextView v){
        for(int x = 0; x<horoscopeImages.length ; x++){
            if(v == horoscopeImages[x]){
                User.getUser().setHoroscopeIndex(x);
                break;
            }
        }
    }


    /**
     * Dialog dismiss listener
     */
    public interface DialogDismissListener{
        void setOnDismiss();
    }
}
