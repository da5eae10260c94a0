/*
 * Text view that draws a small black dot in its left padding, near the top.
 */
package com.fenverio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenverio.Utility;

public class RoundTextView extends KantipurTextView {

    private Paint paint;
    private int topOffset;
    private int padding;
    private int radius;
    private Drawable drawable;

    public RoundTextView(Context context) {
        super(context);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        topOffset = Utility.dpToPixed(5f);
        radius = Utility.dpToPixed(3f);
        // The left padding is read once, at construction. Later changes to the padding do not move
        // the dot.
        padding = getPaddingLeft();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // The dot's centre is at half the left padding minus the radius, at twice the top offset
        // (10 dp). Example: padding 20 px and radius 6 px put the centre at x 4.
        canvas.drawCircle((padding / 2) - radius, topOffset * 2, radius, paint);

    }
}
