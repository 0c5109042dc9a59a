/*
 * Collage screen that shows the square bitmap that the crop screen's save stored in BaseActivity,
 * and publishes its banner container for the consent and ad code.
 */
package com.velvoro.camera.collage.effect.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvoro.camera.collage.effect.R;

/**
 * The collage screen: shows the crop that the crop screen handed over.
 */
public class CreateCollageActivity extends BaseActivity {

    /**
     * Static so ad code and tests can reach the current screen's container; each onCreate replaces
     * it with the new activity's view.
     */
    public static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        ((ImageView) findViewById(R.id.iv_collage)).setImageBitmap(getFinalCropedImage());
        checkForConsent(this);
    }
}
