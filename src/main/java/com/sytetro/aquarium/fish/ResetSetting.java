/*
 * Rebuilds the aquarium from the PreferenceSetting fields. Reset takes the DataCore screen-max
 * value and converts the raw settings into Fish and InterfeBabl parameters through
 * AdditProcessing. It then has WorkBitmap build the background and the fish, bubble and ray
 * sprites. ResetClass passes the tank size to Fish and InterfeBabl and recreates the static
 * bubble, fish and ray arrays held in those classes. User values apply only if
 * PreferenceSetting.InitPreference has run first.
 */
package com.sytetro.aquarium.fish;

import static com.sytetro.fish.acva.Bubble_1.Bubl;
import static com.sytetro.fish.acva.Bubble_2.Bubl_Typ_2;
import static com.sytetro.fish.acva.Fish.Fish_Type_1;
import static com.sytetro.fish.acva.Fish.Fish_Type_2;
import static com.sytetro.fish.acva.Fish.Fish_Type_3;
import static com.sytetro.fish.acva.Fish.Fish_Type_4;
import static com.sytetro.fish.acva.Fish.Fish_Type_5;
import static com.sytetro.fish.acva.Rays.rais;

import android.util.Log;

import com.sytetro.fish.acva.Bubble_1;
import com.sytetro.fish.acva.Bubble_2;
import com.sytetro.fish.acva.Fish;
import com.sytetro.fish.acva.InterfeBabl;
import com.sytetro.fish.acva.Rays;
import com.sytetro.fish.corewallpaper.DataCore;

import java.util.Random;

public class ResetSetting {

    /**
     * MaxScrin is the screen-max value truncated to int. It feeds the speed scaling as well as the
     * background and ray bitmaps.
     */
    public static void Reset() {
        //загружаем данные....................
        int MaxScrin = (int) DataCore.getScreenMax();

        //дополнительная обработка данных.........
        AdditProcessing(MaxScrin);

        //формируем основной фоновый рисунок......
        WorkBitmap.setBagroundBitmap(MaxScrin);
        WorkBitmap.setSpriteBitmapFish();
        WorkBitmap.setSpriteBitmapBuble();
        WorkBitmap.setSpriteBitmapRay(MaxScrin); }


    static void AdditProcessing(int MaxScrin) {

        // ACTIVFISH above 10 becomes setActivFish(2, ACTIVFISH - 10), so 15 gives (2, 5); 10 or
        // less is passed as setActivFish(1, ACTIVFISH).
        try {
            //более удобные данные для обработки рыбок.....
            if (PreferenceSetting.ACTIVFISH > 10) Fish.setActivFish(2, (PreferenceSetting.ACTIVFISH - 10));
            else Fish.setActivFish(1, PreferenceSetting.ACTIVFISH);
            // Speed is inverted: the default 64 gives (64 - 100) * -1 + 20 = 56, and 100 gives 20,
            // so a higher setting passes a smaller value.
            Fish.setSpedFish(MaxScrin, (PreferenceSetting.SPEEDFISH - 100) * -1 + 20);
            // Size 0..100 maps onto 0.2..2.0, so the default 50 gives 50 * 1.8 / 100 + 0.2 = 1.1.
            Fish.setZumFish((PreferenceSetting.SIZEFISH * 1.8f) / 100.0f + 0.2f);

            //более удобные данные для обработки воздушных пузырьков.....
            InterfeBabl.setZumBabl((PreferenceSetting.SIZEBUBLES * 0.8f) / 100.0f + 0.2f);
            // The bubble size above maps 0..100 onto 0.2..1.0 (the default 30 gives 0.44), while
            // speed and count are passed on unconverted.
            InterfeBabl.setSpedBabl(MaxScrin, PreferenceSetting.SPEEDBUBLES);
            InterfeBabl.setCountBabl(PreferenceSetting.COUNTBUBLES);
        } catch (Exception e) { Log.d("logo", "Error AdditProcessing.."); }

    }


    public static void ResetClass() {

        // An exception, such as NegativeArraySizeException from a negative count, is only logged
        // and stops the rebuild there, so later arrays are not rebuilt.
        try {
            // The tank size is given to both classes before any Fish or Bubble_2 below is created
            // and iterated.
            Fish.setAcvaSize(DataCore.getScreenMax(), DataCore.getHeight());
            InterfeBabl.setAcvaSize(DataCore.getScreenMax(), DataCore.getHeight());

            //обработка пузырьков...........................
            if (PreferenceSetting.SHOWBUBLES)
                if (PreferenceSetting.TYPEBUBLES == 1) Bubl = new Bubble_1();
                else {
                    // TYPEBUBLES 1 uses a single Bubble_1, and any other value builds COUNTBUBLES
                    // Bubble_2 objects. If SHOWBUBLES is false nothing is built and earlier bubble
                    // objects stay in place.
                    int NumberBabl = PreferenceSetting.COUNTBUBLES;
                    int a = 0;
                    Bubl_Typ_2 = new Bubble_2[NumberBabl];
                    while (NumberBabl != a) {
                        Bubl_Typ_2[a] = new Bubble_2();

                        // Each bubble gets its own Random, and nextInt(5) gives a type from 0 to
                        // 4.
                        Bubl_Typ_2[a].setTypeBabl(new Random().nextInt(5));
                        Bubl_Typ_2[a].NewIterat();
                        Bubl_Typ_2[a].PervIterat();
                        a++;
                    }
                }

            //задаем количество и тип рыбок.................
            int NumberFish1 = PreferenceSetting.FISHCOUNT_TYPE_1,
                NumberFish2 = PreferenceSetting.FISHCOUNT_TYPE_2,
                NumberFish3 = PreferenceSetting.FISHCOUNT_TYPE_3,
                NumberFish4 = PreferenceSetting.FISHCOUNT_TYPE_4,
                NumberFish5 = PreferenceSetting.FISHCOUNT_TYPE_5;

            // Type indexes 0..4 go with FISHCOUNT_TYPE_1..5. A count of 0 or less skips that type
            // and leaves its previous array as it was.
            int a1 = 0, a2 = 0, a3 = 0, a4 = 0, a5 = 0;
            if (NumberFish1 > 0) {Fish_Type_1 = new Fish[NumberFish1];
                while (a1 != NumberFish1) {Fish_Type_1[a1] = new Fish(); Fish_Type_1[a1].setTypeFish(0); Fish_Type_1[a1].NewIterat(); Fish_Type_1[a1].PervIterat(); a1++;
                }
            }
            if (NumberFish2 > 0) {Fish_Type_2 = new Fish[NumberFish2];
                while (a2 != NumberFish2) {Fish_Type_2[a2] = new Fish(); Fish_Type_2[a2].setTypeFish(1); Fish_Type_2[a2].NewIterat(); Fish_Type_2[a2].PervIterat(); a2++;
                }
            }
            if (NumberFish3 > 0) {Fish_Type_3 = new Fish[NumberFish3];
                while (a3 != NumberFish3) {Fish_Type_3[a3] = new Fish(); Fish_Type_3[a3].setTypeFish(2); Fish_Type_3[a3].NewIterat(); Fish_Type_3[a3].PervIterat(); a3++;
                }
            }
            if (NumberFish4 > 0) {Fish_Type_4 = new Fish[NumberFish4];
                while (a4 != NumberFish4) {Fish_Type_4[a4] = new Fish(); Fish_Type_4[a4].setTypeFish(3); Fish_Type_4[a4].NewIterat(); Fish_Type_4[a4].PervIterat(); a4++;
                }
            }
            if (NumberFish5 > 0) {Fish_Type_5 = new Fish[NumberFish5];
                while (a5 != NumberFish5) { Fish_Type_5[a5] = new Fish(); Fish_Type_5[a5].setTypeFish(4); Fish_Type_5[a5].NewIterat(); Fish_Type_5[a5].PervIterat(); a5++;
                }
            }

            //обработка лучей................................
            rais = new Rays[PreferenceSetting.COUNTRAYS];
            // rais always gets COUNTRAYS slots, but they are filled only when SHOWRAYS is true;
            // otherwise every slot stays null.
            if (PreferenceSetting.SHOWRAYS) {int a = 0;
                while (PreferenceSetting.COUNTRAYS != a) {rais[a] = new Rays(); a++;
                }
            }
        } catch (Exception e) { Log.d("logo", "Error ResetClass.."); }
    }

}
