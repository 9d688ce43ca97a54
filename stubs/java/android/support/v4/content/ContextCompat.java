package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's ContextCompat, which the served support-v4 r7 lacks.
 */
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        // Needs API 21, unlike the real class, which falls back on older devices.
        return context.getDrawable(id);
    }
}
