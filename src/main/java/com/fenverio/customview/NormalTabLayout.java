package com.fenverio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.fenverio.R;
import com.fenverio.Utility;

/**
 * Custom view for tab layout.
 * Based on current selection, the sliding happens, based on what position is clicked.
 * User can also use {@link TabItemClickListener} to get which tab item clicked.
 */
public class NormalTabLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "SlidingTabLayout";
    private int colorTabBackground = -1;
    private RectF outerRect;
    private RectF innerRect;
    private int backgroundColor = Color.LTGRAY;
    private int originalTextColor;
    private int currentIndex = 0;
    private float currentOffset = 0;
    boolean reverse = true;

    private TabItemClickListener tabItemClickListener;
    private int curveRadius = 0;
    private int insetOffset = 0;
    private Paint backgroundPaint;
    private Paint selectedPaint;

    public NormalTabLayout(Context context) {
        super(context);
        init();
    }

    public NormalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NormalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The pill background covers the whole view, and the selected tab is drawn over it
        // afterwards.
        outerRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(outerRect, curveRadius, curveRadius, backgroundPaint);

        // Each frame moves the slider 15px and posts another frame until it passes its bound. Only
        // index 0 slides back to the left edge; every other index slides to half the width.
        if (reverse) {
            if (currentOffset - insetOffset >= 0) {
                currentOffset = currentOffset - 15f;
                postInvalidate();
            } else {
                currentOffset = 0;
            }
        } else {
            if (currentOffset + insetOffset <= (getWidth() / 2)) {
                currentOffset = currentOffset + 15f;
                postInvalidate();
            } else {
                currentOffset = (getWidth() / 2);
            }
        }

        // With no children there is nothing to highlight, and the integer division by
        // getChildCount() would throw. Example: width 400, two tabs, inset 1 gives a highlight
        // from offset+1 to offset+199.
        if (getChildCount() == 0) {
            return;
        }
        innerRect.set(currentOffset + insetOffset,
                insetOffset,
                currentOffset + (getWidth() / getChildCount()) - insetOffset,
                getHeight() - insetOffset);
        canvas.drawRoundRect(innerRect, curveRadius, curveRadius, selectedPaint);
    }

    /**
     * Set tabs to display.
     *
     * @param tabs tabs
     */
    public void setTab(String[] tabs) {
        // Replaces every existing tab but keeps currentIndex, so the colours follow the previous
        // selection.
        removeAllViews();
        for (int i = 0; i < tabs.length; i++) {
            addViews(tabs[i], i);
        }
    }


    private void addViews(CharSequence text, int i) {
        AppCompatTextView tab = new AppCompatTextView(getContext());
        tab.setLayoutParams(makeLayoutParams());
        tab.setGravity(Gravity.CENTER);
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.setOnClickListener(this);
        if (i == currentIndex) {
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.black_87_opacity));
        } else {
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.black_38_opacity));
        }
        // This holds the unselected tab colour. onClick
        // restores unselected tabs to it.
        originalTextColor = ContextCompat.getColor(getContext(), R.color.black_38_opacity);
        addView(tab);
    }

    /**
     * Set {@link TabItemClickListener} to get the click callback
     * for custom view of sliding tab layout.
     *
     * @param tabItemClickListener tabItemClickListener
     */
    public void setTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    private LinearLayout.LayoutParams makeLayoutParams() {
        // Zero width and weight 1 on every tab give each an equal share of the whole width.
        return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    }

    private void init() {
        outerRect = new RectF();
        innerRect = new RectF();
        backgroundColor = Color.parseColor("#e2e2e2");
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // As an ARGB int, -1 is opaque white.
        selectedPaint.setColor(colorTabBackground);
        curveRadius = Utility.dpToPixed(4);
        insetOffset = Utility.dpToPixed(1);
        // LinearLayout skips onDraw by default; without this call neither rectangle appears.
        setWillNotDraw(false);
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // Clicking the already selected tab neither recolours nor fires the listener.
        if (currentIndex == index) {
            return;
        }

        currentIndex = index;

        ((TextView) v).setTextColor(Color.BLACK);

        for (int i = 0; i < getChildCount(); i++) {
            if (i != index) {
                ((TextView) getChildAt(i)).setTextColor(originalTextColor);
            }
        }
        // The listener is only called when one has been set.
        if (tabItemClickListener != null) {
            tabItemClickListener.setOnTabSelected(index);
        }

        if (index == 0) {
            reverse = true;
        } else {
            reverse = false;
        }
        postInvalidate();
    }

    public interface TabItemClickListener {
        /**
         * Called when user click on tab item.
         *
         * @param index selected position.
         */
        void setOnTabSelected(int index);
    }

}
