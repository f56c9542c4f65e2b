/*
 * Robolectric tests of the LoadingSC splash screen, started through the app's launcher intent so
 * that the manifest entry is checked as well. The main looper's clock is advanced by hand. The
 * interstitial must appear at exactly five seconds. CentreActivity opens, and the splash finishes,
 * only when the splash moves on: after the ad is closed, or straight away when no ad has loaded by
 * then.
 */
package com.brirarex.statvtapapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingSCTest {

    private LoadingSC launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher entry in the manifest names any activity other than LoadingSC.
        assertEquals(LoadingSC.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoadingSC.class, intent).setup().get();
    }

    private void assertMenuOpenedAndSplashFinished(LoadingSC splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CentreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadedInterstitialShowsAfterFiveSecondsAndClosingItOpensTheMenu() {
        LoadingSC splash = launch();
        // 4900 ms is just short of the five-second mark, so no dialog may be up yet; the next 100
        // ms cross it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is up, the menu must not have been started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // cancel() dismisses the dialog as Back would, which fires the interstitial's dismiss
        // listener and so onAdClosed.
        ad.cancel();
        shadowOf(getMainLooper()).idle();
        assertMenuOpenedAndSplashFinished(splash);
    }

    @Test
    public void interstitialNotLoadedInTimeLeadsStraightToTheMenu() {
        LoadingSC splash = launch();
        // Swaps in an interstitial that never had loadAd called, so isLoaded() is false when the
        // five seconds are up.
        splash.mInterstitialAd = new InterstitialAd(splash);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(ShadowDialog.getLatestDialog());
        assertMenuOpenedAndSplashFinished(splash);
    }
}
