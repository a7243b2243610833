// Stand-in for the AlienAds ad-network wrapper (not served here): there is no open ad, so showing completes at once.
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienOpenAds {
    public interface OnShowAdCompleteListener { void onShowAdComplete(); }

    public static void LoadOpenAds(String unit, boolean enabled, String network) { AdStub.log("LoadOpenAds", unit, enabled, network); }

    public static class AppOpenAdManager {
        public static void showAdIfAvailable(Activity a, OnShowAdCompleteListener listener) { AdStub.log("showAdIfAvailable", "no open ad"); listener.onShowAdComplete(); }
    }
}
