package com.fenverio.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The Java generation's text view, base of its bullet and round text views.
 */
public class KantipurTextView extends AppCompatTextView {

    public KantipurTextView(Context context) {
        super(context);
    }

    public KantipurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KantipurTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
