/*
 * Robolectric tests of the editor-state model JSONResponse and its clip and text entities. They
 * check the default art values, store bitmaps and read them back, and write a whole state through
 * Java serialization and read it again. A last test checks a gallery cell's thumbnail from
 * MediaStore. The bitmaps come from PhotoPathTest and are compared pixel by pixel with sameAs.
 */
package com.velvoro.camera.collage.effect.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.velvoro.camera.collage.effect.activities.PhotoPathTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * NATIVE graphics mode gives bitmaps real pixel data, so the sameAs checks compare content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStateTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void defaultArtHasTheStatedValues() {
        // The defaults are a 50 by 50 clip at (2, 2) with rotation 0, alpha 255, effect id -1,
        // flip and editable off and no layout params.
        JSONResponse.ClipArtEntity clip = JSONResponse.getDefaultClipArt("assets://sticker/sticker_1.png");
        assertArrayEquals(new float[]{2, 2, 50, 50, 0}, new float[]{clip.getX_position(), clip.getY_position(),
                clip.getWidth(), clip.getHeight(), clip.getRotation()}, 0f);
        assertEquals(255, clip.getAlpha());
        assertEquals(-1, clip.getEffectId());
        assertEquals("assets://sticker/sticker_1.png", clip.getUrl());
        assertFalse(clip.getFlip() || clip.getEditable());
        assertNull(clip.getParams());

        JSONResponse.TextArtEntity text = JSONResponse.getDefaultTextArt("serif");
        assertEquals("Text Art", text.getText());
        assertEquals("#000000", text.getColor());
        assertEquals("serif", text.getFont());
        assertArrayEquals(new float[]{5, 5, 50, 30}, new float[]{text.getX_position(), text.getY_position(),
                text.getWidth(), text.getHeight()}, 0f);
        assertEquals(255, text.getAlpha());
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals("", text.getBorder_color());
    }

    @Test
    public void bitmapsAreKeptAsBytesAndTheStateSurvivesSerialization() throws Exception {
        JSONResponse state = new JSONResponse();
        // A new state has no background, so reading it gives null.
        assertNull(state.getBackground(activity));
        Bitmap background = PhotoPathTest.halves(4, 2);
        state.setBackground(activity, background);
        // This passes only if storing the bitmap and reading it back keeps every pixel of this
        // small image.
        assertTrue(background.sameAs(state.getBackground(activity)));

        JSONResponse.ClipArtEntity clip = JSONResponse.getDefaultClipArt("sticker_1.png");
        assertNull(clip.getBitmap(activity));
        clip.setBitmap(activity, background);
        assertTrue(background.sameAs(clip.getBitmap(activity)));
        // RelativeLayout.LayoutParams is not Serializable, so the checks on it after the round
        // trip depend on how the clip stores these values.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(120, 80);
        params.setMargins(1, 2, 3, 4);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clip.setParams(params);
        // flip toggles the flag, so the second call returns it to false.
        clip.flip();
        assertTrue(clip.getFlip());
        clip.flip();
        assertFalse(clip.getFlip());
        state.setClipArt(Arrays.asList(clip));

        // The state is written to an in-memory stream and read back as a new object, so every
        // check below runs on the copy.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(state);
        }
        JSONResponse read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (JSONResponse) in.readObject();
        }
        RelativeLayout.LayoutParams back = read.getClipArt().get(0).getParams();
        assertArrayEquals(new int[]{120, 80, 1, 2, 3, 4}, new int[]{back.width, back.height,
                back.leftMargin, back.topMargin, back.rightMargin, back.bottomMargin});
        // The whole rules array is compared, so ALIGN_PARENT_RIGHT and every rule left unset must
        // come back unchanged.
        assertArrayEquals(params.getRules(), back.getRules());
        assertTrue(background.sameAs(read.getBackground(activity)));
    }

    @Test
    public void galleryCellGivesTheThumbnailTurnedByItsOrientation() {
        // parseId takes the numeric row id from the end of the content Uri that storeImage
        // returns.
        long id = ContentUris.parseId(PhotoPathTest.storeImage(PhotoPathTest.halves(400, 200), 0));
        Bitmap thumbnail = new GridViewItem(activity, "Camera", "1", false, id, 90).getImage();
        // The stored image is 400 by 200, which is landscape, so the portrait 128 by 256 result
        // holds only if the orientation of 90 turned the thumbnail.
        assertEquals(128, thumbnail.getWidth());
        assertEquals(256, thumbnail.getHeight());
    }
}
