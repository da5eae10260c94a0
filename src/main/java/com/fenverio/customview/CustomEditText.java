/*
 * Forwards a back-key release to one listener. onKeyPreIme sees the key while this field has
 * focus, before the input method handles it. It calls the listener if one is set, then passes the
 * key on unchanged.
 */
package com.fenverio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells its listener when the back key closes the soft keyboard over it.
 */
public class CustomEditText extends AppCompatEditText {

    public interface SoftInputCollapsed {
        void onCollapse(EditText editText);
    }

    private SoftInputCollapsed softInputCollapsedListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoftInputCollapsedListener(SoftInputCollapsed listener) {
        softInputCollapsedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so one press calls the listener once rather than twice. The
        // check does not look at whether the keyboard is showing. With no listener set, the key
        // passes straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && softInputCollapsedListener != null) {
            softInputCollapsedListener.onCollapse(this);
        }
        // Returning the parent's answer rather than true leaves the back key to the input method
        // and the activity, as usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
