/*
 * Animates light rays in cycles: NewIterat picks a random speed, path length, x position,
 * horizontal scale, drift direction and tilt, and Iterat advances motcur by speed while fading the
 * ray in and out. At motmax, state drops, the next Iterat starts a new cycle, and meanwhile
 * Dravsprite draws nothing. Width and height come from the InterfeBabl statics.
 */
package com.sytetro.fish.acva;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.sytetro.aquarium.fish.MainMath;
import com.sytetro.aquarium.fish.PreferenceSetting;
import com.sytetro.aquarium.fish.WorkBitmap;

import java.util.Random;

public class Rays extends InterfeBabl {

    /**
     * Length fixed by COUNTRAYS when the class initializes; the count GeneralClass loops over must
     * not exceed it.
     */
    public static Rays[] rais = new Rays[PreferenceSetting.COUNTRAYS];

    float motmax = 100;
    float motcur = 0;
    float speed = 4;
    boolean runtyp = true;
    float kordw = 0;
    boolean state = false;
    int Alpha = 0;
    int Rot = 10;
    float f3X = 0;

    float Scalx = 1;
    Matrix Mx = new Matrix();
    Paint Pn = new Paint();

    public void NewIterat(){
        Random rnd = new Random();
        float limitspeed = 100f;
        int SpeedRays = PreferenceSetting.SPEEDRAYS;
        int spedlim1 = (int) MainMath.getNewDiap(limitspeed, SpeedRays , 60);
        int spedlim2 = rnd.nextInt(20);
        if (spedlim2 < 20) {
            spedlim2 = 20;
        }
        speed = MainMath.getNewDiap(limitspeed, spedlim1 + spedlim2 , AcvaMaxHei / 400);

        float Lenght0 = AcvaMaxHei / 26;
        float Lenght1 = MainMath.getNewDiap(100 , rnd.nextInt(100)  ,  Lenght0);
        motmax = (Lenght0+Lenght1);
        motcur = 0;

        //новая позиция
        kordw = rnd.nextInt((int) AcvaWei);

        int WidthRays = PreferenceSetting.WIDTHRAYS;
        int widthlim1 = (int) MainMath.getNewDiap(limitspeed, WidthRays , 60);
        int widthlim2 = rnd.nextInt(20);
        if (widthlim2 < 20) {
            widthlim2 = 20;
        }
        float zumZmax = widthlim2 + widthlim1;
        Scalx = MainMath.getNewDiap(100 , zumZmax  ,  WorkBitmap.SCAL_BACKGR *2);
        runtyp = rnd.nextBoolean();

        int AngleRays = PreferenceSetting.ANGLERAYS;
        // ANGLERAYS 0 tilts the ray 10 degrees; any other value tilts it -10.
        Rot = (AngleRays == 0) ? 10 : -10;
        state = true;
    }

    public void Iterat() {
        if (!state) NewIterat();
        motcur += speed;
        // The cycle ends before any alpha or move, so the last step is never drawn.
        if (motcur >= motmax) {
            state = false;
            return;
        }
        int lim0 = 255;
        // прозрачность нарастает до середины пути, затем убывает
        Alpha = (int) MainMath.getNewDiap(motmax , motcur , lim0*2-1);
        if(Alpha > 255 )
        {
            // Values past 255 fold back down, e.g. 300 becomes 210.
            Alpha = 255 - (Alpha - 255);
        }
        if (runtyp) kordw += speed;
        else kordw -= speed;
        f3X = kordw ;
    }

    public void Dravsprite(Canvas cnv) {
        if (!state) return;
        try {
            Pn.reset();
            Pn.setAlpha(Alpha);
            int Hei = WorkBitmap.BITM_RAY.getHeight();

            Mx.reset();
            // The combined matrix scales by Scalx horizontally and SCAL_BACKGR vertically, rotates
            // Rot degrees about the bitmap centre, then shifts to f3X and a tenth of the height
            // up; a height of 1000 lifts the bitmap 100 px.
            Mx.postTranslate(f3X, Hei / 10 * -1);
            Mx.preRotate(Rot, WorkBitmap.BITM_RAY.getWidth() / 2, Hei / 2);
            Mx.preScale(Scalx, WorkBitmap.SCAL_BACKGR);
            cnv.drawBitmap(WorkBitmap.BITM_RAY, Mx, Pn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
