/*
 * Checks that a recommended app fetched from a local server shows both as the linked icon on
 * ActivityLive and as the single preference under WallpaperSeting's recommended category, and that
 * both stay empty when no server runs. Networks are named before each test, and any server a test
 * started is stopped after it.
 */
package com.sytetro.aquarium.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.Phone;
import recommend.RecommendServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    /**
     * The link that both the icon's click and the preference's intent must carry.
     */
    static final String MARKET = "market://details?id=com.example.coralreef";
    private HttpServer server;

    @Before
    public void connect() {
        Phone.network();
    }

    @After
    public void stopServer() {
        // Null in the test that starts no server; stop(0) ends the server without waiting.
        if (server != null) server.stop(0);
    }

    @Test
    public void activityLiveShowsTheIconAndRecommendedOpensItsLink() throws Exception {
        server = RecommendServer.start();
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        // Sleeps and idles the main looper in 50 ms rounds, thirty of them here, so the fetch
        // running off the main thread can hand its result back.
        Phone.settle(1500);
        ImageView icon = live.findViewById(R.id.im_image_link);
        // The icon's parent is the view whose visibility is toggled; the last test expects it
        // GONE.
        assertEquals(View.VISIBLE, ((View) icon.getParent()).getVisibility());
        assertNotNull(icon.getDrawable());

        icon.performClick();
        Intent market = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
    }

    @Test
    public void wallpaperSetingListsTheRecommendedApp() throws Exception {
        server = RecommendServer.start();
        WallpaperSeting settings = Robolectric.buildActivity(WallpaperSeting.class).setup().get();
        Phone.settle(1500);
        PreferenceCategory category = (PreferenceCategory) settings.findPreference("recommended");
        assertEquals(1, category.getPreferenceCount());
        Preference app = category.getPreference(0);
        assertEquals("Coral Reef", app.getTitle().toString());
        assertNotNull(app.getIcon());
        assertEquals(MARKET, app.getIntent().getDataString());
    }

    @Test
    public void withNothingServingNothingShows() throws Exception {
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        WallpaperSeting settings = Robolectric.buildActivity(WallpaperSeting.class).setup().get();
        // Both screens were built before settling, so this one wait covers both failed fetches.
        Phone.settle(1000);
        assertEquals(View.GONE, ((View) live.findViewById(R.id.im_image_link).getParent()).getVisibility());
        assertEquals(0, ((PreferenceCategory) settings.findPreference("recommended")).getPreferenceCount());
    }
}
