// Stand-in for the Google Mobile Ads SDK (not served here): full-screen ad callbacks.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Only the dismissal callback exists here, unlike the SDK.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
