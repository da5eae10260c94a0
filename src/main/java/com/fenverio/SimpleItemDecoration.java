/*
 * Draws thin dividers between RecyclerView items and reserves the matching gap, horizontal lines
 * in a vertical list and vertical lines in a horizontal one. getItemOffsets and onDraw apply the
 * same rule: only items whose adapter position is above startingPosition, and not ad rows whose
 * first child is GONE, get a gap and a line. The line width is converted from dp to pixels once
 * and used both as stroke width and as gap size.
 */
package com.fenverio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenverio.adapter.viewholder.PublisherAdViewHolder;

public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint;
    private final int width;
    /**
     * Items at or below this position get no divider; with the default 0 the first item has none
     * and each later item has one before it.
     */
    private final int startingPosition;
    private int orientation = RecyclerView.VERTICAL;
    /**
     * Inset of 13dp trimmed from both ends of each vertical divider in horizontal mode.
     */
    private int horizontalDecorationOffset;

    /**
     * Defaults to a 0.5dp line in a vertical list.
     */
    public SimpleItemDecoration(Context context) {
        this(context, 0.5f, 0, RecyclerView.VERTICAL);
    }

    public SimpleItemDecoration(Context context, int orientation) {
        this(context, 0.5f, 0, orientation);
    }

    public SimpleItemDecoration(Context context, float width) {
        this(context, width, 0, RecyclerView.VERTICAL);
    }

    public SimpleItemDecoration(Context context, float width, int startingPosition, int orientation) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.black_12_opacity));
        // The integer pixel width is also the stroke width, so the drawn line fills exactly the
        // gap that getItemOffsets reserves.
        this.width = Utility.dpToPixed(width);
        paint.setStrokeWidth(this.width);
        this.startingPosition = startingPosition;
        this.orientation = orientation;
        horizontalDecorationOffset = Utility.dpToPixed(13f);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            boolean isHiddenAdRow = false;
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
            // Skip ad rows whose ad content is hidden
            if (holder instanceof PublisherAdViewHolder) {
                View view = holder.itemView;
                if (view instanceof FrameLayout)
                if (((FrameLayout) view).getChildAt(0).getVisibility() == View.GONE) {
                    isHiddenAdRow = true;
                }
            }
            if(!isHiddenAdRow)
            if (position > startingPosition) {
                if (orientation == RecyclerView.VERTICAL) {
                    // The line is centred in the gap above the item: with width 2 and child top
                    // 100 it is drawn at y 99, inside the 98 to 100 gap; with width 1, width / 2
                    // is 0 and it sits on the top edge.
                    canvas.drawLine(child.getLeft(), child.getTop() - width / 2, child.getRight(), child.getTop() - width / 2, paint);
                } else {
                    // Drawn in the gap left of the item, shortened by the inset at the top and
                    // bottom.
                    canvas.drawLine(child.getLeft() - width / 2, child.getTop() + horizontalDecorationOffset, child.getLeft() - width / 2, child.getBottom() - horizontalDecorationOffset, paint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
        boolean isHiddenAdRow = false;
        if (holder instanceof PublisherAdViewHolder) {
            View itemView = holder.itemView;
            if (itemView instanceof FrameLayout)
            if (((FrameLayout) itemView).getChildAt(0).getVisibility() == View.GONE) {
                isHiddenAdRow = true;
            }
        }
        // The gap goes only on the leading side (top or left) of each qualifying item, matching
        // where onDraw places the line.
        if(!isHiddenAdRow)
        if (position > startingPosition) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = width;
            } else {
                outRect.left = width;
            }
        }
    }
}
