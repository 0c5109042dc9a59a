package com.velvoro.camera.collage.effect.utils;

import android.app.ActivityManager;
import android.content.Context;

public class Utility {

    /**
     * The largest side at which count square ARGB_8888 bitmaps (4 bytes a pixel) fit together in
     * a third of the app's memory class, never above upperLimit.
     */
    public static int maxSizeForDimension(Context context, int count, int upperLimit) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Long arithmetic. With a memory class of 192 and a count of 4, this gives 16,777,216
        // bytes per image, 4,194,304 pixels, so a side of 2048. A count of 0 throws
        // ArithmeticException.
        long bytesPerImage = activityManager.getMemoryClass() * 1024L * 1024L / 3 / count;
        return (int) Math.min(upperLimit, Math.sqrt(bytesPerImage / 4.0));
    }
}
