package com.fenverio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the Java generation's screens; it knows whether the screen is on view (started and not
 * yet stopped).
 */
public class BaseActivity extends AppCompatActivity {
    private boolean visible;

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onStop() {
        visible = false;
        super.onStop();
    }

    public boolean isVisible() {
        return visible;
    }
}
