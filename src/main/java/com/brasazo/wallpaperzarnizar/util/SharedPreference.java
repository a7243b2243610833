/*
 * Stores favourites as a JSON array of id, url and detail objects under one preference key. Adding
 * appends to that array, and reading rebuilds Wallpaper objects from it.
 */
package com.brasazo.wallpaperzarnizar.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Favourites kept as one JSON array string in shared preferences.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "wallpaper_favorites";
    private static final String FAVORITES = "favorites";

    /**
     * Reads, appends and writes back the whole array without checking for duplicates, so saving
     * the same wallpaper twice keeps two entries.
     */
    public void addFavorite(Context context, Wallpaper wallpaper) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        JSONArray array = new JSONArray(prefs.getString(FAVORITES, "[]"));
        array.put(new JSONObject().put("id", wallpaper.getId()).put("url", wallpaper.getImageUrl()).put("detail", wallpaper.getDetail()));
        prefs.edit().putString(FAVORITES, array.toString()).apply();
    }

    public ArrayList<Wallpaper> getFavorites(Context context) {
        ArrayList<Wallpaper> favorites = new ArrayList<>();
        try {
            // With nothing saved, the default "[]" yields an empty list.
            JSONArray array = new JSONArray(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                favorites.add(new Wallpaper(obj.getInt("id"), obj.getString("url"), obj.getString("detail")));
            }
        } catch (JSONException e) {
            // A malformed entry ends the loop, so the entries read before it are still returned.
            e.printStackTrace();
        }
        return favorites;
    }
}
