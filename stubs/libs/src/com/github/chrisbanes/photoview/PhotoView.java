// Stand-in for PhotoView (com.github.chrisbanes.photoview), which Maven Central does not serve:
// an image view that shows the image set on it (the app loads it with Glide); no zoom gestures,
// which the app does not call.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
