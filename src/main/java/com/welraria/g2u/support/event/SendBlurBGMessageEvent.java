/*
 * Carries a blurred background bitmap, held by reference. The no-argument constructor leaves it
 * null.
 */
package com.welraria.g2u.support.event;

import android.graphics.Bitmap;

public class SendBlurBGMessageEvent {
    Bitmap blurBitmap;

    public SendBlurBGMessageEvent() {
    }

    public SendBlurBGMessageEvent(Bitmap blurBitmap) {
        if (this.blurBitmap != null && !this.blurBitmap.isRecycled()) {
            this.blurBitmap.recycle();
        }
        this.blurBitmap = blurBitmap;
    }

    public Bitmap getBlurBitmap() {
        return blurBitmap;
    }
}
