/*
 * Plain stand-in for the consent SDK's status (the SDK is served by no registry reachable here).
 */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED, NON_PERSONALIZED, UNKNOWN
}
