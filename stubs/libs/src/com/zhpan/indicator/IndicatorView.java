// Stand-in for IndicatorView (com.github.zhpan-god:indicator), which Maven Central does not serve.
// The app only names the type in a layout binding (activity_quiz) and calls none of its members, so
// it is a plain view that a layout can inflate.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
