/*
 * Stand-in for the support library's ContextCompat, which no registry reachable here serves: the
 * one member the app calls, handed on to the platform.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
