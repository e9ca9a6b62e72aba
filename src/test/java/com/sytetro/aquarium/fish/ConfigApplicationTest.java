/*
 * Checks that the app's interstitial singleton, once configured, loads an ad, shows it, and loads
 * the next one when it is dismissed, by matching in order the messages logged under the tag that
 * ScreensTest.adMessages reads.
 */
package com.sytetro.aquarium.fish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigApplicationTest {

    @Test
    public void loadsShowsAndLoadsTheNextAfterDismissal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigApplication ads = ConfigApplication.getInstance();
        ads.configAds(activity);
        ads.loadInAds(activity);
        // The load answers through a post on the main looper, so the looper must be idled before
        // the show.
        shadowOf(getMainLooper()).idle();
        ads.showInterstitial(activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdLoaded", "Ad showed fullscreen content.", "Ad recorded an impression.",
                "Ad dismissed fullscreen content.", "onAdLoaded"), ScreensTest.adMessages());
    }
}
