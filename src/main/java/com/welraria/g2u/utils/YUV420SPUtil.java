/*
 * Converts an ARGB bitmap into one YUV 4:2:0 frame buffer. The entry method scales the bitmap to
 * the target size when needed, reads its pixels and picks the layout from the colour format. Both
 * converters write one luma byte per pixel, row by row, and one U and V pair per 2x2 block, using
 * the shared y, u and v formulas.
 */
package com.welraria.g2u.utils;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;

/**
 * ARGB bitmap to the YUV 4:2:0 layout a video encoder takes: NV12 (Y plane, then interleaved
 * U and V) for the semi-planar colour formats, I420 (Y, U and V planes) for the planar ones.
 * BT.601 studio range; each chroma sample is taken from the top-left pixel of its 2x2 block.
 */
public class YUV420SPUtil {

    public static byte[] getYUV420SPUtil(int width, int height, Bitmap bitmap, int colorFormat) {
        Bitmap src = bitmap;
        // A scaled copy is made only when the size differs. It is recycled once its pixels are
        // read, and the caller's bitmap is left alone.
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            src = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int[] argb = new int[width * height];
        src.getPixels(argb, 0, width, 0, 0, width, height);
        if (src != bitmap) {
            src.recycle();
        }
        // Only these three formats give NV12; any other value gets I420.
        boolean semiPlanar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar;
        return semiPlanar ? argbToNV12(argb, width, height) : argbToI420(argb, width, height);
    }

    public static byte[] argbToNV12(int[] argb, int width, int height) {
        int frameSize = width * height;
        // The buffer holds width*height luma bytes plus half as many chroma bytes, e.g. 4x2 gives
        // 8 + 4 = 12.
        byte[] out = new byte[frameSize * 3 / 2];
        int uv = frameSize;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                out[j * width + i] = y(c);
                // For even sizes the guard never trips. With odd sizes there are more 2x2 samples
                // than room: 3x3 has 13 bytes and stops after two U/V pairs.
                if (j % 2 == 0 && i % 2 == 0 && uv + 1 < out.length) {
                    out[uv++] = u(c);
                    out[uv++] = v(c);
                }
            }
        }
        return out;
    }

    public static byte[] argbToI420(int[] argb, int width, int height) {
        int frameSize = width * height;
        int chromaSize = frameSize / 4;
        byte[] out = new byte[frameSize * 3 / 2];
        int u = frameSize;
        // The V plane starts a quarter frame after U, e.g. for 4x2, U is at bytes 8 and 9 and V at
        // 10 and 11.
        int v = frameSize + chromaSize;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                out[j * width + i] = y(c);
                // U and V advance together and U starts before V, so checking v alone keeps both
                // in range.
                if (j % 2 == 0 && i % 2 == 0 && v < out.length) {
                    out[u++] = u(c);
                    out[v++] = v(c);
                }
            }
        }
        return out;
    }

    private static byte y(int c) {
        int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        // White (255,255,255) gives (56100 + 128) >> 8 = 219, plus 16 = 235; black gives 16.
        return clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
    }

    private static byte u(int c) {
        int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        // Any grey cancels out because -38 - 74 + 112 = 0, so U comes to 128; V does the same,
        // since 112 - 94 - 18 = 0.
        return clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
    }

    private static byte v(int c) {
        int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        return clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
    }

    private static byte clamp(int value) {
        // Values are limited to 0..255 before the cast, so those above 127 become negative Java
        // bytes with the intended unsigned bits.
        return (byte) (value < 0 ? 0 : value > 255 ? 255 : value);
    }
}
