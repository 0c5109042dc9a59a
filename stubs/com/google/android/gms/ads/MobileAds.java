/*
 * Plain stand-in for the ads SDK's MobileAds (the SDK is served by no registry reachable here and
 * reaches no ad server): initializing does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
