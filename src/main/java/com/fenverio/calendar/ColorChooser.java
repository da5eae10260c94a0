/*
 * Exposes ten Color constants in a public static array; DKGRAY and MAGENTA each appear twice, at
 * indexes 3 and 5 and at 6 and 9.
 */
package com.fenverio.calendar;

import android.graphics.Color;

public class ColorChooser {

    public static int[] COLORS = {
            Color.RED,
            Color.GRAY,
            Color.BLUE,
            Color.DKGRAY,
            Color.CYAN,
            Color.DKGRAY,
            Color.MAGENTA,
            Color.YELLOW,
            Color.LTGRAY,
            Color.MAGENTA
    };

}
