/*
 * Robolectric tests that attach the app's menu adapters to a RecyclerView inside a bare Activity
 * and check only what the rows show. The icon-list test covers the drawables shown, taps, the
 * highlight and the two listeners, and then a data change. The sticker test waits for the asset
 * images, then checks that a tap highlights a row and that setSel(-1) clears it. The crop test
 * checks the list that MenuLoad builds. The two helpers read the rows back from the shared list:
 * icons() gives the resource ids shown, and assertHighlight checks that one row, or none, has a
 * background.
 */
package com.velvoro.camera.collage.effect.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.velvoro.camera.collage.effect.R;
import com.velvoro.camera.collage.effect.activities.PhotoPathTest;
import com.velvoro.camera.collage.effect.model.BottomMenuModel;
import com.velvoro.camera.collage.effect.model.MenuLoad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Activity and
     * list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The RecyclerView class used here adds every row as a child in position order, so
     * getChildAt(row) is the row at that adapter position.
     */
    private final RecyclerView list = new RecyclerView(activity);

    @Test
    public void iconListShowsIconsAndATapMovesTheHighlightAndTellsTheListener() {
        List<Integer> tapped = new ArrayList<>();
        List<Integer> selected = new ArrayList<>();
        // The click listener adds each tapped position to tapped, which lets the test check what
        // the tap reported.
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(activity,
                new int[]{R.drawable.ic_close, R.drawable.ic_save, R.drawable.ic_rotate_left}, tapped::add, 0, 0, 0);
        adapter.setSelectedIndexChangedListener(selected::add);
        list.setAdapter(adapter);

        assertArrayEquals(new int[]{R.drawable.ic_close, R.drawable.ic_save, R.drawable.ic_rotate_left}, icons());
        // No tap has happened yet, but row 0 is expected to start out highlighted.
        assertHighlight(R.drawable.bg_effect, R.id.bg_selected, 0);

        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), tapped);
        assertHighlight(R.drawable.bg_effect, R.id.bg_selected, 2);

        // Only the selection listener is checked here, so this expects setSelectedIndex to report
        // 1 to it.
        adapter.setSelectedIndex(1);
        assertEquals(Arrays.asList(1), selected);

        adapter.setData(new int[]{R.drawable.ic_rotate_right});
        // The rows are rebuilt only on notifyDataSetChanged, which cuts them from three to one, so
        // icons() then has length 1.
        adapter.notifyDataSetChanged();
        assertArrayEquals(new int[]{R.drawable.ic_rotate_right}, icons());
    }

    @Test
    public void stickerMenuLoadsItsAssetsAndATapHighlightsTheRowUntilCleared() {
        List<Integer> tapped = new ArrayList<>();
        StickersMenuAdapter adapter = new StickersMenuAdapter(activity,
                Arrays.asList("sticker_1.png", "sticker_2.png", "sticker_3.png"), (view, position) -> tapped.add(position));
        list.setAdapter(adapter);
        for (int row = 0; row < 3; row++) {
            ImageView sticker = image(R.id.iv_image, row);
            // The sticker images are set some time after binding, so each row is polled until its
            // drawable is present before any highlight is checked.
            PhotoPathTest.waitFor(() -> sticker.getDrawable() != null);
        }
        // Unlike the icon list, no sticker row is highlighted before a tap.
        assertHighlight(R.drawable.bg_button_sticker, R.id.iv_bg, -1);

        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), tapped);
        assertHighlight(R.drawable.bg_button_sticker, R.id.iv_bg, 1);

        adapter.setSel(-1);
        assertHighlight(R.drawable.bg_button_sticker, R.id.iv_bg, -1);
    }

    @Test
    public void cropMenuOffersTheOneSquareRatio() {
        // The crop menu is expected to have exactly one entry, the 1:1 ratio named "Square".
        List<BottomMenuModel> menu = new MenuLoad(activity).getBottomMenuCropList();
        assertEquals(1, menu.size());
        assertEquals("Square", menu.get(0).name);
        assertEquals(R.drawable.ic_rect_ratio_24dp, menu.get(0).icon);
        assertEquals(MenuLoad.ID_RATIO_1_1, menu.get(0).id);
    }

    /**
     * Sizing the array by the child count means the assertArrayEquals callers also check how many
     * rows there are.
     */
    private int[] icons() {
        int[] icons = new int[list.getChildCount()];
        for (int row = 0; row < icons.length; row++) {
            // Robolectric's shadow records the resource id each drawable was loaded from, and that
            // id is compared with R.drawable values.
            icons[row] = shadowOf(image(R.id.filter_image, row).getDrawable()).getCreatedFromResId();
        }
        return icons;
    }

    private ImageView image(int id, int row) {
        return list.getChildAt(row).findViewById(id);
    }

    /** Only the given row's background view has the highlight drawable; -1 means none has. */
    private void assertHighlight(int drawable, int backgroundId, int row) {
        // With row -1 no index matches, so every row must have a null background.
        for (int i = 0; i < list.getChildCount(); i++) {
            Drawable background = list.getChildAt(i).findViewById(backgroundId).getBackground();
            if (i == row) {
                assertTrue(background != null && shadowOf(background).getCreatedFromResId() == drawable);
            } else {
                // A row that is not highlighted must have no background at all, not merely a
                // different one.
                assertNull(background);
            }
        }
    }
}
