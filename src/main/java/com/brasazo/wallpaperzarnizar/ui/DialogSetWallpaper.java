/*
 * Small dialog whose three buttons apply a given bitmap through WallpaperManager as the home
 * screen wallpaper, the lock screen wallpaper, or through the plain setBitmap call. The
 * constructor without a theme builds the window and wires the buttons in init, so the caller only
 * needs to call show. Each press that reaches WallpaperManager dismisses the dialog before calling
 * the OnSetSuccess callback. The caller's toast therefore runs with the dialog already closed.
 */
package com.brasazo.wallpaperzarnizar.ui;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brasazo.wallpaperzarnizar.R;
import com.brasazo.wallpaperzarnizar.listeners.OnSetSuccess;

import java.io.IOException;
import java.util.Objects;

class DialogSetWallpaper extends Dialog {

    private final Bitmap bitmap;
    private final OnSetSuccess onSetSuccess;
    /**
     * Obtained in init and used by all three button handlers.
     */
    private WallpaperManager wallpaperManager;

    public DialogSetWallpaper(@NonNull Context context, Bitmap bitmap, OnSetSuccess onSetSuccess) {
        super(context);
        this.bitmap = bitmap;
        this.onSetSuccess = onSetSuccess;
        init(context);
    }

    public DialogSetWallpaper(@NonNull Context context, int themeResId, Bitmap bitmap, OnSetSuccess onSetSuccess) {
        super(context, themeResId);
        this.bitmap = bitmap;
        this.onSetSuccess = onSetSuccess;
    }

    public void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set background transparent
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0.0f);
        // inflate the dialog layout
        setContentView(R.layout.dialog_set_wallpaper);
        // allow dismissing the dialog
        setCancelable(true);
        wallpaperManager = WallpaperManager.getInstance(context);

        // Buttons
        CardView buttonHome = findViewById(R.id.buttonHome);
        CardView buttonLock = findViewById(R.id.buttonLock);
        CardView buttonBooth = findViewById(R.id.buttonBooth);

        // On API 24 and up, the image is applied uncropped (null crop hint), with backup allowed,
        // to the home screen only.
        buttonHome.setOnClickListener(view -> {
            try {
                // Per-target flags need API 24; below that only a toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    // On older versions the press ends with a toast and calls neither callback.
                    Toast.makeText(context, context.getString(R.string.phone_not_support), Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
                dismiss();
                onSetSuccess.onSuccess();
            } catch (IOException e) {
                dismiss();
                onSetSuccess.onError();
            }
        });

        // Same flow as the home button, but with FLAG_LOCK so only the lock screen changes.
        buttonLock.setOnClickListener(view -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } else {
                    Toast.makeText(context, context.getString(R.string.phone_not_support), Toast.LENGTH_SHORT).show();
                    dismiss();
                    return;
                }
                dismiss();
                onSetSuccess.onSuccess();
            } catch (IOException e) {
                dismiss();
                onSetSuccess.onError();
            }
        });
        // Uses the one-argument setBitmap, which exists on every supported API level, so unlike
        // the other two buttons this one has no version check.
        buttonBooth.setOnClickListener(view -> {
            try {
                wallpaperManager.setBitmap(bitmap);
                dismiss();
                onSetSuccess.onSuccess();
            } catch (IOException e) {
                dismiss();
                onSetSuccess.onError();
            }
        });
    }
}
