// Stand-in for the phone around the app, which this machine does not have: the launcher that starts
// the manifest's MAIN/LAUNCHER activity and follows each startActivity to the next screen, the
// compositor that hands the wallpaper service's engine a surface, the named networks, and the audio
// decoder that lets MediaPlayer prepare. Robolectric is the app's host; the app's own classes are
// created only as the host creates them, from the manifest. It writes a PNG of each screen and of
// the wallpaper's last frame under target/phone.
// Run: mvn -B test -Dtest=Phone -Dsurefire.failIfNoSpecifiedTests=false [-Dsurface=1080x1920]
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.android.internal.view.BaseSurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Phone {
    static final File OUT = new File("target/phone");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        network();
        decoder();
        Context app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(next, 0);
        next.setClassName(app, launcher.activityInfo.name);
        for (int shown = 1; next != null && next.getComponent() != null; shown++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            settle(1000);
            View decor = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            png(shot, shown + "-" + screen.getSimpleName() + ".png");
            // The splash's 3 s pass on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        String[] size = System.getProperty("surface", "1080x1920").split("x");
        Bitmap screen = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
        startWallpaper(screen);
        runFrames(300);
        png(screen, "wallpaper.png");
    }

    /** The device's networks, named as a phone names them; the mobile one is connected. */
    public static void network() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** The device's audio decoder: every data source prepares at once, one second long. */
    public static void decoder() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The system's part: creates the manifest's wallpaper service and engine and shows it on screen. */
    public static WallpaperService.Engine startWallpaper(Bitmap screen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentServices(bind, 0).get(0);
        Class<? extends WallpaperService> service = Class.forName(info.serviceInfo.name).asSubclass(WallpaperService.class);
        WallpaperService.Engine engine = Robolectric.buildService(service, bind).create().get().onCreateEngine();
        giveSurface(engine, screen);
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
        // A launcher with five home pages, on the middle one.
        engine.onOffsetsChanged(0.5f, 0.5f, 0.25f, 0f, 0, 0);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /** The compositor's part: the engine's surface draws into the given bitmap. */
    static void giveSurface(WallpaperService.Engine engine, Bitmap screen) throws ReflectiveOperationException {
        Surface surface = new Surface() {
            @Override
            public Canvas lockCanvas(Rect dirty) {
                return new Canvas(screen);
            }

            @Override
            public Canvas lockHardwareCanvas() {
                return new Canvas(screen);
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
            }

            @Override
            public boolean isValid() {
                return true;
            }
        };
        Field holderSurface = BaseSurfaceHolder.class.getField("mSurface");
        holderSurface.setAccessible(true);
        holderSurface.set(engine.getSurfaceHolder(), surface);
        Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
        drawingAllowed.setAccessible(true);
        drawingAllowed.setBoolean(engine, true);
    }

    /** Runs what is posted on the main looper, frame by frame, while the real time passes. */
    public static void runFrames(int frames) throws InterruptedException {
        for (int frame = 0; frame != frames; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(10);
        }
    }

    /** Lets background work (network, tasks) finish and hand its results to the main looper. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void png(Bitmap bitmap, String name) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(OUT, name));
    }
}
