/*
 * Launcher screen: its button opens the system picker over media-store images. The picked URI
 * becomes the id and orientation extras that CropActivityV2 reads. As on the other screens,
 * onCreate publishes the banner container before starting the consent check.
 */
package com.velvoro.camera.collage.effect.activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.velvoro.camera.collage.effect.R;

/**
 * The launcher screen: picks a photo from the gallery and hands it to the crop screen.
 */
public class HomeScreenActivity extends BaseActivity {

    /**
     * Matched in onActivityResult so results from other requests are ignored.
     */
    private static final int REQUEST_PICK_PHOTO = 1;

    /**
     * Static so ad code and tests reach the current screen's container; replaced on each onCreate.
     */
    public static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);

        findViewById(R.id.btnPickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_PHOTO);
            }
        });
    }

    /**
     * Starts the crop screen with the picked image's id and the orientation the media store gives
     * for it, 0 where it gives none.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request, or a result without a URI returns here, so the crop
        // screen never starts without an id.
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        int orientation = 0;
        // Asks only for the orientation column; a null cursor or an empty result leaves it at 0.
        // For example, an image stored with orientation 90 is sent on as [90].
        Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                orientation = cursor.getInt(0);
            }
            cursor.close();
        }
        Intent intent = new Intent(this, CropActivityV2.class);
        // One-element arrays because the crop screen takes parallel lists of ids and orientations;
        // parseId reads the trailing number of the content URI.
        intent.putExtra("photo_id_list", new long[]{ContentUris.parseId(uri)});
        intent.putExtra("photo_orientation_list", new int[]{orientation});
        startActivity(intent);
    }
}
