package com.velvoro.camera.collage.effect;

/**
 * Holds the app's C2D_MESSAGE permission name as a string constant for use in code.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.velvoro.camera.collage.effect.permission.C2D_MESSAGE";
    }
}
