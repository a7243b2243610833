// Stand-in for the AlienAds ad-network wrapper (not served here): banners log and show a plain "Ad" placeholder.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Every banner only logs and puts a grey label naming the network into the frame, replacing its
 * children, where the real wrapper loads a network banner; the AdMob call ignores k1 to k5.
 */
public class AliendroidBanner {
    public static void SmallBannerAdmob(Activity a, RelativeLayout f, String backup, String main, String backupUnit, String k1, String k2, String k3, String k4, String k5) { AdStub.show(f, "ADMOB", "SmallBannerAdmob", backup, main, backupUnit); }
    public static void SmallBannerGoogleAds(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "GOOGLE-ADS", "SmallBannerGoogleAds", backup, main, backupUnit); }
    public static void SmallBannerApplovinDis(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "APPLOVIN-D", "SmallBannerApplovinDis", backup, main, backupUnit); }
    public static void SmallBannerApplovinMax(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "APPLOVIN-M", "SmallBannerApplovinMax", backup, main, backupUnit); }
    public static void SmallBannerFAN(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "FACEBOOK", "SmallBannerFAN", backup, main, backupUnit); }
    public static void SmallBannerStartApp(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "STARTAPP", "SmallBannerStartApp", backup, main, backupUnit); }
    public static void SmallBannerMopub(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "MOPUB", "SmallBannerMopub", backup, main, backupUnit); }
    public static void SmallBannerIron(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "IRON", "SmallBannerIron", backup, main, backupUnit); }
    public static void SmallBannerUnity(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "UNITY", "SmallBannerUnity", backup, main, backupUnit); }
    public static void SmallBannerAlienMediation(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "ALIEN-M", "SmallBannerAlienMediation", backup, main, backupUnit); }
    public static void SmallBannerAlienView(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "ALIEN-V", "SmallBannerAlienView", backup, main, backupUnit); }
}
