/*
 * Draws a text view as a square with a circle whose look follows status. toggle flips between not
 * selected and selected end. With animation it plays a 300 ms flip and fade, and on selecting it
 * sets status to middle. The next onDraw in the middle state paints a filled accent circle with a
 * white check mark. It then sets status to selected end, so later passes draw only the outlined
 * ring in the selected colour. onAnimationEnd clears the flip rotation and redraws.
 */
package com.fenverio.customview;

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
import com.fenverio.Utility;
import com.fenverio.ui.common.FontTextView;

public class CircleKantipurTextView extends FontTextView implements Animator.AnimatorListener {
    private Paint paint, selectedPaint, pathPaint;
    /**
     * Not selected draws a dimmer ring and text, selected end draws a darker ring and text, and
     * middle draws the filled circle with a check mark for a single draw pass.
     */
    public static final int STATUS_NOT_SELECTED = 1;
    public static final int STATUS_SELECTED_END = 0;
    public static final int STATUS_SELECTED_MIDDLE = 2;
    private float strokeWidth;
    private int status = STATUS_NOT_SELECTED, colorSelected, colorUnSelected;
    private Path path;
    private float offset;

    public CircleKantipurTextView(Context context) {
        super(context);
        init();
    }

    public CircleKantipurTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public CircleKantipurTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the width spec for both dimensions, so the view is square and the circle fits its
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is inset by two stroke widths so the ring's stroke stays inside the view,
        // e.g. a width of 100 px with a 3 px stroke gives 50 - 6 = 44.
        float radius = getWidth() / 2f - (strokeWidth * 2);
        if (status == STATUS_NOT_SELECTED || status == STATUS_SELECTED_END) {

            if (status == STATUS_SELECTED_END) {
                paint.setColor(colorSelected);
                setTextColor(colorSelected);
            } else {
                paint.setColor(colorUnSelected);
                setTextColor(colorUnSelected);
            }

            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        } else {
            // The check mark points are derived from the radius: with radius 44, offset is about
            // 29.3, giving the points (29.3, 44), (44, 58.7) and (73.3, 29.3).
            offset  = radius/1.5f ;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, selectedPaint);

            path.reset();
            path.moveTo(offset, radius);
            path.lineTo(radius, (offset/2) + radius);
            path.lineTo(radius + offset, offset);

            canvas.drawPath(path, pathPaint);

            // Leaving the middle state here means the next pass draws the ring. That pass is
            // requested once the fade to 0.25 alpha ends, or immediately before Jelly Bean.
            status = STATUS_SELECTED_END;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                animate().alpha(0.25f).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            } else invalidate();
        }

        // Runs after every draw to bring the view's opacity back to full.
        animate().alpha(1f).start();
    }

    public int getStatus() {
        return status;
    }

    private void init() {
        path = new Path();
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(Utility.dpToPixed(2f));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        strokeWidth = Utility.dpToPixed(1);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        colorSelected = ContextCompat.getColor(getContext(), R.color.black_87_opacity);
        colorUnSelected = ContextCompat.getColor(getContext(), R.color.black_38_opacity);
    }

    /**
     * Flips between not selected and selected end. With animate, selecting sets status to
     * STATUS_SELECTED_MIDDLE while the 300 ms flip and fade run.
     */
    public void toggle(boolean animate) {
        if(status == STATUS_NOT_SELECTED)
            status = STATUS_SELECTED_END;
        else
            status = STATUS_NOT_SELECTED;

        if(animate) {
            ObjectAnimator flipOut, alphaAnimation;

            if(status == STATUS_NOT_SELECTED)
                flipOut = ObjectAnimator.ofFloat(this, "rotationY", 0.0f, 180.0f);
            else
                flipOut = ObjectAnimator.ofFloat(this, "rotationY", 0.0f, 180.0f);

            alphaAnimation = ObjectAnimator.ofFloat(this, View.ALPHA, 0.25f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(flipOut, alphaAnimation);
            animatorSet.addListener(this);
            // Only a selection enters the middle state, while deselecting animates with status
            // already set to not selected.
            if (status == STATUS_SELECTED_END)
                status = STATUS_SELECTED_MIDDLE;
            animatorSet.setDuration(300);
            animatorSet.start();
        } else
            invalidate();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flip ends at 180 degrees, so the rotation is reset to show the face unmirrored.
        setRotationY(0.0f);
        invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
