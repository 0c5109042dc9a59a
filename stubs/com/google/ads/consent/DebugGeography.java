/*
 * Plain stand-in for the consent SDK's debug geography (the SDK is served by no registry reachable
 * here).
 */
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA, DEBUG_GEOGRAPHY_NOT_EEA
}
