/*
 * Holds integer ids for crop aspect ratios and for editor tools, and builds the bottom-menu
 * entries for the crop screen. The ratio ids and tool ids are two separate groups that share the
 * same numbers.
 */
package com.velvoro.camera.collage.effect.model;

import android.content.Context;

import com.velvoro.camera.collage.effect.R;

import java.util.Arrays;
import java.util.List;

public class MenuLoad {

    /**
     * Ratio ids cover 1 to 12 with no repeats, but they are not declared in value order: 8 belongs
     * to 4:5, which is declared last.
     */
    public static final int ID_RATIO_FREE = 1;
    public static final int ID_RATIO_1_1 = 2;
    public static final int ID_RATIO_2_1 = 3;
    public static final int ID_RATIO_3_2 = 4;
    public static final int ID_RATIO_2_3 = 5;
    public static final int ID_RATIO_4_3 = 6;
    public static final int ID_RATIO_5_4 = 7;
    public static final int ID_RATIO_7_5 = 9;
    public static final int ID_RATIO_5_7 = 10;
    public static final int ID_RATIO_16_9 = 11;
    public static final int ID_RATIO_9_16 = 12;
    public static final int ID_RATIO_4_5 = 8;



    /**
     * Tool ids reuse the ratio range, so ID_INSTAGRAM and ID_RATIO_FREE are both 1. A bare int
     * only has meaning once you know which group it came from.
     */
    public static final int ID_INSTAGRAM = 1;
    public static final int ID_EFFECTS = 2;
    public static final int ID_STICKERS = 3;
    public static final int ID_SMOOTH = 4;
    public static final int ID_BLUR = 5;
    public static final int ID_FILTER = 6;
    public static final int ID_TEXT = 7;
    public static final int ID_FRAME = 8;
    public static final int ID_GALAXY = 9;
    private Context mContext;

    public MenuLoad(Context context) {
        mContext = context;
    }

    /**
     * Arrays.asList returns a fixed-size list, so callers may replace entries but add or remove
     * throws UnsupportedOperationException. The list holds one entry: the square ratio, tagged
     * ID_RATIO_1_1.
     */
    public List<BottomMenuModel> getBottomMenuCropList() {
        return Arrays.asList(

                // ASPECT
                new BottomMenuModel("Square", R.drawable.ic_rect_ratio_24dp, ID_RATIO_1_1)


        );
    }

}
