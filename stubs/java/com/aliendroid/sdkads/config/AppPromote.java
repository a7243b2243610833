// Stand-in for the AlienAds ad-network wrapper (not served here): app promotion start-up only logs.
package com.aliendroid.sdkads.config;

import android.app.Activity;
import android.util.Log;

public class AppPromote {
    public static void initializeAppPromote(Activity a) { Log.i("AlienAds", "initializeAppPromote"); }
}
