/*
 * Base for clickable text spans that look like plain black text with no underline; subclasses
 * supply onClick.
 */
package com.fenverio;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn in black without underline.
 */
public abstract class MyClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(Color.BLACK);
    }
}
