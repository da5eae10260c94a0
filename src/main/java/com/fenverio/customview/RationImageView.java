/*
 * Image view whose height follows its measured width divided by a ratio taken from a styled
 * attribute.
 */
package com.fenverio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenverio.R;

public class RationImageView extends AppCompatImageView {

    private float ratio;

    public RationImageView(Context context) {
        super(context);
    }

    public RationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RationImageView,
                0, 0);

        try {
            // Styleable index 0 defaults to -1. The other constructors never read it, so there
            // ratio stays 0.
            ratio = theme.getFloat(0, -1);
        } finally {
            theme.recycle();
        }

    }

    public RationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of -1 or 0 keeps the normal measurement. Example: width 300 and ratio 1.5 give
        // height 200.
        if (ratio != -1 && ratio != 0) {
            int widthSpecSize = getMeasuredWidth();
            int finalHeight = (int) (widthSpecSize / ratio);
            setMeasuredDimension(widthSpecSize, finalHeight);
        }

    }

    public float getRatio() {
        return ratio;
    }
}
