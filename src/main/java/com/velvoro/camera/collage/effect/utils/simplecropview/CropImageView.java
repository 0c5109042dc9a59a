/*
 * Crop view that keeps its frame in the bitmap's own pixel coordinates and maps it to view
 * coordinates only while drawing or dragging. Setting a bitmap or a mode centres the largest frame
 * of the mode's ratio that fits. Rotating goes through setImageBitmap, so the frame is placed
 * afresh. Dragging turns view deltas into bitmap pixels using the current fit scale and clamps
 * them so the frame stays inside the bitmap. getCroppedBitmap cuts the framed area straight from
 * the bitmap, so its size depends on the image, not on the view.
 */
package com.velvoro.camera.collage.effect.utils.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.velvoro.camera.collage.effect.activities.CropActivityV2;

/**
 * Shows an image fitted and centred in the view under a crop frame of the crop mode's ratio, the
 * largest that fits, with the outside dimmed. Dragging moves the frame within the image. The frame
 * is kept in the image's own pixels.
 */
public class CropImageView extends ImageView {

    /**
     * Width-to-height proportion of the crop frame; SQUARE is the only mode.
     */
    public enum CropMode {
        SQUARE(1, 1);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /**
     * Signed degree values passed to CropActivityV2.rotateImage: positive turns right, negative
     * turns left.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private CropMode cropMode = CropMode.SQUARE;
    private Bitmap bitmap;
    /**
     * Frame edges in bitmap pixels, not view pixels.
     */
    private final RectF frame = new RectF();
    /**
     * Where the fitted bitmap is drawn, in view pixels; fitImage recomputes it before each use, so
     * a size change is picked up.
     */
    private final RectF imageRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint();
    /**
     * Previous touch position in view pixels; every event updates it, so each MOVE applies only
     * the change since the event before.
     */
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black with alpha 0xAA, so the area outside the frame stays visible but darkened.
        dimPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        placeFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        placeFrame();
    }

    /**
     * Turns the image 90 degrees right or left and places the frame anew.
     */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap != null) {
            setImageBitmap(CropActivityV2.rotateImage(bitmap, degrees.degrees));
        }
    }

    /**
     * The part of the image under the frame, in the image's own pixels; null with no image.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, Math.round(frame.left), Math.round(frame.top),
                Math.round(frame.width()), Math.round(frame.height()));
    }

    private void placeFrame() {
        if (bitmap == null) {
            return;
        }
        // Largest multiple of the ratio that fits both sides. For a 400x200 bitmap in SQUARE mode,
        // scale is min(400, 200) = 200, giving a 200x200 frame at left (400-200)/2 = 100, top 0.
        float scale = Math.min((float) bitmap.getWidth() / cropMode.ratioX, (float) bitmap.getHeight() / cropMode.ratioY);
        // Truncated to whole pixels, so createBitmap in getCroppedBitmap gets integral edges and
        // the frame never exceeds the bitmap.
        float width = (int) (cropMode.ratioX * scale);
        float height = (int) (cropMode.ratioY * scale);
        float left = (int) ((bitmap.getWidth() - width) / 2);
        float top = (int) ((bitmap.getHeight() - height) / 2);
        frame.set(left, top, left + width, top + height);
        invalidate();
    }

    /**
     * The view's pixels per image pixel, with imageRect set to where the fitted image is drawn.
     */
    private float fitImage() {
        // Fits the whole bitmap inside the view. For a 1080x1000 view and a 400x200 bitmap, scale
        // is min(2.7, 5) = 2.7, the drawn size is 1080x540, and imageRect.top is (1000-540)/2 =
        // 230.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2,
                (getWidth() + width) / 2, (getHeight() + height) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        float scale = fitImage();
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Frame edges mapped from bitmap pixels to view pixels: multiply by scale, then add the
        // offset of the drawn image.
        float left = imageRect.left + frame.left * scale;
        float top = imageRect.top + frame.top * scale;
        float right = imageRect.left + frame.right * scale;
        float bottom = imageRect.top + frame.bottom * scale;
        // Four bands: full-width strips above and below the frame, then left and right strips
        // between them, so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, top, dimPaint);
        canvas.drawRect(imageRect.left, bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, imageRect.right, bottom, dimPaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image it declines the event, so touches reach other handlers.
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = fitImage();
            // Dividing by scale turns view pixels moved into bitmap pixels, matching the frame's
            // units.
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // Clamps the move between the room left and right of the frame. With the frame at
            // 100..300 in a 400-wide bitmap, a -1000 px drag at scale 2.7 is about -370, which
            // clamps to -100 and puts the frame at left 0.
            dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
            frame.offset(dx, dy);
            invalidate();
        }
        // Set on DOWN as well, so the first MOVE measures from the touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        // Claims the gesture, so MOVE events keep coming to this view.
        return true;
    }
}
