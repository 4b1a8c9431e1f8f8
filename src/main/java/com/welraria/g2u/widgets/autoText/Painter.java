/*
 * Finds the largest text size at which a set number of lines fits the height of an AutoTextInfo's
 * layout, and builds the Paint and Typeface used to draw it. getDefaultPaint drives the work:
 * getMinSize and getMaxSize binary search sizes 0 to 500, and each probe builds a Paint through
 * getPaint and asks onTestSize whether the stacked lines fit. Results go back into the shared
 * AutoTextInfo as min size, max size and line height.
 */
package com.welraria.g2u.widgets.autoText;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.editors.TextStyleSubFontContainerView;

public class Painter {
    public static Paint getDefaultPaint(Context context, AutoTextInfo info) {
        LogUtil.d("Painter", "getDefaultPaint");
        String defaultFont = info.getDefaultFont();
        String curFont = info.getCurFont();
        int color = info.getDefaultColor();
        // The size that fits getMaxLineNum lines is stored as the minimum.
        int minTextSize = Painter.getMinSize(context, info);
        info.setMinSize(minTextSize);
        // When both line counts match, a second search would repeat the same input, so max equals
        // min; otherwise the variable is reused for the size fitting getDefaultLineNum lines, and
        // that is the size the Paint gets.
        if (info.getMaxLineNum() != info.getDefaultLineNum()) {
            minTextSize = getMaxSize(context, info);
        }
        info.setMaxSize(minTextSize);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize((float) minTextSize);
        paint.setTypeface(readFont(context, defaultFont, curFont));
        paint.setAntiAlias(true);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        info.setCurTextHeight(getLineHeight(fontMetrics));
        return paint;
    }

    /**
     * Copies the paint stored in info when present, so its color and typeface carry over while the
     * stored paint keeps its own size; otherwise a fresh antialiased Paint takes its font from
     * readFont.
     */
    public static Paint getPaint(Context context, int size, AutoTextInfo info) {
        LogUtil.d("Painter", "getPaint");
        Paint paint;
        if (info.getCurPaint() == null) {
            paint = new Paint();
            paint.setTypeface(readFont(context, info.getDefaultFont(), info.getCurFont()));
            paint.setAntiAlias(true);
        } else {
            paint = new Paint(info.getCurPaint());
        }
        paint.setTextSize((float) size);
        return paint;
    }

    public static int getMinSize(Context context, AutoTextInfo info) {
        LogUtil.d("Painter", "getMinSize");
        int lineNum = info.getMaxLineNum();
        int maxSize = 500;
        RectF availableSpace = new RectF(0.0f, 0.0f, info.getLayoutWidth(), info.getLayoutHeight());
        return binarySearch(context, 0, maxSize, lineNum, availableSpace, info);
    }

    public static int getMaxSize(Context context, AutoTextInfo info) {
        LogUtil.d("Painter", "getMaxSize");
        int lineNum = info.getDefaultLineNum();
        int maxSize = 500;
        RectF availableSpace = new RectF(0.0f, 0.0f, info.getLayoutWidth(), info.getLayoutHeight());
        return binarySearch(context, 0, maxSize, lineNum, availableSpace, info);
    }

    /**
     * Returns the largest size onTestSize accepts, assuming every size below a fitting one also
     * fits. onTestSize only returns -1 or 1, so the loop runs until lo passes hi. Example with
     * sizes up to 40 fitting: 250, 124 and 61 fail, 30 fits, 45 fails, 37 fits, 41 fails, 39 and
     * 40 fit, leaving lastBest 40. If even size 0 fails, -1 is returned.
     */
    private static int binarySearch(Context context, int start, int end, final int lineNum, RectF availableSpace, AutoTextInfo info) {
        if (start == end) {
            return start;
        }
        int lastBest = start;
        int lo = start;
        int hi = end;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midValCmp = Painter.onTestSize(context, mid, lineNum, availableSpace, info);
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }
        return lastBest;
    }

    public static int onTestSize(Context context, int suggestedSize, int lineNum, RectF availableSpace, AutoTextInfo info) {
        RectF proposedSize = new RectF();
        Paint paint = new Paint(Painter.getPaint(context, suggestedSize, info));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textSpacing = Painter.getLineHeight(fontMetrics);
        // Gaps between lines count only while the static AutoTextView.isLineAutoScale flag is on.
        float lineSpace = AutoTextView.isLineAutoScale ? info.getDefaultLineSpacingPercent() * textSpacing : 0f;
        proposedSize.left = 0;
        proposedSize.top = 0;
        proposedSize.right = 1;
        // Example: line height 20, 3 lines and spacing percent 0.5 give 20 * 3 + 2 * 10 = 80; zero
        // lines give 0.
        proposedSize.bottom = textSpacing * (float) lineNum + (lineNum > 0 ? (float) (lineNum - 1) * lineSpace : 0);
        // Width is fixed at 1, so only height decides; RectF.contains is false when availableSpace
        // has no area, so a layout narrower than 1 or of zero height rejects every size.
        return availableSpace.contains(proposedSize) ? -1 : 1;
    }

    /**
     * ascent is negative, so this is the full glyph span of one line, without leading.
     */
    public static float getLineHeight(Paint.FontMetrics fontMetrics) {
        return fontMetrics.descent - fontMetrics.ascent;
    }

    /**
     * Tries the FontManager cache, then the app's font/ asset folder, then the file under
     * PathHelper.getFontPath(); if both loads throw, Typeface.DEFAULT is returned. Loaded
     * typefaces are not added to the cache.
     */
    public static Typeface getTypefaceWithFilename(Context context, String filename) {
        Typeface typeface = null;
        if (FontManager.getInstance().containsTypeface(filename)) {
            typeface = FontManager.getInstance().getTypeface(filename);
        }
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "font/" + filename);
            } catch (Exception e) {
                try {
                    typeface = Typeface.createFromFile(PathHelper.getFontPath() + filename);
                } catch (Exception exception) {
                    return Typeface.DEFAULT;
                }
            }
        }
        return typeface;
    }

    /**
     * Prefers curFontFileName when TextUtil.isValidate accepts it, else defaultFontFileName, as
     * long as TextUtil.isNull rejects at least one; when both count as null, the
     * TextStyleSubFontContainerView default file is loaded, or Typeface.DEFAULT without a context.
     */
    public static Typeface readFont(Context context, String defaultFontFileName, String curFontFileName) {
        LogUtil.d("Painter", "defaultFontFileName:" + defaultFontFileName + ", curFontFileName:" + curFontFileName);
        Typeface typeface = null;
        if (!TextUtil.isNull(defaultFontFileName) || !TextUtil.isNull(curFontFileName)) {
            if (TextUtil.isValidate(curFontFileName) == true) {
                LogUtil.d("Painter", " Typeface curFontFileName not null");
                typeface = Painter.getTypefaceWithFilename(context, curFontFileName);
            } else {
                LogUtil.d("Painter", " Typeface defaultFontFileName not null");
                typeface = Painter.getTypefaceWithFilename(context, defaultFontFileName);
            }
        } else {
            LogUtil.d("Painter", " Typeface defaultFontFileName is null and curFontFileName is null");
            if (context != null) {
                typeface = getTypefaceWithFilename(context, TextStyleSubFontContainerView.getDefaultFontFilename());
            } else {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
