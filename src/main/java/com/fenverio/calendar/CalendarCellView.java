/*
 * Paints one calendar day cell by hand: a centered main text, a smaller sub text anchored
 * bottom-right, an optional vertical separator on the right edge, and a line along the bottom.
 * Every constructor runs init, which builds the paints and sizes once. The setters change fields
 * or paints and ask for a redraw, and draw reads that state on each pass.
 */
package com.fenverio.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenverio.DateUtility;
import com.fenverio.R;
import com.fenverio.Utility;

public class CalendarCellView extends View {

    private Paint dotPaint, mainTextPaint, subTextPaint, seperatorPaint;
    private int dotColor, mainTextColor, seperatorColor, subTextColor;
    private int mainTextSize, subTextSize, seperatorWidth, subTextOffset;
    private boolean showSeperator = true;

    /**
     * Scratch bounds reused by both text measurements, so nothing is allocated while drawing.
     */
    private Rect rect;

    /**
     * Both start empty so draw can measure them before any setter runs; a null sub text would make
     * text.length() throw during draw.
     */
    private String mainText = "", subText = "";

    public CalendarCellView(Context context) {
        super(context);
        init();
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rect = new Rect();
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Sizes go through Utility.dpToPixed once here. Later, setMainTextSize changes only the
        // paint, not the mainTextSize field.
        mainTextSize = Utility.dpToPixed(15);
        mainTextColor = ContextCompat.getColor(getContext(), R.color.black_87_opacity);
        mainTextPaint.setTextSize(mainTextSize);
        mainTextPaint.setColor(mainTextColor);

        subTextSize = Utility.dpToPixed(10);
        subTextOffset = Utility.dpToPixed(4);
        subTextColor = ContextCompat.getColor(getContext(), R.color.black_38_opacity);
        subTextPaint.setColor(subTextColor);
        subTextPaint.setTextSize(subTextSize);

        seperatorColor = ContextCompat.getColor(getContext(), R.color.black_12_opacity);
        seperatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        seperatorPaint.setStyle(Paint.Style.STROKE);
        seperatorWidth = Utility.dpToPixed(2);
        seperatorPaint.setStrokeWidth(seperatorWidth);
        seperatorPaint.setColor(seperatorColor);

        dotColor = Color.BLACK;
        dotPaint.setColor(dotColor);

    }

    public void setMainTextColor(int mainTextColor) {
        this.mainTextColor = mainTextColor;
        mainTextPaint.setColor(mainTextColor);
        invalidate();
    }

    public void setSubTextColor(int subTextColor) {
        this.subTextColor = subTextColor;
        subTextPaint.setColor(subTextColor);
        invalidate();
    }

    /**
     * The main text is drawn first because its measured height sets where the right separator
     * begins; the bottom line is drawn whether or not that separator is shown.
     */
    @Override
    public void draw(Canvas canvas_) {
        super.draw(canvas_);

        float height = drawPrimaryText(mainText, canvas_);
        if(showSeperator)
            drawSeperator(canvas_, height);

        drawSecondaryText(subText, canvas_);
        drawSeperatorBottom(canvas_);

    }

    private void drawSeperatorBottom(Canvas canvas_) {
        // Offsetting by half the stroke width keeps the whole stroke inside the view; the division
        // is on ints, so a 5px stroke shifts by 2.
        canvas_.drawLine(0, getHeight() - seperatorWidth / 2, getWidth(), getHeight() - seperatorWidth / 2, seperatorPaint);
    }

    private float drawPrimaryText(String text, Canvas canvas_) {
        mainTextPaint.getTextBounds(text, 0, text.length(), rect);
        float width = mainTextPaint.measureText(text);

        float height = rect.height();

        // Centers the text horizontally and puts the baseline half the glyph-bounds height below
        // the middle: in a 100px-tall cell with 20px-tall bounds, the baseline lands at 60.
        canvas_.drawText(text, getWidth() / 2 - width / 2, getHeight() / 2 + height / 2, mainTextPaint);
        return height;
    }

    public void shouldDrawSeperator(boolean draw) {
        this.showSeperator = draw;
        invalidate();
    }

    /**
     * Stores the text as returned by DateUtility.convertToNepali, not the caller's string as
     * given.
     */
    public void setMainText(String text) {
        this.mainText = DateUtility.convertToNepali(text);
        requestLayout();
    }

    public void setMainTextSize(int sp) {
        mainTextPaint.setTextSize(Utility.dpToPixed(sp));
        invalidate();
    }

    public void setSubText(String str) {
        this.subText = str;
        requestLayout();
    }

    private void drawSecondaryText(String text, Canvas canvas_) {
        subTextPaint.getTextBounds(text, 0, text.length(), rect);
        float width = subTextPaint.measureText(text);

        // Right-aligns the sub text, using subTextOffset as both the right and the bottom margin:
        // in a 100px-wide cell, 12px-wide text with an 8px offset starts at x = 80.
        canvas_.drawText(text, getWidth() - width - subTextOffset, (getHeight() - subTextOffset), subTextPaint);
    }

    private void drawSeperator(Canvas canvas_, float mHeight) {
        // Runs from just below the main text's bounds, at mid-height plus half their height, down
        // to the bottom line, inset half a stroke from the right edge.
        canvas_.drawLine(getWidth() - seperatorWidth / 2, getHeight() / 2 + mHeight / 2, getWidth() - seperatorWidth / 2, getHeight() - seperatorWidth / 2, seperatorPaint);
    }
}
