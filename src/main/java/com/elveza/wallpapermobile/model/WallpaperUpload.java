/*
 * Describes one wallpaper by numeric id, image link and category label, which the adapters read
 * through getters. Being Serializable lets instances and lists of them go through Java
 * serialization.
 */
package com.elveza.wallpapermobile.model;

import java.io.Serializable;

public class WallpaperUpload implements Serializable {
    public String wallpaperlink;
    public String spinItem;

    public int id;

    public WallpaperUpload() {

    }

    public int getId() {
        return id;
    }

    public String getSpinItem() {
        return spinItem;
    }

    public String getWallpaperlink() {
        return wallpaperlink;
    }

    public WallpaperUpload(int id, String wallpaperlink,String spinItem) {
        this.id = id;
        this.wallpaperlink = wallpaperlink;
        this.spinItem=spinItem;
    }
}
