/*
 * Drives the detail screen under Robolectric after a real launch has filled the grid. It opens the
 * screen from grid and favourite taps, sets the image as home, lock or both wallpapers, downloads
 * it, and checks that an image which never loads fails plainly. Each case resets shared settings
 * and relaunches in setUp. The shown picture is checked by comparing pixel colours with the local
 * copy of the image, which needs native graphics.
 */
package com.brasazo.wallpaperzarnizar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.ui.DetailActivity;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.util.SharedPreference;
import com.brasazo.wallpaperzarnizar.util.Wallpaper;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Reset must come before the launch, so shared static settings from an earlier case don't
        // shape this one.
        Host.reset();
        main = Host.main(Host.launch());
    }

    /**
     * Maps a wallpaper to the local file named by the last segment of its URL, so an address
     * ending in /a.jpg gives stubs/data/564x/a.jpg.
     */
    private static File served(Wallpaper wallpaper) {
        String url = wallpaper.getImageUrl();
        return new File("stubs/data/564x", url.substring(url.lastIndexOf('/') + 1));
    }

    /** Opens the detail screen and checks it shows the served image of that wallpaper. */
    private DetailActivity detailShows(Intent intent, Wallpaper expected) throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ImageView image = detail.findViewById(R.id.getImage);
        assertTrue(Host.waitFor(() -> image.getDrawable() instanceof BitmapDrawable));
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The shown bitmap may be scaled, so the file's top-left pixel is compared with the centre
        // of the shown one. This holds only for images that have one colour at both spots.
        assertEquals(BitmapFactory.decodeFile(served(expected).getPath()).getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        return detail;
    }

    /**
     * Drains intents started earlier, so the one read after the click is the tap's, then requires
     * that the tap started exactly one activity.
     */
    private Intent tap(int row) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Host.row(main.findViewById(R.id.recWall), row).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        return intent;
    }

    @Test
    public void tapOnGridOpensDetailOfThatWallpaperOnEveryAdNetwork() throws Exception {
        // Row 6 is a native ad, so row 7 is wallpaper 6; ADMOB opens it from the interstitial's close.
        Intent intent = tap(SettingsAlien.INTERVAL_NATIVE + 1);
        assertEquals(6, intent.getIntExtra("position", -1));
        detailShows(intent, WallpaperAdapter.mFilteredList.get(6));
        // With a network other than ADMOB, the tap opens the detail directly, here for row 0.
        SettingsAlien.SELECT_MAIN_ADS = "FACEBOOK";
        assertEquals(0, tap(0).getIntExtra("position", -1));
    }

    @Test
    public void tapOnFavouriteOpensDetailOfThatFavourite() throws Exception {
        Wallpaper saved = WallpaperAdapter.mFilteredList.get(3);
        new SharedPreference().addFavorite(main, saved);
        // Switches the grid to favourites, so row 0 is the saved wallpaper.
        shadowOf(main).clickMenuItem(R.id.action_fav);
        Intent intent = tap(0);
        // A favourites tap must not leave the grid's "1" marker in POS_IMAGE.
        assertFalse("1".equals(MainActivity.POS_IMAGE));
        detailShows(intent, saved);
    }

    @Test
    public void setWallpaperHomeLockBothReachesWallpaperManagerAndSavesFavourite() throws Exception {
        // "1" marks the grid as the source, so index 2 names the grid's third wallpaper.
        MainActivity.POS_IMAGE = "1";
        Wallpaper wallpaper = WallpaperAdapter.mFilteredList.get(2);
        DetailActivity detail = detailShows(new Intent(main, DetailActivity.class).putExtra("position", 2), wallpaper);
        WallpaperManager manager = WallpaperManager.getInstance(detail);
        // Each pair is a dialog button and the wallpaper flags it must set.
        int[][] cases = {{R.id.buttonHome, WallpaperManager.FLAG_SYSTEM}, {R.id.buttonLock, WallpaperManager.FLAG_LOCK}, {R.id.buttonBooth, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK}};
        for (int[] c : cases) {
            // Clears the bitmaps from the previous case, so each case is checked alone.
            org.robolectric.shadows.ShadowWallpaperManager.reset();
            Host.click(detail.getWindow().getDecorView(), detail.getString(R.string.set_wallpaper));
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(c[0]).performClick();
            assertFalse(dialog.isShowing());
            // In the lock-only case the system bitmap must be null and the lock bitmap set; the
            // both-flags case sets both.
            assertEquals((c[1] & WallpaperManager.FLAG_SYSTEM) != 0, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals((c[1] & WallpaperManager.FLAG_LOCK) != 0, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null);
            assertEquals(detail.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
        }
        List<Wallpaper> favourites = new SharedPreference().getFavorites(detail);
        // Each of the three sets saved the same wallpaper again, so three entries exist.
        assertEquals(cases.length, favourites.size());
        assertEquals(wallpaper.getImageUrl(), favourites.get(0).getImageUrl());

        // Set from the favourites list: no second copy is saved.
        MainActivity.POS_IMAGE = "0";
        Host.click(detail.getWindow().getDecorView(), detail.getString(R.string.set_wallpaper));
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonHome).performClick();
        assertEquals(cases.length, new SharedPreference().getFavorites(detail).size());
    }

    @Test
    public void downloadSavesTheImageUnderPictures() throws Exception {
        MainActivity.POS_IMAGE = "1";
        // "1" makes the download button visible.
        MainActivity.STATUS_DOWNLOAD = "1";
        Wallpaper wallpaper = WallpaperAdapter.mFilteredList.get(4);
        DetailActivity detail = detailShows(new Intent(main, DetailActivity.class).putExtra("position", 4), wallpaper);
        View download = detail.findViewById(R.id.cdDown);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertTrue(Host.waitFor(() -> "Successfully downloaded the wallpaper".equals(ShadowToast.getTextOfLatestToast())));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), detail.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // The byte length must equal the local copy's, so the file is written unchanged.
        assertEquals(served(wallpaper).length(), saved[0].length());
    }

    @Test
    public void fromFavouritesDownloadSavesThatFavouriteAndUnloadedImageFailsPlainly() throws Exception {
        MainActivity.STATUS_DOWNLOAD = "1";
        Wallpaper saved = WallpaperAdapter.mFilteredList.get(5);
        new SharedPreference().addFavorite(main, saved);
        // An image that never loads, used for the failure half of the case.
        new SharedPreference().addFavorite(main, new Wallpaper(9, "https://i.pinimg.com/564x/missing.png", "gone"));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        // Favourite row 0 is the first one added.
        DetailActivity detail = detailShows(tap(0), saved);
        detail.findViewById(R.id.cdDown).performClick();
        assertTrue(Host.waitFor(() -> "Successfully downloaded the wallpaper".equals(ShadowToast.getTextOfLatestToast())));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), detail.getString(R.string.app_name));
        // From favourites, the saved file must match the favourite's bytes exactly.
        assertArrayEquals(Files.readAllBytes(served(saved).toPath()), Files.readAllBytes(folder.listFiles()[0].toPath()));

        // The missing image never loads: Set wallpaper says it could not, and the download fails.
        DetailActivity missing = Robolectric.buildActivity(DetailActivity.class, tap(1)).setup().get();
        Host.click(missing.getWindow().getDecorView(), missing.getString(R.string.set_wallpaper));
        assertEquals(missing.getString(R.string.set_error), ShadowToast.getTextOfLatestToast());
        missing.findViewById(R.id.cdDown).performClick();
        assertTrue(Host.waitFor(() -> "Failed to download the wallpaper".equals(ShadowToast.getTextOfLatestToast())));
        // The failed download adds no file beside the first one.
        assertEquals(1, folder.listFiles().length);
    }

    @Test
    public void withoutExtrasDetailShowsWallpaperOneAndHidesDownload() throws Exception {
        MainActivity.POS_IMAGE = "1";
        // Without a position extra the detail shows index 1. With STATUS_DOWNLOAD left at "0" by
        // Host.reset, the download button is gone.
        DetailActivity detail = detailShows(new Intent(main, DetailActivity.class), WallpaperAdapter.mFilteredList.get(1));
        assertEquals(View.GONE, detail.findViewById(R.id.cdDown).getVisibility());
    }
}
