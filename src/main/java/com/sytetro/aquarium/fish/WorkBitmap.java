/*
 * Holds the wallpaper's bitmaps in static fields: a square background, 5×4×20 fish animation
 * frames, five bubble sizes and one light ray, all decoded from assets. Every loader first
 * recycles its previous bitmaps through the matching del method, then decodes at the asset's pixel
 * size in ARGB_8888 and rescales. The background and ray loaders retry their whole load until it
 * finishes without an exception; fish and bubble loaders retry per item. setSpriteBitmapRay reads
 * SCAL_BACKGR, so it should follow setBagroundBitmap.
 */
package com.sytetro.aquarium.fish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.sytetro.fish.acva.Fish;
import com.sytetro.fish.corewallpaper.DataCore;

import java.io.InputStream;

public class WorkBitmap {
public WorkBitmap(){}

//-===================================bacground================================-
public static Bitmap BACKGR = null;
/**
 * Set by setBagroundBitmap: 1 when the requested side fits within SCREEN_MAX, otherwise
 * MainMath.getNewDiap(SCREEN_MAX, side, 1); the ray loader reads it.
 */
public static float  SCAL_BACKGR = 1f;
public static final float SCREEN_MAX = 1024;

/**
 * Produces a square side×side background with the side capped at SCREEN_MAX, e.g. 1440 gives
 * 1024×1024, while 800 gives 800×800 with SCAL_BACKGR 1.
 */
public static void setBagroundBitmap(int max_heiwei) {
	boolean success = false;
	do {
		success = true;
	    try { 
	    	delBagroundBitmap();
	    	Context context = DataCore.getContext();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Turning off density scaling keeps the decoded size equal to the asset's pixels
            // before the explicit rescale.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream in = context.getAssets().open("Background/background_"+ PreferenceSetting.BACKGROUND +".jpg");
	    	
    		if (max_heiwei > SCREEN_MAX) {
    			SCAL_BACKGR = MainMath.getNewDiap(SCREEN_MAX, max_heiwei, 1);
    			max_heiwei = (int) SCREEN_MAX;
    		} else SCAL_BACKGR = 1;
    		
    		Bitmap bitSource = BitmapFactory.decodeStream(in, null, options);
    		in.close();
    		BACKGR = Bitmap.createScaledBitmap(bitSource, max_heiwei, max_heiwei, false);
		} catch (Exception ex) {Log.d("logo","Error: setHeiWei"); success = false;}
	} while (!success);
}

public static void delBagroundBitmap() {
	try {
		if (BACKGR !=null) {
			BACKGR.recycle();
			BACKGR = null;
		}
	} catch (Exception ex) {}
}


//-===============================animation from bitmap=========================-
public static Bitmap[][][] BITM_FISH = null;
/**
 * Frame height and width per fish type, used only when Fish.ZumFish is below 1; with 0.5, type 1
 * becomes 74×47 (148·0.5, 95·0.5 truncated).
 */
static final int[] KorHei = {95, 94, 84, 95, 91};
static final int[] KorWei = {148,174,143,161,139};
public static void setSpriteBitmapFish() {
	Context mContext = DataCore.getContext();
	delSpriteBitmapFish();
	
	// Indexed as [fish type][motion from names][frame]; types with a zero count leave their slots
	// null.
	BITM_FISH = new Bitmap[5][4][20];
	final String[] names = new String[]{"MotionLeft","MotionRing","MotionTurnleft","MotionTurnringt"}; 
	final int[] FISHNUMBER = new int[]{
			PreferenceSetting.FISHCOUNT_TYPE_1,
			PreferenceSetting.FISHCOUNT_TYPE_2,
			PreferenceSetting.FISHCOUNT_TYPE_3,
			PreferenceSetting.FISHCOUNT_TYPE_4,
			PreferenceSetting.FISHCOUNT_TYPE_5}; 
	float scal = Fish.ZumFish;
	
	// a fish type is only passed after all of its frames loaded; on failure it is retried
	for (int n=0; n != 5;) {
		try {
			if (FISHNUMBER[n] != 0)
			{
				for (int q=0; q != 4; ++q)
					for (int i=0; i != 20; ++i)
					{
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inScaled = false;
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						// For n=1, q=2, i=6 this opens Fish_2/MotionTurnleft/fishanim_7.png.
						InputStream in = mContext.getAssets().open("Fish_"+(n+1)+"/"+names[q]+"/fishanim_"+(i+1)+".png");
						BITM_FISH[n][q][i] = BitmapFactory.decodeStream(in, null, options);
						// Frames are only shrunk; a zoom of 1 or more keeps the asset size.
						if (scal < 1) BITM_FISH[n][q][i] = Bitmap.createScaledBitmap(BITM_FISH[n][q][i], 
								(int)(KorWei[n] * scal), 
								(int)(KorHei[n] * scal), false);
						in.close();
					}
			}
			// A failure restarts the same type from its first motion and frame.
			++n;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Walks the fixed 5×4×20 bounds and skips null slots, so types that were never loaded are handled.
 */
public static void delSpriteBitmapFish() {
	try {
		if(BITM_FISH !=  null) {
			for (int i=0; i != 5; ++i)
				for (int q=0; q != 4; ++q)
					for (int j=0; j != 20; ++j) {
						if(BITM_FISH[i][q][j] !=  null) {
							BITM_FISH[i][q][j].recycle();
							BITM_FISH[i][q][j] = null;
						}
					}
			BITM_FISH = null;
		}
	} catch (Exception e) {}
}


//-===========================Animation for bubbles=============================-
public static Bitmap[] BITM_BUBLE = null;
public static void setSpriteBitmapBuble() {
	final Context context = DataCore.getContext();
	delSpriteBitmapBuble();
	// With bubbles off, BITM_BUBLE is left null after the release above.
	if (PreferenceSetting.SHOWBUBLES) {
		BITM_BUBLE = new Bitmap[5];
		final int[] siz = new int[]{100,80,60,40,20};

		// a bubble size is only passed once it loaded; on failure it is retried
		for (int i=0; i != 5;) {
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inScaled = false;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				InputStream is = context.getAssets().open("bubble.png");
				BITM_BUBLE[i] = BitmapFactory.decodeStream(is, null, options);
				is.close();
				// One asset is scaled into squares of 100, 80, 60, 40 and 20 pixels, largest at
				// index 0.
				BITM_BUBLE[i] = Bitmap.createScaledBitmap(BITM_BUBLE[i], siz[i], siz[i], false);
				++i;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

public static void delSpriteBitmapBuble() {
	try {
		if(BITM_BUBLE !=  null) {
			for (int i=0; i != 5; ++i)
				if(BITM_BUBLE[i] !=  null) {
					BITM_BUBLE[i].recycle();
					BITM_BUBLE[i] = null;
				}
			BITM_BUBLE = null;
		}
	} catch (Exception e) {}
}

//-===================================ray==========================================-
public static Bitmap BITM_RAY = null;
/**
 * Full ray size, used unscaled when SCAL_BACKGR is above 1.
 */
static final int RAYMAX_WEI = 108;
static final int RAYMAX_HEI = 664;

public static void setSpriteBitmapRay(int max_heiwei) {
	boolean success = false;
	do {
		success = true;
	    try {
        	delSpriteBitmapRay();
        	// Returns from the method, not just the try, so a disabled ray leaves BITM_RAY null
        	// with no retry.
        	if (!PreferenceSetting.SHOWRAYS) return;

	    	Context context = DataCore.getContext();
	    	
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream in = context.getAssets().open("ray.png");
    
            boolean riset =  SCAL_BACKGR > 1;
                                            
            int zormX = (int) (riset? RAYMAX_WEI : MainMath.getNewDiap(SCREEN_MAX, max_heiwei, RAYMAX_WEI));
            int zormY = (int) (riset? RAYMAX_HEI : MainMath.getNewDiap(SCREEN_MAX, max_heiwei, RAYMAX_HEI));
	    	
    		Bitmap bitSource = BitmapFactory.decodeStream(in, null, options);
    		in.close();
            // Scales with filtering, unlike the other loaders here.
            BITM_RAY = Bitmap.createScaledBitmap(bitSource, zormX, zormY, true);
		} catch (Exception ex) {Log.d("logo","Error: CircleTouchEffect.setSpriteBitmap..");success = false;}
	} while (!success);        
}

public static void delSpriteBitmapRay() {
	try {
		if (BITM_RAY !=null) {
			BITM_RAY.recycle();
			BITM_RAY = null;
		}
	} catch(Exception ex) {
		Log.d("logo","Error: CircleTouchEffect.delSpriteBitmap..");
	}
}

}
