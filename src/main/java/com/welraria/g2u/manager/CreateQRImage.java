/*
 * Renders a string as a black-and-white QR code bitmap through ZXing, using one shared instance
 * whose size persists between calls. size sets the dimensions used by later create calls, and
 * create encodes with UTF-8 and a one-module margin, then copies the bit matrix into an RGB_565
 * bitmap; it returns null if encoding fails.
 */
package com.welraria.g2u.manager;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CreateQRImage {
    private static CreateQRImage mInstance;
    private int qrWidth = 200;
    private int qrHeight = 200;

    public static CreateQRImage getInstance() {
        if (null == mInstance) { mInstance = new CreateQRImage(); }
        return mInstance;
    }

    /**
     * A non-positive width or height leaves both dimensions unchanged; the instance is returned so
     * calls can be chained, as in size(300, 300).create(text).
     */
    public CreateQRImage size(int width, int height) {
        if (width > 0 && height > 0) {
            qrWidth = width;
            qrHeight = height;
        }
        return CreateQRImage.this;
    }

    public Bitmap create(String url) {//生成二维码
        Hashtable<EncodeHintType, Object> hashtable = new Hashtable<EncodeHintType, Object>();
        hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hashtable.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, qrWidth, qrHeight,
                    hashtable);
            int[] pixels = new int[qrWidth * qrHeight];
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (matrix.get(x, y)) { // 黑白点设置颜色
                        // Pixels are stored row by row: at the default width of 200, the point
                        // x=5, y=2 lands at index 2*200+5 = 405.
                        pixels[y * qrWidth + x] = Color.BLACK;
                    } else { pixels[y * qrWidth + x] = Color.WHITE; }
                }
            }
            // 创建bitmap保存
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
