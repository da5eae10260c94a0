/*
 * Adds the dash drawable as a bullet at the left edge, 12 dp below the top, drawn on top of the
 * normal text.
 */
package com.fenverio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.fenverio.R;
import com.fenverio.Utility;

public class BulletTextView extends KantipurTextView {

    private Drawable drawable;
    private int topOffset;

    public BulletTextView(Context context) {
        super(context);
        init();
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulletTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        drawable = ContextCompat.getDrawable(getContext(), (R.drawable.drawable_dash));
        // Converted to pixels once here, while the drawable's bounds are recomputed on every draw
        // from its intrinsic size.
        topOffset = Utility.dpToPixed(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Placed at x 0 after super.onDraw, so the bullet overlays the text unless the layout
        // leaves room on the left.
        drawable.setBounds(0, topOffset, drawable.getIntrinsicWidth(), topOffset + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }
}
