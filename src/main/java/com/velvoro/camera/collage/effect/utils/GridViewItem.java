/*
 * Describes one gallery grid tile, either a folder or an image, with a display count string and a
 * thumbnail id. getImage passes the stored Activity, id and orientation to GalleryImageUtility to
 * get the tile's bitmap.
 */
package com.velvoro.camera.collage.effect.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class GridViewItem {

    /**
     * Not set by the constructor, so every tile starts with a count of 0.
     */
    public int selectedItemCount = 0;
    public String count;
    public long imageIdForThumb;
    Activity context;
    int orientation;
    private String folderName;
    private boolean isDirectory;

    public GridViewItem(Activity context, String folderName, String count, boolean isDirectory, long imageIdForThumb, int orientation) {

        this.folderName = folderName;
        this.isDirectory = isDirectory;
        this.count = count;
        this.context = context;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }

    public String getFolderName() {
        return folderName;
    }

    public boolean isDirectory() {
        return this.isDirectory;
    }

    /**
     * The result is not kept here, so each call goes back to GalleryImageUtility. Callers that
     * redraw often should hold on to the bitmap.
     */
    public Bitmap getImage() {
        return GalleryImageUtility.getThumbnailBitmap(context, imageIdForThumb, orientation);
    }

}
