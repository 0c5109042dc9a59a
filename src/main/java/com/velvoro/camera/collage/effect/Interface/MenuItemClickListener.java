package com.velvoro.camera.collage.effect.Interface;

import android.view.View;

/**
 * Callback for a menu item tap, receiving the clicked view and its position.
 */
public interface MenuItemClickListener {
    void onItemClick(View view,int position);
}
