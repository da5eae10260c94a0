/*
 * Container that paints a grey shape whose top edge is a downward curve, and places up to three
 * icon views along a similar curve. Each setter stores its view and adds it as a child.
 * getNumberOfView counts the non-null views, and onLayout uses that count to choose evenly spaced
 * positions on a quadratic Bezier. Each child is centred on its point. Children are placed by
 * index, so their order on the curve follows the order in which the setters were called.
 */
package com.fenverio.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.fenverio.R;

public class ProfileViewGroup extends ViewGroup {

    private Paint paint;
    private Path path;
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint;


    private View facebookView;
    private View linkedLnView;
    private View twitterView;

    public ProfileViewGroup(Context context) {
        super(context);
        init();
    }

    public ProfileViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProfileViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        setWillNotDraw(false);
        path = new Path();
        startPoint = new PointF();
        endPoint = new PointF();
        controlPoint = new PointF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it always follows the current size. It runs down
        // the left side, along the bottom and up the right side. A curve then returns to the top
        // left through a control point at the bottom centre. The filled top edge therefore sags to
        // half the height in the middle.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.quadTo(getWidth() / 2, getHeight(), 0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children that are GONE are not measured. The others are measured against this view's own
        // specs.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

        }
        // The group always takes the full spec sizes, whatever the spec mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float start = 0;
        int numberOfView = getNumberOfView();
        // The first curve parameter is chosen so the children, spaced 0.2 apart, are centred on
        // the curve: one child at 0.5, two at 0.4 and 0.6, three at 0.3, 0.5 and 0.7.
        switch (numberOfView) {
            case 1:
                start = 0.5f;
                break;
            case 2:
                start = 0.4f;
                break;
            case 3:
                start = 0.3f;
                break;
        }

        // The curve runs from the right edge to the left edge at one twelve-and-a-half of the
        // height, bending toward the bottom centre. Example: at width 300, height 250 and t 0.5,
        // the point is (150, 135).
        startPoint.set(getWidth(), getHeight() / 12.5f);
        endPoint.set(0, getHeight() / 12.5f);
        controlPoint.set(getWidth() / 2, getHeight());
        for (int i = 0; i < numberOfView; i++) {
            PointF childPoint = getPointOnQuad(startPoint, controlPoint, endPoint, start);
            layoutChild(getChildAt(i), childPoint);
            start = start + 0.2f;
        }
    }

    public void setFacebookView(View facebookView) {
        this.facebookView = facebookView;
        addView(this.facebookView);
    }

    public void setLinkedLnView(View linkedLnView) {
        this.linkedLnView = linkedLnView;
        addView(this.linkedLnView);
    }

    public void setTwitterView(View twitterView) {
        this.twitterView = twitterView;
        addView(this.twitterView);
    }

    private int getNumberOfView() {
        int count = 0;
        if (facebookView != null) {
            count++;
        }

        if (linkedLnView != null) {
            count++;
        }

        if (twitterView != null) {
            count++;
        }

        return count;
    }

    private void layoutChild(View child, PointF childPoint) {
        // Centres the child on the point using its measured size; integer halves are truncated.
        float top = childPoint.y - (child.getMeasuredHeight() / 2);
        child.layout((int) (childPoint.x - child.getMeasuredWidth() / 2),
                (int) top,
                (int) (childPoint.x + child.getMeasuredWidth() / 2),
                (int) (childPoint.y + child.getMeasuredHeight() / 2));
    }

    /**
     * De Casteljau evaluation: interpolates p0 to p1 and p1 to p2 by t, then interpolates between
     * those two points by t again.
     */
    private PointF getPointOnQuad(PointF p0, PointF p1, PointF p2, float t) {
        PointF q0 = new PointF((p1.x - p0.x) * t + p0.x, (p1.y - p0.y) * t + p0.y);
        PointF q1 = new PointF((p2.x - p1.x) * t + p1.x, (p2.y - p1.y) * t + p1.y);
        return new PointF((q1.x - q0.x) * t + q0.x, (q1.y - q0.y) * t + q0.y);
    }
}
