/*
 * Checks the splash screen's four ways to the main screen: remote settings loaded, remote settings
 * failing, no network with its dialog, and ads turned off. MAIN_ADS_BANNER is set to a marker
 * before each case, so only a successful remote load brings back its built-in value.
 */
package com.brasazo.wallpaperzarnizar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.brasazo.wallpaperzarnizar.config.SettingsAlien;
import com.brasazo.wallpaperzarnizar.ui.MainActivity;
import com.brasazo.wallpaperzarnizar.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyStore;
import java.time.Duration;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Host.reset();
        SettingsAlien.MAIN_ADS_BANNER = "not loaded";
    }

    @Test
    public void launchLoadsRemoteSettingsThenOpensMain() throws Exception {
        Intent next = Host.launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The remote value replaced the marker.
        assertEquals("test-main-banner", SettingsAlien.MAIN_ADS_BANNER);
    }

    @Test
    public void whenRemoteSettingsFailToLoadLaunchGoesOnWithBuiltInOnes() throws Exception {
        // A trust store with no certificate in it: the settings host can't be reached.
        KeyStore empty = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) creates an empty store, so no server certificate is trusted.
        empty.load(null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(empty);
        SSLContext refusing = SSLContext.getInstance("TLS");
        refusing.init(null, trust.getTrustManagers(), null);
        // The default factory is JVM-wide, so it is kept here and put back in finally for later
        // tests.
        SSLSocketFactory usual = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(refusing.getSocketFactory());
        try {
            Intent next = Host.launch();
            // The failure shows as a toast starting with "Error", and the launch still goes on.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // The marker survives, because the failed load changed nothing.
            assertEquals("not loaded", SettingsAlien.MAIN_ADS_BANNER);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(usual);
        }
    }

    @Test
    public void withoutNetworkBadConnectionDialogOpensMain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash show its bad-connection dialog instead of loading.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Either button must lead to the main screen.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Runs the work the click posted before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
        // Neither button path loaded remote settings.
        assertEquals("not loaded", SettingsAlien.MAIN_ADS_BANNER);
    }

    @Test
    public void adsOffSkipsRemoteSettingsAndOpensMainAfterTwoSeconds() {
        SettingsAlien.ON_OFF_ADS = "0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started at 1.9 s but it has by 2.1 s, so the delay is about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // With ads off, the remote settings are never fetched.
        assertEquals("not loaded", SettingsAlien.MAIN_ADS_BANNER);
    }
}
