package com.sytetro.aquarium.fish;

import android.graphics.Bitmap;

public class MainMath {


    public static void NewColorBitmap(Bitmap source, int back) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Row by row from the bottom: each pixel takes back's colour and keeps its own alpha.
        while (height != 0)  {
            height--;
            for (int x = 0; x != width; x++)
                source.setPixel(x, height, (source.getPixel(x, height) & 0xFF000000) | (back & 0x00FFFFFF));
        }
    }


    // ---масштабирование исходя из заданных размеров на более мал/боль
    public static float getNewDiap(float maxX, float maxNewX, float curentX) {
        // Linear rescale of curentX from the range 0..maxX onto 0..maxNewX. For example,
        // getNewDiap(100, 50, 1) = 0.5. maxX must not be zero, or the float division yields
        // Infinity or NaN.
        return (maxNewX * curentX) / maxX; }
}
