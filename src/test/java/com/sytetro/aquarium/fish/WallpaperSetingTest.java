/*
 * Checks WallpaperSeting's preference screen: a preference of the right kind for each setting,
 * values written into the WallpaperSeting shared preferences by the seek bars and the picture
 * list, seek bars that are disabled before they are drawn, and the interstitial on Back. Each
 * screen is opened the way ActivityLive's setting button opens it, with kakashi set to 4.
 */
package com.sytetro.aquarium.fish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.sytetro.customprefer.ImageListPreference;
import com.sytetro.customprefer.ImageSeekPreference;
import com.sytetro.customprefer.SeekPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSetingTest {

    private static WallpaperSeting open() {
        return Robolectric.buildActivity(WallpaperSeting.class, new Intent().putExtra("kakashi", 4)).setup().get();
    }

    private static SharedPreferences stored() {
        // The file the preferences write to; the tests read back from it what a touch stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("WallpaperSeting", Context.MODE_PRIVATE);
    }

    @Test
    public void showsAPreferenceForEverySettingThatInitPreferenceReads() throws Exception {
        WallpaperSeting settings = open();
        assertTrue(settings.findPreference("baground") instanceof ImageListPreference);
        for (String key : new String[] {"speed_slide", "type_bubl", "angle_rays"})
            assertTrue(key, settings.findPreference(key) instanceof ListPreference);
        for (String key : new String[] {"fish_touch", "status_slide", "hide_bobl", "state_rays", "hide_sound"})
            assertTrue(key, settings.findPreference(key) instanceof CheckBoxPreference);
        for (int type = 1; type <= 5; type++)
            assertTrue(settings.findPreference("type_fish_" + type) instanceof ImageSeekPreference);
        for (String key : new String[] {"fish_activ", "fish_sped", "size_fish", "bubles_count", "size_bubles",
                "babl_sped", "count_rays", "activ_rays", "size_rays", "sound_volume"})
            assertTrue(key, settings.findPreference(key) instanceof SeekPreference);
        assertNotNull(settings.findPreference("recommended"));
        // The keys above make 24 preferences, and the recommended category counts as its own row,
        // giving 25, so no other row may be shown.
        assertEquals(25, settings.getListView().getAdapter().getCount());
        // Unstored, each int shows PreferenceSetting's default.
        assertEquals("64", settings.findPreference("fish_sped").getSummary().toString());
        assertEquals("5", settings.findPreference("type_fish_1").getSummary().toString());

        // The wallpaper names this screen as its settings activity.
        Intent wallpaper = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(settings.getPackageName());
        // The first wallpaper service in the package, read with its metadata, must give this
        // screen as its settings activity.
        ResolveInfo service = settings.getPackageManager().queryIntentServices(wallpaper, PackageManager.GET_META_DATA).get(0);
        assertEquals(WallpaperSeting.class.getName(), new WallpaperInfo(settings, service).getSettingsActivity());
    }

    @Test
    public void movedAndReleasedSeekBarsStoreTheirInts() {
        WallpaperSeting settings = open();
        ListView list = settings.getListView();
        Preference[] bars = {settings.findPreference("fish_sped"), settings.findPreference("type_fish_2")};
        // A SeekPreference and an ImageSeekPreference each keep their bar under a different id.
        int[] ids = {R.id.seek_bar, R.id.seekbar_image};
        for (int i = 0; i != 2; i++) {
            // getView with no old view builds a fresh row whose bar is wired to the preference.
            SeekBar bar = bars[i].getView(null, list).findViewById(ids[i]);
            bar.setProgress(7);
            // The release is simulated by calling the bar's stop-tracking listener after moving
            // the bar to 7.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            // Read with -1 as the default, so an unstored key fails the check.
            assertEquals(7, stored().getInt(bars[i].getKey(), -1));
        }
    }

    @Test
    public void seekBarsDisabledBeforeTheirViewsExistShowDisabled() {
        WallpaperSeting settings = open();
        // Built in code with only a %d summary attribute, unlike the screen's own preferences.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.summary, "%d").build();
        Preference[] bars = {new SeekPreference(settings, attrs), new ImageSeekPreference(settings, attrs)};
        int[] ids = {R.id.seek_bar, R.id.seekbar_image};
        for (int i = 0; i != 2; i++) {
            // Disabled before getView runs, so the bar that the row creates must take on the
            // preference's disabled state.
            bars[i].setEnabled(false);
            assertFalse(bars[i].getView(null, settings.getListView()).findViewById(ids[i]).isEnabled());
        }
    }

    @Test
    public void backgroundListShowsPicturesAndStoresTheChoice() {
        WallpaperSeting settings = open();
        ListView list = settings.getListView();
        // Row 0 is the background picture list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The dialog is drawn before it can be touched.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Twelve backgrounds, each row carrying a picture in R.id.image.
        assertEquals(12, choices.getAdapter().getCount());
        View row = choices.getAdapter().getView(3, null, choices);
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());

        choices.performItemClick(row, 3, 3);
        shadowOf(getMainLooper()).idle();
        // The chosen position is stored as a string, so 3 is stored as "3".
        assertEquals("3", stored().getString("baground", null));
    }

    @Test
    public void backShowsTheInterstitial() {
        WallpaperSeting settings = open();
        // Idling first lets the interstitial's load answer before Back is pressed.
        shadowOf(getMainLooper()).idle();
        settings.onBackPressed();
        assertTrue(ScreensTest.adMessages().contains("Ad showed fullscreen content."));
    }
}
