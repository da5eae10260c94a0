/*
 * Text view that draws a thin circle outline around its content, centred in the view. The colour,
 * the 1 dp stroke and the 12 dp radius are fixed in init, which every constructor calls after the
 * superclass is set up.
 */
package com.fenverio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenverio.R;
import com.fenverio.Utility;
import com.fenverio.ui.common.FontTextView;

public class ProfileIconView extends FontTextView {

    private int color;
    private int strokeWidth;
    private Paint circlePaint;
    private int circleRadius;

    private void init() {
        color = ContextCompat.getColor(getContext(), R.color.profile_dot_color);
        strokeWidth = Utility.dpToPixed(1f);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circleRadius = Utility.dpToPixed(12);
        circlePaint.setColor(color);
    }

    public ProfileIconView(Context context) {
        super(context);
        init();
    }

    public ProfileIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is drawn after the text, so it sits on top. Its radius is fixed and does not
        // follow the view size: a 100 by 100 view gets a circle at (50, 50) no matter how large
        // the text is.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, circlePaint);
    }
}
