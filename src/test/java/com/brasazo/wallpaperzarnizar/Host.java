package com.brasazo.wallpaperzarnizar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.ui.SplashActivity;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The host's part under Robolectric: lets time pass and starts the activities the app asks for. */
public class Host {
    /**
     * Number of pins the grid must hold once every board has loaded.
     */
    public static final int PINS = 25;

    /** Runs the main looper, with its clock, until the condition holds or 30 s have passed. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 steps of 100 ms of looper time make the 30 s. The real sleep gives worker threads
        // time to post their results.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Launches SplashActivity as the launcher would and returns the activity it starts. */
    public static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        // Uses an array slot because the lambda can't assign a local. getNextStartedActivity
        // consumes the intent, so it is kept here.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts MainActivity and waits until the board chain has filled the grid. */
    public static MainActivity main(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // reset nulls the list, so a leftover list from another test can't satisfy this.
        waitFor(() -> WallpaperAdapter.mFilteredList != null && WallpaperAdapter.mFilteredList.size() >= PINS);
        return main;
    }

    /** Puts back the settings that tests change. */
    public static void reset() {
        SettingsAlien.ON_OFF_ADS = "1";
        SettingsAlien.ON_OFF_DATA = "1";
        SettingsAlien.STATUS_APP = "0";
        SettingsAlien.SELECT_MAIN_ADS = "ADMOB";
        MainActivity.STATUS_DOWNLOAD = "0";
        WallpaperAdapter.mFilteredList = null;
    }

    /** The grid's row at that position, laid out tall enough to hold every row. */
    public static RecyclerView.ViewHolder row(RecyclerView grid, int position) {
        // 8000 px tall so every row is laid out; findViewHolderForAdapterPosition returns null for
        // rows that aren't.
        grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 400, 8000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    /** Clicks the view under root that shows this text, as a user would. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match and throws when no view shows the text.
        found.get(0).performClick();
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
