/*
 * Plain stand-in for the ads SDK's AdMob adapter class (the SDK is served by no registry reachable
 * here): the app uses it only as the key of its network extras.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
