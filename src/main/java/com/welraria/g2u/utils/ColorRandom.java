/*
 * Produces random opaque colors from one shared Random, optionally with a lower bound per channel.
 */
package com.welraria.g2u.utils;

import android.graphics.Color;

import java.util.Random;

public class ColorRandom {
    private static Random mColorRandom = new Random();

    public static int random() {
        // nextInt(255) yields 0 to 254, so a channel never reaches 255.
        return Color.rgb(mColorRandom.nextInt(255), mColorRandom.nextInt(255), mColorRandom.nextInt(255));
    }

    public static int random(int redStart, int greenStart, int blueStart) {
        return Color.rgb(randomIntByMin(redStart), randomIntByMin(greenStart), randomIntByMin(blueStart));
    }

    /**
     * Random channel value in [colorStart, 255)
     */
    public static int randomIntByMin(int colorStart) {
        // colorStart must be below 255, since nextInt rejects a bound of 0 or less; e.g. 200 gives
        // 200 to 254.
        return mColorRandom.nextInt(255 - colorStart) + colorStart;
    }
}
