/*
 * Checks that the manifest's launcher entry resolves to HomeScreenActivity and that, started from
 * that intent, the screen shows its banner container. The static field must point at that same
 * view.
 */
package com.velvoro.camera.collage.effect.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvoro.camera.collage.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Test
    public void launcherOpensHomeScreenWithItsBannerPlace() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeScreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeScreenActivity.class, launch).setup().get();
        assertTrue(HomeScreenActivity.linearAdsBanner.isShown());
        // Compares with this activity's own view, so a static field still pointing at an earlier
        // activity's container would fail.
        assertEquals(home.findViewById(R.id.linearAdsBanner), HomeScreenActivity.linearAdsBanner);
    }
}
