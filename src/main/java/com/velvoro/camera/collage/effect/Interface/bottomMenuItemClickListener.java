package com.velvoro.camera.collage.effect.Interface;

import android.view.View;

/**
 * Callback for a bottom menu tap, receiving the clicked view and its position.
 */
public interface bottomMenuItemClickListener {
    void onItemClick(View view,int position);
}
