/*
 * Launches the app through Host, lays the window out at 400 by 800 until each visible grid image
 * has a drawable, then prints the front activity, toolbar title, wallpaper list and any alert
 * dialog, and saves the drawn window as a PNG.
 */
package com.brasazo.wallpaperzarnizar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.util.Wallpaper;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/** Starts the app under Robolectric (README: the start command), prints the screen and writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity main = Host.main(Host.launch());
        RecyclerView grid = main.findViewById(R.id.recWall);
        View window = main.getWindow().getDecorView();
        // Measure and layout are redone on each check so rows bound after images arrive are
        // included; the check passes once no grid child with imgWallpaper lacks a drawable.
        Host.waitFor(() -> {
            // Under the mdpi qualifier one dp is one pixel, so 400 by 800 matches the configured
            // screen.
            window.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 400, 800);
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView image = grid.getChildAt(i).findViewById(R.id.imgWallpaper);
                if (image != null && image.getDrawable() == null) return false;
            }
            return true;
        });
        System.out.println("Activity in front: " + main.getClass().getSimpleName());
        System.out.println("Toolbar title: " + main.getSupportActionBar().getTitle());
        // The adapter count includes ad rows, so it can exceed the wallpaper count.
        System.out.println("Grid: " + WallpaperAdapter.mFilteredList.size() + " wallpapers, " + grid.getAdapter().getItemCount() + " rows with ads");
        for (Wallpaper wallpaper : WallpaperAdapter.mFilteredList) System.out.println("  " + wallpaper.getDetail());
        // getLatestAlertDialog is null when no dialog was shown; otherwise its shadow supplies
        // title and message.
        ShadowAlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog() == null ? null : org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        if (dialog != null) System.out.println("Dialog up: " + dialog.getTitle() + ": " + dialog.getMessage());
        // Real pixels are drawn only because GraphicsMode is NATIVE.
        Bitmap shot = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
