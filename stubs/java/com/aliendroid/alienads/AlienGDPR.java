// Stand-in for the AlienAds ad-network wrapper (not served here): the consent call only logs.
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienGDPR {
    public static void loadGdpr(Activity a, String network, boolean childDirected) { AdStub.log("loadGdpr", network, childDirected); }
}
