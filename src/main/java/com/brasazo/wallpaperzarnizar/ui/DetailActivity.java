/*
 * Shows one wallpaper full screen and lets the user set it as wallpaper or save it to storage. The
 * image comes from one of two shared filtered lists: WallpaperAdapter's when
 * MainActivity.POS_IMAGE is "1", and FavoriteAdapter's otherwise. The list is indexed by the
 * position read in onCreate, and every later action reads the same list at that index. Setting
 * hands the displayed bitmap to DialogSetWallpaper, whose callbacks show a toast and, for the
 * wallpaper list, add the item to favorites. Saving runs the inner DownloadWall task, which
 * streams the image URL into a new file under dirDown while a progress dialog tracks it.
 */
package com.brasazo.wallpaperzarnizar.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.brasazo.wallpaperzarnizar.R;
import com.brasazo.wallpaperzarnizar.listeners.OnSetSuccess;
import com.brasazo.wallpaperzarnizar.util.FavoriteAdapter;
import com.brasazo.wallpaperzarnizar.util.SharedPreference;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DetailActivity extends AppCompatActivity {

    SharedPreference sharedPreference;
    /**
     * Index into whichever filtered list POS_IMAGE selects; it is set in onCreate and kept across
     * recreation by onSaveInstanceState.
     */
    int position = 0;
    ImageView getImage;
    /**
     * Created in onCreate, but each download press replaces it with a fresh task before executing.
     */
    DownloadWall downloadWall;
    /**
     * Shared by the task's callbacks: onPreExecute creates it, onProgressUpdate advances it and
     * onPostExecute dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Download folder, chosen and created in onCreate before any download can start.
     */
    File dirDown;

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_detail);
        Bundle extras = getIntent().getExtras();
        // Extras take priority over saved state, so after a recreation that still has the
        // launching intent, the extra is read again. With neither, position falls back to 1.
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }
        sharedPreference = new SharedPreference();
        getImage = findViewById(R.id.getImage);
        // Only the exact string "1" selects the wallpaper list; any other value selects the
        // favorites list.
        if (MainActivity.POS_IMAGE.equals("1")){
            Glide.with(this)
                    .load(WallpaperAdapter.mFilteredList.get(position).getImageUrl())
                    .into(getImage);
        }else {
            Glide.with(this)
                    .load(FavoriteAdapter.mFilteredList.get(position).getImageUrl())
                    .into(getImage);
        }

        // From API 30 the public Pictures directory is used; below that the path is built from the
        // storage root. Both paths end in an app_name subfolder. A folder that cannot be created
        // shows up later as a failed download, because the task's catch turns the write error into
        // "false".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dirDown = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/"
                    + getString(R.string.app_name));
            if (!dirDown.exists()) {
                dirDown.mkdirs();
            }
        }else {
            dirDown = new File(Environment.getExternalStorageDirectory() + "/Pictures/" + getString(R.string.app_name));
            if (!dirDown.exists()) {
                dirDown.mkdirs();
            }
        }
        downloadWall = new DownloadWall();
        // The download button is visible only when MainActivity.STATUS_DOWNLOAD is exactly "1";
        // otherwise it is removed from the layout.
        if (MainActivity.STATUS_DOWNLOAD.equals("1")){
            findViewById(R.id.cdDown).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.cdDown).setVisibility(View.GONE);
        }
    }

    /**
     * The bitmap comes from the drawable already shown; until a bitmap has loaded, the press only
     * shows the error toast.
     */
    public void setWallpaer(View view) {
        if (!(getImage.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(DetailActivity.this, getString(R.string.set_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) getImage.getDrawable()).getBitmap();
        // Each callback below runs after the dialog has already dismissed itself.
        DialogSetWallpaper dialog = new DialogSetWallpaper(DetailActivity.this, bitmap, new OnSetSuccess() {
            @Override
            public void onSuccess() {
                Toast.makeText(DetailActivity.this, getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                // Only the wallpaper list adds the item to favorites on success. A failure there
                // is only printed, after the success toast has already shown.
                if (MainActivity.POS_IMAGE.equals("1")){
                    try {
                        sharedPreference.addFavorite(DetailActivity.this, WallpaperAdapter.mFilteredList.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError() {
                Toast.makeText(DetailActivity.this, getString(R.string.set_error), Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    public void DownloadWallpaer(View view) {
        // A new task is needed for each press, because executing the same AsyncTask instance a
        // second time throws IllegalStateException.
        downloadWall = new DownloadWall();
        try {
            // The URL comes from the list the preview was opened from, as in onCreate.
            downloadWall.execute((MainActivity.POS_IMAGE.equals("1") ? WallpaperAdapter.mFilteredList : FavoriteAdapter.mFilteredList).get(position).getImageUrl());
        } catch (Exception e) {
            // Any exception from picking the URL or starting the task, such as a position outside
            // the list, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Downloads one URL into a file in dirDown. The outcome travels through the result field
     * rather than the return value, which is always null.
     */
    class DownloadWall extends AsyncTask<String, String, String> {

        String result = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it, whatever
            // the outcome.
            mProgressDialog = new ProgressDialog(DetailActivity.this);
            mProgressDialog.setMessage("Downloading...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);

            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                // Only the first argument is used, as DownloadWallpaer passes exactly one URL.
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // used to report a 0-100% progress
                int lenghtOfFile = conexion.getContentLength();

                // download the file; createTempFile gives a name no earlier download has, and the
                // streams are closed on every path
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(File.createTempFile(getString(R.string.app_name), ".png", dirDown))) {

                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percentage of the bytes read so far: 512 of 2048 bytes gives 51200 /
                        // 2048 = 25. Because total is a long, total * 100 does not overflow for
                        // large files.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                }

                result = "true";
            } catch (Exception e) {
                // Any failure lands here, including a missing content length or an unwritable
                // folder.
                result = "false";
            }

            return null;
        }


        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Parses the published string back into the 0 to 100 value that the horizontal bar
            // expects.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        protected void onPostExecute(String unused) {

            mProgressDialog.dismiss();
            // Reads the result field set in doInBackground, since the parameter is always null.
            Toast.makeText(DetailActivity.this, result.equals("true") ? "Successfully downloaded the wallpaper" : "Failed to download the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
