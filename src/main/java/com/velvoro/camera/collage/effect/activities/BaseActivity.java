/*
 * Base for the app's screens: it holds the permission-dialog texts, one static bitmap slot for
 * passing a cropped image between screens, and the ad and consent logic. checkForConsent asks the
 * consent SDK for the user's status and then fills the calling screen's banner container with a
 * personalized or non-personalized banner. When the status is unknown inside the EEA, it loads a
 * consent form through requestConsent instead, and that form's close callback makes the same
 * choice. The banner container is a static field of one of four activities, picked by the runtime
 * type of the context passed in. onResume sets up Mobile Ads and loads a fresh interstitial, which
 * showInterstitial shows later only if ads are enabled and the ad has loaded.
 */
package com.velvoro.camera.collage.effect.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.velvoro.camera.collage.effect.R;
import com.velvoro.camera.collage.effect.utils.Constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static user-facing texts for the permission dialogs: one sends the user to the device
     * settings after a rejection, one asks them to grant again, and the rest are the warning and
     * button labels.
     */
    static String mRequsetSettings = "You have rejected " +
            "the camera and Gallery permission for the application. As it is absolutely necessary " +
            "for the app to perform you need to enable it in the settings of your device.\n" +
            "Please select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";

    static String mRequestPermissions = "We are requesting the camera and Gallery permission as it is absolutely necessary " +
            "for the app to perform it's functionality.\n" +
            "Please select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";

    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    static String mGrantPermissions = "Grant Permissions";
    static String mGoToSettings = "Go To Settings";
    static String mCancel = "Cancel";

    /**
     * Request code (value 1) for asking for the three permissions named below in one request.
     */
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 0x1;

    String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    AdView mAdView;
    /**
     * Single process-wide slot for the cropped image. setFinalCropedImage overwrites it and
     * getFinalCropedImage returns the last value set, or null before any set. It holds a strong
     * reference, so the bitmap stays in memory until it is replaced.
     */
    static Bitmap globalBitmap;

    public static void setFinalCropedImage(Bitmap bitmapInstance) {
        globalBitmap = bitmapInstance;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }


    /**
     * Set by requestConsent and read by showForm once the form reports it has loaded.
     */
    private ConsentForm consentForm;
    /**
     * Replaced by a new instance on every onResume through loadFullScreenAds.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Asks for the consent status with the publisher id from resources; the answer arrives later
     * in the listener. PERSONALIZED and NON_PERSONALIZED map straight to a banner type. UNKNOWN
     * opens the consent form only when the request location is in the EEA or unknown, and shows
     * personalized banners otherwise. mContext must be one of the four activities that own a
     * banner container.
     */
    public void checkForConsent(final Context mContext) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(mContext);
        String[] publisherIds = {getResources().getString(R.string.publisherIds)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        showPersonalizedAds(mContext);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        showNonPersonalizedAds(mContext);
                        break;
                    case UNKNOWN:
                        Log.e("tagConsent", "UNKNOWN");
                        if (ConsentInformation.getInstance(mContext).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(mContext);
                        } else {
                            showPersonalizedAds(mContext);
                        }
                        break;
                }
            }

            // On failure only a log line is written and no banner is requested, so the container
            // keeps whatever it already had.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Log.e("tagConsent", "Failed to update consent information ");
            }
        });
        // Sets the debug geography of the shared ConsentInformation instance to EEA; this runs
        // after the update request has been issued.
        ConsentInformation.getInstance(mContext).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }

    /**
     * Creates a new interstitial with the unit id from Constants and starts loading it with a
     * plain request. The listener callbacks only call super or do nothing, so readiness is checked
     * later through isLoaded in showInterstitial.
     */
    void loadFullScreenAds() throws Exception {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);


        AdRequest adIRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adIRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdClosed() {


            }
        });
    }

    /**
     * Builds a consent form that offers both personalized and non-personalized choices, then
     * starts loading it. The form is shown from onConsentFormLoaded, so it appears only after
     * loading finishes. If the URL cannot be built, privacyUrl stays null and is passed on as it
     * is.
     */
    public void requestConsent(Context mContext) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(mContext, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        showForm();
                        Log.d("TAG", "form is loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    // Maps the user's choice like checkForConsent does, with one difference:
                    // UNKNOWN outside the EEA falls back to non-personalized banners here. UNKNOWN
                    // inside the EEA reloads the form by calling requestConsent again.
                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        switch (consentStatus) {
                            case PERSONALIZED:
                                showPersonalizedAds(mContext);
                                break;
                            case NON_PERSONALIZED:
                                showNonPersonalizedAds(mContext);
                                break;
                            case UNKNOWN:
                                if (ConsentInformation.getInstance(mContext).isRequestLocationInEeaOrUnknown()) {
                                    requestConsent(mContext);
                                } else {
                                    showNonPersonalizedAds(mContext);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        consentForm.load();
    }

    /**
     * Shows the stored form when it is set; its only caller is onConsentFormLoaded, so the form
     * has already loaded at that point.
     */
    private void showForm() {
        if (consentForm == null) {
            Log.d("TAG", "form is null");
        } else if (consentForm != null) {
            Log.d("TAG", "form ~show ");
            consentForm.show();
        } else {
            Log.d("TAG", "Form isnt't showing");
        }
    }

    /**
     * Picks the static container of whichever of the four activities mContext is, and leaves it
     * null for any other context. When online, it adds a new banner and loads it with the npa
     * extras bundle. The home screen gets a medium rectangle and every other screen gets a smart
     * banner.
     */
    private void showNonPersonalizedAds(Context mContext) {
        mAdView = new AdView(mContext);
        LinearLayout adContainer = null;
        if (mContext instanceof HomeScreenActivity) {
            adContainer = HomeScreenActivity.linearAdsBanner;
        } else if (mContext instanceof SaveShareImageActivity) {
            adContainer = SaveShareImageActivity.linearAdsBanner;
        } else if (mContext instanceof MirrorImageActivity) {
            adContainer = MirrorImageActivity.linearAdsBanner;
        } else if (mContext instanceof CreateCollageActivity) {
            adContainer = CreateCollageActivity.linearAdsBanner;
        }
        // Clearing first removes any earlier banner, so the child-count test below passes and a
        // fresh AdView takes its place. When offline, the container is left empty.
        adContainer.removeAllViews();

        if (isOnline()) {
            if (adContainer.getChildCount() <= 0) {
                mAdView = new AdView(mContext);
                if (mContext instanceof HomeScreenActivity) {
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                } else {
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                adContainer.addView(mAdView);
                mAdView.loadAd(adRequest);
            }
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; any
     * exception while querying counts as offline.
     */
    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same container choice and banner sizing as showNonPersonalizedAds, but the request carries
     * no extras, so personalized ads are allowed.
     */
    private void showPersonalizedAds(final Context mContext) {

        LinearLayout adContainer = null;
        if (mContext instanceof HomeScreenActivity) {
            adContainer = HomeScreenActivity.linearAdsBanner;
        } else if (mContext instanceof SaveShareImageActivity) {
            adContainer = SaveShareImageActivity.linearAdsBanner;
        } else if (mContext instanceof MirrorImageActivity) {
            adContainer = MirrorImageActivity.linearAdsBanner;
        } else if (mContext instanceof CreateCollageActivity) {
            adContainer = CreateCollageActivity.linearAdsBanner;
        }
        adContainer.removeAllViews();
        if (isOnline()) {
            if (adContainer.getChildCount() <= 0) {
                mAdView = new AdView(mContext);
                if (mContext instanceof HomeScreenActivity) {
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                } else {
                    mAdView.setAdSize(AdSize.SMART_BANNER);
                }
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adContainer.addView(mAdView);
                mAdView.loadAd(adRequest);

            }
        }


    }

    /**
     * Sets the extra "npa" to "1", the AdMob network flag that requests non-personalized ads;
     * showNonPersonalizedAds attaches it through AdMobAdapter.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Source-only annotation grouping the two permission dialog kinds: 0 for a plain denial and 1
     * for never-ask-again. mDialogType holds the current kind in a static field.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }

    static int mDialogType;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume initializes Mobile Ads with the app id from resources, then builds and loads
        // a new interstitial. Any exception from loading is printed and ignored, so the screen
        // still resumes.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the interstitial only when ads are enabled, the type is "admob" and the ad has
     * finished loading. Otherwise it does nothing, with no waiting or retry.
     */
    public void showInterstitial() {
        if (Constants.ADS_STATUS) {
            if (Constants.ADS_TYPE.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }

}
