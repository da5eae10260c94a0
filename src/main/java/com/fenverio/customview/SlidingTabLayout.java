/*
 * Draws a rounded tab strip tied to a ViewPager, with one equal-width text tab per adapter page
 * over a light rounded background and a white rounded highlight that slides under the current tab.
 * setViewPager must be called first. It registers this view as the pager's page listener and
 * builds the tabs from the adapter's titles. Scroll callbacks move the highlight by updating
 * tabOffset and redrawing, page selection recolors the tab texts, and clicking a tab sends the
 * pager to that page, which in turn drives those callbacks.
 */
package com.fenverio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenverio.MyLog;
import com.fenverio.R;
import com.fenverio.Utility;

public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private static final String TAG = "SlidingTabLayout";

    private RectF outerRect;
    private RectF innerRect;

    private Paint backgroundPaint;
    private Paint selectedPaint;
    private ViewPager viewPager;
    private int colorTabBackground = Color.WHITE;

    /**
     * Left edge of the highlight in pixels, written by onPageScrolled and read in onDraw; it
     * starts at 0, so before any scroll the first tab is highlighted.
     */
    private float tabOffset = 0;


    private int backgroundColor = Color.LTGRAY;
    private  int curveRadius=0;
    private  int insetOffset=0;
    /**
     * Color given back to unselected tabs; after the tabs are built it holds the last tab's color,
     * which is the dimmed color whenever there are two or more tabs.
     */
    private int originalTextColor;

    public SlidingTabLayout(Context context) {
        super(context);
        init();
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The pager must already have an adapter, because the tabs are built from it straight away.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDatasetChanged();
    }


    @Override
    protected void onDraw(Canvas canvas) {


        outerRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(outerRect, curveRadius, curveRadius, backgroundPaint);

        // The highlight is one tab wide and inset on every side. It is skipped without tabs,
        // since the integer division by the child count would otherwise be by zero.
        if (getChildCount() == 0) return;
        innerRect.set(tabOffset + insetOffset, insetOffset,
                tabOffset + (getMeasuredWidth()/getChildCount()) - insetOffset,
                getMeasuredHeight() - insetOffset);

        canvas.drawRoundRect(innerRect, curveRadius, curveRadius, selectedPaint);
    }

    private void notifyDatasetChanged() {
        // Clearing first keeps the number of tabs equal to the number of pages if this runs again.
        removeAllViews();
        int pagerAdapterCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < pagerAdapterCount; i++) {
            CharSequence pageTitle = viewPager.getAdapter().getPageTitle(i);
            addViews(pageTitle, i);

        }
    }


    private void addViews(CharSequence pageTitle, int position) {
        AppCompatTextView tabView = new AppCompatTextView(getContext());
       tabView.setLayoutParams(makeLayoutParams());
       tabView.setGravity(Gravity.CENTER);
       tabView.setText(pageTitle);
        if (position == 0) {
            tabView.setTextColor(Color.BLACK);
        } else {
            tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_18_opacity));
        }
        tabView.setOnClickListener(this);

        originalTextColor = tabView.getCurrentTextColor();
        addView(tabView);
    }


    private LayoutParams makeLayoutParams() {
        // Zero width with weight 1 splits the strip equally, which matches the highlight width of
        // measured width divided by child count in onDraw.
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);


    }



    private void init() {
        outerRect = new RectF();
        innerRect = new RectF();
        backgroundColor = Color.parseColor("#f2f2f2");
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(colorTabBackground);

        curveRadius= Utility.dpToPixed(4);
        insetOffset= Utility.dpToPixed(1);

        // LinearLayout otherwise skips onDraw, so neither the background nor the highlight would
        // appear.
        setWillNotDraw(false);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        MyLog.d(TAG, "onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]");
        // Example: width 300, three tabs, position 1 and offset 0.5 give 1.5 * 300 / 3 = 150,
        // halfway between the second and third tabs.
        tabOffset = (position +positionOffset) *getMeasuredWidth()/getChildCount();

        invalidate();

    }

    @Override
    public void onPageSelected(int position) {
        // The new page's tab turns black and every other tab gets originalTextColor.
        TextView selectedTextView= (TextView) getChildAt(position);
        selectedTextView.setTextColor(Color.BLACK);
        for(int  i=0; i<getChildCount(); i++){
            if(i!=position){
                TextView textView= (TextView) getChildAt(i);
                textView.setTextColor(originalTextColor);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void onClick(View v) {

        int position;
        // Linear search for the clicked tab's index; setCurrentItem then fires the scroll and
        // selection callbacks that move the highlight and recolor the text.
        for(position=0;position<getChildCount();position++){

            if(v==getChildAt(position)){
                break;
            }
        }
        viewPager.setCurrentItem(position);

    }
}
