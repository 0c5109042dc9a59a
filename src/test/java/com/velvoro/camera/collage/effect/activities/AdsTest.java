/*
 * Robolectric tests for the banner and interstitial behaviour that BaseActivity gives each screen.
 * Each test stores a consent status in ConsentInformation, builds the screen and drains the main
 * looper so the consent path and ad setup finish, then inspects the screen's static
 * linearAdsBanner. Expected: exactly one AdView per container, a medium rectangle on the home
 * screen and a smart banner elsewhere, "npa" = "1" for non-personalized consent, a consent form
 * and no banner while the status is unknown, no banner offline, and an interstitial only when the
 * Constants switches allow it.
 */
package com.velvoro.camera.collage.effect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velvoro.camera.collage.effect.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Constants fields are static and outlive a test, so switches changed by one test are set back
     * here before the next.
     */
    @After
    public void restoreAdSwitches() {
        Constants.ADS_STATUS = true;
        Constants.ADS_TYPE = "admob";
    }

    @Test
    public void personalizedConsentPlacesOneBannerInEachScreensContainer() {
        // LinkedHashMap keeps the screens in insertion order. Each supplier reads the static field
        // when called, after that screen's onCreate has set it.
        Map<Class<? extends BaseActivity>, Supplier<LinearLayout>> screens = new LinkedHashMap<>();
        screens.put(HomeScreenActivity.class, () -> HomeScreenActivity.linearAdsBanner);
        screens.put(CreateCollageActivity.class, () -> CreateCollageActivity.linearAdsBanner);
        screens.put(MirrorImageActivity.class, () -> MirrorImageActivity.linearAdsBanner);
        screens.put(SaveShareImageActivity.class, () -> SaveShareImageActivity.linearAdsBanner);
        for (Map.Entry<Class<? extends BaseActivity>, Supplier<LinearLayout>> screen : screens.entrySet()) {
            open(screen.getKey(), ConsentStatus.PERSONALIZED);
            AdView banner = onlyBanner(screen.getValue().get());
            assertEquals(screen.getKey() == HomeScreenActivity.class ? AdSize.MEDIUM_RECTANGLE : AdSize.SMART_BANNER,
                    banner.getAdSize());
            assertEquals(Constants.ADS_ADMOB_BANNER_ID, banner.getAdUnitId());
            // A personalized request carries no AdMob extras bundle at all.
            assertNull(banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        }
    }

    @Test
    public void nonPersonalizedConsentAsksWithNpa() {
        open(MirrorImageActivity.class, ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", onlyBanner(MirrorImageActivity.linearAdsBanner).getAdRequest()
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void unknownConsentShowsTheFormAndItsChoicePlacesTheBanner() {
        open(HomeScreenActivity.class, ConsentStatus.UNKNOWN);
        // While the form is open no banner has been placed yet.
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());

        // The negative button is the choice expected to lead to a non-personalized banner.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The choice is handled through the main looper, so it has to be drained before the
        // container is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("1", onlyBanner(HomeScreenActivity.linearAdsBanner).getAdRequest()
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void offlinePlacesNoBanner() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen is expected to skip the banner even with personalized
        // consent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(SaveShareImageActivity.class, ConsentStatus.PERSONALIZED);
        assertEquals(0, SaveShareImageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void theLoadedInterstitialShowsOnlyWithAdsOnAndTypeAdmob() {
        BaseActivity screen = open(HomeScreenActivity.class, ConsentStatus.PERSONALIZED);
        // A one-slot array, because the anonymous listener can only capture an effectively final
        // local.
        int[] opened = {0};
        screen.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        screen.showInterstitial();
        assertEquals(1, opened[0]);

        // Ads switched off, then switched on again but with a type other than "admob": neither
        // call may open the ad, so the count stays at 1.
        Constants.ADS_STATUS = false;
        screen.showInterstitial();
        Constants.ADS_STATUS = true;
        Constants.ADS_TYPE = "facebook";
        screen.showInterstitial();
        assertEquals(1, opened[0]);
    }

    private static BaseActivity open(Class<? extends BaseActivity> screen, ConsentStatus status) {
        // Consent has to be set before the activity is built, because setup() runs onCreate and
        // its consent check.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(status);
        BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static AdView onlyBanner(LinearLayout container) {
        // Exactly one child, so a banner added twice also fails.
        assertEquals(1, container.getChildCount());
        return (AdView) container.getChildAt(0);
    }
}
