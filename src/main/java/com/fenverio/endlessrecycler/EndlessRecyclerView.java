/*
 * RecyclerView that asks its listener for more data when scrolling reaches the end of a linear
 * list. On each scroll event it compares the visible window with the item count. After the
 * listener is called, further calls are held back until the adapter reports more items than it had
 * at that call. It accepts only an EndlessRecyclerAdapter and needs a LinearLayoutManager.
 */
package com.fenverio.endlessrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless reload list implemenatation of recycler view
 */

public class EndlessRecyclerView extends RecyclerView {

    private static final int PREFETCH_SIZE = 1;
    private EndlessRecyclerListener endlessRecyclerListener;
    /**
     * True from a bottom-reached call until the item count grows past previousTotal.
     */
    private boolean loading = false;

    int firstVisibleChild;
    int visibleItemCount;
    int totalItemCount;

    /**
     * Item count at the last bottom-reached call, used to tell when new rows have arrived.
     */
    int previousTotal;

    public EndlessRecyclerView(Context context) {
        super(context);
        init();
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (!(adapter instanceof EndlessRecyclerAdapter)) {
            throw new IllegalArgumentException("Supports only EndlessRecyclerAdapter");
        }
        super.setAdapter(adapter);
    }

    public void setBottomReachedListener(EndlessRecyclerListener endlessRecyclerListener) {
        this.endlessRecyclerListener = endlessRecyclerListener;
    }

    private void init() {
        loading = false;
        setHasFixedSize(true);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Checked on every scroll event, so a different layout manager fails at the first
                // scroll rather than when it is set.
                if (!(getLayoutManager() instanceof LinearLayoutManager)) {
                    throw new IllegalArgumentException("Only LinearLayout manager is supported");
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                if (layoutManager.getItemCount() == 0) {
                    return;
                }

                firstVisibleChild = layoutManager.findFirstVisibleItemPosition();
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                // New rows have arrived since the last request, so another request may be made.
                if (totalItemCount > previousTotal) {
                    loading = false;
                }


                // Fires once the visible window reaches the last item. With 11 items, the first
                // visible at 5 and 6 visible, 11 < 5 + 6 + 1 holds. The listener is called without
                // a null check, so setBottomReachedListener must be called before the list can
                // scroll to its end.
                if (!loading && (totalItemCount < (firstVisibleChild + visibleItemCount + PREFETCH_SIZE))) {
                    endlessRecyclerListener.onBottomReached();
                    previousTotal = totalItemCount;
                    loading = true;

                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
