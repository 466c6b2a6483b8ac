/*
 * Robolectric tests of SplashActivity's start-up: the permission check, the ad config download
 * from the local ConfigServer, copying the config into AdConfig's static fields, showing the stub
 * splash ad and handing over to MainActivity. Setup starts the server once, resets AdConfig and
 * swaps in an AsyncTask executor that drops every task, so most tests call onConfigLoaded by hand
 * to stand for the download's answer. One test swaps in a direct executor to run a real download,
 * and configRules drives the parsing directly on an activity that never went through its
 * lifecycle.
 */
package com.galdemex.apps.mydonutsshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cgs.ads.AdConfig;
import com.qq.e.ads.splash.SplashAD;

import adconfig.ConfigServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Order matters: the permission request test expects the two missing ones in this order, and
     * the denial test passes these as the requested names.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private static boolean serverStarted;

    @Before
    public void setUp() throws Exception {
        // Started here, once Robolectric has set up its security providers.
        if (!serverStarted) {
            // DATA and the key store are relative paths, so the tests must run from the project
            // root.
            ConfigServer.start(Paths.get(ConfigServer.DATA));
            serverStarted = true;
        }
        // AdConfig's fields are static and can hold an earlier test's values, so all seven start
        // each test as null.
        setAdConfig(null);
        // Unless a test runs it, the config download never answers, so tests answer it themselves.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
    }

    /**
     * Gives all seven fields one value, so configRules can tell from the "old" ones which fields a
     * config left untouched.
     */
    private static void setAdConfig(String value) {
        AdConfig.appId = AdConfig.splashId = AdConfig.bannerId = AdConfig.interstitialId = value;
        AdConfig.videoId = AdConfig.unifiedInterstitialId = AdConfig.unifiedBannerId = value;
    }

    /**
     * Fixed order of the expected arrays: appId, splashId, bannerId, interstitialId, videoId,
     * unifiedInterstitialId, unifiedBannerId.
     */
    private static String[] adConfig() {
        return new String[] {AdConfig.appId, AdConfig.splashId, AdConfig.bannerId, AdConfig.interstitialId,
                AdConfig.videoId, AdConfig.unifiedInterstitialId, AdConfig.unifiedBannerId};
    }

    /**
     * Grants only the named permissions, none with no arguments, before the activity is built and
     * resumed.
     */
    private static SplashActivity startSplash(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertOpensMainActivity(SplashActivity splash) {
        // If no activity was started this is null and the next line fails the test.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void processStartsWithMainApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    }

    @Test
    public void servedConfigFillsAdConfigAndTheSplashAdLeadsToMainActivity() {
        // Runs the download on the test thread during setup, so the config request reaches
        // ConfigServer before startSplash returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = startSplash(PERMISSIONS);

        // The values ConfigServer serves from its data file for the id the activity requests.
        assertArrayEquals(new String[] {"1000000001", "2000000001", "3000000001", "4000000001",
                "5000000001", "6000000001", "7000000001"}, adConfig());
        ViewGroup container = splash.findViewById(R.id.splash_container);
        // The one child is the placeholder that the stub SplashAD adds.
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // Runs the stub's delayed dismissal after its 3000 ms countdown, which removes the
        // placeholder and calls onADDismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAD.COUNTDOWN_MILLIS));
        assertEquals(0, container.getChildCount());
        assertOpensMainActivity(splash);
    }

    @Test
    public void configRules() {
        SplashActivity splash = new SplashActivity();
        setAdConfig("old");
        // videoId is absent, so it and every field after it keep "old", although
        // unifiedInterstitial and unifiedBannerId are present.
        splash.onConfigLoaded("{\"appId\":\"a\",\"splashId\":\"s\",\"bannerId\":\"b\","
                + "\"interstitialId\":\"i\",\"unifiedInterstitial\":\"u\",\"unifiedBannerId\":\"ub\"}");
        assertArrayEquals(new String[] {"a", "s", "b", "i", "old", "old", "old"}, adConfig());

        splash.onConfigLoaded("{\"appId\":\"a2\",\"splashId\":\"s2\",\"bannerId\":\"b2\","
                + "\"interstitialId\":\"i2\",\"videoId\":\"v2\",\"unifiedInterstitial\":\"u2\"}");
        // ConfigServer answers 404 for an id missing from its data file; the assertion below shows
        // that this failed download's result changes no field.
        splash.onConfigLoaded(splash.new MyAsyncTask().doInBackground(
                "https://www.adconfig.example/getConfig.php?id=not.served&r=1"));
        // unifiedInterstitialId takes u2 from the key unifiedInterstitial; unifiedBannerId keeps
        // "old" because this config lacks it.
        assertArrayEquals(new String[] {"a2", "s2", "b2", "i2", "v2", "u2", "old"}, adConfig());
    }

    @Test
    public void withAllPermissionsAndNoSplashIdMainActivityOpensOnceConfigIsLoaded() {
        AdConfig.appId = "a";
        SplashActivity splash = startSplash(PERMISSIONS);
        // No request was made, since all three permissions were granted.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        // The dropped download keeps the activity waiting for its config.
        assertFalse(splash.isFinishing());

        // Even an empty answer lets the activity move on when there is no splash id.
        splash.onConfigLoaded("");
        assertOpensMainActivity(splash);
    }

    @Test
    public void lackingPermissionsAreRequestedAndGrantingThemGoesOn() {
        SplashActivity splash = startSplash(Manifest.permission.READ_PHONE_STATE);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The request covers only the two permissions not granted at start.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        splash.onRequestPermissionsResult(1024, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Granting them still waits for the config before moving on.
        assertFalse(splash.isFinishing());
        splash.onConfigLoaded("");
        assertOpensMainActivity(splash);
    }

    @Test
    public void aDenialOrAnotherRequestCodeOpensMainActivityAtOnce() {
        // One denied result among three is enough to open MainActivity without waiting for the
        // config.
        SplashActivity denied = startSplash();
        denied.onRequestPermissionsResult(1024, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertOpensMainActivity(denied);

        SplashActivity otherCode = startSplash();
        // A request code other than 1024 also opens MainActivity at once, even with everything
        // granted.
        otherCode.onRequestPermissionsResult(1, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertOpensMainActivity(otherCode);
    }

    @Test
    public void backIsConsumed() {
        SplashActivity splash = startSplash(PERMISSIONS);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full back press, down and up, leaves the splash screen open.
        assertFalse(splash.isFinishing());
    }
}
