/*
 * Loads the photos named in the intent extras off the UI thread, fits the first one into a
 * square-mode crop view, and on save hands the cropped result to the collage screen. onCreate
 * binds the views and starts BitmapWorkerTask, which fills bitmapList and arraySize. When the task
 * ends, onPostExecute either finishes with a toast because nothing loaded, or passes bitmapList[0]
 * to setCropLayout. The rotate buttons turn the image inside the crop view. Save stores the crop
 * in BaseActivity's static slot and opens CreateCollageActivity with the same extras.
 */
package com.velvoro.camera.collage.effect.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velvoro.camera.collage.effect.R;
import com.velvoro.camera.collage.effect.constants.Constants;
import com.velvoro.camera.collage.effect.utils.Utility;
import com.velvoro.camera.collage.effect.utils.Utils;
import com.velvoro.camera.collage.effect.utils.simplecropview.CropImageView;

import java.io.IOException;

public class CropActivityV2 extends AppCompatActivity {
    private ImageLoader imageLoader;

    CropImageView iv_cropimage;
    RelativeLayout rl_cropper_layout, main_layout, rl_cropresize;
    ImageButton btnClose, btnSave, buttonRotateLeft, buttonRotateRight;
    public DisplayImageOptions options = Constants.options;
    Bundle extras;
    /**
     * Written by the background task and read in onPostExecute. On the photo-id path it is
     * compacted, so it holds no nulls.
     */
    Bitmap[] bitmapList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_v2);
        // Must run first, because it assigns imageLoader and every view used by the lines below
        // and by the click listener.
        initCrop();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        extras = getIntent().getExtras();
        // The extras are also kept in a field so that save can forward them unchanged.
        new BitmapWorkerTask().execute(extras);

        btnSave.setOnClickListener(clickListner);
        btnClose.setOnClickListener(clickListner);
        buttonRotateRight.setOnClickListener(clickListner);
        buttonRotateLeft.setOnClickListener(clickListner);

    }


    /**
     * Returns the EXIF orientation, or ORIENTATION_UNDEFINED when the tag is missing. A null
     * ExifInterface gives ORIENTATION_NORMAL. Both of those fall to the no-rotation branch of the
     * caller.
     */
    private int getExifAttributeInt(ExifInterface ei) {
        if (ei != null) {
            return ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
        } else {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * Returns a new bitmap rotated by angle. createBitmap recomputes the bounds, so 90 and 270
     * swap the sides, e.g. 400x300 becomes 300x400. Filtering is on for smoother edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Shows a non-cancelable progress dialog until onPostExecute dismisses it. arraySize ends as
     * the number of usable bitmaps and stays 0 when nothing loaded.
     */
    class BitmapWorkerTask extends AsyncTask<Bundle, Void, Void> {
        Bundle data;
        ProgressDialog progressDialog;
        Bundle savedInstanceState;
        int arraySize;

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(CropActivityV2.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("loading images!");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Bundle... params) {
            data = params[0];
            // With no extras, arraySize stays 0, so onPostExecute shows the toast and finishes the
            // activity.
            if (data == null) {
                return null;
            }
            long[] photo_id_list = data.getLongArray("photo_id_list");
            int[] photo_orientation_list = data.getIntArray("photo_orientation_list");


            arraySize = 0;
            // Single-image path, used when no id list is given. A missing path also leaves
            // arraySize at 0.
            if (photo_id_list == null) {
                String selectedImagePath = data.getString("selected_image_path");
                if (selectedImagePath != null) {
                    arraySize = 1;
                    bitmapList = new Bitmap[arraySize];

                    int sizeCount;
                    // The count passed to maxSizeForDimension is at least 3, so one image gives 3;
                    // it goes in together with 2048 to set the decode size.
                    if (arraySize < 3) {
                        sizeCount = 3;
                    } else {
                        sizeCount = arraySize;
                    }

                    bitmapList[0] = Utils.decodeFile(selectedImagePath, Utility.maxSizeForDimension(CropActivityV2.this, sizeCount, 2048), false);
                    int orientation;
                    ExifInterface ei = null;
                    try {
                        ei = new ExifInterface(selectedImagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    orientation = getExifAttributeInt(ei);
                    Bitmap bitmap;
                    // Only the 90, 180 and 270 orientations rotate the image; flipped and
                    // transposed orientations fall to default and stay as decoded.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = rotateImage(bitmapList[0], 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = rotateImage(bitmapList[0], 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = rotateImage(bitmapList[0], 270);
                            break;
                        default:
                            bitmap = bitmapList[0];
                            break;
                    }

                    bitmapList[0] = bitmap;
                }
            } else {
                // Multi-image path. photo_orientation_list is read in step with the ids, so it
                // must be at least as long as photo_id_list.
                arraySize = photo_id_list.length;
                int failCount = 0;

                bitmapList = new Bitmap[arraySize];

                int sizeCount;
                if (arraySize < 3) {
                    sizeCount = 3;
                } else {
                    sizeCount = arraySize;
                }

                // Computed once for all images: 5 ids give a sizeCount of 5, while 2 ids give 3.
                int maxDimension = Utility.maxSizeForDimension(CropActivityV2.this, sizeCount, 2048);
                for (int i = 0; i < arraySize; i++) {
                    Bitmap bitmap = Utils.getScaledBitmapFromId(CropActivityV2.this, photo_id_list[i], photo_orientation_list[i], maxDimension, false);
                    if (bitmap != null) {
                        bitmapList[i] = bitmap;
                    } else {
                        failCount++;
                    }
                }
                if (failCount > 0) {
                    // Compact the list so only successfully loaded bitmaps remain
                    int newLength = arraySize - failCount;
                    Bitmap[] newArray = new Bitmap[newLength];
                    int count = 0;
                    for (int i = 0; i < arraySize; i++) {
                        Bitmap bitmap = bitmapList[i];
                        if (bitmap != null) {
                            newArray[count] = bitmap;
                            count++;
                        }
                    }

                    arraySize = newLength;
                    bitmapList = newArray;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            try {
                // Dismiss errors are swallowed so the activity can still show the crop view or
                // finish.
                progressDialog.dismiss();
            } catch (Exception e) {

            }

            if (arraySize <= 0) {
                Toast toast = Toast.makeText(CropActivityV2.this, "Couldn't load images!", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                toast.show();
                CropActivityV2.this.finish();
            } else {
                // Only the first loaded bitmap is offered for cropping.
                setCropLayout(bitmapList[0]);

            }
        }
    }

    /**
     * Scales the bitmap to fit main_layout while keeping its aspect ratio, sizes rl_cropresize to
     * match and centers it. A null bitmap leaves the crop layout hidden.
     */
    private void setCropLayout(final Bitmap bitmap) {
        if (bitmap != null) {
            // Posting queues the work on main_layout's message queue, so it runs after layout when
            // getWidth and getHeight hold measured sizes.
            main_layout.post(new Runnable() {
                @Override
                public void run() {
                    float layoutRatio = (1.0f * main_layout.getWidth()) / main_layout.getHeight();
                    float bitmapRatio = (1.0f * bitmap.getWidth()) / bitmap.getHeight();
                    int scaledHeight, scaledWidth;
                    // A layout wider in ratio than the bitmap limits by height. Otherwise width
                    // limits: a 1080x1920 layout (0.5625) and a 2000x1000 bitmap (2.0) give a
                    // width of 1080 and a height of 1000*1080/2000 = 540.
                    if (layoutRatio > bitmapRatio) {
                        scaledHeight = main_layout.getHeight();
                        if (scaledHeight == 0 || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                            CropActivityV2.this.finish();
                        }

                        scaledWidth = (bitmap.getWidth() * scaledHeight) / bitmap.getHeight();
                    } else {
                        scaledWidth = main_layout.getWidth();
                        if (scaledWidth == 0 || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
                            CropActivityV2.this.finish();
                        }
                        scaledHeight = (bitmap.getHeight() * scaledWidth) / bitmap.getWidth();
                    }


                    // Filtering is off for this resize; the crop view receives the scaled copy,
                    // not the decoded original.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(scaledWidth, scaledHeight);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    rl_cropresize.setLayoutParams(lp);


                    iv_cropimage.setImageBitmap(scaledBitmap);
                    // Reveals the cropper and raises it above its siblings.
                    rl_cropper_layout.setVisibility(View.VISIBLE);
                    rl_cropper_layout.bringToFront();
                }
            });
        }
    }


    /**
     * Binds the crop view in square mode, the layouts and the four buttons, and takes the shared
     * ImageLoader instance.
     */
    public void initCrop() {
        imageLoader = ImageLoader.getInstance();
        iv_cropimage = findViewById(R.id.iv_cropview);
        iv_cropimage.setCropMode(CropImageView.CropMode.SQUARE);

        main_layout = findViewById(R.id.main_layout);
        rl_cropper_layout = findViewById(R.id.rl_cropper_layout);

        btnClose = findViewById(R.id.closeBtn);
        btnSave = findViewById(R.id.saveBtn);
        buttonRotateLeft = findViewById(R.id.buttonRotateLeft);
        buttonRotateRight = findViewById(R.id.buttonRotateRight);

        rl_cropresize = findViewById(R.id.rl_cropresize);

    }

    /**
     * One listener serves all four buttons, dispatching on the view id.
     */
    View.OnClickListener clickListner = new View.OnClickListener() {
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.buttonRotateRight:
                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                case R.id.buttonRotateLeft:

                    iv_cropimage.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);

                    break;


                case R.id.saveBtn:
                    // If the crop view returns no bitmap, the screen just closes.
                    if (iv_cropimage.getCroppedBitmap() == null) {
                        finish();
                        break;
                    }

                    // The crop is handed over through BaseActivity's static slot, not the intent;
                    // the original extras are forwarded so the next screen gets the same input.
                    BaseActivity.setFinalCropedImage(iv_cropimage.getCroppedBitmap());

                    Intent intent = new Intent(CropActivityV2.this,
                            CreateCollageActivity.class);
                    // Starts the collage screen with NEW_TASK; this activity is not finished here,
                    // so it stays in the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(extras);
                    startActivity(intent);


                    break;
                case R.id.closeBtn:
                    finish();
                    break;
            }
        }
    };
}
