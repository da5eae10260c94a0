package com.fenverio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The profile's reading-time graph area; the profile draws nothing on it yet (its showGraph is
 * empty).
 */
public class GraphView extends View {

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
