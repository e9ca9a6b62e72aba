package com.sytetro.fish.acva;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.sytetro.aquarium.fish.WorkBitmap;

import java.util.Random;

/**                    класс для отрисовки пузырьков воздуха
 */


@SuppressLint("DrawAllocation")
public class Bubble_1 extends InterfeBabl {

	public static Bubble_1 Bubl;
	/**
	 * Frames to wait (0..139) before a new series starts rising.
	 */
	int Zader = 0;
	boolean Iterat = false;		// флаг, что серия пузырей ещё в движении
	float [] KordWeiBabl;		// координаты пузырей по ширине
	float [] KordHeiBabl;		// координаты пузырей по высоте
	int [] LenBabl;				// тип (картинка и скорость) каждого пузыря
	
	/**
	 * создаются стартовые координаты и типы
	 * пузырей новой серии.
	 */
	@SuppressLint("DrawAllocation")
	@SuppressWarnings("static-access")
	public void NewIterat()
	{
		try
		{
			Random rnd = new Random();
			Zader = rnd.nextInt(140);					// Задержка
			// Arrays are reallocated for every series, sized by KolBabl at that moment.
			KordWeiBabl = new float[KolBabl];					// координаты по ширине
			KordHeiBabl = new float[KolBabl];					// координаты по высоте
			LenBabl     = new int  [KolBabl];					// типы пузырей
			for (int i = 0;i!=KolBabl;i++)
			{
				LenBabl[i] = rnd.nextInt(5); // тип 0..4
			}
			// With AcvaMaxHei 900 and AcvaWei 480: start heights are 900..1199, FakBabl is 0..419,
			// and widths are FakBabl..FakBabl+59, so the cluster stays inside 480. A width under 8
			// makes nextInt throw; Iterat stays false and the next frame retries.
			int HeiBabl = ((int)AcvaMaxHei)/3;				// диапазон изменения
			int WeiBabl = ((int)AcvaWei)/8;					// высоты и ширины
			int FakBabl = rnd.nextInt((int)AcvaWei-WeiBabl);
			for (int i = 0;i!=KolBabl;i++)
			{
				KordWeiBabl[i] = FakBabl + rnd.nextInt(WeiBabl);
				KordHeiBabl[i] = (int)AcvaMaxHei + rnd.nextInt(HeiBabl);
			}
			Iterat = true;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
    /**
     * упрощенная функция рисования пузыря
     * @param Drav
     */
	
	@SuppressWarnings("static-access")
	public void IterBubble(Canvas Drav)
	{
		try
		{
			if (!Iterat)NewIterat();
			// Cleared every frame and set again only while the delay runs or a bubble is still
			// above AcvaMinHei. When all bubbles are done, the next call starts a new series.
			Iterat = false;
			if (Zader>0){Zader--;Iterat = true;}
			else
			{
				for (int i = 0;i!=KolBabl;i++)
				    {
					 if (KordHeiBabl[i]> AcvaMinHei)
					 {
					  Matrix M3 = new Matrix();
					  M3.postTranslate(KordWeiBabl[i], KordHeiBabl[i]); 
					  // The scale is applied to the bitmap before the translation, so the position
					  // itself is not scaled.
					  M3.preScale(ZumBabl,ZumBabl);            
                      // LenBabl is 0..4, so BITM_BUBLE and SpeedBabl need at least five entries.
                      Drav.drawBitmap(WorkBitmap.BITM_BUBLE[LenBabl[i]], M3, null);
		              // смещаем пузырь вверх
				      KordHeiBabl[i] = KordHeiBabl[i] - SpeedBabl[LenBabl[i]];
					  Iterat=true;
					 }	
				  }	
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();

		}
	}	

}
