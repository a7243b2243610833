/*
 * Runs the main screen under Robolectric after a real launch and checks its jobs. These are
 * filling the grid from boards, description search from both the text field and the search view,
 * the menu, and the double-back exit panel. They also cover banner and native ad rows, the licence
 * dialog, the notification permission, an update result and the redirect. Host.reset in setUp
 * restores the shared static settings that cases change. Most cases wait with Host.waitFor until
 * the grid holds Host.PINS wallpapers.
 */
package com.brasazo.wallpaperzarnizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.util.AdmobAdAdapter;
import com.brasazo.wallpaperzarnizar.util.FavoriteAdapter;
import com.brasazo.wallpaperzarnizar.util.SharedPreference;
import com.brasazo.wallpaperzarnizar.util.Wallpaper;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * The store page for this app's package, which rate, share and the exit panel use.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.brasazo.wallpaperzarnizar";

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void gridFillsFromTheRemoteBoardNames() throws Exception {
        // Set to a wrong name to show that the remote settings overwrite it before the boards are
        // fetched.
        SettingsAlien.USERNAME = "nobody";
        MainActivity main = Host.main(Host.launch());
        RecyclerView grid = main.findViewById(R.id.recWall);
        assertEquals("wallpaperzarnizar", SettingsAlien.USERNAME);
        assertEquals(Host.PINS, WallpaperAdapter.mFilteredList.size());
        // The first and last descriptions fix the order in which the boards' pins arrive.
        assertEquals("green forest at dawn", WallpaperAdapter.mFilteredList.get(0).getDetail());
        assertEquals("orange sky at dusk", WallpaperAdapter.mFilteredList.get(Host.PINS - 1).getDetail());
        // The grid has two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void builtInBoardsFillTheGridWhenRemoteDataIsOff() throws Exception {
        // "0" uses the built-in boards, which must yield the same 25 pins.
        SettingsAlien.ON_OFF_DATA = "0";
        Host.main(Host.launch());
        assertEquals(Host.PINS, WallpaperAdapter.mFilteredList.size());
    }

    @Test
    public void searchFiltersByDescriptionAndEmptyTextReloads() throws Exception {
        MainActivity main = Host.main(Host.launch());
        RecyclerView grid = main.findViewById(R.id.recWall);
        EditText text = main.findViewById(R.id.txtCari);
        // Mixed case still matches because the filter lowercases the query; three descriptions
        // contain "sunset".
        text.setText("SunSet");
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == 3));
        for (Wallpaper wallpaper : WallpaperAdapter.mFilteredList) assertTrue(wallpaper.getDetail().contains("sunset"));
        // Three items at interval 6 add 3 / 6 = 0 ad rows, so the wrapper also counts 3.
        assertEquals(3, grid.getAdapter().getItemCount());
        text.setText("zzz");
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.isEmpty()));
        assertEquals(0, grid.getAdapter().getItemCount());
        // An empty query restores all 25.
        text.setText("");
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == Host.PINS));

        SearchView search = main.findViewById(R.id.scSearch);
        // The search view filters too: two descriptions contain "blue".
        search.setQuery("Blue", false);
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == 2));
        search.setQuery("", false);
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == Host.PINS));
    }

    @Test
    public void searchBeforeAnyBoardHasArrivedFiltersNothingAndEmptyingLoadsThem() throws Exception {
        // No remote data and a wrong user name keep the grid empty while the search runs, so
        // filtering finds nothing.
        SettingsAlien.ON_OFF_DATA = "0";
        SettingsAlien.USERNAME = "nobody";
        // Built without the splash intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText text = main.findViewById(R.id.txtCari);
        text.setText("sunset");
        ((SearchView) main.findViewById(R.id.scSearch)).setQuery("blue", true);
        // With the right name back, clearing the text must fetch the boards.
        SettingsAlien.USERNAME = "wallpaperzarnizar";
        text.setText("");
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList != null && WallpaperAdapter.mFilteredList.size() == Host.PINS));
    }

    @Test
    public void menuRecentFavouritesRateShare() throws Exception {
        MainActivity main = Host.main(Host.launch());
        RecyclerView grid = main.findViewById(R.id.recWall);
        Wallpaper saved = WallpaperAdapter.mFilteredList.get(4);
        new SharedPreference().addFavorite(main, saved);

        // Favourites replace the grid's adapter with one that has no ad rows.
        shadowOf(main).clickMenuItem(R.id.action_fav);
        assertTrue(grid.getAdapter() instanceof FavoriteAdapter);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(saved.getImageUrl(), FavoriteAdapter.mFilteredList.get(0).getImageUrl());

        // Recent brings back the full grid, wrapped for ads.
        shadowOf(main).clickMenuItem(R.id.action_recent);
        assertTrue(Host.waitFor(() -> WallpaperAdapter.mFilteredList.size() == Host.PINS && grid.getAdapter() instanceof AdmobAdAdapter));

        shadowOf(main).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the dialogexit string, a space and the store page.
        assertEquals(main.getString(R.string.dialogexit) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTwiceShowsExitPanelAndItsButtonsWork() throws Exception {
        MainActivity main = Host.main(Host.launch());
        View panel = main.findViewById(R.id.layExit);
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 s lets the first press expire, so the next press only starts a new pair and
        // the third opens the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        main.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());

        Host.click(panel, main.getString(R.string.cancel));
        assertEquals(View.GONE, panel.getVisibility());
        // Each button hides the panel, so it is shown again before the next click.
        panel.setVisibility(View.VISIBLE);
        Host.click(panel, main.getString(R.string.rate));
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, panel.getVisibility());
        panel.setVisibility(View.VISIBLE);
        Host.click(panel, main.getString(R.string.more_apps));
        String other = shadowOf(main).getNextStartedActivity().getDataString();
        // More apps opens another store page, not this app's.
        assertTrue(other.startsWith("https://play.google.com/store/apps/details?id=") && !other.equals(STORE));
        panel.setVisibility(View.VISIBLE);
        Host.click(panel, main.getString(R.string.share));
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void adsShowBannerAndNativeRowsBetweenWallpapers() throws Exception {
        MainActivity main = Host.main(Host.launch());
        RelativeLayout banner = main.findViewById(R.id.layAds);
        // The banner's first child is a text naming the selected main network.
        assertEquals("Ad \u00B7 ADMOB", ((TextView) banner.getChildAt(0)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.recWall);
        int every = SettingsAlien.INTERVAL_NATIVE;
        // 25 + 25 / 6 = 25 + 4 = 29 rows.
        assertEquals(Host.PINS + Host.PINS / every, grid.getAdapter().getItemCount());
        // Row 6 is the first ad row at interval 6.
        TextView headline = Host.row(grid, every).itemView.findViewById(R.id.adHeadline);
        assertEquals("Ad", headline.getText().toString());
        List<ShadowLog.LogItem> loads = ShadowLog.getLogsForTag("AdLoader");
        // The latest native load used MAIN_ADS_NATIVES.
        assertEquals("loadAd " + SettingsAlien.MAIN_ADS_NATIVES, loads.get(loads.size() - 1).msg);
        // Row 5 is a wallpaper, whose cell has no headline view.
        assertEquals(null, Host.row(grid, every - 1).itemView.findViewById(R.id.adHeadline));
    }

    @Test
    public void licenceCheckRefusesAndItsDialogClosesTheApp() throws Exception {
        MainActivity main = Host.main(Host.launch());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed, and the refusal is stored as valid_license false.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(main.getSharedPreferences("my_app_preferences", Context.MODE_PRIVATE).getBoolean("valid_license", true));
        // Its positive button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedAndItsResultToasted() throws Exception {
        MainActivity main = Host.main(Host.launch());
        // The notification permission is requested with code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        main.onRequestPermissionsResult(1, permission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Woho, you have enabled notifications!", ShadowToast.getTextOfLatestToast());
        // An empty result array counts as not granted.
        main.onRequestPermissionsResult(1, permission, new int[0]);
        assertEquals("Ouch, this is gonna hurt without notifications", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateFlowResultWithoutDataIsTaken() throws Exception {
        MainActivity main = Host.main(Host.launch());
        // A result for this request code with null data must not close the screen.
        shadowOf(main).callOnActivityResult(1234 + 16092, Activity.RESULT_OK, null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void statusAppOneRedirectsToTheLink() throws Exception {
        Intent launched = Host.launch();
        // Set after the splash has loaded the remote settings, which would otherwise replace it
        // before the main screen reads it.
        SettingsAlien.STATUS_APP = "1";
        MainActivity main = Host.main(launched);
        Intent redirect = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(SettingsAlien.LINK_REDIRECT, redirect.getDataString());
        assertTrue(main.isFinishing());
    }
}
