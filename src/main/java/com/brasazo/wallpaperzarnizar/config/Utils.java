/*
 * Sends each advertising task to the ad network named by the static string
 * SettingsAlien.SELECT_MAIN_ADS, passing that network's unit ids and the backup choice
 * SELECT_BACKUP_ADS from SettingsAlien to the aliendroid helpers. Every method is a static
 * dispatcher whose only state is the four static strings declared here. Each switch compares the
 * selection with fixed labels and does nothing for a label it lacks. The label sets differ from
 * task to task, so a selection can initialize and show interstitials yet get no banner or native
 * ad. Interstitials have a load step, LoadInterstitialAds, and a show step, ShowInters or
 * ShowInterstitialAds, both keyed by the same selection.
 */
package com.brasazo.wallpaperzarnizar.config;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AlienNotif;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.aliendroid.sdkads.config.AppPromote;
import com.aliendroid.sdkads.config.QWERTY;
import com.brasazo.wallpaperzarnizar.listeners.InterstitialClosedInterface;
import com.brasazo.wallpaperzarnizar.util.AdmobUtils;

/**
 * All members are static, so callers reach them through the class name without creating an
 * instance.
 */
public class Utils {

    /**
     * Split01 and Splite02 are computed once, when the class is first loaded, by passing to
     * QWERTY.ONE and QWERTY.TWO the same literal that CheckMrKim later assigns to DATA. They
     * therefore do not read DATA and do not change when it is set. DATA and APPID stay null until
     * CheckMrKim runs.
     */
    public static String DATA , Split01 = QWERTY.ONE("https://config.example/uploads/demo/wallpexels/Ads.json") , Splite02 = QWERTY.TWO("https://config.example/uploads/demo/wallpexels/Ads.json"),APPID;

    /**
     * Fills DATA and APPID, then starts app promotion with the given activity and registers
     * OneSignal with the key from SettingsAlien. APPID receives the same text as this class's
     * package name.
     */
    public static void CheckMrKim(Activity context){
        DATA = "https://config.example/uploads/demo/wallpexels/Ads.json";
        APPID = "com.brasazo.wallpaperzarnizar";
        AppPromote.initializeAppPromote(context);
        AlienNotif.LoadOneSignal(SettingsAlien.ONE_SIGNAL_API_KEY);
    }

    public static void LoadGDPR(Activity context){
        // Hands the selected main network and the child-directed flag from SettingsAlien to
        // AlienGDPR. This method adds no logic of its own around that call.
        AlienGDPR.loadGdpr(context,SettingsAlien.SELECT_MAIN_ADS, SettingsAlien.CHILD_DIRECT_GDPR);
    }

    /**
     * Initializes the selected network's SDK together with the backup network given by
     * SELECT_BACKUP_ADS. STARTAPP, MOPUB, IRON, UNITY and ALIEN-M also pass INITIALIZE_MAIN_SDK,
     * while the other labels pass only INITIALIZE_SDK_BACKUP_ADS.
     */
    public static void CheckInitializeAds(Activity context){
        // This is a switch on a String, so a null SELECT_MAIN_ADS throws NullPointerException. An
        // unlisted label falls through every case and initializes nothing.
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "ADMOB":
                // Only the ADMOB branch catches exceptions. A failure there is printed as a stack
                // trace and the method returns normally, whereas an exception from any other
                // branch reaches the caller.
                try {
                    AliendroidInitialize.SelectAdsAdmob(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "GOOGLE-ADS":
                AliendroidInitialize.SelectAdsGoogleAds(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            // Here and in both interstitial methods, each -NB label shares its base label's call.
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AliendroidInitialize.SelectAdsApplovinDis(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AliendroidInitialize.SelectAdsApplovinMax(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "FACEBOOK":
                AliendroidInitialize.SelectAdsFAN(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "STARTAPP":
                AliendroidInitialize.SelectAdsStartApp(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "MOPUB":
                AliendroidInitialize.SelectAdsMopub(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "IRON":
                AliendroidInitialize.SelectAdsIron(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "UNITY":
                AliendroidInitialize.SelectAdsUnity(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "ALIEN-M":
                AliendroidInitialize.SelectAdsAlienMediation(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "ALIEN-V":
                AliendroidInitialize.SelectAdsAlienView(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
        }
    }

    /**
     * Puts a small banner for the selected network into Frame, passing SELECT_BACKUP_ADS,
     * MAIN_ADS_BANNER and BACKUP_ADS_BANNER. APPLOVIN-D-NB and APPLOVIN-M-NB have no label here.
     * With those selections no banner is requested, even though CheckInitializeAds and the
     * interstitial methods handle them.
     */
    public static void ShowBannerNatives(Activity context, RelativeLayout Frame){
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "IRON":
                AliendroidBanner.SmallBannerIron(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            // Only this branch forwards the five HIGH_PAYING_KEYWORD values. The same five are
            // passed again for ADMOB in NativeAdsListview.
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ALIEN-M":
                AliendroidBanner.SmallBannerAlienMediation(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
            case "ALIEN-V":
                AliendroidBanner.SmallBannerAlienView(context, Frame, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                break;
        }
    }

    /**
     * Starts loading an interstitial for the selected network, keyed by MAIN_ADS_INTERTITIAL and
     * BACKUP_ADS_INTERTITIAL. Its thirteen labels are the same as those in CheckInitializeAds, so
     * every selection that initializes also has a load path.
     */
    public static void LoadInterstitialAds(Activity context){
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "GOOGLE-ADS":
                AliendroidIntertitial.LoadIntertitialGoogleAds(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            // ADMOB bypasses the aliendroid helper and goes through AdmobUtils with the main unit
            // only, so neither SELECT_BACKUP_ADS nor BACKUP_ADS_INTERTITIAL is used for it.
            // ShowInters later shows it through the same AdmobUtils.
            case "ADMOB":
                AdmobUtils.loadInterstitial(context, SettingsAlien.MAIN_ADS_INTERTITIAL);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                // The break shares the line with the call. The branch still ends here and does not
                // fall into APPLOVIN-M.
                AliendroidIntertitial.LoadIntertitialApplovinDis(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);            break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.LoadIntertitialApplovinMax(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "FACEBOOK":
                AliendroidIntertitial.LoadIntertitialFAN(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "STARTAPP":
                AliendroidIntertitial.LoadIntertitialStartApp(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "MOPUB":
                AliendroidIntertitial.LoadIntertitialMopub(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "IRON":
                AliendroidIntertitial.LoadIntertitialIron(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "UNITY":
                AliendroidIntertitial.LoadIntertitialUnity(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "ALIEN-M":
                AliendroidIntertitial.LoadIntertitialAlienMediation(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "ALIEN-V":
                AliendroidIntertitial.LoadIntertitialAlienView(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
        }
    }

    /**
     * ADMOB goes through AdmobUtils, which calls ici when the ad closes. The other networks take no
     * close callback, so ici is called right after their show call.
     */
    public static void ShowInters(Activity context, InterstitialClosedInterface ici){
        // equals is called on the selection itself, so a null SELECT_MAIN_ADS throws
        // NullPointerException here. The switches elsewhere throw the same exception for a null
        // selection.
        if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB")) {
            AdmobUtils.showInterstitial(context, ici);
        } else {
            ShowInterstitialAds(context);
            // On this path onClosed runs synchronously on the calling thread as soon as the show
            // call returns, whether or not an ad appeared. The same happens for labels
            // ShowInterstitialAds does not handle. ici must be non-null on this path.
            ici.onClosed();
        }
    }

    /**
     * Shows the selected network's interstitial and also passes INTERVAL, which every branch
     * forwards unchanged. The labels are those of LoadInterstitialAds minus ADMOB. With ADMOB
     * selected this method does nothing, and ShowInters sends ADMOB to AdmobUtils instead.
     */
    public static void ShowInterstitialAds(Activity context){
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "GOOGLE-ADS":
                AliendroidIntertitial.ShowIntertitialGoogleAds(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AliendroidIntertitial.ShowIntertitialApplovinDis(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.ShowIntertitialApplovinMax(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "FACEBOOK":
                AliendroidIntertitial.ShowIntertitialFAN(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "STARTAPP":
                AliendroidIntertitial.ShowIntertitialSartApp(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "MOPUB":
                AliendroidIntertitial.ShowIntertitialMopub(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "IRON":
                AliendroidIntertitial.ShowIntertitialIron(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "UNITY":
                AliendroidIntertitial.ShowIntertitialUnity(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "ALIEN-M":
                AliendroidIntertitial.ShowIntertitialAlienMediation(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
            case "ALIEN-V":
                AliendroidIntertitial.ShowIntertitialAlienView(context, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.INTERVAL);
                break;
        }
    }

    /**
     * Fills FrameNativeAds with a small rectangular native ad, passing MAIN_ADS_NATIVES and
     * BACKUP_ADS_NATIVES. Only six labels are handled: ADMOB, APPLOVIN-M, APPLOVIN-M-NB, FACEBOOK,
     * ALIEN-M and STARTAPP. For any other selection, such as GOOGLE-ADS or IRON, nothing is placed
     * in the frame.
     */
    public static void NativeAdsListview(Activity context, RelativeLayout FrameNativeAds){
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "ADMOB":
                AliendroidNative.SmallNativeAdmobRectangle( context,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES,
                        SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-M":
                AliendroidNative.SmallNativeMaxRectangle( context,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES);
                break;
            // This makes exactly the same call as APPLOVIN-M. Unlike banners, the -NB selection
            // still gets a native ad.
            case "APPLOVIN-M-NB":
                AliendroidNative.SmallNativeMaxRectangle( context,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES);
                break;
            case "FACEBOOK":
                AliendroidNative.SmallNativeFanRectangle( context ,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES);
                break;
            case "ALIEN-M":
                AliendroidNative.SmallNativeAlienRectangle( context ,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES);
                break;
            case "STARTAPP":
                AliendroidNative.SmallNativeStartAppRectangle( context ,FrameNativeAds,SettingsAlien.SELECT_BACKUP_ADS,SettingsAlien.MAIN_ADS_NATIVES,SettingsAlien.BACKUP_ADS_NATIVES);
                break;
        }
    }
}
