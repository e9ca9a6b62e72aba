package com.sytetro.fish.acva;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.sytetro.aquarium.fish.WorkBitmap;

import java.util.Random;

/**                    класс для отрисовки пузырьков воздуха
 */


public class Bubble_2 extends InterfeBabl {

	public static Bubble_2[] Bubl_Typ_2;		// массив всех пузырей
	/**
	 * Indexes SpeedBabl and BITM_BUBLE.
	 */
	int TypeBabl = 4;							// тип пузыря
	boolean Iterat = false;			// флаг, что пузырь ещё всплывает
	float KordHeiBabl = 0;	// координата пузыря по высоте
	float KordWeiBabl = 0;
	float decwei	  = 0;
	/**
	 * Sideways steps taken before the sway reverses.
	 */
	int wave = 20;
	int nap = 0;					// флаг, в какую сторону их двинет
	/**
	 * Sideways movement happens only every second call: tensi goes 0 to 1, then resets and moves.
	 */
	int tensi = 0;
	float HLop = 0,WLop=0;
	float HDra = 0,WDra=0;		    // параметры отрисовки
	
	/**
	 * закладываем тип пузыря
	 * @param TypeBa
	 */
	public void setTypeBabl(int TypeBa)
	{
		TypeBabl = TypeBa; 
	}
	
	/***
	 * Первоначальная настройка пузыря:
	 * высота, амплитуда покачивания и направление
	 */
	public void PervIterat()
	{
		Random rnd = new Random();
		// Height 4..AcvaMaxHei+3. wave needs AcvaMaxHei of at least 40, otherwise nextInt(0)
		// throws.
		KordHeiBabl = rnd.nextInt( (int)AcvaMaxHei) + 4; // Высота
		wave = (int)AcvaMaxHei / 40;
		decwei = rnd.nextInt(wave);
		nap = rnd.nextInt(2);
	}
	
	/**
     * Функция создания новой траектории пузыря:
     * пузырь ставится на дно в случайной
     * точке по ширине
     */
	public void NewIterat()
	{
		Random rnd = new Random();
		// Restarts at the bottom at a random width 0..AcvaWei-1.
		KordHeiBabl = (int)AcvaMaxHei; 
		KordWeiBabl = rnd.nextInt( (int)AcvaWei);
		Iterat = true;
	}
	
	/***
	 * функция всплытия пузыря.
	 * сместили его на шаг вверх с покачиванием в стороны
	 * и запомнили координаты для отрисовки.
	 */

	@SuppressLint("DrawAllocation")
	@SuppressWarnings("static-access")
	public void LopDeep()
	{
		try
		{
			if (!Iterat)NewIterat();
			// Rises while above AcvaMinHei. At or below it, Iterat is cleared so the next call
			// restarts the bubble.
			if (KordHeiBabl>AcvaMinHei)
			{
				KordHeiBabl  = KordHeiBabl - SpeedBabl[TypeBabl]; 
			  if (tensi>=1){tensi=0;
			  if (nap == 0)
			  {
				  KordWeiBabl = KordWeiBabl - 1;
				  decwei++;
				  if (decwei>=wave){decwei=0; nap = 1;}
			  }
			 
			  // On the call where nap turns to 1, this block also runs: the -1 and +1 cancel and
			  // decwei ends at 1.
			  if (nap == 1)
			  {
				  KordWeiBabl = KordWeiBabl + 1;
				  decwei++;
				  if (decwei>=wave){decwei=0; nap = 0;}
			  }
			  	} else tensi++;
			   setKordinat(KordHeiBabl, KordWeiBabl);
			}	
			else Iterat = false;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The same lock as getKordinat, so a reader gets height and width from one update, never a mix
	 * of two.
	 */
	public synchronized void setKordinat(float HL,float WL)
	{
		HLop=HL;
		WLop=WL;
	}
	

	public synchronized void getKordinat()
	{
		HDra=HLop;
		WDra=WLop;
	}
	
	/**
	 * отрисовк самого пузыря в соответствующих 
	 * координатах и размерах через Matrix и Bitmap.
	 */
	@SuppressLint("DrawAllocation")
	@SuppressWarnings("static-access")
	public void DravDeep(Canvas Drav)
	{
		// A single snapshot is used for the whole draw.
		getKordinat();
	  try
	  {
		  Matrix M3 = new Matrix();
		  M3.postTranslate(WDra, HDra); 
		  // The scale is applied to the bitmap before the translation, so the position is not
		  // scaled.
		  M3.preScale(ZumBabl,ZumBabl);            
          Drav.drawBitmap(WorkBitmap.BITM_BUBLE[TypeBabl], M3, null);
	  }catch (Exception e) {e.printStackTrace();}	
	}		
}
