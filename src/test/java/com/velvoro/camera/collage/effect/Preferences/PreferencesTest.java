/*
 * Robolectric tests for helpers in this package. They cover layout sizing from a screen size and
 * an aspect ratio, percentage, colour and dp helpers, the round trip from bitmap to bytes and
 * back, deletion of per-key files under AISPreference.prefFile, and CameraSc.cameraAllowed
 * finishing the activity. Native graphics mode makes pixel data and sameAs real.
 */
package com.velvoro.camera.collage.effect.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreferencesTest {

    /**
     * A bare Activity is enough as a context; JUnit makes a new instance for each test method, so
     * each test gets a fresh one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void layoutSizeFollowsTheRatioAndTheHelpersFollowTheLayout() {
        // The expected values show the fit. For 1080x1920 at 4:3 the full width gives 1080x810.
        // For 1200x1600 at 9:16, full width would need a height of 2133, so the height caps at
        // 1600 and the width becomes 1600*9/16 = 900.
        Utils wide = Utils.getInstance(activity, new int[]{1080, 1920}, new int[]{4, 3});
        assertEquals(1080, wide.getLayoutWidth());
        assertEquals(810, wide.getLayoutHeight());
        assertEquals(540f, wide.getPercentageRelativeToLayoutWidth(50), 0f);
        assertEquals(81f, wide.getPercentageRelativeToLayoutHeight(10), 0f);

        Utils tall = Utils.getInstance(activity, new int[]{1200, 1600}, new int[]{9, 16});
        assertEquals(900, tall.getLayoutWidth());
        assertEquals(1600, tall.getLayoutHeight());

        Utils even = Utils.getInstance(activity, new int[]{1080, 1920}, new int[]{1, 1});
        assertEquals(1080, even.getLayoutWidth());
        assertEquals(1080, even.getLayoutHeight());

        // Expects the RGB part as #RRGGBB with the alpha byte dropped.
        assertEquals("#112233", even.getColor(0xFF112233));
        // With xdpi set to 480, 10 dp is expected as 30 px, which is dp times xdpi / 160.
        activity.getResources().getDisplayMetrics().xdpi = 480;
        assertEquals(30, Utils.dpToPx(activity, 10));
    }

    @Test
    public void bitmapsGoToBytesAndBackAndStoredFilesAreRemoved() throws IOException {
        AISPreference preference = AISPreference.getInstance(activity);
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 1, Color.GREEN);
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertTrue(bitmap.sameAs(back));
        assertNull(preference.deserializeBitmap(null));

        for (String key : new String[]{"a", "b", "c"}) {
            // One file per key, named key + ".txt", stands for a stored entry that remove and
            // clear are expected to delete.
            assertTrue(new File(AISPreference.prefFile, key + ".txt").createNewFile());
        }
        // Includes a key with no file, to show that an absent key does not stop the others from
        // being removed.
        preference.remove("a", "missing");
        assertArrayEquals(new String[]{"b.txt", "c.txt"}, sorted(AISPreference.prefFile.list()));
        preference.clear();
        assertEquals(0, AISPreference.prefFile.list().length);
    }

    @Test
    public void packageCheckStaysInForceAndFinishesTheActivity() {
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * File.list gives no set order, so names are sorted before the array is compared.
     */
    private static String[] sorted(String[] names) {
        Arrays.sort(names);
        return names;
    }
}
