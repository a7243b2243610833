/*
 * Robolectric tests of favourites storage, the ad-interleaving list adapter and the ad-network
 * routing in Utils, each against a fresh plain Activity made in setUp after Host.reset. The
 * favourites test reads through new SharedPreference objects, so what it stores must outlive the
 * object. The adapter test wraps seven wallpapers and checks row counts, ad positions, click
 * positions and filtering. The routing test changes the shared static
 * SettingsAlien.SELECT_MAIN_ADS; its first half relies on the default being ADMOB, as the label
 * assertion shows.
 */
package com.brasazo.wallpaperzarnizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.config.Utils;
import com.brasazo.wallpaperzarnizar.util.AdmobAdAdapter;
import com.brasazo.wallpaperzarnizar.util.SharedPreference;
import com.brasazo.wallpaperzarnizar.util.Wallpaper;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        Host.reset();
        // A bare Activity serves as Context for preferences and views; setup() drives it through
        // create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void favouritesAreEmptyAtFirstAndKeptAcrossInstances() throws Exception {
        assertTrue(new SharedPreference().getFavorites(activity).isEmpty());
        new SharedPreference().addFavorite(activity, new Wallpaper(7, "https://i.pinimg.com/564x/red.png", "red fox"));
        new SharedPreference().addFavorite(activity, new Wallpaper(8, "https://i.pinimg.com/564x/blue.png", "blue sea"));
        // Favourites must come back in insertion order: index 0 is the id 7 wallpaper, index 1 the
        // id 8 one.
        List<Wallpaper> favourites = new SharedPreference().getFavorites(activity);
        assertEquals(2, favourites.size());
        assertEquals("https://i.pinimg.com/564x/blue.png", favourites.get(1).getImageUrl());
        assertEquals("red fox", favourites.get(0).getDetail());
    }

    @Test
    public void adAdapterPutsAnAdRowAfterEveryIntervalAndKeepsContentPositions() throws Exception {
        List<Wallpaper> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) list.add(new Wallpaper(i, "https://i.pinimg.com/564x/red.png", "pin " + i));
        WallpaperAdapter content = new WallpaperAdapter(activity, list);
        AdmobAdAdapter ads = AdmobAdAdapter.Builder.with("unit", content, "small").adItemInterval(3).build();
        // Seven items with an ad after every three content rows give 7 + 2 = 9 rows: content 0 to
        // 2, ad at 3, content 4 to 6, ad at 7, content at 8.
        assertEquals(9, ads.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        for (int row = 0; row < 9; row++) {
            RecyclerView.ViewHolder holder = ads.onCreateViewHolder(parent, ads.getItemViewType(row));
            ads.onBindViewHolder(holder, row);
            TextView headline = holder.itemView.findViewById(R.id.adHeadline);
            // Only ad rows inflate a view holding adHeadline, so a non-null headline marks exactly
            // rows 3 and 7.
            assertEquals(row == 3 || row == 7, headline != null);
            if (headline != null) continue;
            holder.itemView.performClick();
            // The started activity gets the wallpaper's content position, not the row: row - row/4
            // maps row 5 to 4 and row 8 to 8 - 2 = 6, dropping the ads above it.
            assertEquals(row - row / 4, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
        }
        content.getFilter().filter("pin 1");
        // Android filters run off the main thread, hence the wait; "pin 1" matches one of pin 0 to
        // pin 6, and one item is too few for an ad row.
        Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == 1);
        assertEquals(1, ads.getItemCount());
    }

    @Test
    public void utilsRoutesAdmobToAdmobUtilsAndIgnoresUnknownNetworks() {
        int[] closed = {0};
        Utils.LoadInterstitialAds(activity);
        Utils.ShowInters(activity, () -> closed[0]++);
        Utils.ShowInters(activity, () -> closed[0]++);
        // With ADMOB selected each ShowInters call must run its callback exactly once.
        assertEquals(2, closed[0]);
        RelativeLayout frame = new RelativeLayout(activity);
        Utils.NativeAdsListview(activity, frame);
        assertEquals("Ad \u00B7 ADMOB", ((TextView) frame.getChildAt(0)).getText().toString());

        for (String network : new String[]{"FACEBOOK", "NONE"}) {
            SettingsAlien.SELECT_MAIN_ADS = network;
            Utils.ShowInters(activity, () -> closed[0]++);
        }
        // Networks without a close callback go on right after the show call.
        assertEquals(4, closed[0]);
        frame = new RelativeLayout(activity);
        Utils.CheckInitializeAds(activity);
        Utils.LoadInterstitialAds(activity);
        Utils.ShowBannerNatives(activity, frame);
        Utils.NativeAdsListview(activity, frame);
        // SELECT_MAIN_ADS is still NONE here, so none of these calls may add a view to the frame.
        assertEquals(0, frame.getChildCount());
    }
}
