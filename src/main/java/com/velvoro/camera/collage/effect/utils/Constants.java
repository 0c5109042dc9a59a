/*
 * Static ad settings: an on/off flag, a provider name, and banner and full-screen unit ids per
 * provider. None of them is final, so code can reassign them at runtime.
 */
package com.velvoro.camera.collage.effect.utils;

public class Constants {
    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "admob";
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/0000000000";
    public static String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/0000000000";
    public static String ADS_FACEBOOK_BANNER_ID = "";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "";
}
