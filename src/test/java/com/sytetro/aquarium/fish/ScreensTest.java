/*
 * Builds the app's screens under Robolectric and checks what they do: the launcher splash's timed
 * hand-off, the intents behind ActivityLive's buttons, banner requests, the custom toast and
 * interstitial shows. Each started intent is read from the activity's shadow, and each ad event
 * from the log messages that adMessages collects.
 */
package com.sytetro.aquarium.fish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytetro.fish.corewallpaper.CoreWrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Package-private so the other screen tests can match the same ad messages, in the order they
     * were logged.
     */
    static List<String> adMessages() {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag("FadeMove").forEach(item -> messages.add(item.msg));
        return messages;
    }

    /** Clicks ActivityLive's button with this label and returns the intent that it started. */
    private static Intent clickOnActivityLive(int label) {
        // A fresh ActivityLive on each call, so the click's intent is the only one that activity
        // has started.
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for the label's text, so the button is found without its id;
        // get(0) throws if no view carries that text.
        live.getWindow().getDecorView().findViewsWithText(found, live.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return started(live);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent started(Activity activity) {
        // Takes the oldest intent the activity started and removes it, or returns null if there is
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherSplashOpensActivityLiveAfterThreeSecondsAndShowsTheInterstitial() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.sytetro.aquarium.fish");
        // The manifest must make the splash the app's MAIN/LAUNCHER activity.
        assertEquals(SplashScreen.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ProgressBar progress = splash.findViewById(R.id.progressBar1);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // After 2900 ms on the looper's clock nothing has started, and after 3000 ms ActivityLive
        // has, so the delay falls within that last 100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActivityLive.class.getName(), started(splash).getComponent().getClassName());
        // The same step hides the progress bar, shows the interstitial and finishes the splash.
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(adMessages().contains("Ad showed fullscreen content."));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashLeftWithBackOpensNothingLater() {
        // The splash is paused, stopped and destroyed before its delay ends; the delayed start and
        // the ad must then never happen.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(started(splash));
        assertFalse(adMessages().contains("Ad showed fullscreen content."));
    }

    @Test
    public void setLiveOpensThePickerWithCoreWrap() {
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        live.findViewById(R.id.btSetLive).performClick();
        Intent picker = started(live);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        // The picker must name CoreWrap as the live wallpaper to preview.
        assertEquals(new ComponentName(live, CoreWrap.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void settingButtonStartsWallpaperSetingWithKakashi4() {
        Intent settings = clickOnActivityLive(R.string.setting_title_label);
        assertEquals(WallpaperSeting.class.getName(), settings.getComponent().getClassName());
        // The default of 0 tells an absent extra apart from the required 4.
        assertEquals(4, settings.getIntExtra("kakashi", 0));
    }

    @Test
    public void shareAppOffersTheLinkAsText() {
        Intent chooser = clickOnActivityLive(R.string.share_app_title_label);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text send that carries the app name as its subject and the
        // link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(string(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(string(R.string.links_my_apps), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAppViewsTheAppsLink() {
        Intent rate = clickOnActivityLive(R.string.rate_app_title_label);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(string(R.string.links_my_apps), rate.getDataString());
    }

    @Test
    public void appMoreViewsTheDeveloperPage() {
        Intent more = clickOnActivityLive(R.string.more_category_label);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the path is compared, so the developer named in the query is left free.
        assertEquals("/store/apps/developer", more.getData().getPath());
    }

    @Test
    public void bannersLoadARequest() {
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        // AdView keeps the request handed to loadAd, so a non-null request means each screen
        // loaded its banner.
        assertNotNull(((AdView) live.findViewById(R.id.adModView)).getAdRequest());
        WallpaperSeting settings = Robolectric.buildActivity(WallpaperSeting.class).setup().get();
        assertNotNull(((AdView) settings.findViewById(R.id.adModView)).getAdRequest());
    }

    @Test
    public void startToastShowsTheTextInItsLayout() {
        ActivityLive live = Robolectric.buildActivity(ActivityLive.class).setup().get();
        live.startToast("Feeding time");
        // The toast carries its own view, and the text under R.id.textToast must be the message.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textToast);
        assertEquals("Feeding time", text.getText().toString());
    }

    @Test
    public void mainActivityButtonShowsTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the posted interstitial load answer, so the click finds a loaded ad.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.btClick).performClick();
        assertTrue(adMessages().contains("Ad showed fullscreen content."));
    }
}
