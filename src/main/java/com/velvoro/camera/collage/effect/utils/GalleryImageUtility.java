package com.velvoro.camera.collage.effect.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class GalleryImageUtility {

    /**
     * A cap in pixels on the longer side. For example, a 4000x3000 image is sampled by 8 to
     * 500x375, then scaled to 256x192.
     */
    private static final int THUMBNAIL_SIZE = 256;

    /**
     * A thumbnail of the media-store image, its longer side at most THUMBNAIL_SIZE, turned by
     * orientation degrees; null when it cannot be loaded.
     */
    public static Bitmap getThumbnailBitmap(Context context, long imageId, int orientation) {
        // false means the result may be immutable.
        return Utils.getScaledBitmapFromId(context, imageId, orientation, THUMBNAIL_SIZE, false);
    }
}
