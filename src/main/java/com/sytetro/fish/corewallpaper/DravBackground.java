/*
 * Draws the background bitmap, scaled by SCAL_BACKGR, onto the current canvas with a slide offset
 * taken from DataCore. In portrait the offset is horizontal and applied to the canvas itself. It
 * is never restored, so everything drawn later in the same frame shifts with it. In landscape the
 * offset is vertical and applied only through the bitmap matrix.
 */
package com.sytetro.fish.corewallpaper;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.aquarium.fish.WorkBitmap;

public class DravBackground {
	
	Matrix Mx = new Matrix();
	
	DravBackground(){}
	
	public void Start(){
		float SlideX = 0;
		float SlideY = 0;
		try{
			Canvas Can = DataCore.getCanvas();
			 
			if(DataCore.getFormat() != 1){	
				SlideY = -1 * DataCore.getTranslatN();
			}else{				
				if (PreferenceSetting.STATUS_SLIDE){
					SlideX = -1 * DataCore.getTranslatX();
				}else{	
					SlideX = -1 * DataCore.getTranslatN();
				}
			}
			
			Can.translate(SlideX, 0);
			Mx.reset();			
			Mx.postTranslate(0, SlideY);
			Mx.preScale(WorkBitmap.SCAL_BACKGR, WorkBitmap.SCAL_BACKGR);
			Can.drawBitmap(WorkBitmap.BACKGR, Mx, null);
			
		}catch(Exception e){
			Log.d("logo", "Error DravBackground..");
		}
	}
	
}
