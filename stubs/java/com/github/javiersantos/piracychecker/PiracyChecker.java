// Stand-in for the PiracyChecker licence library (not served here): the licence check always refuses.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

public class PiracyChecker {
    private final Context context;
    private Display display;
    private String prefsName, prefsKey;

    public PiracyChecker(Context context) { this.context = context; }

    /**
     * The licence key is ignored; the real library runs a Google Play licence check with it.
     */
    public PiracyChecker enableGooglePlayLicensing(String licenseKey) { return this; }
    public PiracyChecker enableUnauthorizedAppsCheck() { return this; }
    public PiracyChecker display(Display display) { this.display = display; return this; }
    public PiracyChecker enableInstallerId(InstallerID... installerIds) { return this; }

    public PiracyChecker saveResultToSharedPreferences(String prefsName, String key) {
        this.prefsName = prefsName;
        this.prefsKey = key;
        return this;
    }

    /**
     * Unlike the real library, no check runs: the saved result is always false, and with DIALOG
     * the refusal dialog always appears.
     */
    public void start() {
        if (prefsName != null && prefsKey != null) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(prefsKey, false).apply();
        }
        if (display == Display.DIALOG) {
            new AlertDialog.Builder(context)
                    .setTitle("Licence check")
                    .setMessage("The licence could not be verified.")
                    .setCancelable(false)
                    .setPositiveButton("Close", (dialog, which) -> {
                        if (context instanceof Activity) ((Activity) context).finish();
                    })
                    .show();
        }
    }
}
