package com.velvoro.camera.collage.effect.model;

/**
 * One bottom menu entry: its label, icon resource and menu id.
 */
public class BottomMenuModel {
    public String name;
    public int icon;
    public int id;

    /**
     * Stores the values as given. There is no check that icon names a real resource.
     */
    public BottomMenuModel(String name, int icon, int id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }
}
