package com.velvoro.camera.collage.effect.constants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shared Universal Image Loader display options: one set for screens, one for list adapters. Both
 * cache the loaded images in memory.
 */
public class Constants {
    /**
     * Two separate objects, though configured alike, so either one can change without touching the
     * other.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .build();
    public static DisplayImageOptions optionsadapter = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .build();
}
