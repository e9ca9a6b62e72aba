/*
 * Static size, zoom, count and speed settings shared by the bubbles and inherited by Rays.
 */
package com.sytetro.fish.acva;

public class InterfeBabl {

    // для обоих типов -
    static float ZumBabl = 1.0f;
    static int KolBabl = 20;
    static float AcvaWei = 0;
    static float[] SpeedBabl = {18f, 17f, 16f, 15f, 14f};
    static float AcvaMinHei = 0;
    static float AcvaMaxHei = 0;

    public static void setZumBabl(float ZumB) {
        ZumBabl = ZumB;
    }

    /**
     * Five speeds, 0.4 apart: SpedBab 50 gives limit0 7, so the speeds are 9.044 down to 7.444.
     */
    public static void setSpedBabl(int MaxScrin, float SpedBab) {

        float limit = 2f;
        float limit0 = (SpedBab * 10 / 100) + limit;
        SpeedBabl[0] = limit0 + 2.044f;
        SpeedBabl[1] = limit0 + 1.644f;
        SpeedBabl[2] = limit0 + 1.244f;
        SpeedBabl[3] = limit0 + 0.844f;
        SpeedBabl[4] = limit0 + 0.444f;

    }

    public static void setAcvaSize(float AcvaWei, float AcvaHei) {

        // AcvaMinHei depends on ZumBabl, so setZumBabl must come first.
        AcvaMinHei = 0 - (ZumBabl * 100);
        AcvaMaxHei = AcvaHei;
        InterfeBabl.AcvaWei = AcvaWei;

    }

    public static void setCountBabl(int CountBabl) {
        KolBabl = CountBabl;
    }
}
