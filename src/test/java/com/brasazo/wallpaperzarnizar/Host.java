package com.brasazo.wallpaperzarnizar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.ui.SplashActivity;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part under Robolectric: lets time pass and starts the activities the app asks for. */
public class Host {
    public static final int PINS = 25;

    /** Runs the main looper, with its clock, until the condition holds or 30 s have passed. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Launches SplashActivity as the launcher would and returns the activity it starts. */
    public static Intent launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts MainActivity and waits until the board chain has filled the grid. */
    public static MainActivity main(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> WallpaperAdapter.mFilteredList != null && WallpaperAdapter.mFilteredList.size() >= PINS);
        RecyclerView grid = main.findViewById(R.id.recWall);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return main;
    }
}
