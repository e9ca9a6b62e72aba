/*
 * Process-wide settings holder: public static fields hold the aquarium options with their
 * defaults, and InitPreference overwrites them from a SharedPreferences instance. Before reading,
 * it raises both DataCore reset flags. ResetSetting then reads these fields to rebuild the fish,
 * bubbles and rays. Three options are kept as strings and parsed as integers, and the volume is
 * converted from a percentage on load.
 */
package com.sytetro.aquarium.fish;

import android.content.SharedPreferences;
import android.util.Log;

import com.sytetro.fish.corewallpaper.DataCore;

public class PreferenceSetting {


    /**
     * ResetSetting builds a Fish array for a type only when its count is above 0, so types 2 and 5
     * start with no fish.
     */
    public static int FISHCOUNT_TYPE_1 = 5;   // кол-во в типе 1.
    public static int FISHCOUNT_TYPE_2 = 0,   // кол-во в типе 2.
                      FISHCOUNT_TYPE_3 = 5,   // кол-во в типе 3.
                      FISHCOUNT_TYPE_4 = 5,   // кол-во в типе 4.
                      FISHCOUNT_TYPE_5 = 0;   // кол-во в типе 5.

    public static String BACKGROUND = "0";    // фон аквариума
    public static boolean TOUCHFISH = true;   // игры с рыбками
    public static boolean STATUS_SLIDE = true;// автоматическое изменение свойств фона

    public static int ACTIVFISH = 10;         // активность рыбок
    public static int SPEEDFISH = 64;         // скорость рыбок
    public static int SIZEFISH = 50;          // размер рыбок
    public static int TYPEBUBLES = 2;         // тип всплывания
    public static int COUNTBUBLES = 40;       // количество пузырьков
    public static int SPEEDBUBLES = 20;       // скорость всплывания
    public static int SIZEBUBLES = 30;        // размер пузырьков
    public static int ANGLERAYS = 0;          // угол отображения лучей
    public static int COUNTRAYS = 10;         // количество лучей
    public static int WIDTHRAYS = 50;         // ширина лучей
    public static int SPEEDRAYS = 50;         // скорость трассировки лучей

    public static int SPEED_SLIDE = 1;        // скорость изменения фона
    public static boolean SHOWBUBLES = true,  // показать пузырьки
                          SHOWRAYS = true,    // разрешить загрузку лучей
                          MEDIA_PLAYER = false; // flag play music

    public static float MEDIA_VOLUME = 0.5f;  // volume value play music







    public static void InitPreference(SharedPreferences bPref, String key) {

        // Any exception is logged and ends the load at that point, for example a non-numeric
        // string or a key stored with a different type. Fields read before it keep their new
        // values and the rest keep their old ones.
        try {

            // загружаем настройки программы...........................................................
            DataCore.setResetSetting(true); DataCore.setResetMule(true);
            BACKGROUND=bPref.getString("baground", "0");
            TOUCHFISH=bPref.getBoolean("fish_touch", true);
            STATUS_SLIDE=bPref.getBoolean("status_slide", true);
            // speed_slide, type_bubl and angle_rays are stored as strings, so a value that is not
            // a number throws NumberFormatException here.
            SPEED_SLIDE=Integer.parseInt(bPref.getString("speed_slide", "1"));
            FISHCOUNT_TYPE_1=bPref.getInt("type_fish_1", 5);
            FISHCOUNT_TYPE_2=bPref.getInt("type_fish_2", 0);
            FISHCOUNT_TYPE_3=bPref.getInt("type_fish_3", 5);
            FISHCOUNT_TYPE_4=bPref.getInt("type_fish_4", 5);
            FISHCOUNT_TYPE_5=bPref.getInt("type_fish_5", 0);
            ACTIVFISH=bPref.getInt("fish_activ", 10);
            SPEEDFISH=bPref.getInt("fish_sped", 64);
            SIZEFISH=bPref.getInt("size_fish", 50);
            // The value of hide_bobl is used as SHOWBUBLES unchanged, so true means ResetSetting
            // builds bubbles.
            SHOWBUBLES=bPref.getBoolean("hide_bobl", true);
            TYPEBUBLES=Integer.parseInt(bPref.getString("type_bubl", "2"));
            COUNTBUBLES=bPref.getInt("bubles_count", 40);
            SIZEBUBLES=bPref.getInt("size_bubles", 30);
            SPEEDBUBLES=bPref.getInt("babl_sped", 20);
            SHOWRAYS=bPref.getBoolean("state_rays", true);
            ANGLERAYS=Integer.parseInt(bPref.getString("angle_rays", "0"));
            COUNTRAYS=bPref.getInt("count_rays", 10);
            SPEEDRAYS=bPref.getInt("activ_rays", 50);
            WIDTHRAYS=bPref.getInt("size_rays", 50);
            MEDIA_PLAYER=bPref.getBoolean("hide_sound", false);
            // The stored percentage becomes a 0..1 volume through getNewDiap(100, v, 1) = v * 1 /
            // 100, so the default 50 gives 0.5.
            MEDIA_VOLUME= MainMath.getNewDiap(100.0f, bPref.getInt("sound_volume",50), 1.0f);

        } catch (Exception e) { Log.d("logo", "Error InitPreference.."); }

    }



}
