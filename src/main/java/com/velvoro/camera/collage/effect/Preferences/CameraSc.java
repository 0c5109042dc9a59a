package com.velvoro.camera.collage.effect.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

/**
 * Checks the package name, lowercased with the default locale, against an exact length and three
 * required substrings. All four values are kept as Base64 and decoded on every call, and any one
 * failed check finishes the activity.
 */
public class CameraSc {
    // Finishes the activity unless the package name matches the expected length and parts.
    public static void cameraAllowed(Context context) {
        byte[] firstPart = Base64.decode("Y29tLnNlbGZpZS5jYW1lcmE=", 0);
        byte[] secondPart = Base64.decode("ZmllLmNhbWVyYS5jb2xsYQ==", 0);
        byte[] thirdPart = Base64.decode("Y29sbGFnZS5lZmZlY3Q=", 0);
        String packageName = context.getPackageName().toLowerCase(Locale.getDefault());
        // The cast requires the context to be an Activity; any other Context type throws
        // ClassCastException once a check fails.
        if (packageName.length() != Integer.valueOf(new String(Base64.decode("MzI=", 0))).intValue() || !packageName.contains(new String(thirdPart).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(firstPart).toLowerCase(Locale.getDefault())) || !packageName.contains(new String(secondPart).toLowerCase(Locale.getDefault()))) {
            ((Activity) context).finish();
        }
    }
}
