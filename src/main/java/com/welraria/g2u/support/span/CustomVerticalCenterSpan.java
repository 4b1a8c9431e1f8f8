/*
 * Draws a run of text at its own pixel size, and optionally its own colour, centred vertically in
 * the line rather than on the line's baseline. Both getSize and draw use the same paint from
 * getCustomTextPaint, so the measured width matches the drawn text.
 */
package com.welraria.g2u.support.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CustomVerticalCenterSpan extends ReplacementSpan {

    private int fontSizePx;
    private Integer color;

    public CustomVerticalCenterSpan(int fontSizePx, Integer color) {
        this.fontSizePx = fontSizePx;
        this.color = color;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        CharSequence charSequence = text.subSequence(start, end);
        Paint textPaint = getCustomTextPaint(paint);
        return (int) textPaint.measureText(charSequence.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        Paint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // Shifts the baseline by the gap between the text's own centre (y plus half of ascent plus
        // descent) and the line centre; e.g. top 0, bottom 60, y 45, ascent -28, descent 8 gives
        // 35 minus 30, so the text is drawn at baseline 40.
        canvas.drawText(charSequence.toString(), x, y - ((fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2), textPaint);
    }

    private Paint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(fontSizePx);
        if (color != null) {
            paint.setColor(color);
        }
        return paint;
    }
}
