package com.velvoro.camera.collage.effect.Interface;

import android.view.View;

/**
 * Callback for a sticker menu tap, receiving the clicked view and its position.
 */
public interface stickersMenuItemClickListener {
    void onItemClick(View view,int position);
}
