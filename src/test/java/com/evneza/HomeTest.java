/*
 * Robolectric tests for HOME and the static AdmobManager it uses; every test first clears
 * AdmobManager's fields, banner and interstitial included. The tests check HOME's title, the
 * banner attached inside a RelativeLayout of HOME's window and reused by a second HOME, the
 * intents and counter changes from each button, the interstitial being replaced once shown, and
 * clear followed by ShowBanner building a new banner.
 */
package com.evneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void resetAds() {
        AdmobManager.Inicialed = false;
        AdmobManager.posisioned = false;
        AdmobManager.adView = null;
        AdmobManager.interAd = null;
        AdmobManager.num = 1;
    }

    /**
     * The root view check ties the banner to this HOME's window, not just to any RelativeLayout.
     */
    private static void assertBannerShownOn(HOME home) {
        assertTrue(AdmobManager.adView.getParent() instanceof RelativeLayout);
        assertSame(home.getWindow().getDecorView(), AdmobManager.adView.getRootView());
    }

    private static Intent click(HOME home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensWithTitleAndShowsTheAdsBuiltOnce() {
        HOME home = Robolectric.buildActivity(HOME.class).setup().get();
        assertEquals("Evneza", home.getTitle().toString());
        // The interstitial counts as loaded from loadAd until it is shown.
        assertTrue(AdmobManager.interAd.isLoaded());
        assertBannerShownOn(home);

        AdView banner = AdmobManager.adView;
        // A second HOME setup must reuse the same banner object rather than build another.
        Robolectric.buildActivity(HOME.class).setup();
        assertSame(banner, AdmobManager.adView);
    }

    @Test
    public void buttonsOpenTheirScreensAndAskForAnInterstitial() {
        HOME home = Robolectric.buildActivity(HOME.class).setup().get();
        // fr_button starts Fr_version and takes the counter from 1 to 2.
        assertEquals(Fr_version.class.getName(), click(home, R.id.fr_button).getComponent().getClassName());
        assertEquals(2, AdmobManager.num);

        Intent maker = click(home, R.id.ib10);
        // ib10 takes the counter from 2 to 0, and b_url then takes it from 0 to 1.
        assertEquals(0, AdmobManager.num);
        App_Maker app_maker = Robolectric.buildActivity(App_Maker.class, maker).setup().get();
        assertEquals("Evneza", app_maker.getTitle().toString());

        Intent web = click(home, R.id.b_url);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer&hl=fr", web.getDataString());
        assertEquals(1, AdmobManager.num);

        // A reference to the current interstitial, kept so the one shown can be told apart from
        // its replacement.
        InterstitialAd loaded = AdmobManager.interAd;
        home.findViewById(R.id.b_propos).performClick();
        // Since show() clears the loaded flag, false here means this interstitial was shown; a new
        // loaded one replaces it, and the counter goes from 1 to 2.
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, AdmobManager.interAd);
        assertTrue(AdmobManager.interAd.isLoaded());
        assertEquals(2, AdmobManager.num);
    }

    @Test
    public void interstitialBeforeAnyAdWasBuiltDoesNothing() {
        // With interAd null, the call neither creates an interstitial nor moves the counter from
        // 1.
        AdmobManager.showInterstecial1();
        assertNull(AdmobManager.interAd);
        assertEquals(1, AdmobManager.num);
    }

    @Test
    public void clearTakesTheBannerOffAndTheNextShowBannerBuildsANewOne() {
        HOME home = Robolectric.buildActivity(HOME.class).setup().get();
        AdView first = AdmobManager.adView;
        // clear detaches the banner from its parent.
        AdmobManager.clear();
        assertNull(first.getParent());

        // After clear, ShowBanner must build a new AdView and attach it to HOME's window again.
        AdmobManager.ShowBanner();
        assertNotSame(first, AdmobManager.adView);
        assertBannerShownOn(home);
    }
}
