/*
 * Shows a two-column grid of wallpapers gathered from up to ten public Pinterest boards and lets
 * the user search, view favorites, rate, share or leave through an exit overlay. Board names come
 * either from compiled settings or, when ON_OFF_DATA is "1", from a remote JSON document that
 * rewrites them before the fetch starts. The boards load strictly one after another: each response
 * appends its pins to the shared wallpaperList, rebuilds the adapter, and only then requests the
 * next board. Alongside this, onCreate starts a license check, a notification permission request,
 * a flexible Play update check and an in-app review request.
 */
package com.brasazo.wallpaperzarnizar.ui;

import static com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.brasazo.wallpaperzarnizar.R;
import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.config.Utils;
import com.brasazo.wallpaperzarnizar.util.AdmobAdAdapter;
import com.brasazo.wallpaperzarnizar.util.FavoriteAdapter;
import com.brasazo.wallpaperzarnizar.util.SharedPreference;
import com.brasazo.wallpaperzarnizar.util.Wallpaper;
import com.brasazo.wallpaperzarnizar.util.WallpaperAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every Volley response and Play task callback here runs on the main thread, so the fields below
 * are read and replaced without locking. The fetch chain, the search listeners and the options
 * menu all share wallpaperList and adapter.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both are set by Review(); reviewInfo only holds the result of a successful requestReviewFlow
     * until it is passed to launchReviewFlow.
     */
    ReviewManager manager;
    ReviewInfo reviewInfo;

    int currentItems, totalItems, scrollOutItems;

    /**
     * Set only when the favorites menu item runs. It replaces the board adapter in the
     * RecyclerView until a new fetch rebuilds the grid.
     */
    private FavoriteAdapter favadapter;
    /**
     * Set by checkUpdate(). Its success listener decides between starting an update, prompting a
     * restart and reporting that no update exists.
     */
    Task<AppUpdateInfo> appUpdateInfoTask;
    public static String STATUS_DOWNLOAD = "0";
    /**
     * Evaluates to 17326. onActivityResult acts only on results that carry this code, which
     * requestUpdate passes to the Play update flow.
     */
    private static final int MY_REQUEST_CODE = 1234 + 16092;
    /**
     * Created in checkUpdate(), which onCreate always calls before any early finish. onDestroy,
     * the install listener's snackbar action and resume() all use this same instance.
     */
    AppUpdateManager appUpdateManager;
    /**
     * Raised by the first back press and cleared 2000 ms later by a posted Runnable. A second
     * press before it clears opens the exit overlay.
     */
    boolean doubleBackToExitPressedOnce = false;
    SharedPreference sharedPreference;
    /**
     * Grows across the whole board chain because every fetch method appends to it. Only the
     * callers reset it to an empty list before starting fetchWallpaper, and the favorites item
     * replaces it outright.
     */
    List<Wallpaper> wallpaperList;
    /**
     * Built on the application context in onCreate and stopped in onDestroy. fetchWallpaper clears
     * every request in it before it starts a new chain.
     */
    RequestQueue requestQueue;
    /**
     * Stays null until the first board response parses. The search listeners check for null so
     * that text typed before then does nothing.
     */
    WallpaperAdapter adapter;
    RecyclerView recyclerView;
    Boolean isScrolling = false;
    /**
     * Held in a static field, so each onCreate overwrites it with the current activity's overlay.
     * Menu items, the overlay buttons and onBackPressed all toggle its visibility.
     */
    public static RelativeLayout layExit;
    public static String POS_IMAGE;


    /**
     * Registered in checkUpdate() and unregistered in onDestroy. Of all install states it reacts
     * only to DOWNLOADED, when the flexible update is ready and the user is offered a restart.
     */
    InstallStateUpdatedListener listener = state -> {

        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("InstallDownloded","InstallStatus sucsses");
            notifyUser();

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true is what makes the inflated menu appear; returning false would hide it.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case returns true to mark the event consumed. Any other id falls through to
        // the superclass.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_recent:
                // A fresh list is needed because fetchWallpaper only appends. Reusing the old list
                // would show every board twice after a refresh.
                wallpaperList = new ArrayList<>();
                fetchWallpaper();

                return true;
            case R.id.action_fav:
                // The favorites come from the stored preferences, not the network. wallpaperList
                // now points at that stored list until the next reset.
                sharedPreference = new SharedPreference();
                wallpaperList = sharedPreference.getFavorites(this);
                // The favorites adapter is not wrapped with native ads, unlike the board adapter.
                favadapter = new FavoriteAdapter(wallpaperList, this);
                recyclerView.setAdapter(favadapter);

                return true;

            case R.id.action_rate:
                // Opens this package's store listing with ACTION_VIEW, and the system picks the
                // app that handles the link.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.brasazo.wallpaperzarnizar"));
                startActivity(storeIntent);
                // Hides the exit overlay in case it was open when the menu was used, so returning
                // to the activity shows the grid.
                layExit.setVisibility(View.GONE);
                return true;

            case R.id.action_share:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The message is the dialogexit string followed by a space and the store link.
                // setType marks it as plain text so share targets accept it.
                intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.dialogexit) + " https://play.google.com/store/apps/details?id=" + "com.brasazo.wallpaperzarnizar");
                intent.setType("text/plain");
                startActivity(intent);
                layExit.setVisibility(View.GONE);
                return true;

            default:
                // Any unhandled item, such as the Up button, goes to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, which is what lets onCreateOptionsMenu attach the
        // menu to it.
        setSupportActionBar(toolbar);



        //PROTECT APP
        String[] signatures = LibraryUtilsKt.getApkSignatures(this);
        // Every signature of the installed package is written to the error log on each launch,
        // whether or not PROTECT_APP is on.
        for (String signature : signatures) {
            Log.e("Signature", signature);
        }
        // When enabled, the check combines Play licensing with the configured key, a scan for
        // unauthorized apps and a test for the three listed installers. A failure shows as a
        // dialog. The outcome is also saved under "valid_license" in the "my_app_preferences"
        // file.
        if (SettingsAlien.PROTECT_APP) {
            new PiracyChecker(this)
                    .enableGooglePlayLicensing(SettingsAlien.BASE_64_LICENSE_KEY)
                    .enableUnauthorizedAppsCheck()
                    .display(Display.DIALOG)
                    .enableInstallerId(InstallerID.GOOGLE_PLAY,InstallerID.AMAZON_APP_STORE,InstallerID.GALAXY_APPS)
                    .saveResultToSharedPreferences("my_app_preferences", "valid_license")
                    .start();
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU) onward. Request
        // code 1 is the value onRequestPermissionsResult checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
            }
        }




        // The queue is created here, before any search listener or fetch can use it.
        wallpaperList = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        SearchView scSearch = findViewById(R.id.scSearch);
        // Both callbacks behave the same: an empty query rebuilds the full grid from the first
        // board, and any other text goes to the adapter's filter.
        scSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Clearing the query starts a network reload, because filtering replaced what the
                // adapter shows and the unfiltered list is fetched again, not restored.
                if (newText.length() == 0) {
                    wallpaperList = new ArrayList<>();
                    fetchWallpaper();
                } else if (adapter != null) {
                    // adapter is only assigned after the first successful board response. A query
                    // typed before that point filters nothing.
                    adapter.getFilter().filter(newText);
                }

                // Returning false lets the SearchView also run its default action for the
                // submitted query.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // This fires on every edit. Deleting the last character starts the whole ten-board
                // chain again, and fetchWallpaper cancels any chain still running.
                if (newText.length() == 0) {
                    wallpaperList = new ArrayList<>();
                    fetchWallpaper();
                } else if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }

                return false;
            }
        });


        // A second search field that mirrors the SearchView's logic. Its click listener is empty,
        // so taps only focus the field.
        EditText edCari = findViewById(R.id.txtCari);
        edCari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        edCari.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.valueOf converts the CharSequence so its length can be tested and the
                // text handed to the filter.
                String newText = String.valueOf(s);
                // As with the SearchView, emptying this field refetches every board instead of
                // clearing a filter.
                if (newText.length() == 0) {
                    wallpaperList = new ArrayList<>();
                    fetchWallpaper();
                } else if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The RecyclerView must be found before any fetch response arrives, because each response
        // sets its adapter.
        recyclerView = findViewById(R.id.recWall);
        // This replaces the list created a few lines above, which is still empty at this point.
        wallpaperList = new ArrayList<>();
        // The grid always has two columns, whatever the screen width.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        //JIKA ONLINE DATA AKTIF DAN OFF DATA MATI
        if (SettingsAlien.ON_OFF_DATA.equals("1")){
            // The remote document sets USERNAME and the board names, then calls fetchWallpaper
            // itself. The grid therefore waits for two network round trips.
            loadUrlData();
        } else {
            // Uses the board names already compiled into SettingsAlien.
            fetchWallpaper();
        }


        // Update and review checks run on every creation of the activity, including recreation
        // after a configuration change.
        checkUpdate();
        Review();
        // When STATUS_APP is "1", the user is sent to LINK_REDIRECT and this activity closes. The
        // fetches, update check and review request started above are already under way by then.
        if (SettingsAlien.STATUS_APP.equals("1")) {
            String url = SettingsAlien.LINK_REDIRECT;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            // finish() only schedules the close, so the ad setup and overlay lookup below still
            // run in this call.
            finish();

        }

        // These Utils calls take the activity itself, and the banner call below also takes the ad
        // container it fills.
        Utils.LoadGDPR(this);
        Utils.LoadInterstitialAds(this);

        RelativeLayout layAds = findViewById(R.id.layAds);
        Utils.ShowBannerNatives(this, layAds);

        // Looked up last, yet every handler that uses it runs only after onCreate returns. It
        // starts hidden until a second back press shows it.
        layExit = findViewById(R.id.layExit);
        layExit.setVisibility(View.GONE);

    }

    /**
     * The View parameter fits the signature Android expects for a click handler named in a layout.
     * This only hides the exit overlay.
     */
    public void closedialog(View view) {
        layExit.setVisibility(View.GONE);
    }

    /**
     * Same store link as the menu's rate item, followed by hiding the overlay.
     */
    public void ratedialog(View view) {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.brasazo.wallpaperzarnizar"));
        startActivity(storeIntent);
        layExit.setVisibility(View.GONE);
    }

    /**
     * Opens the store listing of a different package than this app's, then hides the overlay.
     */
    public void iqInstall(View view) {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.aliendroid.squidiqgame"));
        startActivity(storeIntent);
        layExit.setVisibility(View.GONE);
    }

    /**
     * finishAffinity closes every activity in this task. System.exit(0) then ends the whole
     * process, so nothing that runs at shutdown afterwards gets a chance.
     */
    public void exitdialog(View view) {
        this.finishAffinity();
        System.exit(0);
    }

    /**
     * Sends the same text as the menu's share item. Unlike that item, it leaves the exit overlay's
     * visibility unchanged.
     */
    public void shareialog(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.dialogexit) + " https://play.google.com/store/apps/details?id=" + "com.brasazo.wallpaperzarnizar");
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Loads the first board and starts the chain that goes through fetchWallpaper2 up to
     * fetchWallpaper10. It appends to whatever wallpaperList holds, so callers must supply the
     * empty list themselves.
     */
    public void fetchWallpaper() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response must have the shape {"data":{"pins":[...]}}. A missing
                            // level throws a JSONException and skips the whole board.
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                // The id, description and images.564x.url keys are all required
                                // for each pin. One pin without them aborts the loop, but the pins
                                // before it stay in wallpaperList.
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                // Only the 564x-wide rendition is used; other sizes in the images
                                // object are ignored.
                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                // Descriptions are stored in lower case, and the adapter's search
                                // filter works on that stored text.
                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                wallpaperList.add(wallpaper);

                            }

                            // A new adapter over the whole list replaces the old one, which resets
                            // the grid's scroll position each time a board arrives.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                // Only the ADMOB and APPLOVIN-M choices wrap the adapter. Any
                                // other SELECT_MAIN_ADS value keeps the plain adapter even when
                                // native ads are switched on.
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    // The wrapper takes the wallpaper adapter, the unit id, the
                                    // "small" layout and the configured interval. The RecyclerView
                                    // then shows the wrapper instead of the adapter itself.
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                                // In this first board the refresh runs only inside the native-ad
                                // branch. The later boards call it whether or not ads are shown.
                                adapter.notifyDataSetChanged();
                            }

                            // The next board is requested only after this one has parsed, so the
                            // boards always appear in their fixed order, one to ten.
                            fetchWallpaper2();

                        } catch (JSONException e) {
                            // A parse failure only logs the trace. Since the next call sits inside
                            // the try, the rest of the chain never runs.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A network or HTTP error is ignored without a message, and the next board is never
            // requested.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        // All boards share the activity's queue. A new chain cancels what an earlier one still
        // has pending, so the old chain stops appending to the new list.
        requestQueue.cancelAll(request -> true);
        // Cancelled Volley requests never deliver their response, so a cancelled chain cannot add
        // anything to the list.
        requestQueue.add(stringRequest);
    }

    /**
     * Second link of the chain, reached only from fetchWallpaper's success path. It adds to the
     * queue without cancelling, so it stays part of the chain that started it.
     */
    public void fetchWallpaper2() {

        // Same endpoint pattern as the first board, using DASBOARD_NAME2 and the same USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME2 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsing matches the first board exactly. Any change to the pin
                            // format has to be repeated in all ten methods.
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // At this point the list holds the pins of boards one and two, in
                                // the order they were fetched.
                                wallpaperList.add(wallpaper);

                            }

                            // Rebuilt over the combined list, so the grid now shows both boards
                            // together.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            // Called on the plain adapter whether or not it was wrapped.
                            adapter.notifyDataSetChanged();


                            // Moves on to the third board only after a successful parse.
                            fetchWallpaper3();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Third link, called only from fetchWallpaper2's success path. It repeats the same parse,
     * rebuild and ad-wrap steps.
     */
    public void fetchWallpaper3() {

        // Uses DASBOARD_NAME3. If that name is not a real board, the request fails and the error
        // listener ends the chain here.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME3 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                // Lowercasing happens here as well, so every board's descriptions
                                // share the case the filter expects.
                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                wallpaperList.add(wallpaper);

                            }

                            // The grid now shows boards one to three, with any pins parsed before
                            // a failure on this board also present in the list.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            // Refreshes the plain adapter's view of the list before handing off to
                            // the next board.
                            adapter.notifyDataSetChanged();

                            // Board four is requested only if this response parsed completely.
                            fetchWallpaper4();
                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Fourth link, reached from fetchWallpaper3. It has no cancel step of its own; only a new
     * fetchWallpaper can stop it.
     */
    public void fetchWallpaper4() {

        // Built from DASBOARD_NAME4, read when this method runs, so a remote settings update that
        // lands meanwhile is picked up here.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME4 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // Still appends to the current wallpaperList field, which by now
                                // holds the earlier boards' pins.
                                wallpaperList.add(wallpaper);

                            }

                            // Each rebuild wraps the same growing list again; the earlier adapters
                            // are simply dropped.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            // The refresh and the next request share a path, so a JSONException on
                            // this board skips both.
                            adapter.notifyDataSetChanged();
                            fetchWallpaper5();
                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Fifth link, reached from fetchWallpaper4. It follows the same steps and hands off to the
     * sixth board.
     */
    public void fetchWallpaper5() {

        // Uses DASBOARD_NAME5 with the shared USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME5 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // An empty pins array adds nothing but still rebuilds the adapter
                                // and continues the chain.
                                wallpaperList.add(wallpaper);

                            }

                            // The grid is replaced with boards one to five combined.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // The chain continues only while every board so far has parsed.
                            fetchWallpaper6();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Sixth link, reached from fetchWallpaper5 and handing off to the seventh board.
     */
    public void fetchWallpaper6() {

        // Uses DASBOARD_NAME6 with the shared USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME6 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // Duplicate pins across boards are not detected; a pin on two
                                // boards appears twice.
                                wallpaperList.add(wallpaper);

                            }

                            // The grid is replaced with boards one to six combined.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Requests board seven only after this board's success path finishes.
                            fetchWallpaper7();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }
    /**
     * Seventh link, reached from fetchWallpaper6 and handing off to the eighth board.
     */
    public void fetchWallpaper7() {

        // Uses DASBOARD_NAME7 with the shared USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME7 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // Appends in the order the pins appear in the response's array.
                                wallpaperList.add(wallpaper);

                            }

                            // The grid is replaced with boards one to seven combined.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Requests board eight.
                            fetchWallpaper8();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }
    /**
     * Eighth link, reached from fetchWallpaper7 and handing off to the ninth board.
     */
    public void fetchWallpaper8() {

        // Uses DASBOARD_NAME8 with the shared USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME8 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // Appends each parsed pin to the combined list.
                                wallpaperList.add(wallpaper);

                            }

                            // The grid is replaced with boards one to eight combined.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Requests board nine.
                            fetchWallpaper9();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }
    /**
     * Ninth link, reached from fetchWallpaper8 and handing off to the last board.
     */
    public void fetchWallpaper9() {

        // Uses DASBOARD_NAME9 with the shared USERNAME.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME9 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // Appends each parsed pin to the combined list.
                                wallpaperList.add(wallpaper);

                            }

                            // The grid is replaced with boards one to nine combined.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // Requests the tenth and final board.
                            fetchWallpaper10();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }
    /**
     * Last link, reached from fetchWallpaper9. Unlike the others it requests nothing further, so
     * the grid is complete once this response parses.
     */
    public void fetchWallpaper10() {

        // Uses DASBOARD_NAME10, the last board field that loadUrlData can set.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.pinterest.com/v3/pidgets/boards/" + SettingsAlien.USERNAME + "/" + SettingsAlien.DASBOARD_NAME10 + "/pins/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject rootObject = new JSONObject(response);
                            JSONObject dataObj = rootObject.getJSONObject("data");
                            JSONArray pinArray = dataObj.getJSONArray("pins");
                            int length = pinArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject pinObject = pinArray.getJSONObject(i);
                                int id = pinObject.getInt("id");
                                String detail = pinObject.getString("description");

                                JSONObject imagesObject = pinObject.getJSONObject("images");

                                JSONObject imageObject = imagesObject.getJSONObject("564x");
                                String url = imageObject.getString("url");

                                Wallpaper wallpaper = new Wallpaper(id, url, detail.toLowerCase());
                                // After this loop the list holds every pin from all ten boards, in
                                // board order.
                                wallpaperList.add(wallpaper);

                            }

                            // The final rebuild, so the adapter set here stays until a reset, a
                            // search or the favorites item replaces it.
                            adapter = new WallpaperAdapter(MainActivity.this, wallpaperList);
                            recyclerView.setAdapter(adapter);

                            // Add native ads into the list and set adapter
                            if (SettingsAlien.ON_OFF_NATIVE_ON_LIST.equals("1") && !SettingsAlien.MAIN_ADS_NATIVES.equals("")) {
                                AdmobAdAdapter mAdAdapter;
                                if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB") || SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
                                    mAdAdapter = AdmobAdAdapter.Builder.with(SettingsAlien.MAIN_ADS_NATIVES, adapter, "small")
                                            .adItemInterval(SettingsAlien.INTERVAL_NATIVE).build();
                                    recyclerView.setAdapter(mAdAdapter);
                                }
                            }
                            // The chain stops here; there is no call to a further board.
                            adapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
        };

        requestQueue.add(stringRequest);
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops install events from reaching a destroyed activity, which would
        // otherwise try to show a snackbar in it.
        appUpdateManager.unregisterListener(listener);
        // Stopping the queue ends delivery for any board still pending, so the chain ends with the
        // activity.
        requestQueue.stop();
    }

    /**
     * Checks Play for a newer version and either starts a flexible download, offers a restart, or
     * shows a toast. Results arrive later on the returned task, not during this call.
     */
    private void checkUpdate() {

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener is registered before the info request, so a download that finishes during
        // this session still prompts a restart.
        appUpdateManager.registerListener(listener);
        appUpdateInfoTask =
                appUpdateManager.getAppUpdateInfo();


        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {

            // Logs the package, available version code, availability and install status for each
            // check.
            Log.d("appUpdateInfo :", "packageName :" + appUpdateInfo.packageName() + ", availableVersionCode :" + appUpdateInfo.availableVersionCode() + ", updateAvailability :" + appUpdateInfo.updateAvailability() + ", installStatus :" + appUpdateInfo.installStatus());

            // A flexible update starts only when one is available and Play allows that type for
            // it. Otherwise the later branches apply.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE
            )) {

                requestUpdate(appUpdateInfo);


            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // This branch prompts for a restart without waiting for a DOWNLOADED event.
                Log.d("Update", "3");
                notifyUser();


            } else {
                // Every check that finds no eligible update shows this toast, on each creation of
                // the activity.
                Toast.makeText(this, "No Update Available", Toast.LENGTH_SHORT).show();
                Log.d("NoUpdateAvailable", "update is not there ");


            }

        });

    }

    /**
     * Starts Play's flexible update flow. Its outcome comes back through onActivityResult with
     * MY_REQUEST_CODE.
     */
    private void requestUpdate(AppUpdateInfo appUpdateInfo) {

        try {
            appUpdateManager.startUpdateFlowForResult(
                    // Pass the info that is returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    MY_REQUEST_CODE);

            // Runs right after launching the flow, in case an earlier download is already waiting
            // to be installed.
            resume();

        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged, and no update prompt follows.
            e.printStackTrace();
        }

    }


    /**
     * Handles only results carrying MY_REQUEST_CODE; any other request code passes straight
     * through after the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {
                        Toast.makeText(MainActivity.this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                // RESULT_CANCELED is 0, so this toast reads "RESULT_CANCELED0".
                case RESULT_CANCELED:
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(MainActivity.this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                    break;
                case RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode == RESULT_IN_APP_UPDATE_FAILED) {
                        // Shows the failure code in a long toast and in the log.
                        Toast.makeText(MainActivity.this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
                    break;

            }
            // The update flow's OK result carries no data; only a result with a URI and grant
            // flags persists access, keeping the read and write bits of those flags.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                // The URI is known to be non-null from the check just above.
                final Uri treeUri = data.getData();
                // Persist the read/write access granted on the returned URI.
                final int takeFlags = data.getFlags();
                // Read is 1 and write is 2, so the mask is 3. Flags of 0x41, read plus the
                // persistable bit 0x40, give a permission of 1.
                final int permission = takeFlags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.i("TAG", "takePersistableUriPermission: " + treeUri);
                // Makes the grant last beyond this process. It throws if the granting side did not
                // offer a persistable permission.
                getContentResolver().takePersistableUriPermission(treeUri, permission);


            }

        }

    }

    /**
     * Offers the restart that installs an already downloaded flexible update. The snackbar stays
     * until the user acts or it is dismissed.
     */
    private void notifyUser() {

        // Anchored to the view with id swipeRefresh, which must exist in activity_main or make
        // throws.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.swipeRefresh),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        // completeUpdate installs the download and restarts the app.
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        // Colors the action text with colorPrimary.
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Queries the update state again. It reacts only when the install status is DOWNLOADED, which
     * means the download is done but not yet installed.
     */
    private void resume() {

        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            //FLEXIBLE:
                            // If the update is downloaded but not installed,
                            // notify the user to complete the update.
                            if (appUpdateInfo.installStatus()
                                    == InstallStatus.DOWNLOADED) {
                                notifyUser();
                            }
                        });
    }

    /**
     * Requests Play's review flow and, if the request succeeds, launches it at once. Play may
     * still choose not to show any dialog.
     */
    private void Review() {

        manager = ReviewManagerFactory.create(this);

        // The request is asynchronous; nothing is shown until the listener below runs.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {

            // A failed request is ignored without a message, and no flow is launched.
            if (task.isSuccessful()) {

                // We can get the ReviewInfo object
                reviewInfo = task.getResult();

                // Launched with this activity, which must still be in the foreground for a dialog
                // to show.
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnFailureListener(e -> {

                }).addOnCompleteListener(task1 -> {

                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown.
                });

            }

        });

    }

    /**
     * The first press only arms the flag and shows a toast. A second press within two seconds
     * opens the exit overlay instead of closing the activity, so back never calls the superclass
     * here.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // Showing the overlay leaves the activity open; only its exit button ends the process.
            layExit.setVisibility(View.VISIBLE);
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // After 2000 ms the flag drops, so a press at 2.5 s counts as a first press again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

     /**
      * Fetches the remote settings document and copies its board names into the static
      * SettingsAlien fields, then starts the board chain. Every board method reads those fields
      * when its request is built.
      */
     private void loadUrlData() {

        // Utils.DATA is the document's address. The request uses the default GET with no headers.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject root = new JSONObject(response);
                            // The root must hold a "Wallpaper" array. An empty array changes no
                            // settings and never starts a fetch, so the grid stays empty.
                            JSONArray dataArr = root.getJSONArray("Wallpaper");
                            for (int i = 0; i < dataArr.length(); i++) {
                                JSONObject dataObj = dataArr.getJSONObject(i);
                                // All eleven keys are required. A missing one throws before
                                // fetchWallpaper runs for that entry, and the settings read so far
                                // stay in place.
                                SettingsAlien.USERNAME = dataObj.getString("username");
                                SettingsAlien.DASBOARD_NAME = dataObj.getString("dasboard_name");
                                SettingsAlien.DASBOARD_NAME2 = dataObj.getString("dasboard_name2");
                                SettingsAlien.DASBOARD_NAME3 = dataObj.getString("dasboard_name3");
                                SettingsAlien.DASBOARD_NAME4 = dataObj.getString("dasboard_name4");
                                SettingsAlien.DASBOARD_NAME5 = dataObj.getString("dasboard_name5");
                                SettingsAlien.DASBOARD_NAME6 = dataObj.getString("dasboard_name6");
                                SettingsAlien.DASBOARD_NAME7 = dataObj.getString("dasboard_name7");
                                SettingsAlien.DASBOARD_NAME8 = dataObj.getString("dasboard_name8");
                                SettingsAlien.DASBOARD_NAME9 = dataObj.getString("dasboard_name9");
                                SettingsAlien.DASBOARD_NAME10 = dataObj.getString("dasboard_name10");


                                // This runs once for each entry in the "Wallpaper" array. With two
                                // entries, the settings are overwritten twice and the second
                                // fetchWallpaper cancels the first one's request, so the chain runs
                                // once, over the last entry's boards.
                                fetchWallpaper();
                            }

                        } catch (JSONException e) {

                            // A malformed document is only logged, and no board is requested.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures show the error's text in a short toast. No retry follows, and
                // no fallback to the compiled board names.
                Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // Uses a separate queue, so fetchWallpaper's cancelAll and onDestroy's stop never affect
        // this request.
        Volley.newRequestQueue(this).add(stringRequest);
     }

    /**
     * Handles the notification permission request from onCreate and reports the outcome in a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Code 1 is the one passed with the POST_NOTIFICATIONS request in onCreate.
            if (requestCode == 1) {
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Woho, you have enabled notifications!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Ouch, this is gonna hurt without notifications", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


}
