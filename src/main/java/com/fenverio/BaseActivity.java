package com.fenverio;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the Java generation's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
