package com.velvoro.camera.collage.effect.Interface;

/**
 * Callback reporting float values for the smooth and white controls, plus when editing starts and
 * completes.
 */
public interface SmoothImageFragmentListener {
    void onSmoothChanged(float progrss);
    void onWhiteChanged(float progress);
    void OnEditCompleted();
    void onEditStarted();
}
