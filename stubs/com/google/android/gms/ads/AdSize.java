/*
 * Plain stand-in for the ads SDK's AdSize (the SDK is served by no registry reachable here): the
 * two sizes the app asks for, in dp, a width of -1 meaning the full width.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /**
     * The height is a fixed 50 dp, unlike the SDK's smart banner, whose height depends on the
     * screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
