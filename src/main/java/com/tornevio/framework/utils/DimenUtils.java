package com.tornevio.framework.utils;

import android.content.Context;

/**
 * Converts between pixels and density-independent pixels by the display's density.
 */
public class DimenUtils {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15 px.
     */
    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rounds to the nearest dp, unlike getFittingDp, which truncates.
     */
    public static int pxToDp(int px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Whole dp that fit in px, rounded down, e.g. 130 px at density 3 gives 43.
     */
    public static int getFittingDp(int px, Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }
}
