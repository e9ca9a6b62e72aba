/*
 * Runs an animated live wallpaper. The engine draws each frame on the main thread through a
 * self-reposting Handler loop, while a MuleThread advances the scene in the background through
 * GeneralClass.MetodThread. IteratDrav locks the canvas and publishes its size, orientation and
 * reference into DataCore. It then runs any pending resets, unpauses the thread, draws the
 * background and scene, and reposts itself while visible. Surface callbacks start and stop the
 * thread, visibility starts and stops the looping sound, and launcher scrolling stores an offset
 * and starts a SlideWallpaper thread.
 */
package com.sytetro.fish.corewallpaper;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.aquarium.fish.ResetSetting;
import com.sytetro.aquarium.fish.WorkBitmap;
import com.sytetro.fish.acva.GeneralClass;

public class CoreWrap extends WallpaperService {

	public static final String WallpaperSeting = "WallpaperSeting";
	/**
	 * Bound to the looper of the thread that constructs the service, so RunDraw always runs there.
	 */
	private final Handler DravHandle = new Handler();

	@Override
	public Engine onCreateEngine() {
		return new InnerCore();
	}

	@Override
	public void onCreate() {
		try{
			super.onCreate();
	
		}catch(Exception e){
			Log.d("logo", "Error onCreate..");
		}
	}

	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
			// The static bitmaps are freed only when the whole service is destroyed, not when a
			// single engine is.
			WorkBitmap.delBagroundBitmap();
			WorkBitmap.delSpriteBitmapFish();
			WorkBitmap.delSpriteBitmapBuble();
			WorkBitmap.delSpriteBitmapRay();
		
		}catch(Exception e){
			Log.d("logo", "Error onDestroy..");
		}
	}

	public class InnerCore extends Engine implements OnSharedPreferenceChangeListener{

		private final Runnable RunDraw = new DrawRunnable();
		private boolean mVisible;
		MuleThread Mule;
		SlideWallpaper Sld = null;
		DravBackground DravBackg = new DravBackground();
		/**
		 * A field initializer, so mPrefs is ready before the constructor registers the listener.
		 */
		private SharedPreferences mPrefs = getSharedPreferences(WallpaperSeting,MODE_PRIVATE);
		private MediaCore Media;
		
		InnerCore(){
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Called once with a null key so the stored settings are applied before any real
			// change arrives.
			onSharedPreferenceChanged(mPrefs, null);
			Media =  new MediaCore();
		}
		
		@Override
		public void onSharedPreferenceChanged(SharedPreferences shared, String key) {
			PreferenceSetting.InitPreference(shared,key);		
		}	

		@Override
		public void onCreate(SurfaceHolder surfaceHolder){
			try{
				super.onCreate(surfaceHolder);
				setTouchEventsEnabled( true );
				DataCore.setContext(getApplicationContext());
				DataCore.setXoffset(0.5f);
				// MuleThread starts paused and only steps the scene after the first IteratDrav
				// calls setPause(false).
				Mule = new MuleThread();
				Mule.start();
				
			}catch(Exception e){
				 Log.d("logo", "Error onCreate....");
			}
		}

		@Override
		public void onDestroy() {
			try{
				super.onDestroy();
				mPrefs.unregisterOnSharedPreferenceChangeListener(this);
				
				 if(Mule!=null) {
				 	Mule.setRunning(false);
				 	Mule.interrupt();
				 	Mule = null;
			  	}
			  	DravHandle.removeCallbacks(RunDraw); 
			  	// Command 2 stops and releases the player, if the sound preference is on.
			  	Media.workMedia(2);
				
			}catch(Exception e){
				Log.d("logo", "Error onDestroy....");
			}
		}

		@Override
		public void onSurfaceCreated( SurfaceHolder holder) {
			try{
				super.onSurfaceCreated( holder);
				// onSurfaceDestroyed stops the thread, so a recreated surface starts a new one.
				if(Mule==null) {
					Mule = new MuleThread();
					Mule.start();
				}
				
			}catch(Exception e){
				Log.d("logo", "Error onSurfaceCreated....");				
			}
		}

		@Override
		public void onSurfaceDestroyed( SurfaceHolder holder) {
			try{
				 super.onSurfaceDestroyed(holder);
				 if(Mule!=null) {
				 	Mule.setRunning(false);
				 	Mule.interrupt();
				 	Mule = null;
				 }
				 mVisible = false;
				 DravHandle.removeCallbacks(RunDraw);
				 
			}catch(Exception e){
				Log.d("logo", "Error onSurfaceDestroyed....");				
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			try{
				// mVisible gates the repost at the end of IteratDrav, so setting it false ends the
				// loop after the current frame.
				mVisible = visible;
				DataCore.setVisible(visible);
				if (visible) {
					// Drawing one frame now also posts the next, which restarts the loop.
					IteratDrav();
					Media.workMedia(1);
				}else {
					Mule.setPause(true);
					DravHandle.removeCallbacks(RunDraw);
					Media.workMedia(2);
				}
				
			}catch(Exception e){
				Log.d("logo", "Error onVisibilityChanged...." + visible);				
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int wi, int hi) {
			try{
				super.onSurfaceChanged(surfaceHolder, format, wi, hi);
				// The scene is paused while sizes change, and the reset flags make the next frame
				// rebuild for the new size.
				Mule.setPause(true);
				DataCore.setHeight(hi);
				DataCore.setWidth(wi);
				DataCore.setResetMule(true);
				DataCore.setResetSlide(true);
				
				// Swaps so wi holds the longer side: 1080x1920 gives wi=1920 and hi=1080, and the
				// background is sized to 1920.
				if(hi>wi){
					int sub = hi;
					hi = wi;
					wi = sub;
				}
				DataCore.setScreenMax(wi);
				DataCore.setScreenMin(hi);
			
				WorkBitmap.setBagroundBitmap(wi);
				
			}catch(Exception e){
				Log.d("logo", "Error onSurfaceChanged....");				
			}
		}

		@Override
		public void onOffsetsChanged(float xoff, float yoff,float xoffstep, float yoffstep, int xpixel, int ypixel) {
			// All-zero offsets go to SlideWallpaper.ModeView. Otherwise the offset is stored only
			// in portrait (format 1 from IteratDrav), and a new slide thread starts only if none
			// exists or the last one has set endwork.
			if (xoff == 0 && yoff == 0 && xoffstep == 0 && yoffstep == 0) {
				try{
					SlideWallpaper.ModeView();
					
				}catch(Exception e){
					Log.d("logo", "Error onOffsetsChanged....");				
				}
			}else{
				if(DataCore.getFormat() != 2){
					DataCore.setXoffset(xoff);
					if(Sld == null || Sld.endwork){
						if(Sld!=null){
							Sld.setRunning(false);
							Sld.interrupt();
							Sld=null;
						}
						Sld = new SlideWallpaper();
						Sld.endwork = false;
						Sld.start();
					}
				}
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			try{
				super.onTouchEvent(event);
				// Only the first touch down sets the target point, so moves and releases are
				// ignored.
				if(event.getAction()!=MotionEvent.ACTION_DOWN) return;
				if(!PreferenceSetting.TOUCHFISH){
					// far off-screen point: fish do not react to touches
					DataCore.setTouchX(-400000);
					DataCore.setTouchY(-400000);
					return;
				}
				DataCore.setTouchX(event.getX());
				DataCore.setTouchY(event.getY());
				return;
			
			}catch(Exception e){
				Log.d("logo", "Error onTouchEvent....");				
			}
		}

		/**
		 * Orientation comes from the canvas: 720x1280 gives max 1280, min 720 and format 1, while
		 * 1280x720 gives format 2. Each reset flag is cleared before its reset runs, so each reset
		 * happens once per request.
		 */
		public void IteratDrav() {
			try{
				final SurfaceHolder holder = getSurfaceHolder();
				Canvas can = holder.lockCanvas();
				try{
					if(can != null) {
						int weidth = can.getWidth();
						int height = can.getHeight();
						int min;
						int max;
						int format;
						if (height > weidth){
							max = height;
							min = weidth;
							format = 1;
						}else{
							max = weidth;
							min = height;
							format = 2;
						}
						// This canvas is valid only until it is unlocked below, so drawing code
						// must read it within this call.
						DataCore.setCanvas(can);
						DataCore.setHeight(height);
						DataCore.setWidth(weidth);
						DataCore.setScreenMax(max);
						DataCore.setScreenMin(min);
						DataCore.setFormat(format);
						
						if(DataCore.getResetSetting()){
							DataCore.setResetSetting(false);
							ResetSetting.Reset();
						}
						if(DataCore.getResetMule()){ 
							DataCore.setResetMule(false);
							ResetSetting.ResetClass();
						}
						Mule.setPause(false);
						
						// The background is drawn first, so the scene from MetodDraw paints over
						// it.
						DravBackg.Start();
						GeneralClass.MetodDraw();
					}
					
				}finally{
					// Unlocked even when drawing throws, so the next frame can lock the canvas.
					if(can!=null){
						holder.unlockCanvasAndPost(can);
					}
				}
					
			}catch(Exception e){
				Log.d("logo", "Error IteratDrav....1");
			}catch(Throwable e){
			}
					
			try{
				// Removing before posting keeps at most one RunDraw queued. Without it, calls from
				// onVisibilityChanged and from the Runnable itself could run several loops at
				// once.
				DravHandle.removeCallbacks(RunDraw);			
				if (mVisible) {
				   	DravHandle.post(RunDraw);
				}
			}catch(Exception e){
				Log.d("logo", "Error IteratDrav....2");
			}	
		}

		class DrawRunnable implements Runnable {
			public void run(){
				try{
					InnerCore.this.IteratDrav();	
			
				}catch(Exception e){
					Log.d("logo", "Error Runnable....");
				}
			}
		}
		
	}

}
