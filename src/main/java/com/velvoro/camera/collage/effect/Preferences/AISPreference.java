package com.velvoro.camera.collage.effect.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Keeps a directory named aisPreferece under the app's external files folder and deletes key-named
 * .txt files from it; it also turns bitmaps into PNG bytes and back. The instance, the directory
 * and the context are static, and each getInstance call replaces the stored context and recreates
 * the directory for every caller.
 */
public class AISPreference {
    static AISPreference aisPreference;
    static File prefFile;
    private static Context context;

    public AISPreference(Context context) {
        AISPreference.context = context;
        AISPreference.prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        AISPreference.prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context context) {
        AISPreference.context = context;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }


    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100, so the bytes keep every pixel; a null bitmap
        // throws here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns null for null input, and BitmapFactory also gives null for bytes it cannot decode.
     */
    public Bitmap deserializeBitmap(byte[] bitmap) {
        if (bitmap != null) {
            return BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
        }
        return null;
    }


    public void remove(String... keys) {
        for (String key : keys) {
            // Each key maps to key + ".txt" in the directory, and a key with no file is skipped.
            File f = new File(prefFile, key + ".txt");
            if (f.exists()) {
                f.delete();
            }
        }
    }

    public void clear() {
        for (File f : prefFile.listFiles()) {
            f.delete();
        }
    }
}
