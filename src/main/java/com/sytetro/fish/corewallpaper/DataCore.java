/*
 * Holds the shared state: surface size and its longer and shorter sides, orientation, launcher
 * offset, slide translations, touch point, visibility, the current canvas, the context and three
 * one-shot reset flags. The engine in CoreWrap writes most values on the main thread, and the
 * drawing code reads them during the frame. Each lock covers a single read or write, so a get
 * followed by a set, as IteratDrav does with the reset flags, is two separate steps.
 */
package com.sytetro.fish.corewallpaper;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Static state shared by the main thread, MuleThread and the slide thread. Every accessor locks
 * DataCore.class.
 */
public class DataCore {
	
	public static Context Cont;
	/**
	 * The longer surface side regardless of orientation, such as 1920 for both 1080x1920 and
	 * 1920x1080; ScreenMin holds the shorter side.
	 */
	public static float ScreenMax;
	public static float ScreenMin;
	
	/**
	 * DravBackground negates these. In portrait it uses TranslatX when STATUS_SLIDE is set and
	 * TranslatN otherwise; in landscape it uses TranslatN as a vertical shift.
	 */
	static float TranslatX;
	static float TranslatY;
	static float TranslatN;
	
	static float Hei;
	static float Wei;
	
	/**
	 * Starts at 0.5, the middle of the launcher's 0-1 scroll range, and CoreWrap sets it back to
	 * 0.5 on each engine create.
	 */
	static float Xoffset = 0.5f;
	/**
	 * 1 when height exceeds width, 2 otherwise, recomputed every frame in IteratDrav.
	 */
	static int Format = 1;
	/**
	 * Set to -400000 when touch is turned off, a point far outside any screen.
	 */
	static float TouchX;
	static float TouchY;
	static boolean Visible;
	/**
	 * Valid only while IteratDrav holds the canvas lock.
	 */
	static Canvas Can;
	
	/**
	 * All three start true, so the first drawn frame runs both ResetSetting.Reset and ResetClass.
	 */
	static boolean ResetMule = true;
	static boolean ResetSlide = true;
	static boolean ResetSetting = true;
	
	public static void setScreenMax(float max) {
	  	synchronized(DataCore.class){
	  		ScreenMax = max;
	  	}
	}

  	public static float  getScreenMax() {
  		synchronized(DataCore.class){
  			return ScreenMax;
  		}
  	}

	public static void setScreenMin(float min) {
	  	synchronized(DataCore.class){
	  		ScreenMin = min;
	  	}
	}

  	public static float  getScreenMin() {
  		synchronized(DataCore.class){
  			return ScreenMin;
  		}
  	}  
  	
  	public static void setTranslatX(float tran) {
	  	synchronized(DataCore.class){
	  		TranslatX = tran;
	  	}
	}

  	public static float  getTranslatX() {
  		synchronized(DataCore.class){
  			return TranslatX;
  		}
  	}
  	
  	public static void setTranslatY(float tran) {
	  	synchronized(DataCore.class){
	  		TranslatY = tran;
	  	}
	}

  	public static float  getTranslatY() {
  		synchronized(DataCore.class){
  			return TranslatY;
  		}
  	}
  	
  	public static void setTranslatN(float tran) {
	  	synchronized(DataCore.class){
	  		TranslatN = tran;
	  	}
	}

  	public static float  getTranslatN() {
  		synchronized(DataCore.class){
  			return TranslatN;
  		}
  	}
  	
  	public static void setHeight(float hei) {
	  	synchronized(DataCore.class){
	  		Hei = hei;
	  	}
	}

  	public static float  getHeight() {
  		synchronized(DataCore.class){
  			return Hei;
  		}
  	}
 
 	public static void setWidth(float wid) {
	  	synchronized(DataCore.class){
	  		Wei = wid;
	  	}
	}

  	public static float  getWidth() {
  		synchronized(DataCore.class){
  			return Wei;
  		}
  	}

  	public static void setTouchX(float X) {
  		synchronized(DataCore.class){
  			TouchX = X;
  		}
	}

	public static float  getTouchX() {
  		synchronized(DataCore.class){
  			return TouchX;
  		}
	}

  	public static void setTouchY(float Y) {
  		synchronized(DataCore.class){
  			TouchY = Y;
  		}
	}

	public static float  getTouchY() {
  		synchronized(DataCore.class){
  			return TouchY;
  		}
	}
	
	public static void setXoffset(float Xoff) {
  		synchronized(DataCore.class){
  			Xoffset = Xoff;
  		}
	}

	public static float  getXoffset() {
  		synchronized(DataCore.class){
  			return Xoffset;
  		}
	}
	
	public static void setFormat(int form) {
  		synchronized(DataCore.class){
  			Format = form;
  		}
	}

  	public static int  getFormat() {
  		synchronized(DataCore.class){
  			return Format;
  		}
  	}
	
	public static void setVisible(boolean visibe) {
  		synchronized(DataCore.class){
  			Visible = visibe;
  		}
	}

  	public static boolean  getVisible() {
  		synchronized(DataCore.class){
  			return Visible;
  		}
  	}
  	
  	public static void setCanvas(Canvas canvas) {
  		synchronized(DataCore.class){
  			Can = canvas;
  		}
	}

  	public static Canvas  getCanvas() {
  		synchronized(DataCore.class){
  			return Can;
  		}
  	}
  	
   	public static void setContext(Context co) {
  		synchronized(DataCore.class){
  			Cont = co;
  		}
	}

  	public static Context  getContext() {
  		synchronized(DataCore.class){
  			return Cont;
  		}
  	}
  	
   	public static void setResetMule(boolean rmule) {
  		synchronized(DataCore.class){
  			ResetMule = rmule;
  		}
	}

  	public static boolean  getResetMule() {
  		synchronized(DataCore.class){
  			return ResetMule;
  		}
  	}
  	
   	public static void setResetSlide(boolean slid) {
  		synchronized(DataCore.class){
  			ResetSlide = slid;
  		}
	}

  	public static boolean  getResetSlide() {
  		synchronized(DataCore.class){
  			return ResetSlide;
  		}
  	}
  	
   	public static void setResetSetting(boolean sett) {
  		synchronized(DataCore.class){
  			ResetSetting = sett;
  		}
	}

  	public static boolean  getResetSetting() {
  		synchronized(DataCore.class){
  			return ResetSetting;
  		}
   	}

}
