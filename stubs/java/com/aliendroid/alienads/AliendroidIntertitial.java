// Stand-in for the AlienAds ad-network wrapper (not served here): interstitial load/show calls only log.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Load and show calls only log, so no interstitial is ever displayed and interval is ignored,
 * whereas the real wrapper loads and displays a network interstitial.
 */
public class AliendroidIntertitial {
    public static void LoadIntertitialGoogleAds(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialGoogleAds", backup, main, backupUnit); }
    public static void LoadIntertitialApplovinDis(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialApplovinDis", backup, main, backupUnit); }
    public static void LoadIntertitialApplovinMax(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialApplovinMax", backup, main, backupUnit); }
    public static void LoadIntertitialFAN(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialFAN", backup, main, backupUnit); }
    public static void LoadIntertitialStartApp(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialStartApp", backup, main, backupUnit); }
    public static void LoadIntertitialMopub(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialMopub", backup, main, backupUnit); }
    public static void LoadIntertitialIron(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialIron", backup, main, backupUnit); }
    public static void LoadIntertitialUnity(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialUnity", backup, main, backupUnit); }
    public static void LoadIntertitialAlienMediation(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialAlienMediation", backup, main, backupUnit); }
    public static void LoadIntertitialAlienView(Activity a, String backup, String main, String backupUnit) { AdStub.log("LoadIntertitialAlienView", backup, main, backupUnit); }
    public static void ShowIntertitialGoogleAds(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialGoogleAds", backup, main, backupUnit, interval); }
    public static void ShowIntertitialApplovinDis(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialApplovinDis", backup, main, backupUnit, interval); }
    public static void ShowIntertitialApplovinMax(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialApplovinMax", backup, main, backupUnit, interval); }
    public static void ShowIntertitialFAN(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialFAN", backup, main, backupUnit, interval); }
    public static void ShowIntertitialSartApp(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialSartApp", backup, main, backupUnit, interval); }
    public static void ShowIntertitialMopub(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialMopub", backup, main, backupUnit, interval); }
    public static void ShowIntertitialIron(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialIron", backup, main, backupUnit, interval); }
    public static void ShowIntertitialUnity(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialUnity", backup, main, backupUnit, interval); }
    public static void ShowIntertitialAlienMediation(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialAlienMediation", backup, main, backupUnit, interval); }
    public static void ShowIntertitialAlienView(Activity a, String backup, String main, String backupUnit, int interval) { AdStub.log("ShowIntertitialAlienView", backup, main, backupUnit, interval); }
}
