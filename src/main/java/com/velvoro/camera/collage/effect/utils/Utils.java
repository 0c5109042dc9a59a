package com.velvoro.camera.collage.effect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.velvoro.camera.collage.effect.activities.CropActivityV2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * The file's bitmap with its longer side at most maxSize; null when it cannot be read or
     * decoded.
     */
    public static Bitmap decodeFile(String path, int maxSize, boolean mutable) {
        // Reads the whole file into memory, because decodeScaled decodes the bytes twice, bounds
        // first and then pixels.
        try (InputStream in = new FileInputStream(path)) {
            return decodeScaled(readAll(in), 0, maxSize, mutable);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The media-store image with that id, its longer side at most maxSize, turned by orientation
     * degrees; null when it cannot be opened or decoded.
     */
    public static Bitmap getScaledBitmapFromId(Context context, long imageId, int orientation, int maxSize, boolean mutable) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // Buffered into bytes for the two-pass decode.
            return decodeScaled(readAll(in), orientation, maxSize, mutable);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Samples by the largest power of two that keeps the longer side at least maxSize, then scales
     * down what is still larger.
     */
    private static Bitmap decodeScaled(byte[] data, int orientation, int maxSize, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only pass. For undecodable data, outWidth is -1, so the loop below never runs
        // and the real decode returns null.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Keeps the sample a power of two. For example, 4000 wide with a maxSize of 1000 samples
        // by 4 to 1000, and stops before 8, which would give 500.
        while (longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            return null;
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            // Integer math keeps the aspect ratio. For example, 1500x1000 with a maxSize of 1000
            // becomes 1000x666.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSize / longer,
                    bitmap.getHeight() * maxSize / longer, true);
        }
        // Turning after scaling means the turn works on the smaller bitmap.
        if (orientation != 0) {
            bitmap = CropActivityV2.rotateImage(bitmap, orientation);
        }
        // Copies only when a mutable bitmap was asked for and the decode did not give one.
        if (mutable && !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmap;
    }
}
