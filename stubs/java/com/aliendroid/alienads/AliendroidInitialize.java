// Stand-in for the AlienAds ad-network wrapper (not served here): SDK start-up calls only log.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * These only log, where the real wrapper starts the chosen network's SDK.
 */
public class AliendroidInitialize {
    public static void SelectAdsAdmob(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsAdmob", backup, sdkBackup); }
    public static void SelectAdsGoogleAds(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsGoogleAds", backup, sdkBackup); }
    public static void SelectAdsApplovinDis(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsApplovinDis", backup, sdkBackup); }
    public static void SelectAdsApplovinMax(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsApplovinMax", backup, sdkBackup); }
    public static void SelectAdsFAN(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsFAN", backup, sdkBackup); }
    public static void SelectAdsAlienView(Activity a, String backup, String sdkBackup) { AdStub.log("SelectAdsAlienView", backup, sdkBackup); }
    public static void SelectAdsStartApp(Activity a, String backup, String sdkMain, String sdkBackup) { AdStub.log("SelectAdsStartApp", backup, sdkMain, sdkBackup); }
    public static void SelectAdsMopub(Activity a, String backup, String sdkMain, String sdkBackup) { AdStub.log("SelectAdsMopub", backup, sdkMain, sdkBackup); }
    public static void SelectAdsIron(Activity a, String backup, String sdkMain, String sdkBackup) { AdStub.log("SelectAdsIron", backup, sdkMain, sdkBackup); }
    public static void SelectAdsUnity(Activity a, String backup, String sdkMain, String sdkBackup) { AdStub.log("SelectAdsUnity", backup, sdkMain, sdkBackup); }
    public static void SelectAdsAlienMediation(Activity a, String backup, String sdkMain, String sdkBackup) { AdStub.log("SelectAdsAlienMediation", backup, sdkMain, sdkBackup); }
}
