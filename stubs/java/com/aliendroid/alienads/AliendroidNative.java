// Stand-in for the AlienAds ad-network wrapper (not served here): native ads log and show a plain "Ad" placeholder.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Only logs and shows the grey network label, where the real wrapper loads a native ad; k1 to k5
 * are ignored.
 */
public class AliendroidNative {
    public static void SmallNativeAdmobRectangle(Activity a, RelativeLayout f, String backup, String main, String backupUnit, String k1, String k2, String k3, String k4, String k5) { AdStub.show(f, "ADMOB", "SmallNativeAdmobRectangle", backup, main, backupUnit); }
    public static void SmallNativeMaxRectangle(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "APPLOVIN-M", "SmallNativeMaxRectangle", backup, main, backupUnit); }
    public static void SmallNativeFanRectangle(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "FACEBOOK", "SmallNativeFanRectangle", backup, main, backupUnit); }
    public static void SmallNativeAlienRectangle(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "ALIEN-M", "SmallNativeAlienRectangle", backup, main, backupUnit); }
    public static void SmallNativeStartAppRectangle(Activity a, RelativeLayout f, String backup, String main, String backupUnit) { AdStub.show(f, "STARTAPP", "SmallNativeStartAppRectangle", backup, main, backupUnit); }
}
