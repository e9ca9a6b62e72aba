/*
 * Runs one frame of the scene in two steps: MetodThread advances the state of type-2 bubbles,
 * every fish and the light rays, and MetodDraw paints bubbles, then fish, then rays onto
 * DataCore's canvas. Both take their counts from PreferenceSetting and index the static object
 * arrays, so each array must hold at least that many entries. Because later canvas draws paint
 * over earlier ones, rays appear above fish and fish above bubbles.
 */
package com.sytetro.fish.acva;

import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.fish.corewallpaper.DataCore;

/**
 * Класс для отрисовки и организации прорисовки в потоке;
 */
public class GeneralClass {
    /**
     * работа с потоком
     */
    public static void MetodThread() {

        //ПУЗЫРЬКИ
        boolean isShowBubble = PreferenceSetting.SHOWBUBLES;
        Bubble_2 bubble_2;
        int bubScene; // размер сцены - сколько повторений ...

        // Type-1 bubbles have no update step here; their single IterBubble call in MetodDraw is
        // their only per-frame call.
        if (isShowBubble && PreferenceSetting.TYPEBUBLES == 2) {
            bubScene = PreferenceSetting.COUNTBUBLES;
            // With != as the loop test, a negative count never ends the loop normally.
            for (int i = 0; i != bubScene; i++) {
                bubble_2 = Bubble_2.Bubl_Typ_2[i];
                bubble_2.LopDeep();
            }
        }

        //РЫБА
        int fishScene1 = PreferenceSetting.FISHCOUNT_TYPE_1;
        int fishScene2 = PreferenceSetting.FISHCOUNT_TYPE_2;
        int fishScene3 = PreferenceSetting.FISHCOUNT_TYPE_3;
        int fishScene4 = PreferenceSetting.FISHCOUNT_TYPE_4;
        int fishScene5 = PreferenceSetting.FISHCOUNT_TYPE_5;
        Fish fish;
        // One touch point is tested against every fish in the same tick.
        float TouchX = DataCore.getTouchX();
        float TouchY = DataCore.getTouchY();

        // Fish are updated by type, 1 to 5, each type through its own array.
        if (fishScene1 > 0) {
            for (int i = 0; i != fishScene1; i++) {
                fish = Fish.Fish_Type_1[i];
                fish.isTochFish(TouchX, TouchY);
                fish.LopFish();
            }
        }
        if (fishScene2 > 0) {
            for (int i = 0; i != fishScene2; i++) {
                fish = Fish.Fish_Type_2[i];
                fish.isTochFish(TouchX, TouchY);
                fish.LopFish();
            }
        }
        if (fishScene3 > 0) {
            for (int i = 0; i != fishScene3; i++) {
                fish = Fish.Fish_Type_3[i];
                fish.isTochFish(TouchX, TouchY);
                fish.LopFish();
            }
        }
        if (fishScene4 > 0) {
            for (int i = 0; i != fishScene4; i++) {
                fish = Fish.Fish_Type_4[i];
                fish.isTochFish(TouchX, TouchY);
                fish.LopFish();
            }
        }
        if (fishScene5 > 0) {
            for (int i = 0; i != fishScene5; i++) {
                fish = Fish.Fish_Type_5[i];
                fish.isTochFish(TouchX, TouchY);
                fish.LopFish();
            }
        }
        // The touch is consumed: -400000 lies far outside any fish box, so a single touch affects
        // only this tick.
        TouchX = -400000;
        TouchY = -400000;
        DataCore.setTouchX(TouchX);
        DataCore.setTouchY(TouchY);

        //ЛУЧИ света
        boolean isShowRays = PreferenceSetting.SHOWRAYS;
        Rays rays;
        int RaysScene; // размер сцены - сколько повторений ...

        if (isShowRays) {
            RaysScene = PreferenceSetting.COUNTRAYS;
            for (int i = 0; i != RaysScene; i++) {
                rays = Rays.rais[i];
                rays.Iterat();
            }
        }
    }//END THREAD

    /**
     * Отрисовка в канвасе - очередность к отрисовке !
     */
    public static void MetodDraw() {
        // Refreshes the fish bounds on every draw, so they follow DataCore's current screen size.
        Fish.setAcvaSize(DataCore.getScreenMax(), DataCore.getHeight());
        //ПУЗЫРЬКИ
        boolean isShowBubble = PreferenceSetting.SHOWBUBLES;
        Bubble_1 bubble_1;
        Bubble_2 bubble_2;
        int bubScene; // размер сцены - сколько повторений ...

        // InterfeBabl.setAcvaSize also sets the width and height that Rays reads, and it runs only
        // when bubbles are shown.
        if (isShowBubble) {
            InterfeBabl.setAcvaSize(DataCore.getScreenMax(), DataCore.getHeight());
            if (PreferenceSetting.TYPEBUBLES == 1) {
                bubble_1 = Bubble_1.Bubl;
                bubble_1.IterBubble(DataCore.getCanvas());
            } else {
                bubScene = PreferenceSetting.COUNTBUBLES;
                for (int i = 0; i != bubScene; i++) {
                    bubble_2 = Bubble_2.Bubl_Typ_2[i];
                    bubble_2.DravDeep(DataCore.getCanvas());
                }
            }
        }

        //РЫБА
        int fishScene1 = PreferenceSetting.FISHCOUNT_TYPE_1;
        int fishScene2 = PreferenceSetting.FISHCOUNT_TYPE_2;
        int fishScene3 = PreferenceSetting.FISHCOUNT_TYPE_3;
        int fishScene4 = PreferenceSetting.FISHCOUNT_TYPE_4;
        int fishScene5 = PreferenceSetting.FISHCOUNT_TYPE_5;
        Fish fish = null;

        // Types drawn later cover earlier ones where sprites overlap, so type 5 ends up on top.
        if (fishScene1 > 0) {
            for (int i = 0; i != fishScene1; i++) {
                fish = Fish.Fish_Type_1[i];
                fish.DrawFish(DataCore.getCanvas());
            }
        }
        if (fishScene2 > 0) {
            for (int i = 0; i != fishScene2; i++) {
                fish = Fish.Fish_Type_2[i];
                fish.DrawFish(DataCore.getCanvas());
            }
        }
        if (fishScene3 > 0) {
            for (int i = 0; i != fishScene3; i++) {
                fish = Fish.Fish_Type_3[i];
                fish.DrawFish(DataCore.getCanvas());
            }
        }
        if (fishScene4 > 0) {
            for (int i = 0; i != fishScene4; i++) {
                fish = Fish.Fish_Type_4[i];
                fish.DrawFish(DataCore.getCanvas());
            }
        }
        if (fishScene5 > 0) {
            for (int i = 0; i != fishScene5; i++) {
                fish = Fish.Fish_Type_5[i];
                fish.DrawFish(DataCore.getCanvas());
            }
        }

        //ЛУЧИ света
        boolean isShowRays = PreferenceSetting.SHOWRAYS;
        Rays rays;
        int RaysScene; // размер сцены - сколько повторений ...

        if (isShowRays) {
            RaysScene = PreferenceSetting.COUNTRAYS;
            for (int i = 0; i != RaysScene; i++) {
                rays = Rays.rais[i];
                rays.Dravsprite(DataCore.getCanvas());
            }
        }
    }//END METODDRAW
}
