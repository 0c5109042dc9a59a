package com.velvoro.camera.collage.effect.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Fits a layout of a given aspect ratio into a parent size and returns the resulting width and
 * height. It also converts dp to pixels and colors to hex strings. getInstance must run first,
 * because it sets the static fields that every instance reads.
 */
public class Utils {
    static int layoutHeight;
    static int layoutWidth;
    private static int parentLayoutHeight;
    private static int parentLayoutWidth;
    private static Utils utils;
    static int xRatio = 1;
    static int yRatio = 1;

    /**
     * screenSize is read as {width, height} and ratio as {x, y}.
     */
    public static Utils getInstance(Context context, int[] screenSize, int[] ratio) {
        if (utils == null) {
            utils = new Utils();
        }
        parentLayoutWidth = screenSize[0];
        parentLayoutHeight = screenSize[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(context);
        return utils;
    }

    private static void init(Context context) {
        // For a wider ratio, the layout fills the parent width; for example, width 1080 at 16:9
        // gives an integer height of 607.
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (yRatio * layoutWidth) / xRatio;
            return;
        }
        if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (xRatio * layoutHeight) / yRatio;
            return;
        }
        // With equal ratio parts the result is a square whose side is the parent width.
        layoutWidth = parentLayoutWidth;
        layoutHeight = parentLayoutWidth;
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by horizontal dpi over 160, so xdpi 320 turns 10 dp into 20 px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public float getPercentageRelativeToLayoutWidth(float percentage) {
        return (layoutWidth * percentage) / 100.0f;
    }

    public float getPercentageRelativeToLayoutHeight(float percentage) {
        return (layoutHeight * percentage) / 100.0f;
    }

    public String getColor(int color) {
        // Drops the alpha byte, so 0xFF00FF80 becomes #00FF80.
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
