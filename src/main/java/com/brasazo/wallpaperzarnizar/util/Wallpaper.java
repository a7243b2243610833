/*
 * Immutable value for one wallpaper, shared by the grids, the search filter and the favourites
 * store.
 */
package com.brasazo.wallpaperzarnizar.util;

/**
 * One pin: its id, image URL and (lowercased) description.
 */
public class Wallpaper {
    private final int id;
    private final String imageUrl;
    /**
     * Search matches a lowercased query with contains, so this text must be lowercase to be found.
     */
    private final String detail;

    public Wallpaper(int id, String imageUrl, String detail) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetail() {
        return detail;
    }
}
