/*
 * A TextView subclass that draws its own text glyph by glyph from an AutoTextInfo, either as
 * horizontal rows wrapped to the width or as vertical columns split only at newlines. updateUI
 * wraps the text at the current size. When auto-to-max is set or the wrapped lines overflow the
 * height, it binary-searches a size between the info's min and max so that the wrapped block fits
 * the layout rectangle, then stores that size back in the info. textDraw reads the info's stored
 * paint and spacing percentages and places each glyph by alignment; because it is static and takes
 * an explicit box, offset and alpha, it can render an info onto any canvas. The info-backed
 * setters change the info, rerun fitting and invalidate, and do nothing while no info is attached.
 */
package com.welraria.g2u.widgets.autoText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoTextView extends AppCompatTextView {

    public static final String TAG = "AutoTextView";

    private static boolean isDEBUG = false;
    /**
     * Public and static, so it is shared by every instance; when false, the size test in
     * binarySearch measures with zero word and line spacing.
     */
    public static boolean isLineAutoScale = true;
    /**
     * When false, horizontal wrapping in getMultiLineText ignores word spacing.
     */
    private static boolean isWordAutoScale = true;
    /**
     * When true, onDraw adds a dashed red frame around the layout box.
     */
    private boolean isSelectEdit = false;

    /**
     * Holds the text, paint, size limits and spacing for this view; while it is null, onDraw draws
     * nothing and the info-backed setters are no-ops.
     */
    AutoTextInfo mAutoTextInfo;

    public AutoTextView(Context context) {

        super(context);
        setUp();
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
    }

    @Override
    @SuppressLint({"DrawAllocation", "RtlHardcoded"})
    protected void onDraw(Canvas canvas) {
        // With no info, not even the selection frame is drawn.
        if (mAutoTextInfo == null) {
            return;
        }
        // Draws at the origin using the info's layout size rather than the view's measured size.
        textDraw(canvas, mAutoTextInfo.getLayoutWidth(), mAutoTextInfo.getLayoutHeight(),
                 0, 0, mAutoTextInfo, 1f, isSelectEdit);
    }


    /**
     * Convenience overload that never draws the selection frame.
     */
    public static void textDraw(Canvas canvas, float width, float height,
                                float left, float top, AutoTextInfo autoTextInfo, float alpha) {
        textDraw(canvas, width, height, left, top, autoTextInfo, alpha, false);
    }

    /**
     * Draws into the box of width by height placed at (left, top); alpha in 0..1 multiplies the
     * paint's own alpha, and the frame is drawn before the text checks so that an empty text still
     * shows its frame.
     */
    public static void textDraw(Canvas canvas, float width, float height,
                                float left, float top, AutoTextInfo autoTextInfo, float alpha,
                                boolean isSelectEdit) {
        if (isSelectEdit) {
            Paint framePaint = new Paint();
            framePaint.setColor(Color.RED);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(1);
            // Dashes of 6 px on and 6 px off, starting 9 px into the pattern.
            DashPathEffect dash = new DashPathEffect(new float[]{6, 6}, 9);
            framePaint.setPathEffect(dash);

            Path path = new Path();
            // Traces the box edges, with the right edge pulled in by one pixel and the left edge
            // pushed in by one, so a 1 px stroke stays within the width.
            path.moveTo(0 + left, 0 + top);
            path.lineTo(width - 1 + left, 0 + top);
            path.lineTo(width - 1 + left, height + top);
            path.lineTo(0 + left + 1, height - 1 + top);
            path.lineTo(0 + left + 1, 0 + top);

            canvas.drawPath(path, framePaint);
        }
        // When TextUtil.isNull rejects the info or its text, only the frame, if any, is drawn.
        if (TextUtil.isNull(autoTextInfo) || TextUtil.isNull(autoTextInfo.getText())) {
            return;
        }

        // Spacing scales with the current text height; for example, a percent of 0.2 at a height
        // of 50 gives 10 px between glyphs.
        float curWordSpacing = autoTextInfo.getWordSpacingPercent() * autoTextInfo.getCurTextHeight();
        float curLineSpacing = autoTextInfo.getLineSpacingPercent() * autoTextInfo.getCurTextHeight();

        String text = autoTextInfo.getText();
        // Copies the info's paint so that the alpha change below never alters the stored paint.
        Paint paint = new Paint(autoTextInfo.getCurPaint());
        paint.getTextSize();
        float textHeightAll;
        // Scales the paint's alpha; for example, paint alpha 200 with alpha 0.5 gives
        // 200/255*0.5*255 = 100, and values outside 0..255 are clamped.
        if (alpha != 1f) {
            int al = (int) (paint.getAlpha() * 1f / 255 * alpha * 255);
            if (al > 255) {
                al = 255;
            } else if (al < 0) {
                al = 0;
            }
            paint.setAlpha(al);
        }
        // Per-line advance at the paint's size; it is used as row height horizontally and as glyph
        // pitch vertically.
        textHeightAll = Painter.getLineHeight(paint.getFontMetrics());
        int maxLineNum = autoTextInfo.getMaxLineNum();
        // Baseline of the first row: one line height minus the descent, so that descenders end at
        // the bottom of the first line.
        float actualY = textHeightAll - paint.descent();
        List<StringBuilder> list = getMultiLineText(autoTextInfo, text, paint, width);
        int lineNum = list.size();
        // Lines beyond maxLineNum are wrapped but never drawn.
        lineNum = lineNum > maxLineNum ? maxLineNum : lineNum;
        // Vertical mode: each list entry is a column whose characters stack downward, with columns
        // laid out left to right.
        if (autoTextInfo.getDirectionType() == AlignModel.ITextDirectionType.VerticalType) {
            // The widest single glyph over all drawn columns sets one uniform column width.
            float maxCharWidth = 0;
            for (int index = 0; index < lineNum; index++) {
                String lineStr = list.get(index).toString();
                int lineLength = lineStr.length();
                for (int charIndex = 0; charIndex < lineLength; charIndex++) {
                    char c = lineStr.charAt(charIndex);
                    float[] ws = new float[1];
                    paint.getTextWidths(String.valueOf(c), ws);
                    if (maxCharWidth < ws[0]) {
                        maxCharWidth = ws[0];
                    }
                }
            }
            // Total block width; for example, 3 columns 40 px wide with spacing 10 gives 2*10 +
            // 3*40 = 140.
            float textWidthAll = (lineNum > 0 ? curWordSpacing * (lineNum - 1) : 0) + maxCharWidth * lineNum;
            for (int index = 0; index < lineNum; index++) {
                String lineStr = list.get(index).toString();
                int lineLength = lineStr.length();
                // Defaults to centered, which is kept when the align type matches no case.
                float xStart = width / 2 - textWidthAll / 2;
                switch (autoTextInfo.getTargetTextAlignType()) {
                    case AlignModel.ITextAlignType.LeftType:
                        xStart = 0;
                        break;
                    case AlignModel.ITextAlignType.MiddelType:
                        xStart = width / 2 - textWidthAll / 2;
                        break;
                    case AlignModel.ITextAlignType.RightType:
                        xStart = width - textWidthAll;
                        break;
                }
                canvas.save();
                // Column x: each earlier column adds one column width plus one spacing.
                float xActual = left + xStart + index * curWordSpacing + index * maxCharWidth;
                for (int charIndex = 0; charIndex < lineLength; charIndex++) {
                    char c = lineStr.charAt(charIndex);
                    float[] ws = new float[1];
                    paint.getTextWidths(String.valueOf(c), ws);
                    // Row y depends on the character's position in the column, so line spacing
                    // here separates stacked characters.
                    float yActual = top + actualY + charIndex * textHeightAll + charIndex * curLineSpacing;

                    // Centers a narrower glyph in its column; a 30 px glyph in a 40 px column
                    // shifts right by 5.
                    canvas.drawText(String.valueOf(c), xActual + (maxCharWidth - ws[0]) / 2, yActual, paint);
                }
                canvas.restore();
            }
        } else {
            // Horizontal mode: each list entry is one row.
            for (int index = 0; index < lineNum; index++) {
                String lineStr = list.get(index).toString();
                int lineLength = lineStr.length();
                // Each glyph is measured on its own, so kerning between neighbours is not applied.
                float[] txtWidths = new float[lineLength];
                for (int charIndex = 0; charIndex < lineLength; charIndex++) {
                    char c = lineStr.charAt(charIndex);
                    float[] ws = new float[1];
                    paint.getTextWidths(String.valueOf(c), ws);
                    txtWidths[charIndex] = ws[0];
                }

                float txtWidth = 0;
                for (int charIndex = 0; charIndex < lineLength; charIndex++) {
                    txtWidth += txtWidths[charIndex];
                }
                // Centers on glyph widths only; the cases below add the spacing between glyphs.
                float xStart = width / 2 - txtWidth / 2;
                float offsetX = xStart;

                switch (autoTextInfo.getTargetTextAlignType()) {
                    case AlignModel.ITextAlignType.LeftType:
                        offsetX = 0;
                        break;
                    case AlignModel.ITextAlignType.MiddelType:
                        // Also moves left by half of the total gaps; for width 300, glyph total
                        // 100, 5 chars and spacing 10, the row starts at 100 - 40/2 = 80 and ends
                        // at 220.
                        offsetX = xStart - curWordSpacing * (lineStr.length() - 1) / 2;
                        break;
                    case AlignModel.ITextAlignType.RightType:
                        // With the same numbers, the row starts at 300 - 100 - 40 = 160 and ends
                        // exactly at the right edge.
                        offsetX = width - txtWidth - curWordSpacing * (lineStr.length() - 1);
                        break;
                }
                canvas.save();
                float xActual = left + offsetX;
                for (int charIndex = 0; charIndex < lineLength; charIndex++) {
                    char c = lineStr.charAt(charIndex);
                    // Advances by the previous glyph's width plus spacing; the first glyph sits at
                    // offsetX.
                    xActual += (charIndex > 0 ? txtWidths[charIndex - 1] + curWordSpacing : 0);
                    // Row y uses the line index, so line spacing separates rows here.
                    float yActual = top + actualY + index * textHeightAll + index * curLineSpacing;
                    canvas.drawText(String.valueOf(c), xActual, yActual,
                            paint);
                }
                canvas.restore();
            }
        }
    }

    /**
     * Returns the largest size in start..end whose wrapped block fits rect. If none fits, it
     * returns start - 1. For example, with min 10 and max 20 where sizes up to 17 fit: 15 fits, 18
     * fails, 16 fits and 17 fits, so the result is 17.
     */
    private static int binarySearch(final boolean isAddText, int start, int end, final RectF rect, final String text, final AutoTextInfo autoTextInfo) {
        if (start == end) {
            return start;
        }
        int mid = start;
        while (start <= end) {
            mid = (start + end) >>> 1;
            SizeTester sizeTester = new SizeTester() {
                final RectF textRect = new RectF();

                @Override
                public int onTestSize(int suggestedSize, RectF availableSpace, String text, AutoTextInfo autoTextInfo) {
                    Paint paint = new Paint(autoTextInfo.getCurPaint());
                    paint.setTextSize(suggestedSize);
                    textRect.left = 0;
                    textRect.top = 0;
                    // Rewraps the text at the candidate size against the layout width, so the line
                    // count, and therefore the height, grows as the size grows.
                    TextInfo textInfo = getMultiLineText(autoTextInfo, text, paint, suggestedSize, autoTextInfo.getLayoutWidth(), autoTextInfo.getLayoutHeight());
                    int maxLineNum = autoTextInfo.getMaxLineNum();
                    int lineNum = textInfo.multiLineTextList.size();
                    lineNum = lineNum > maxLineNum ? maxLineNum : lineNum;
                    float lineHeight = textInfo.curLineHeight;
                    float curWordSpacing = isLineAutoScale ? autoTextInfo.getWordSpacingPercent() * lineHeight : 0;
                    float curLineSpacing = isLineAutoScale ? autoTextInfo.getLineSpacingPercent() * lineHeight : 0;
                    // Without isAddText, the width stays 1, so only the height is tested and the
                    // width is taken as handled by wrapping.
                    int maxTextWidth = 1;
                    if (isAddText) {
                        maxTextWidth = 0;
                        for (String str : textInfo.multiLineTextList) {
                            int lineLength = str.length();
                            // Line width is the gaps between its glyphs plus the glyph widths,
                            // truncated to an int.
                            int lineWidth = (int) ((lineLength - 1) * curWordSpacing);
                            for (int index = 0; index < lineLength; index++) {
                                float[] ws = new float[1];
                                paint.getTextWidths(String.valueOf(str.charAt(index)), ws);
                                lineWidth += ws[0];
                            }
                            if (maxTextWidth < lineWidth) {
                                maxTextWidth = lineWidth;
                            }
                        }
                    }
                    textRect.right = maxTextWidth;
                    // Block height; for example, 3 lines of 40 px with spacing 8 gives 120 + 16 =
                    // 136.
                    float textHeightAll = lineHeight * lineNum + (lineNum > 0 ? curLineSpacing * (lineNum - 1) : 0);
                    textRect.bottom = textHeightAll;
                    // An empty layout rectangle contains nothing, so every size is then reported
                    // too big.
                    return availableSpace.contains(textRect) ? -1 : 1;
                }
            };
            int fit = sizeTester.onTestSize(mid, rect, text, autoTextInfo);
            // The size fits, so the search moves up; when the loop then ends, mid equals the last
            // fitting size.
            if (fit < 0) {
                int next = mid + 1;
                mid = start;
                start = next;
            } else if (fit > 0) {
                end = mid - 1;
                mid = end;
            } else {
                return mid;
            }
        }
        return mid;
    }

    /**
     * Passes a null entity to the info and refits.
     */
    public void resetFont() {
        setTextTypeface(null);
    }

    public void resetColor() {
        setAutoTextColor(null);
    }

    /**
     * Each setter call below refits and invalidates on its own, so fitting runs five times; 80 and
     * 0 are the alpha and shadow reset values.
     */
    public void resetAlign() {
        setTargetTextAlignType(getTextAlignType());
        setWordSpacingPercent(getDefaultWordSpacingPercent());
        setLineSpacingPercent(getDefaultLineSpacingPercent());
        setTextAlpha(80);
        setTextShadow(0);
    }

    public void setAutoText(String text) {
        setAutoText(false, text);
    }

    public void setAutoText(boolean isAddText, String text) {
        // Null text is stored as "". This path uses the static updateUI and then invalidates the
        // view. Without an info object, the text is dropped.
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setText(text == null ? "" : text);
            // isAddText is passed through to fitting, which then stores one below the size it
            // found.
            updateUI(isAddText, mAutoTextInfo);
            invalidate();
        }
    }

    public String getAutoText() {
        // Returns an empty string when no info is attached.
        return mAutoTextInfo != null ? mAutoTextInfo.getText() : "";
    }

    /**
     * Every info-backed setter comes here; fitting runs with isAddText false before the redraw is
     * requested.
     */
    private void updateUI() {
        updateUI(mAutoTextInfo);
        invalidate();
    }

    public static void updateUI(AutoTextInfo autoTextInfo) {
        updateUI(false, autoTextInfo);
    }

    /**
     * 最外层的方法
     */
    public static void updateUI(boolean isAddText, AutoTextInfo autoTextInfo) {
        // Does nothing while no info is given.
        if (TextUtil.isNull(autoTextInfo)) {
            return;
        }
        int width = autoTextInfo.getLayoutWidth();
        int height = autoTextInfo.getLayoutHeight();
        String text = autoTextInfo.getText();
        autoTextInfo.preCheck();

        LogUtil.d(TAG, "text:" + text);
        Paint curPaint = autoTextInfo.getCurPaint();
        // First wraps at the info's current size to decide whether a search is needed.
        TextInfo textInfo = getMultiLineText(autoTextInfo, autoTextInfo.getText(), curPaint, autoTextInfo.getCurSize(), autoTextInfo.getLayoutWidth(), autoTextInfo.getLayoutHeight());
        List<String> multiLineTextList = textInfo.multiLineTextList;
        int lineNum = multiLineTextList.size();
        autoTextInfo.handleCurPaint();
        // Search runs when auto-to-max is on or when line count times line height exceeds the
        // height, e.g. 4 × 30 = 120 > 100. This check ignores line spacing and maxLineNum;
        // otherwise the current size is kept.
        if (autoTextInfo.isAutoToMaxSize() || multiLineTextList.size() * textInfo.curLineHeight > height) {
            if (TextUtil.isValidate(text)) {
                LogUtil.d(TAG, "lineNum:" + lineNum);

                int minSize = autoTextInfo.getMinSize();
                int maxSize = autoTextInfo.getMaxSize();

                // The available box at the origin, sized to the layout.
                final RectF rect = new RectF(0, 0, width, height);

                int finalSize = binarySearch(isAddText, minSize, maxSize, rect, text, autoTextInfo);

                // Clamps the search result into min..max; a result of minSize - 1 means no size
                // fit, and it becomes minSize.
                if (finalSize < minSize) {
                    finalSize = minSize;
                } else if (finalSize > maxSize) {
                    finalSize = maxSize;
                }

                LogUtil.d(TAG, "curFont:" + autoTextInfo.getCurFont() + ", minSize:" + minSize + ", maxSize:" + maxSize + ", finalSize:" + finalSize);

                // With isAddText, one below the found size is stored; for example, 17 becomes 16.
                autoTextInfo.setCurSize(isAddText ? finalSize - 1 : finalSize);
                autoTextInfo.handleCurPaint();
            }
        }
    }

    /**
     * Its only implementation is the anonymous class in binarySearch, which returns only -1 or 1.
     */
    private interface SizeTester {
        /**
         * @param suggestedSize  字体
         * @param availableSpace text所在的RectF
         * @return
         * <ul>
         * <li>-1: too small, need to auto enlarge</li>
         * <li>0: fit</li>
         * <li>1: too big, need to auto shrink</li>
         * </ul>
         */
        public int onTestSize(int suggestedSize, RectF availableSpace, String text, AutoTextInfo atInfo);
    }

    /**
     * Wraps using a copy of the paint set to sizeUp, and records the line height at that size
     * alongside the lines.
     */
    private static TextInfo getMultiLineText(AutoTextInfo autoTextInfo, String text, Paint paint, float sizeUp, int width, int height) {
        TextInfo textInfo = new TextInfo();
        // Copying matters because updateUI passes the info's live paint, which setTextSize would
        // otherwise change.
        Paint textPaint = new Paint(paint);
        textPaint.setTextSize(sizeUp);
        textInfo.curLineHeight = Painter.getLineHeight(textPaint.getFontMetrics());
        textInfo.multiLineTextList = new ArrayList<>();
        List<StringBuilder> list = getMultiLineText(autoTextInfo, text, textPaint, width);
        if (TextUtil.isValidate(list)) {
            for (StringBuilder builder : list) {
                textInfo.multiLineTextList.add(builder.toString());
            }
        }
        return textInfo;
    }

    /**
     * Splits text into lines; each line is a mutable builder, and getMultiLineText's six-argument
     * form converts them to strings.
     */
    private static List<StringBuilder> getMultiLineText(AutoTextInfo autoTextInfo, String text, Paint paint, float width) {
        StringBuilder line = new StringBuilder();
        List<StringBuilder> wrappedLines = new ArrayList<>();
        switch (autoTextInfo.getDirectionType()) {
            case AlignModel.ITextDirectionType.VerticalType:
                // Vertical columns break only at newlines with no width check; String.split drops
                // trailing empty pieces, while "a\n\nb" still yields an empty middle column.
                String[] lines = text.split("\n");
                for (String lineStr : lines) {
                    wrappedLines.add(new StringBuilder(lineStr));
                }
                break;
            case AlignModel.ITextDirectionType.HorizontalType:
            default:
                // Greedy wrap, one character at a time.
                int length = text.length();
                float[] txtWidths = new float[length];
                for (int index = 0; index < length; index++) {
                    char c = text.charAt(index);
                    float[] ws = new float[1];
                    paint.getTextWidths(String.valueOf(c), ws);
                    txtWidths[index] = ws[0];
                }
                float lineHeight = Painter.getLineHeight(paint.getFontMetrics());
                // Spacing is scaled by the line height at this paint's size.
                float curWordSpacing = isWordAutoScale ? autoTextInfo.getWordSpacingPercent() * lineHeight : 0;

                float curWidth = 0;
                for (int index = 0; index < length; index++) {
                    char c = text.charAt(index);
                    float realWidth = curWidth + txtWidths[index];
                    // A glyph fits only when it ends strictly before the width. With width 100, 30
                    // px glyphs and spacing 5, the second glyph ends at 65 and fits, the third
                    // would end at 100 and wraps, so two glyphs go on each line.
                    if (realWidth < width) {
                        // A newline always ends the line and is never stored in it.
                        if (c == '\n') {
                            wrappedLines.add(line);
                            line = new StringBuilder();
                            curWidth = 0;
                        } else {
                            line.append(c);
                            curWidth = realWidth + curWordSpacing;
                        }
                    } else {
                        if (c == '\n') {
                            wrappedLines.add(line);
                            line = new StringBuilder();
                            curWidth = 0;
                        } else {
                            // An overflowing glyph starts a new line; if the current line is still
                            // empty because the glyph alone exceeds the width, an empty line is
                            // added first.
                            curWidth = 0;
                            wrappedLines.add(line);
                            line = new StringBuilder();
                            line.append(c);
                            curWidth = txtWidths[index] + curWordSpacing;
                        }
                    }
                }

                // StringBuilder uses identity equality and every added builder is replaced at
                // once, so the last line is always added, even when empty; text ending in a
                // newline, or empty text, yields a trailing empty line.
                if (!wrappedLines.contains(line)) {
                    wrappedLines.add(line);
                }

                break;
        }

        return wrappedLines;
    }

    public AutoTextInfo getAutoTextInfo() {
        return mAutoTextInfo;
    }

    /**
     * Like the other info-backed setters, stores the value in the info, then refits and
     * invalidates.
     */
    public void setTextAlpha(int progress) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setTextAlpha(progress);
            updateUI();
        }
    }

    public void setDirectionType(int directionType) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setDirectionType(directionType);
            updateUI();
        }
    }

    public void setTextShadow(int progress) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setTextShadow(progress);
            updateUI();
        }
    }

    public void setTextTypeface(AddFontEntity entity) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setTextTypeface(entity);
            updateUI();
        }
    }

    public void setAutoTextColor(AddColorEntity colorEntity) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setTextColor(colorEntity);
            updateUI();
        }
    }

    public int getDirectionType() {
        // Without an info object this reports HorizontalType.
        return mAutoTextInfo != null ? mAutoTextInfo.getDirectionType() : AlignModel.ITextDirectionType.HorizontalType;
    }

    /**
     * The default and current spacing getters report 0 when no info is attached.
     */
    public float getDefaultWordSpacingPercent() {
        return mAutoTextInfo != null ? mAutoTextInfo.getDefaultWordSpacingPercent() : 0f;
    }

    public float getDefaultLineSpacingPercent() {
        return mAutoTextInfo != null ? mAutoTextInfo.getDefaultLineSpacingPercent() : 0f;
    }

    public float getWordSpacingPercent() {
        return mAutoTextInfo != null ? mAutoTextInfo.getWordSpacingPercent() : 0f;
    }

    public float getLineSpacingPercent() {
        return mAutoTextInfo != null ? mAutoTextInfo.getLineSpacingPercent() : 0f;
    }

    public void setWordSpacingPercent(float wordSpacingPercent) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setWordSpacingPercent(wordSpacingPercent);
            updateUI();
        }
    }

    public void setLineSpacingPercent(float lineSpacingPercent) {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.setLineSpacingPercent(lineSpacingPercent);
            updateUI();
        }
    }

    public AddColorEntity getAddColorEntity() {
        return mAutoTextInfo != null ? mAutoTextInfo.getAddColorEntity() : null;
    }

    public AddFontEntity getAddFontEntity() {
        return mAutoTextInfo != null ? mAutoTextInfo.getAddFontEntity() : null;
    }

    public int getAlphaProgress() {
        return mAutoTextInfo != null ? mAutoTextInfo.getAlphaProgress() : 0;
    }

    public int getShadowProgress() {
        return mAutoTextInfo != null ? mAutoTextInfo.getShadowProgress() : 0;
    }

    /**
     * Only attaches the info; nothing is fitted or redrawn until refresh or a setter runs.
     */
    public void setAutoTextInfo(AutoTextInfo autoTextInfo) {
        this.mAutoTextInfo = autoTextInfo;
    }

    /**
     * Lets the info recompute its own state, then refits and redraws.
     */
    public void refresh() {
        if (mAutoTextInfo != null) {
            mAutoTextInfo.refresh();
            updateUI();
        }
    }

    /**
     * Returns null when no info is attached.
     */
    public Paint getCurPaint() {
        return mAutoTextInfo != null ? mAutoTextInfo.getCurPaint() : null;
    }

    public int getTargetTextAlignType() {
        return mAutoTextInfo != null ? mAutoTextInfo.getTargetTextAlignType() : 0;
    }

    /**
     * resetAlign uses this value as the reset target alignment; it is 0 when no info is attached.
     */
    public int getTextAlignType() {
        return mAutoTextInfo != null ? mAutoTextInfo.getTextAlignType() : 0;
    }

    public void setTargetTextAlignType(int targetTextAlignType) {
        if(mAutoTextInfo != null) {
            mAutoTextInfo.setTargetTextAlignType(targetTextAlignType);
            updateUI();
        }
    }

    public boolean isSelectEdit() {
        return isSelectEdit;
    }

    /**
     * Only redraws, since the frame does not change the fitted size.
     */
    public void setSelectEdit(boolean selectEdit) {
        isSelectEdit = selectEdit;
        invalidate();
    }

    /**
     * Pairs the wrapped lines with the line height at the size at which they were wrapped.
     */
    public static class TextInfo {
        public List<String> multiLineTextList;
        public float curLineHeight;
    }
}
