package com.brasazo.wallpaperzarnizar.util;

import android.app.Activity;

import com.brasazo.wallpaperzarnizar.listeners.InterstitialClosedInterface;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one loaded interstitial for the ADMOB path of Utils.
 */
public class AdmobUtils {

    private static InterstitialAd mInterstitialAd;
    private static String mAdUnitId;

    /**
     * Only a successful load replaces the held ad; a failed one leaves it as it was.
     */
    public static void loadInterstitial(Activity context, String adUnitId) {
        // Kept so the reload after a dismissal uses the same unit.
        mAdUnitId = adUnitId;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
    }

    /**
     * Calls onClosed once the ad is dismissed, or at once when no ad is loaded.
     */
    public static void showInterstitial(Activity context, InterstitialClosedInterface ici) {
        if (mInterstitialAd == null) {
            ici.onClosed();
            return;
        }
        // Cleared before showing, so the next ad loaded on dismissal is kept.
        InterstitialAd ad = mInterstitialAd;
        mInterstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ici.onClosed();
                // Runs after onClosed, so the next ad loads while the caller's action goes ahead.
                loadInterstitial(context, mAdUnitId);
            }
        });
        ad.show(context);
    }
}
