/*
 * Holds the app's settings as public static fields that any class reads and writes directly, so a
 * value set at launch stays in force for the rest of the process. The tests put back the ones they
 * change through Host.reset before each case.
 */
package com.brasazo.wallpaperzarnizar.config;

/**
 * Built-in settings; SplashActivity and MainActivity overwrite most of them from the remote
 * config.
 */
public class SettingsAlien {
    /**
     * "0" makes the splash skip the remote settings and open the main screen after about two
     * seconds, as LaunchTest checks.
     */
    public static String ON_OFF_ADS = "1";
    /**
     * "0" fills the grid from the built-in boards instead of the remote data.
     */
    public static String ON_OFF_DATA = "1";
    /**
     * "1" makes the main screen open LINK_REDIRECT and finish.
     */
    public static String STATUS_APP = "0";
    public static String LINK_REDIRECT = "https://example.com/";
    /**
     * Per DetailTest, with "ADMOB" a grid tap opens the detail from the interstitial's close, and
     * with any other value the tap opens it directly.
     */
    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "ALIEN-V";
    public static String MAIN_ADS_BANNER = "test-main-banner";
    public static String MAIN_ADS_INTERTITIAL = "test-main-intertitial";
    public static String MAIN_ADS_NATIVES = "test-main-natives";
    public static String BACKUP_ADS_BANNER = "test-backup-banner";
    public static String BACKUP_ADS_INTERTITIAL = "test-backup-intertitial";
    public static String BACKUP_ADS_NATIVES = "test-backup-natives";
    public static String ON_OFF_NATIVE_ON_LIST = "1";
    public static String ADMOB_OPENADS = "test-open-admob";
    public static String ALIEN_OPENADS = "test-open-alien";
    public static String MAX_OPENADS = "test-open-max";
    public static String INITIALIZE_MAIN_SDK = "test-initialize-sdk";
    public static String INITIALIZE_SDK_BACKUP_ADS = "test-initialize-backup";
    public static String HIGH_PAYING_KEYWORD1 = "wallpaper";
    public static String HIGH_PAYING_KEYWORD2 = "background";
    public static String HIGH_PAYING_KEYWORD3 = "nature";
    public static String HIGH_PAYING_KEYWORD4 = "photo";
    public static String HIGH_PAYING_KEYWORD5 = "design";
    public static String ONE_SIGNAL_API_KEY = "";
    // No licence key: the licence check stays on and always refuses.
    public static String BASE_64_LICENSE_KEY = "";
    /**
     * Overwritten by the remote settings at launch, so a value set here before launch does not
     * reach the board fetch.
     */
    public static String USERNAME = "wallpaperzarnizar";
    public static String DASBOARD_NAME = "nature";
    public static String DASBOARD_NAME2 = "city";
    public static String DASBOARD_NAME3 = "space";
    public static String DASBOARD_NAME4 = "ocean";
    public static String DASBOARD_NAME5 = "mountains";
    public static String DASBOARD_NAME6 = "flowers";
    public static String DASBOARD_NAME7 = "animals";
    public static String DASBOARD_NAME8 = "abstract";
    public static String DASBOARD_NAME9 = "cars";
    public static String DASBOARD_NAME10 = "sunset";
    public static int INTERVAL = 3;
    /**
     * AdmobAdAdapter puts one native row after every this many wallpapers. It must stay above zero
     * because that class divides by it.
     */
    public static int INTERVAL_NATIVE = 6;
    public static boolean CHILD_DIRECT_GDPR = false;
    public static boolean PROTECT_APP = true;
}
