/*
 * Serializable snapshot of an edited collage: a background image plus lists of clip-art and
 * text-art layers, each with position, size, rotation, colour, alpha, flip and saved layout
 * params. Bitmap is not Serializable, so images are stored as byte arrays from
 * AISPreference.serializeBitmap and rebuilt by deserializeBitmap on read. That is why the image
 * accessors need a Context. Layout params go through a RelativeLayoutParams wrapper, and static
 * factories give new layers default placement and styling.
 */
package com.velvoro.camera.collage.effect.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.velvoro.camera.collage.effect.Preferences.AISPreference;

import java.io.Serializable;
import java.util.List;

public class JSONResponse implements Serializable {

    /**
     * Fixed at 1 so stored snapshots stay readable across builds. Changing it makes existing
     * serialized data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String background;

    /**
     * Background image as bytes; null until setBackground is called.
     */
    private byte[] bitmap;

    /**
     * Layer lists have no initializer, so both stay null until their setters run.
     */
    private List<ClipArtEntity> ClipArt;

    private List<TextArtEntity> TextArt;

    /**
     * Builds a clip-art layer at (2, 2) sized 50×50, unrotated, fully opaque (alpha 255),
     * unflipped, not editable, with effectId -1 and no layout params. Only the url comes from the
     * caller. The private fields can be set directly because the enclosing class may access a
     * nested class's private members.
     */
    public static ClipArtEntity getDefaultClipArt(String url) {
        ClipArtEntity clipArt = new ClipArtEntity();
        clipArt.x_position = 2F;
        clipArt.y_position = 2F;
        clipArt.width = 50F;
        clipArt.height = 50F;
        clipArt.rotation = 0F;
        clipArt.color = "";
        clipArt.alpha = 255;
        clipArt.flip = 0;
        clipArt.effectId = -1;
        clipArt.url = url;
        clipArt.isEditable = false;
        clipArt.params = null;

        return clipArt;
    }

    /**
     * Builds a text layer in a 50×30 box at (5, 5) reading "Text Art" in black (#000000), with
     * alpha 255 and zero border, shadow, underline and flip. It is centred with Gravity.CENTER,
     * and only the font comes from the caller.
     */
    public static TextArtEntity getDefaultTextArt(String font) {
        TextArtEntity textArt = new TextArtEntity();
        textArt.x_position = 5F;
        textArt.y_position = 5F;
        textArt.width = 50F;
        textArt.height = 30F;
        textArt.rotation = 0F;
        textArt.font = font;
        textArt.text = "Text Art";
        textArt.color = "#000000";
        textArt.border_color = "";
        textArt.border_width = 0F;
        textArt.style = "";
        textArt.alpha = 255;
        textArt.gradient_start_color = "";
        textArt.gradient_end_color = "";
        textArt.shadow_radius = 0F;
        textArt.shadow_x_offset = 0F;
        textArt.shadow_y_offset = 0F;
        textArt.shadow_color = "";
        textArt.underline = 0;
        textArt.flip = 0;
        textArt.params = null;
        textArt.gravity = Gravity.CENTER;

        return textArt;
    }

    /**
     * Returns the string field, not the image. The image form is getBackground(Context), and
     * setBackground writes only the byte array, leaving this string untouched.
     */
    public String getBackground() {
        return background;
    }

    /**
     * The Context is only used to reach AISPreference.getInstance; what gets stored is the byte
     * array it returns.
     */
    public void setBackground(Context context, Bitmap background) {
        this.bitmap = AISPreference.getInstance(context).serializeBitmap(background);
    }

    /**
     * Returns null when no background was set. Otherwise the stored bytes go through
     * deserializeBitmap on every call, so callers should keep the result instead of calling again.
     */
    public Bitmap getBackground(Context context) {
        if (bitmap == null) return null;
        return AISPreference.getInstance(context).deserializeBitmap(bitmap);
    }

    /**
     * Returns the stored list itself, so edits to it change this snapshot. setClipArt likewise
     * keeps the caller's list rather than its contents.
     */
    public List<ClipArtEntity> getClipArt() {
        return ClipArt;
    }

    public void setClipArt(List<ClipArtEntity> clipArt) {
        ClipArt = clipArt;
    }

    public List<TextArtEntity> getTextArt() {
        return TextArt;
    }

    public void setTextArt(List<TextArtEntity> textArt) {
        TextArt = textArt;
    }

    /**
     * One image layer. There are no setters for x, y, width or height, so those values come only
     * from getDefaultClipArt or deserialization.
     */
    public static class ClipArtEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String no;
        /**
         * Image bytes kept apart from url. getBitmap returns null until setBitmap has run.
         */
        private byte[] BITMAP;
        private float x_position;
        private float y_position;
        private float width;
        private float height;
        private float rotation;
        private String color;
        private int alpha;
        /**
         * flip() turns 0 into 1 and any other value into 0, and getFlip reads true only for 1, so
         * after a toggle the field is always 0 or 1.
         */
        private int flip;
        private int effectId;
        private String url;
        private boolean isEditable;
        RelativeLayoutParams params;

        public boolean getEditable() {
            return isEditable;
        }

        public void setEditable(boolean editable) {
            isEditable = editable;
        }

        public void flip() {
            if (this.flip == 0) {
                this.flip = 1;
            } else {
                this.flip = 0;
            }
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public float getX_position() {
            return x_position;
        }

        public float getY_position() {
            return y_position;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getEffectId() {
            return effectId;
        }

        public void setEffectId(int effectId) {
            this.effectId = effectId;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public boolean getFlip() {
            return flip == 1;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Stores the image the same way as the outer background, as bytes from serializeBitmap.
         */
        public void setBitmap(Context context, Bitmap bitmap) {
            this.BITMAP = AISPreference.getInstance(context).serializeBitmap(bitmap);
        }

        public Bitmap getBitmap(Context context) {
            if (BITMAP == null) return null;
            return AISPreference.getInstance(context).deserializeBitmap(BITMAP);
        }

        /**
         * Returns null until setParams has run; otherwise returns whatever the wrapper gives back.
         */
        public RelativeLayout.LayoutParams getParams() {
            if (params == null) return null;
            return params.getLayoutParams();
        }

        /**
         * Always makes a fresh wrapper, so any earlier wrapper is replaced rather than updated.
         */
        public void setParams(RelativeLayout.LayoutParams params) {
            this.params = new RelativeLayoutParams();
            this.params.setLayoutParams(params);
        }

    }

    /**
     * One text layer. As with clip art, position and size have no setters, while text, colours,
     * font, border, style, shadow, alpha and gravity can be changed.
     */
    public static class TextArtEntity implements Serializable {

        private static final long serialVersionUID = 1L;
        private String no;
        private float x_position;
        private float y_position;
        private float width;
        private float height;
        private float rotation;
        private String text;
        private String color;
        private String font;
        private String border_color;
        private float border_width;
        private String style;
        private int alpha;
        private String gradient_start_color;
        private String gradient_end_color;
        private float shadow_radius;
        private float shadow_x_offset;
        private float shadow_y_offset;
        private String shadow_color;
        /**
         * setUnderline stores any int, but getUnderline is true only for 1, so setUnderline(2)
         * reads back as false.
         */
        private int underline;
        private int flip;
        /**
         * getDefaultTextArt starts this at Gravity.CENTER; setGravity accepts any int without
         * checking it.
         */
        private int gravity;
        private RelativeLayoutParams params;

        /**
         * Same toggle as in ClipArtEntity: 0 becomes 1, and anything else becomes 0.
         */
        public void flip() {
            if (this.flip == 0) {
                this.flip = 1;
            } else {
                this.flip = 0;
            }
        }

        public String getNo() {
            return no;
        }

        public float getX_position() {
            return x_position;
        }

        public float getY_position() {
            return y_position;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getFont() {
            return font;
        }

        public void setFont(String font) {
            this.font = font;
        }

        public String getBorder_color() {
            return border_color;
        }

        public void setBorder_color(String border_color) {
            this.border_color = border_color;
        }

        public float getBorder_width() {
            return border_width;
        }

        public void setBorder_width(float border_width) {
            this.border_width = border_width;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getGradient_start_color() {
            return gradient_start_color;
        }

        public void setGradient_start_color(String gradient_start_color) {
            this.gradient_start_color = gradient_start_color;
        }

        public String getGradient_end_color() {
            return gradient_end_color;
        }

        public void setGradient_end_color(String gradient_end_color) {
            this.gradient_end_color = gradient_end_color;
        }

        public float getShadow_radius() {
            return shadow_radius;
        }

        public void setShadow_radius(float shadow_radius) {
            this.shadow_radius = shadow_radius;
        }

        public float getShadow_x_offset() {
            return shadow_x_offset;
        }

        public void setShadow_x_offset(float shadow_x_offset) {
            this.shadow_x_offset = shadow_x_offset;
        }

        public float getShadow_y_offset() {
            return shadow_y_offset;
        }

        public void setShadow_y_offset(float shadow_y_offset) {
            this.shadow_y_offset = shadow_y_offset;
        }

        public String getShadow_color() {
            return shadow_color;
        }

        public void setShadow_color(String shadow_color) {
            this.shadow_color = shadow_color;
        }

        public boolean getUnderline() {
            return underline == 1;
        }

        public void setUnderline(int underline) {
            this.underline = underline;
        }

        public boolean getFlip() {
            return flip == 1;
        }

        public RelativeLayout.LayoutParams getParams() {
            if (params == null) return null;
            return params.getLayoutParams();
        }

        /**
         * Like clip art, each call swaps in a new wrapper, and getParams returns null until this
         * runs.
         */
        public void setParams(RelativeLayout.LayoutParams params) {
            this.params = new RelativeLayoutParams();
            this.params.setLayoutParams(params);
        }

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

    }


}
