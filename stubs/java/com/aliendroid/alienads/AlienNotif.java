// Stand-in for the AlienAds ad-network wrapper (not served here): the notification start-up only logs.
package com.aliendroid.alienads;

public class AlienNotif {
    public static void LoadOneSignal(String appId) { AdStub.log("LoadOneSignal", appId); }
}
