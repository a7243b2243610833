// Stand-in for the AlienAds ad-network wrapper (not served here): both calls return their argument unchanged.
package com.aliendroid.sdkads.config;

public class QWERTY {
    public static String ONE(String s) { return s; }
    public static String TWO(String s) { return s; }
}
