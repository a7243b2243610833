/*
 * Decides at launch whether the app may continue, loads ad settings and then moves to
 * MainActivity. When SettingsAlien.ON_OFF_ADS is "1", it requires Utils.APPID to match a fixed
 * package name and a network to be connected. It then fetches remote settings into the static
 * SettingsAlien fields before starting ads. Otherwise it runs the same checks only when
 * ON_OFF_DATA is "1", then starts ads at once. openAds may show an open ad through the
 * AlienOpenAds library and then hands over to openMain, which waits two seconds before starting
 * MainActivity. A wrong package or a missing network shows a blocking dialog instead.
 */
package com.brasazo.wallpaperzarnizar.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.aliendroid.alienads.AlienOpenAds;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brasazo.wallpaperzarnizar.R;
import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.config.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private static final int REQUEST = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Utils.CheckMrKim(SplashActivity.this);

        // With ads on, the remote settings must load before any ad is shown, so openAds is reached
        // only from the request's handlers; when loading fails, the built-in settings are used.
        if (SettingsAlien.ON_OFF_ADS.equals("1")) {
            // A mismatch shows WrongPN, whose only button closes the activity without opening
            // another screen.
            if ("com.brasazo.wallpaperzarnizar".equals(Utils.APPID)) {
            // Without a connection the remote settings are never requested, and the dialog's
            // buttons go straight to MainActivity.
            if (checkConnectivity()) {
                loadUrlData();
            } else {
                nointernetp();
            }
        } else {
            WrongPN();
            }
        } else {
            // With ads off, local settings are used right away; when the connectivity or package
            // dialog appears, it alone decides what comes next.
            if (SettingsAlien.ON_OFF_DATA.equals("1")) {
                if ("com.brasazo.wallpaperzarnizar".equals(Utils.APPID)) {
                if (!checkConnectivity()) {
                    nointernetp();
                    return;
                }
            } else {
                WrongPN();
                return;
                }
            }
            // Reached when ON_OFF_DATA is not "1", or when both checks pass.
            Utils.CheckInitializeAds(SplashActivity.this);
            openAds();
        }
    }

    /**
     * Fetches Utils.DATA once through a new Volley queue. A parsed response, bad JSON and a
     * network error each end in CheckInitializeAds and then openAds. The one exception is an "Ads"
     * array with no elements.
     */
    private void loadUrlData() {
        StringRequest stringrequest = new StringRequest(Request.Method.GET, Utils.DATA, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);

                    // A missing or non-array "Ads" field throws JSONException here, before any
                    // setting changes.
                    JSONArray dataArray = obj.getJSONArray("Ads");

                    // Each element overwrites the same static fields and calls openAds, so the
                    // last element's values are the ones kept. An empty array changes nothing and
                    // never reaches openAds.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataobj = dataArray.getJSONObject(i);

                        // getString throws for a missing key. That leaves the fields before it
                        // updated and the fields after it at their old values.
                        SettingsAlien.STATUS_APP = dataobj.getString("status_app");
                        SettingsAlien.LINK_REDIRECT = dataobj.getString("link_redirect");

                        SettingsAlien.SELECT_MAIN_ADS = dataobj.getString("select_main_ads");
                        SettingsAlien.SELECT_BACKUP_ADS = dataobj.getString("select_backup_ads");

                        SettingsAlien.MAIN_ADS_BANNER = dataobj.getString("main_ads_banner");
                        SettingsAlien.MAIN_ADS_INTERTITIAL = dataobj.getString("main_ads_intertitial");
                        SettingsAlien.MAIN_ADS_NATIVES = dataobj.getString("main_ads_natives");

                        SettingsAlien.BACKUP_ADS_BANNER = dataobj.getString("backup_ads_banner");
                        SettingsAlien.BACKUP_ADS_INTERTITIAL = dataobj.getString("backup_ads_intertitial");
                        SettingsAlien.BACKUP_ADS_NATIVES = dataobj.getString("backup_ads_natives");

                        SettingsAlien.ON_OFF_NATIVE_ON_LIST = dataobj.getString("on_off_native_listview");

                        SettingsAlien.ADMOB_OPENADS = dataobj.getString("open_ads_admob");
                        SettingsAlien.ALIEN_OPENADS = dataobj.getString("open_ads_alien");
                        SettingsAlien.MAX_OPENADS = dataobj.getString("open_ads_max");

                        SettingsAlien.INITIALIZE_MAIN_SDK = dataobj.getString("initialize_sdk");
                        SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = dataobj.getString("initialize_sdk_backup_ads");

                        // getInt throws if the field is missing or not numeric, which stops every
                        // later assignment; the catch goes on with the settings as they stand.
                        SettingsAlien.INTERVAL = dataobj.getInt("interval_intertitial");

                        SettingsAlien.HIGH_PAYING_KEYWORD1 = dataobj.getString("high_paying_keyword_1");
                        SettingsAlien.HIGH_PAYING_KEYWORD2 = dataobj.getString("high_paying_keyword_2");
                        SettingsAlien.HIGH_PAYING_KEYWORD3 = dataobj.getString("high_paying_keyword_3");
                        SettingsAlien.HIGH_PAYING_KEYWORD4 = dataobj.getString("high_paying_keyword_4");
                        SettingsAlien.HIGH_PAYING_KEYWORD5 = dataobj.getString("high_paying_keyword_5");

                        Utils.CheckInitializeAds(SplashActivity.this);
                        openAds();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.CheckInitializeAds(SplashActivity.this);
                    openAds();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network error a toast is shown and the app goes on with the built-in settings.
                Toast.makeText(SplashActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                Utils.CheckInitializeAds(SplashActivity.this);
                openAds();
            }
        });
        // A new queue is built on each call; in the code shown, this method runs at most once per
        // onCreate.
        RequestQueue mQueue = Volley.newRequestQueue(this);
        mQueue.add(stringrequest);
    }

    private boolean checkConnectivity() {
        // Connected means an active network exists and reports both connected and available; no
        // active network counts as offline.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected() && ni.isAvailable();
    }

    public void openMain() {
        // 2000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish has any effect.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {

                Intent navigation = new Intent(getBaseContext(), MainActivity.class);
                startActivity(navigation);
                // Finishing after startActivity takes the splash off the back stack, so Back from
                // MainActivity does not return here.
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private void openAds() {
        // The network is matched by exact string. Any other value skips the open ad and goes
        // straight to openMain.
        if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB")) {
            // The ad unit id comes from the setting for the chosen network. The main screen opens
            // only once the listener reports completion.
            AlienOpenAds.LoadOpenAds(SettingsAlien.ADMOB_OPENADS, true, SettingsAlien.SELECT_MAIN_ADS);
            AlienOpenAds.AppOpenAdManager.showAdIfAvailable(this, new AlienOpenAds.OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    openMain();
                }
            });
        } else if (SettingsAlien.SELECT_MAIN_ADS.equals("APPLOVIN-M")) {
            AlienOpenAds.LoadOpenAds(SettingsAlien.MAX_OPENADS, true, SettingsAlien.SELECT_MAIN_ADS);
            AlienOpenAds.AppOpenAdManager.showAdIfAvailable(this, new AlienOpenAds.OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                    openMain();
                }
            });
        } else
            openMain();
    }

    private void nointernetp() {
        // Not cancelable, so Back cannot dismiss the dialog and one of its buttons must be
        // pressed.
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setCancelable(false);
        alertbox.setIcon(R.drawable.baseline_network_check_24);
        alertbox.setTitle("Bad Connection");
        alertbox.setMessage("No internet access, please activate the internet to use the app!");
        alertbox.setInverseBackgroundForced(true);
        // Both buttons start MainActivity and end the splash, only in a different order. Neither
        // retries the connectivity check or the settings request.
        alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                Intent navigation = new Intent(getBaseContext(), MainActivity.class);
                startActivity(navigation);
            }
        });

        alertbox.setNegativeButton("Reload", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent navigation = new Intent(getBaseContext(), MainActivity.class);
                startActivity(navigation);
                finish();
            }
        });

        alertbox.create().show();
    }

    private void WrongPN() {
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        // Not cancelable, so the Close button is the only way out.
        alertbox.setCancelable(false);
        alertbox.setIcon(R.drawable.baseline_warning_24);
        alertbox.setTitle(getString(R.string.wrong_pn));
        alertbox.setMessage(getString(R.string.wrong_pn_description));
        alertbox.setInverseBackgroundForced(true);
        alertbox.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Close only finishes the activity; no other screen is started.
                finish();
            }
        });

        alertbox.create().show();
    }
}
