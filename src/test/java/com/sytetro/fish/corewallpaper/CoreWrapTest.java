/*
 * Runs the wallpaper engine under native graphics into a bitmap surface and checks its frames by
 * counting pixels of known colours. It covers the background, fish, bubbles and rays, the scene
 * rebuilt after a setting changes, a tapped fish, a recreated surface, the launcher's offset and
 * the music. Each engine is destroyed after its test.
 */
package com.sytetro.fish.corewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.sytetro.aquarium.fish.MainMath;
import com.sytetro.fish.acva.Fish;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.function.IntPredicate;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoreWrapTest {
    // The placeholder art's colours: background_0 and background_7 (JPEGs, so near), fish types 1 to 3.
    static final IntPredicate BACKGROUND_0 = p -> near(p, 0x0D, 0x47, 0xA1), BACKGROUND_7 = p -> near(p, 0x1B, 0x5E, 0x20);
    /**
     * Fish colours are matched exactly, with full alpha.
     */
    static final int FISH_1 = 0xFFFF9800, FISH_2 = 0xFFFFEB3B, FISH_3 = 0xFFF44336;
    /** A bubble (light blue, alpha 200) over background_0. */
    static final IntPredicate BUBBLE = p -> near(p, 143, 195, 233);
    /** A ray (pale yellow at any alpha) over background_0: its share of the way to the ray colour. */
    static final IntPredicate RAY = p -> {
        // The ray blends the background's 13, 71, 161 toward 255, 249, 196, so red gives the share
        // a. For red 134, a is 0.5, which expects green 160 and blue 179. Requiring a above 0.08
        // keeps the bare background from counting.
        float a = (Color.red(p) - 13) / 242f;
        return a > 0.08f && near(p, Math.round(13 + 242 * a), Math.round(71 + 178 * a), Math.round(161 + 35 * a));
    };

    /**
     * Portrait by default; a test may replace it before start, which hands it to the surface.
     */
    private Bitmap screen = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
    private WallpaperService.Engine engine;

    static boolean near(int p, int r, int g, int b) {
        // Each channel may differ by 4; alpha is not compared.
        return Math.abs(Color.red(p) - r) <= 4 && Math.abs(Color.green(p) - g) <= 4 && Math.abs(Color.blue(p) - b) <= 4;
    }

    static SharedPreferences.Editor settings() {
        // The preferences file that CoreWrap reads. Values committed before start shape the first
        // scene, and values committed after start rebuild the scene.
        return RuntimeEnvironment.getApplication().getSharedPreferences(CoreWrap.WallpaperSeting, Context.MODE_PRIVATE).edit();
    }

    private int count(IntPredicate colour) {
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        return (int) Arrays.stream(pixels).filter(colour).count();
    }

    /** Runs frames until one shows the colour, for at most 400 frames. */
    private boolean shows(IntPredicate colour) throws InterruptedException {
        for (int frame = 0; frame != 400; frame++) {
            // Checked before each frame, so a colour that is already drawn costs no frame. 400
            // frames, each sleeping 10 ms, wait at least four seconds.
            if (count(colour) > 0) return true;
            Phone.runFrames(1);
        }
        return false;
    }

    private void start() throws Exception {
        // The decoder must be set before the engine prepares its music.
        Phone.decoder();
        engine = Phone.startWallpaper(screen);
    }

    @After
    public void stop() {
        if (engine != null) engine.onDestroy();
    }

    @Test
    public void framesShowBackgroundSingleBubblesFishAndRays() throws Exception {
        start();
        assertTrue(shows(BACKGROUND_0));
        assertTrue(shows(p -> p == FISH_1));
        assertTrue(shows(p -> p == FISH_3));
        assertTrue(shows(BUBBLE));
        assertTrue(shows(RAY));
    }

    @Test
    public void framesShowASeriesOfBubblesOfType1() throws Exception {
        settings().putString("type_bubl", "1").commit();
        // In landscape the whole width of the background, where a series rises, is on screen.
        screen = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        start();
        assertTrue(shows(BUBBLE));
    }

    @Test
    public void aChangedSettingRebuildsTheScene() throws Exception {
        start();
        assertTrue(shows(BACKGROUND_0));
        // Changed while the engine runs: background 7, and three fish of type 2.
        settings().putString("baground", "7").putInt("type_fish_2", 3).commit();
        assertTrue(shows(BACKGROUND_7));
        // No pixel of the old background may remain once the new one shows.
        assertEquals(0, count(BACKGROUND_0));
        assertEquals(3, Fish.Fish_Type_2.length);
        assertTrue(shows(p -> p == FISH_2));
    }

    @Test
    public void aTappedFishDartsAway() throws Exception {
        start();
        Phone.runFrames(2);
        Fish fish = null;
        float x = 0, y = 0;
        // Picks the first fish of types 1, 3 or 4 whose middle is on screen. The middle is 70 to
        // the right of and 40 below its stored coordinates, and for y only the bottom edge is
        // checked.
        for (Fish[] kind : new Fish[][] {Fish.Fish_Type_1, Fish.Fish_Type_3, Fish.Fish_Type_4})
            for (Fish candidate : kind) {
                // The middle of the fish on screen: the background, and the fish with it, is slid by TranslatX.
                float middleX = (float) ReflectionHelpers.getField(candidate, "KordWeiFish") - DataCore.getTranslatX() + 70;
                float middleY = (float) ReflectionHelpers.getField(candidate, "KordHeiFish") + 40;
                if (fish == null && middleX > 0 && middleX < screen.getWidth() && middleY < screen.getHeight()) {
                    fish = candidate;
                    x = middleX;
                    y = middleY;
                }
            }
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // MuleThread steps the scene once the frames have unpaused it, within 400 ms.
        for (int frame = 0; frame != 100 && DataCore.getTouchX() == x; frame++) Phone.runFrames(1);
        // The loop ends once DataCore's touch x differs from the tap's x, or after 100 frames; the
        // chosen fish must then be marked touched.
        assertTrue((boolean) ReflectionHelpers.getField(fish, "TochFish"));
    }

    @Test
    public void aRecreatedSurfaceKeepsTheFishSwimming() throws Exception {
        start();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // The surface is destroyed and recreated, then sized and shown again in the same order
        // that startWallpaper uses.
        engine.onSurfaceDestroyed(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        engine.onVisibilityChanged(true);
        Phone.runFrames(2);
        float x = (float) ReflectionHelpers.getField(Fish.Fish_Type_1[0], "KordWeiFish");
        Phone.runFrames(60);
        // Sixty frames later the first type-1 fish must have moved; a delta of 0 lets any change
        // pass.
        assertNotEquals(x, (float) ReflectionHelpers.getField(Fish.Fish_Type_1[0], "KordWeiFish"), 0f);
    }

    @Test
    public void newColorBitmapRecoloursEveryPixelAndReturns() throws Exception {
        Bitmap sprite = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        sprite.eraseColor(Color.WHITE);
        // Recoloured on a daemon thread with a 2 s join, so a hang fails the test instead of
        // blocking it and cannot keep the JVM alive.
        Thread recolour = new Thread(() -> MainMath.NewColorBitmap(sprite, Color.RED));
        recolour.setDaemon(true);
        recolour.start();
        recolour.join(2000);
        assertFalse(recolour.isAlive());
        assertEquals(Color.RED, sprite.getPixel(0, 0));
        assertEquals(Color.RED, sprite.getPixel(2, 1));
    }

    @Test
    public void theBackgroundFollowsTheLaunchersOffset() throws Exception {
        start();
        Phone.runFrames(2);
        CoreWrap.InnerCore core = (CoreWrap.InnerCore) engine;
        // An xOffset of 1 gives a target of 1 × (640 − 360) = 280; join waits up to 2 s for the
        // slide thread Sld to reach it and end.
        core.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
        core.Sld.join(2000);
        assertEquals(640 - 360, DataCore.getTranslatX(), 0f);
        assertTrue(core.Sld.endwork);

        // Offsets and a step of 0, as from a launcher that reports no scroll offset, centre the
        // background with no wait: (640 − 360) / 2 = 140 for both TranslatX and TranslatN.
        core.onOffsetsChanged(0f, 0f, 0f, 0f, 0, 0);
        assertEquals((640 - 360) / 2f, DataCore.getTranslatX(), 0f);
        assertEquals((640 - 360) / 2f, DataCore.getTranslatN(), 0f);
    }

    @Test
    public void musicPlaysWhileVisibleWhenSwitchedOn() throws Exception {
        // Music is switched on at volume 80, which must reach the player as 0.8.
        settings().putBoolean("hide_sound", true).putInt("sound_volume", 80).commit();
        start();
        MediaCore media = ReflectionHelpers.getField(engine, "Media");
        MediaPlayer player = media.MEDIA;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0.8f, shadowOf(player).getLeftVolume(), 0.001f);

        // Hiding the wallpaper must clear MEDIA.
        engine.onVisibilityChanged(false);
        assertNull(media.MEDIA);
    }
}
