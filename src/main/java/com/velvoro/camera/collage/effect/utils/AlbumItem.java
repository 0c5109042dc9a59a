/*
 * Mutable holder for an album's name, ids, thumbnail id and grid entries. The two id lists start
 * empty, while gridItems starts null.
 */
package com.velvoro.camera.collage.effect.utils;

import java.util.ArrayList;
import java.util.List;

public class AlbumItem {
    public String name;
    public List<Long> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<GridViewItem> gridItems;
    public long imageIdForThumb;
    public int ID;
}
