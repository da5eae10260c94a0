/*
 * Sweeps a shine band across an image once the view is laid out. init registers a one-shot layout
 * listener, which calls animateLogo, whose animator drives topProperty. Each set stores the offset
 * and invalidates, and onDraw paints a 50-pixel gradient strip rotated -30 degrees about the
 * centre and shifted by that offset.
 */
package com.fenverio.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Property;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimationImageView extends AppCompatImageView {

    private Paint paint;
    /**
     * Equals the animator's start value, so frames drawn during the 1500 ms start delay show the
     * band where the sweep begins.
     */
    private int offset = -150;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The listener removes itself first so that later layout passes do not restart the
            // sweep.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            animateLogo();
        }
    };

    Property<AnimationImageView, Integer> topProperty = new Property<AnimationImageView, Integer>(Integer.class, "top_offset") {
        @Override
        public Integer get(AnimationImageView object) {
            return object.offset;
        }

        @Override
        public void set(AnimationImageView object, Integer value) {
            offset = value;
            invalidate();
        }
    };

    public AnimationImageView(Context context) {
        super(context);
        init();
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void animateLogo () {
        // Needs the laid-out height, e.g. a height of 200 sweeps from -150 to 250, which carries
        // the band past the bottom by the strip's 50-pixel height.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, topProperty, new int[]{-150, getHeight() + 50});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(750);
        animator.setStartDelay(1500);
        animator.start();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, 50f, Color.WHITE, Color.parseColor("#44ffffff"), Shader.TileMode.CLAMP));
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Rotating before translating makes the offset move along the tilted axis, so the strip
        // slides diagonally across the image.
        canvas.rotate(-30, getWidth() / 2, getHeight() / 2);
        canvas.translate(0, offset);
        canvas.drawRect(0, 0, getWidth(), 50, paint);
        canvas.restore();
    }
}
