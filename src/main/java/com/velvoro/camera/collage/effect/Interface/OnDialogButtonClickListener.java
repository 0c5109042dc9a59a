package com.velvoro.camera.collage.effect.Interface;

/**
 * Callback with one no-argument method for each dialog button, positive and negative.
 */
public interface OnDialogButtonClickListener {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
