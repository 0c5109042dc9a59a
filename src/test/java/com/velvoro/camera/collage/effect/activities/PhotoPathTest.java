/*
 * Robolectric tests that follow a photo from pick to collage. They cover the home screen's
 * handling of the pick result, the crop screen loading media-store ids or a file path, dragging
 * the frame, the rotate buttons, close and save, and the collage screen showing what save stored.
 * Images are red on the left half and blue on the right, so the colour at a sampled pixel shows
 * position, turning and cropping. The crop screen loads in the background and lays out in a post,
 * so tests poll with waitFor before inspecting it.
 */
package com.velvoro.camera.collage.effect.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.velvoro.camera.collage.effect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPathTest {

    @Test
    public void pickedPhotoStartsTheCropScreenWithItsIdAndOrientation() {
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        // Stored with orientation 90, so the home screen's cursor query has a non-zero value to
        // read back.
        Uri picked = storeImage(halves(40, 20), 90);

        home.findViewById(R.id.btnPickPhoto).performClick();
        ShadowActivity shadow = shadowOf(home);
        // Robolectric only records the pick request; receiveResult then delivers a result as if
        // the user had chosen the stored image.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadow.receiveResult(request, HomeScreenActivity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropActivityV2.class.getName(), crop.getComponent().getClassName());
        assertArrayEquals(new long[]{ContentUris.parseId(picked)}, crop.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{90}, crop.getIntArrayExtra("photo_orientation_list"));
    }

    @Test
    public void idsThatCannotBeOpenedAreDroppedAndTheFirstLoadedIsFittedIntoTheLayout() {
        long wide = ContentUris.parseId(storeImage(halves(400, 200), 0));
        long tall = ContentUris.parseId(storeImage(halves(100, 300), 0));
        // 999 has no stored row, so it cannot be opened; it is expected to be dropped, leaving two
        // bitmaps in their original order.
        CropActivityV2 crop = openCrop(new long[]{wide, 999, tall}, new int[]{0, 0, 0});

        assertEquals(2, crop.bitmapList.length);
        // Integer division checks shape, not size: 400x200 keeps a ratio of 2 and 100x300 a ratio
        // of 3 through any scaling.
        assertEquals(2, crop.bitmapList[0].getWidth() / crop.bitmapList[0].getHeight());
        assertEquals(3, crop.bitmapList[1].getHeight() / crop.bitmapList[1].getWidth());
        Bitmap shown = shown(crop);
        // The first bitmap is expected to be scaled to main_layout's width with its 2:1 ratio
        // kept.
        assertEquals(crop.main_layout.getWidth(), shown.getWidth());
        assertEquals(shown.getWidth() / 2, shown.getHeight());
        assertTrue(crop.rl_cropper_layout.isShown());
    }

    @Test
    public void aFileWithExifRotate90IsShownTurned() throws Exception {
        // JPEG, so that ExifInterface can write an orientation tag into the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            halves(400, 200).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // ROTATE_90 in the EXIF data, opened through the path extra: the stored 2:1 image is
        // expected back as 1:2.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivityV2.class)
                .putExtra("selected_image_path", file.getPath());
        CropActivityV2 crop = load(Robolectric.buildActivity(CropActivityV2.class, intent).setup().get());

        assertEquals(2, crop.bitmapList[0].getHeight() / crop.bitmapList[0].getWidth());
    }

    @Test
    public void nothingLoadableShowsTheToastAndFinishes() {
        // First no extras at all, then only an id that cannot be opened; both are expected to end
        // in the same toast and finish. waitFor is needed because finishing follows the background
        // load.
        CropActivityV2 noExtras = Robolectric.buildActivity(CropActivityV2.class).setup().get();
        waitFor(noExtras::isFinishing);
        assertEquals("Couldn't load images!", ShadowToast.getTextOfLatestToast());

        // Cleared, so the second check cannot pass on the first case's toast.
        ShadowToast.reset();
        CropActivityV2 badIds = Robolectric.buildActivity(CropActivityV2.class, cropIntent(new long[]{999}, new int[]{0})).setup().get();
        waitFor(badIds::isFinishing);
        assertEquals("Couldn't load images!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFrameMovesTheImageTurnsAndCloseFinishes() {
        long id = ContentUris.parseId(storeImage(halves(400, 200), 0));
        CropActivityV2 crop = openCrop(new long[]{id}, new int[]{0});
        Bitmap shown = shown(crop);
        // The shown image is 2:1, so the square frame's side equals its height.
        int side = shown.getHeight();

        Bitmap centred = crop.iv_cropimage.getCroppedBitmap();
        assertEquals(side, centred.getWidth());
        // A centred square on a 2:1 image spans from a quarter to three quarters of the width, so
        // its left column is red and its right column blue.
        assertEquals(Color.RED, centred.getPixel(0, side / 2));
        assertEquals(Color.BLUE, centred.getPixel(side - 1, side / 2));

        // The -1000 px drag clamps at the image's left edge, so the frame covers exactly the red
        // half and even its last column is red.
        drag(crop, -1000);
        assertEquals(Color.RED, crop.iv_cropimage.getCroppedBitmap().getPixel(side - 1, side / 2));

        // Turning right moves the left (red) half to the top. The frame is centred anew on the
        // side x 2*side image, so its top row lies in red and its bottom row in blue.
        crop.findViewById(R.id.buttonRotateRight).performClick();
        Bitmap turned = crop.iv_cropimage.getCroppedBitmap();
        assertEquals(side, turned.getWidth());
        assertEquals(side, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(side / 2, 0));
        assertEquals(Color.BLUE, turned.getPixel(side / 2, side - 1));
        // Turning back restores the 2:1 image with a centred frame, so its left edge is red again.
        crop.findViewById(R.id.buttonRotateLeft).performClick();
        assertEquals(Color.RED, crop.iv_cropimage.getCroppedBitmap().getPixel(0, side / 2));

        crop.findViewById(R.id.closeBtn).performClick();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void saveHandsTheSquareToTheCollageScreenWhichShowsIt() {
        long id = ContentUris.parseId(storeImage(halves(400, 200), 0));
        CropActivityV2 crop = openCrop(new long[]{id}, new int[]{0});

        crop.findViewById(R.id.saveBtn).performClick();
        // Save is expected to store the square in BaseActivity's static and start the collage
        // screen, passing the id list on.
        Bitmap square = BaseActivity.getFinalCropedImage();
        assertEquals(shown(crop).getHeight(), square.getWidth());
        assertEquals(square.getWidth(), square.getHeight());
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(CreateCollageActivity.class.getName(), next.getComponent().getClassName());
        assertArrayEquals(new long[]{id}, next.getLongArrayExtra("photo_id_list"));

        CreateCollageActivity collage = Robolectric.buildActivity(CreateCollageActivity.class, next).setup().get();
        ImageView shownCrop = collage.findViewById(R.id.iv_collage);
        // assertSame: the collage screen must show the very bitmap instance that save stored.
        assertSame(square, ((BitmapDrawable) shownCrop.getDrawable()).getBitmap());
    }

    /** A bitmap whose left half is red and right half blue. */
    public static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // For a width of 400, columns 0 to 199 are red and 200 to 399 blue.
                bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    /** Puts the bitmap into the media store, as the camera or a download would, and gives its URI. */
    public static Uri storeImage(Bitmap bitmap, int orientation) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // Name, type and orientation, as a camera insert would set them; HomeScreenActivity reads
        // the orientation back.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.ORIENTATION, orientation);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Turned into an AssertionError so that a failed write fails the test at once.
            throw new AssertionError(e);
        }
        return uri;
    }

    private static Intent cropIntent(long[] ids, int[] orientations) {
        return new Intent(RuntimeEnvironment.getApplication(), CropActivityV2.class)
                .putExtra("photo_id_list", ids).putExtra("photo_orientation_list", orientations);
    }

    private static CropActivityV2 openCrop(long[] ids, int[] orientations) {
        return load(Robolectric.buildActivity(CropActivityV2.class, cropIntent(ids, orientations)).setup().get());
    }

    /** Runs the background load and the posted layout until the cropper shows an image. */
    private static CropActivityV2 load(CropActivityV2 crop) {
        // Waits on the drawable, because the crop screen sets it only after the background decode
        // and the posted layout.
        waitFor(() -> crop.iv_cropimage.getDrawable() != null);
        return crop;
    }

    /** Runs background work and the main looper until done holds, failing after about 4 s. */
    public static void waitFor(BooleanSupplier done) {
        // 200 tries of 20 ms is about 4 s. Sleeping gives background threads time to run, and
        // idling then runs what they posted to the main thread.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
        // Fails the test if the condition still does not hold when the tries run out.
        assertTrue(done.getAsBoolean());
    }

    private static Bitmap shown(CropActivityV2 crop) {
        return ((BitmapDrawable) crop.iv_cropimage.getDrawable()).getBitmap();
    }

    private static void drag(CropActivityV2 crop, float dx) {
        // The centre of the view, so the touch falls on the fitted image.
        float x = crop.iv_cropimage.getWidth() / 2f, y = crop.iv_cropimage.getHeight() / 2f;
        // DOWN records the start point in CropImageView; the MOVE that follows then moves the
        // frame by dx view pixels from there.
        crop.iv_cropimage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        crop.iv_cropimage.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y, 0));
    }
}
