/*
 * Parses color strings and adjusts colors: reading HSV saturation, scaling RGB channels, adding a
 * brightness offset through a color matrix, and replacing saturation and brightness through a
 * hand-written RGB and HSB conversion. calculateHSB runs rgb2hsb then hsb2rgb, keeping only the
 * input's hue. Results are opaque except in brightnessV1, which carries alpha through.
 */
package com.welraria.g2u.utils;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.text.TextUtils;

import java.util.Arrays;

public class ColorUtil {

    public static int parseColor(String hexColor) {
        // Expects hex digits without the leading '#'; invalid input makes parseColor throw.
        return Color.parseColor("#" + hexColor);
    }

    public static Integer parseColorString(String hexColor) {
        try {
            if (!TextUtils.isEmpty(hexColor)) {
                // Expects the '#' included; null, empty or unparsable input gives null instead of
                // throwing.
                return Color.parseColor(hexColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static float getSaturation(int color) {
        //获得RGB各分量值
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);
        float[] hsv = new float[3];
        /**
         * 函数将颜色由RGB转为HSV
         */
        Color.RGBToHSV(R,G,B,hsv);
        // Saturation lies in 0 to 1, e.g. pure red gives 1 and any gray gives 0.
        return hsv[1];
    }

    public static int calculateSaturationColor(int color, float saturation) {
        //得到当前RGB的分量值
        int colorRed = Color.red(color);
        int colorGreen = Color.green(color);
        int colorBlue = Color.blue(color);

        // Multiplies each channel by the factor, e.g. 0.5 turns (200, 100, 50) into (100, 50, 25);
        // the input alpha is dropped and the result is opaque.
        return Color.rgb((int)(colorRed * saturation), (int)(colorGreen * saturation), (int)(colorBlue * saturation));
    }

    public static int brightnessV1(int color, float saturation) {
        int alpha = Color.alpha(color);
        int colorRed = Color.red(color);
        int colorGreen = Color.green(color);
        int colorBlue = Color.blue(color);

        // The last column adds saturation to R, G and B and leaves alpha as is, so it is an offset
        // in 0 to 255 units: 40 lifts (100, 100, 100) to (140, 140, 140).
        float[] offsetMatrix = new float[]{
                1, 0, 0, 0, saturation,
                0, 1, 0, 0, saturation,
                0, 0, 1, 0, saturation,
                0, 0, 0, 1, 0
        };
        ColorMatrix  colorMatrix = new ColorMatrix();
        colorMatrix.set(offsetMatrix);

        float[] m = colorMatrix.getArray();
        // The 4x5 matrix is applied by hand to this one color rather than through a paint.
        float red = m[0] * colorRed + m[1] * colorGreen + m[2] * colorBlue + m[3] * alpha + m[4];
        float green = m[5] * colorRed + m[6] * colorGreen + m[7] * colorBlue + m[8] * alpha + m[9];
        float blue = m[10] * colorRed + m[11] * colorGreen + m[12] * colorBlue + m[13] * alpha + m[14];
        float result_alpha = m[15] * colorRed + m[16] * colorGreen + m[17] * colorBlue + m[18] * alpha + m[19];
        // Each channel is truncated then bounded to 0 to 255, so 250 plus 40 becomes 255.
        return Color.argb(clamp255(result_alpha), clamp255(red), clamp255(green), clamp255(blue));
    }

    private static int clamp255(float value) {
        return Math.max(0, Math.min(255, (int) value));
    }

    public static int calculateHSB(int color, float saturation, float brightness) {
        int colorRed = Color.red(color);
        int colorGreen = Color.green(color);
        int colorBlue = Color.blue(color);
        float[] hsv = rgb2hsb(colorRed, colorGreen, colorBlue);
        // Saturation and brightness are replaced outright, not scaled, and are expected in 0 to 1.
        hsv[1] = saturation;
        hsv[2] = brightness;
        return hsb2rgb(hsv[0], hsv[1], hsv[2]);
    }

    /**
     * RGB转HSB
     */
    public static float[] rgb2hsb(int r, int g, int b) {
        int[] arr = new int[]{r, g, b};
        // Sorting a copy yields max and min while r, g and b stay untouched.
        Arrays.sort(arr);
        int max = arr[2];
        int min = arr[0];

        float br = (max) / 255.0f;
        float sa = 0f;
        if (max != 0) {
            sa = (max - min) / (float)max;// saturation
        }else {
            sa = 0;
        }

        float h = 0;
        if (max == min) {
            h = 0f;
        } else if (max == r && g >= b) {
            h = 0f + 60f * (g - b) / (max - min);
        }else if (max == r && g < b) {
            h = 360f + 60f * (g - b) / (max - min);
        }else if (max == g) {
            h = 120f + 60f * (b - r) / (max - min);
        }else if (max == b) {
            h = 240f + 60f * (r - g) / (max - min);
        }
        return new float[]{h, sa, br};
    }

    /**
     * HSV转RGB
     * @param hue 色相：[0f，360f]
     * @param saturation 饱和度：[0f，1f]
     * @param brightness 明度：[0.1f，1f]
     */
    public static int hsb2rgb(float hue, float saturation, float brightness) {
        // h_i picks one of six 60-degree sectors, with % 6 folding 360 back to 0, and f is the
        // position inside it; hue 90 gives sector 1 and f 0.5.
        int h_i = (int)(hue / 60) % 6;
        float f = hue / 60 - h_i;
        float v =brightness;
        float p = brightness * (1 - saturation);
        float q = brightness * (1 - saturation * f);
        float t = brightness * (1 - (1 - f)* saturation);

        float r, g, b;
        switch (h_i) {
            case 0:
                r = v;
                g = t;
                b = p;
                break;
            case 1:
                r = q;
                g = v;
                b = p;
                break;
            case 2:
                r = p;
                g = v;
                b = t;
                break;
            case 3:
                r = p;
                g = q;
                b = v;
                break;
            case 4:
                r = t;
                g = p;
                b = v;
                break;
            case 5:
                r = v;
                g = p;
                b = q;
                break;
            // Reached when hue is -60 or lower, since h_i turns negative there; the result is
            // black.
            default:
                r = 0;
                g = 0;
                b = 0;
                break;
        }

        // Channels are truncated, not rounded, so 0.5 becomes 127.
        return Color.rgb((int)(r * 255.0), (int)(g * 255.0), (int)(b * 255.0));
    }

}
