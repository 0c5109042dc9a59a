/*
 * Plain stand-in for the consent SDK's update listener (the SDK is served by no registry reachable
 * here).
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
