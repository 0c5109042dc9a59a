/*
 * Screen that sets its layout, publishes its banner container in a static field, then runs the
 * consent check that decides whether a banner is placed there.
 */
package com.velvoro.camera.collage.effect.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.velvoro.camera.collage.effect.R;

/**
 * Holds its banner place; BaseActivity places the ads there.
 */
public class SaveShareImageActivity extends BaseActivity {

    public static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share_image);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
