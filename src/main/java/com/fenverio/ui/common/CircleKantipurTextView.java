/*
 * Square text view that draws a ring around its text and toggles between unselected and selected
 * looks. toggle flips status and can run a 300 ms flip and fade animation. When selecting with
 * animation, status is parked at STATUS_SELECTED_MIDDLE, so the next onDraw paints an
 * accent-filled circle with a white tick and then switches status to STATUS_SELECTED_END. Later
 * draws show a thin ring, with ring and text in colorSelected or colorUnSelected depending on
 * status.
 */
package com.fenverio.ui.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenverio.R;
import com.fenverio.utils.Utils;

public class CircleKantipurTextView extends FontTextView implements Animator.AnimatorListener {

    public static final int STATUS_SELECTED_END = 0;
    public static final int STATUS_NOT_SELECTED = 1;
    public static final int STATUS_SELECTED_MIDDLE = 2;

    /**
     * STATUS_SELECTED_MIDDLE lives only from an animated select until the next draw.
     */
    private int status = STATUS_NOT_SELECTED;

    private Path path;
    private Paint pathPaint;
    private Paint paint;
    private Paint selectedPaint;
    private float strokeWidth;
    private int colorSelected;
    private int colorUnSelected;
    private float offset;

    public CircleKantipurTextView(Context context) {
        super(context);
        init();
    }

    public CircleKantipurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleKantipurTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height is measured from the width
        // and the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example with width 90 px and strokeWidth 3 px: r = 45 - 6 = 39, which keeps the circle
        // two stroke widths inside the edge.
        float r = (getWidth() / 2f) - (2f * strokeWidth);
        if (status != STATUS_NOT_SELECTED && status != STATUS_SELECTED_END) {
            // Continuing the example: offset = 26, and the tick runs from (26, 39) to (39, 52) to
            // (65, 26), measured from the view's top left corner.
            offset = r / 1.5f;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, selectedPaint);
            path.reset();
            path.moveTo(offset, r);
            path.lineTo(r, r + (offset / 2f));
            path.lineTo(r + offset, offset);
            canvas.drawPath(path, pathPaint);
            // Status moves to STATUS_SELECTED_END before the invalidate, so the redraw takes the
            // ring branch instead of repeating the tick.
            status = STATUS_SELECTED_END;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                animate().alpha(0.25F).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            } else {
                invalidate();
            }
        } else {
            if (status == STATUS_SELECTED_END) {
                setTextColor(colorSelected);
                paint.setColor(colorSelected);
            } else {
                paint.setColor(colorUnSelected);
                setTextColor(colorUnSelected);
            }
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, r, paint);
        }
        // This runs at the end of every draw and restores full opacity after the 0.25 fade started
        // in toggle.
        animate().alpha(1F).start();
    }

    public int getStatus() {
        // This can return STATUS_SELECTED_MIDDLE between an animated select and the next draw.
        return status;
    }

    // Initializing the object
    private void init() {
        path = new Path();
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        // pathPaint draws the tick at 2 dp, while paint draws the ring at 1 dp; selectedPaint
        // keeps the default fill style, so the selected circle is solid.
        pathPaint.setStrokeWidth(Utils.convertDpToPixel(2, getContext()));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        strokeWidth = Utils.convertDpToPixel(1, getContext());
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        colorSelected = ContextCompat.getColor(getContext(), R.color.black_87_opacity);
        colorUnSelected = ContextCompat.getColor(getContext(), R.color.black_38_opacity);
    }

    // Function responsible for performing toggle action
    public void toggle(boolean animation) {
        // Any status other than STATUS_NOT_SELECTED, including STATUS_SELECTED_MIDDLE, counts as
        // selected and becomes STATUS_NOT_SELECTED.
        if (status == STATUS_NOT_SELECTED) {
            status = STATUS_SELECTED_END;
        } else {
            status = STATUS_NOT_SELECTED;
        }
        if (animation) {
            ObjectAnimator anim1, anim2;
            if (status == STATUS_NOT_SELECTED) {
                anim1 = ObjectAnimator.ofFloat(this, "rotationY", 0, 180);
            } else {
                anim1 = ObjectAnimator.ofFloat(this, "rotationY", 0, 180);
            }
            anim2 = ObjectAnimator.ofFloat(this, View.ALPHA, 0.25F);

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(anim1, anim2);
            animSet.addListener(this);
            // Only a select is rerouted through STATUS_SELECTED_MIDDLE; an animated deselect keeps
            // STATUS_NOT_SELECTED and draws the grey ring.
            if (status == STATUS_SELECTED_END) {
                status = STATUS_SELECTED_MIDDLE;
            }
            animSet.setDuration(300);
            animSet.start();
        } else {
            invalidate();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The rotation is reset to 0 so the view is not left rotated 180 degrees, then a redraw is
        // requested.
        setRotationY(0f);
        invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
