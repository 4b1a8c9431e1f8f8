/*
 * Packages the arguments MaterialCoreModel needs to finish drawing one frame, so they are still
 * available when the decoder reports a bitmap.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.welraria.g2u.support.movie.DecodeVideoFrame;

/* Decode callback that forwards the decoded frame to MaterialCoreModel's seekTo lambda. */
public final class _$$Lambda$MaterialCoreModel$IWpen2aAvy6Q7d1R9CmXUqijHF4 implements DecodeVideoFrame.OnDecodeListener {
    /**
     * All fields are final and set once in the constructor, so the callback can only replay the
     * values captured at construction.
     */
    private final MaterialCoreModel materialCoreModel;
    private final long time;
    private final int firstIndex;
    private final int secondIndex;
    private final float firstValue;
    private final float secondValue;
    private final float thirdValue;
    private final Canvas canvas;
    private final Paint paint;

    public _$$Lambda$MaterialCoreModel$IWpen2aAvy6Q7d1R9CmXUqijHF4(MaterialCoreModel materialCoreModel, long time, int firstIndex, int secondIndex, float firstValue, float secondValue, float thirdValue, Canvas canvas, Paint paint) {
        this.materialCoreModel = materialCoreModel;
        this.time = time;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.canvas = canvas;
        this.paint = paint;
    }

    @Override
    public final void onDecodeBitmap(Bitmap bitmap) {
        // Passes the captured values in constructor order, with the decoded bitmap last; the
        // drawing happens in MaterialCoreModel, on whatever thread calls this method.
        this.materialCoreModel._lambda$seekTo$0$MaterialCoreModel(this.time, this.firstIndex, this.secondIndex, this.firstValue, this.secondValue, this.thirdValue, this.canvas, this.paint, bitmap);
    }
}
