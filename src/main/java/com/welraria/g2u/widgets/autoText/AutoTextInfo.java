/*
 * Holds the style state of one auto-sized text item: default and current font, color and size,
 * spacing percents, alignment, line counts, alpha and shadow progress, layout size, and a cached
 * Paint. Setters only store values and raise one change flag per aspect. handleCurPaint later
 * folds every pending change into the Paint at once, clears the flags, and asks Painter for the
 * min and max text size and line height that go with it. The font, color and spacing default
 * setters also overwrite the matching current value, so copy sets defaults before current values.
 * The Paint is created lazily by preCheck or replaced by refresh and refreshPaint.
 */
package com.welraria.g2u.widgets.autoText;

import android.graphics.Color;
import android.graphics.Paint;

import com.welraria.g2u.App;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.LogUtil;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AutoTextInfo implements Serializable{
    @Expose
    private String defaultFont;
    @Expose
    private String defaultFontName;
    @Expose
    private int defaultColor;
    @Expose
    private float defaultWordSpacingPercent;
    @Expose
    private float defaultLineSpacingPercent;
    @Expose
    private int defaultLineNum = 1;
    @Expose
    private int maxLineNum = 1;
    @Expose
    private int directionType = AlignModel.ITextDirectionType.HorizontalType;

    @Expose
    private String curFont;
    @Expose
    private String curFontName;
    @Expose
    private int curColor;
    @Expose
    private float curSize;

    @Expose
    private int textAlignType;
    @Expose
    private int targetTextAlignType;

    @Expose
    private String text;

    @Expose
    private float wordSpacingPercent;

    @Expose
    private float lineSpacingPercent;

    @Expose
    private boolean isChangeWordSpacing = false;

    @Expose
    private boolean isChangeLineSpacing = false;

    @Expose
    private boolean isChangeAlpha = false;
    @Expose
    private boolean isChangeShadow = false;
    @Expose
    private boolean isChangeFont = false;
    @Expose
    private boolean isChangeSize = false;
    @Expose
    private boolean isChangeColor = false;

    @Expose
    private boolean isAutoToMaxSize = false;

    private Paint curPaint = null;

    @Expose
    private float curTextHeight = -1;

    @Expose
    private int minSize = -1;

    @Expose
    private int maxSize = -1;

    @Expose
    private int layoutWidth;

    @Expose
    private int layoutHeight;

    @Expose
    private AddFontEntity addFontEntity;

    @Expose
    private AddColorEntity addColorEntity;

    @Expose
    private int alphaProgress = 80;

    @Expose
    private int shadowProgress = 0;

    @Expose
    public static float WordSpacingPercentDelta = 0.01f;

    @Expose
    public static float LineSpacingPercentDelta = 0.01f;

    public AutoTextInfo() {
        super();
    }

    public AutoTextInfo(AutoTextInfo textInfo) {
        // Goes through copy, so a null source leaves every field at its declared default, and a
        // non-null source leaves all change flags raised.
        copy(textInfo);
    }

    public void preCheck() {
        // Creates the paint only when it is absent, so repeated calls keep one Paint object and
        // any settings handleCurPaint already applied.
        if (curPaint == null) {
            LogUtil.d("Painter", "preCheck");
            curPaint = Painter.getDefaultPaint(App.getContext(), this);
        }
    }

    public void refresh() {
        // Unlike preCheck this always replaces the paint, and it leaves the change flags as they
        // are.
        curPaint = Painter.getDefaultPaint(App.getContext(), this);
    }

    public void handleCurPaint() {
        // Ensures curPaint exists before the setters below write to it.
        preCheck();
        // One raised flag is enough to reapply every paint property, not only the one that
        // changed; with no flag raised, the paint and the computed sizes are left untouched.
        if (isChangeSize() || isChangeAlpha() || isChangeShadow() || isChangeColor() || isChangeFont() || isChangeWordSpacing() || isChangeLineSpacing()) {
            // Flags are lowered before the paint is updated, so each pending change is applied
            // once per call.
            setChangeSize(false);
            setChangeAlpha(false);
            setChangeShadow(false);
            setChangeColor(false);
            setChangeFont(false);
            setChangeWordSpacing(false);
            setChangeLineSpacing(false);
            curPaint.setTextSize(getCurSize());
            curPaint.setColor(getCurColor());
            // getCurFont passes an empty string rather than null when no current font is set.
            curPaint.setTypeface(Painter.readFont(App.getContext(), getDefaultFont(), getCurFont()));
            // Example: progress 0 gives 20 * 255 / 100 = 51, progress 30 gives 50 * 255 / 100 =
            // 127 after integer division, and progress 80 gives 255.
            int alpha = (getAlphaProgress() + 20) * 255 / 100;
            // The clamp keeps progress values above 80 or below -20 inside the 0 to 255 alpha
            // range.
            if (alpha > 255) {
                alpha = 255;
            } else if (alpha < 0) {
                alpha = 0;
            }
            // Must follow setColor, because Paint.setColor replaces the alpha with the color's own
            // alpha.
            curPaint.setAlpha(alpha);
            // Half-transparent black, used for every shadow.
            final int color = Color.argb(127, 0, 0, 0);
            // Radius is 5 whenever progress is non-zero and 0 otherwise, and progress doubles as
            // both x and y offset, so progress 3 shifts the shadow 3 pixels right and down.
            curPaint.setShadowLayer( getShadowProgress() == 0 ? 0: 5f, getShadowProgress(), getShadowProgress(), color);

            // Computed after size, color, typeface and alpha are set on curPaint, since Painter
            // receives this object with the updated paint.
            int minSize = Painter.getMinSize(App.getContext(), this);
            setMinSize(minSize);
            // With the line limit equal to the default line count, the maximum size is set equal
            // to the minimum and Painter.getMaxSize is not called.
            if (getMaxLineNum() == getDefaultLineNum()) {
                setMaxSize(minSize);
            } else {
                int maxSize = Painter.getMaxSize(App.getContext(), this);
                setMaxSize(maxSize);
            }
            // Height of one line, taken from the metrics of the fully configured paint.
            float lineHeight = Painter.getLineHeight(curPaint.getFontMetrics());
            setCurTextHeight(lineHeight);
        }
    }

    public String getDefaultFont() {
        return defaultFont;
    }

    /**
     * Also makes the default the current font and raises the font flag.
     */
    public void setDefaultFont(String defaultFont, String defaultFontName) {
        this.defaultFont = defaultFont;
        this.defaultFontName = defaultFontName;
        setCurFont(this.defaultFont, this.defaultFontName);
        setChangeFont(true);
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    /**
     * Also resets the current color to this default, raising the color flag.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        setCurColor(this.defaultColor);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, leaving both
     * colors unchanged.
     */
    public void setDefaultColor(String defaultColor) {
        this.defaultColor = Color.parseColor(defaultColor);
        setCurColor(this.defaultColor);
    }

    public int getDefaultLineNum() {
        return defaultLineNum;
    }

    public void setDefaultLineNum(int defaultLineNum) {
        this.defaultLineNum = defaultLineNum;
    }

    public String getCurFont() {
        if (null == curFont) {
            return "";
        }
        return curFont;
    }

    public void setCurFont(String curFont, String curFontName) {
        this.curFont = curFont;
        this.curFontName = curFontName;
        setChangeFont(true);
    }

    public int getCurColor() {
        return curColor;
    }

    public void setCurColor(int curColor) {
        this.curColor = curColor;
        setChangeColor(true);
    }

    public float getCurSize() {
        return curSize;
    }

    public void setCurSize(float curSize) {
        this.curSize = curSize;
        setChangeSize(true);
    }

    public void setTextAlpha(int alphaProgress) {
        this.alphaProgress = alphaProgress;
        setChangeAlpha(true);
    }

    public void setTextShadow(int shadowProgress) {
        this.shadowProgress = shadowProgress;
        setChangeShadow(true);
    }

    /**
     * Falls back to the default font when no entity is given.
     */
    public void setTextTypeface(AddFontEntity addFontEntity) {
        // The entity is kept as given, even when null, so copy can pass it on to another instance.
        this.addFontEntity = addFontEntity;
        setCurFont(null == addFontEntity ? defaultFont : addFontEntity.getFileName(), null == addFontEntity ? defaultFontName : addFontEntity.getFontName());
    }

    /**
     * Changes only the current font; the stored font entity keeps whatever it held before.
     */
    public void setTextTypeface(String font, String fontName) {
        this.setCurFont(font, fontName);
    }

    /**
     * A null entity falls back to the default color; the entity is stored as given for copy to
     * pass on.
     */
    public void setTextColor(AddColorEntity addColorEntity) {
        this.addColorEntity = addColorEntity;
        setCurColor(null == addColorEntity ? defaultColor : addColorEntity.getColor());
    }

    public float getDefaultWordSpacingPercent() {
        return defaultWordSpacingPercent;
    }

    /**
     * Also resets the current word spacing to this default and raises its flag, as the line
     * spacing default setter does for line spacing.
     */
    public void setDefaultWordSpacingPercent(float defaultWordSpacingPercent) {
        this.defaultWordSpacingPercent = defaultWordSpacingPercent;
        setWordSpacingPercent(this.defaultWordSpacingPercent);
    }

    public float getDefaultLineSpacingPercent() {
        return defaultLineSpacingPercent;
    }

    public void setDefaultLineSpacingPercent(float defaultLineSpacingPercent) {
        this.defaultLineSpacingPercent = defaultLineSpacingPercent;
        setLineSpacingPercent(this.defaultLineSpacingPercent);
    }

    public float getWordSpacingPercent() {
        return wordSpacingPercent;
    }

    public void setWordSpacingPercent(float wordSpacingPercent) {
        this.wordSpacingPercent = wordSpacingPercent;
        setChangeWordSpacing(true);
    }

    public float getLineSpacingPercent() {
        return lineSpacingPercent;
    }

    public void setLineSpacingPercent(float lineSpacingPercent) {
        this.lineSpacingPercent = lineSpacingPercent;
        setChangeLineSpacing(true);
    }

    public boolean isChangeFont() {
        return isChangeFont;
    }

    public void setChangeFont(boolean changeFont) {
        isChangeFont = changeFont;
    }

    public boolean isChangeAlpha() {
        return isChangeAlpha;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        isChangeAlpha = changeAlpha;
    }

    public boolean isChangeShadow() {
        return isChangeShadow;
    }

    public void setChangeShadow(boolean changeShadow) {
        isChangeShadow = changeShadow;
    }

    public boolean isChangeSize() {
        return isChangeSize;
    }

    public void setChangeSize(boolean changeSize) {
        isChangeSize = changeSize;
    }

    public boolean isChangeColor() {
        return isChangeColor;
    }

    public void setChangeColor(boolean changeColor) {
        isChangeColor = changeColor;
    }

    public boolean isChangeWordSpacing() {
        return isChangeWordSpacing;
    }

    public void setChangeWordSpacing(boolean changeWordSpacing) {
        isChangeWordSpacing = changeWordSpacing;
    }

    public boolean isChangeLineSpacing() {
        return isChangeLineSpacing;
    }

    public void setChangeLineSpacing(boolean changeLineSpacing) {
        isChangeLineSpacing = changeLineSpacing;
    }

    public boolean isAutoToMaxSize() {
        return isAutoToMaxSize;
    }

    public void setAutoToMaxSize(boolean autoToMaxSize) {
        isAutoToMaxSize = autoToMaxSize;
    }

    public Paint getCurPaint() {
        return curPaint;
    }

    public void setCurPaint(Paint curPaint) {
        this.curPaint = curPaint;
    }
    public float getCurTextHeight() {
        return curTextHeight;
    }

    public void setCurTextHeight(float curTextHeight) {
        this.curTextHeight = curTextHeight;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxLineNum() {
        return maxLineNum;
    }

    public void setMaxLineNum(int maxLineNum) {
        this.maxLineNum = maxLineNum;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public String getText() {
        // Returns an empty string rather than null, so copy never carries null text into another
        // instance.
        if (null == text) {
            return "";
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AddFontEntity getAddFontEntity() {
        return addFontEntity;
    }

    public AddColorEntity getAddColorEntity() {
        return addColorEntity;
    }

    public int getAlphaProgress() {
        return alphaProgress;
    }

    public int getShadowProgress() {
        return shadowProgress;
    }

    public int getTextAlignType() {
        return textAlignType;
    }

    public int getTargetTextAlignType() {
        return targetTextAlignType;
    }

    /**
     * Overwrites the target too, so call setTargetTextAlignType afterwards if the two should
     * differ.
     */
    public void setTextAlignType(int textAlignType) {
        this.textAlignType = textAlignType;
        setTargetTextAlignType(this.textAlignType);
    }

    public void setTargetTextAlignType(int targetTextAlignType) {
        this.targetTextAlignType = targetTextAlignType;
    }

    public int getDirectionType() {
        return directionType;
    }

    public void setDirectionType(int directionType) {
        this.directionType = directionType;
    }

    public String getDefaultFontName() {
        return defaultFontName;
    }

    public void setDefaultFontName(String defaultFontName) {
        this.defaultFontName = defaultFontName;
    }

    public String getCurFontName() {
        return curFontName;
    }

    public void setCurFontName(String curFontName) {
        this.curFontName = curFontName;
    }

    /**
     * Order matters: defaults are set first because their setters overwrite the current font,
     * color and spacing, and the current values copied afterwards replace them.
     */
    public void copy(AutoTextInfo textInfo) {
        if (null == textInfo) {
            return;
        }
        // Sets the current font and color to the source's defaults for now; later steps replace
        // them with the source's current values.
        setDefaultFont(textInfo.getDefaultFont(), textInfo.getDefaultFontName());
        setDefaultColor(textInfo.getDefaultColor());
        setDefaultLineNum(textInfo.getDefaultLineNum());
        setMaxLineNum(textInfo.getMaxLineNum());
        // Writes both alignment fields from the source's base type, and the target step below then
        // restores the source's own target.
        setTextAlignType(textInfo.getTextAlignType());
        setDefaultWordSpacingPercent(textInfo.getDefaultWordSpacingPercent());
        setDefaultLineSpacingPercent(textInfo.getDefaultLineSpacingPercent());
        setTargetTextAlignType(textInfo.getTargetTextAlignType());

        // Overrides the spacing that the default setters just copied into the current values.
        setWordSpacingPercent(textInfo.getWordSpacingPercent());
        setLineSpacingPercent(textInfo.getLineSpacingPercent());

        // Every setter here raises its change flag, so the next handleCurPaint rebuilds the paint.
        // The entities are copied first, so the current font and color copied after them are kept.
        setTextColor(textInfo.getAddColorEntity());
        setTextTypeface(textInfo.getAddFontEntity());
        setCurFont(textInfo.getCurFont(), textInfo.getCurFontName());
        setCurColor(textInfo.getCurColor());
        setCurSize(textInfo.getCurSize());
        setText(textInfo.getText());
        setTextAlpha(textInfo.getAlphaProgress());
        setTextShadow(textInfo.getShadowProgress());
        // The paint, layout size, min and max sizes, text height and auto-to-max-size flag are not
        // copied; since all change flags are raised, the next handleCurPaint recomputes the sizes
        // once a paint exists.
        setDirectionType(textInfo.getDirectionType());
    }

    /**
     * Layout size is stored first so the new width and height are already on this object when it
     * is passed to Painter.getDefaultPaint; the change flags are left as they are.
     */
    public void refreshPaint(int layoutWidth, int layoutHeight) {
        setLayoutWidth(layoutWidth);
        setLayoutHeight(layoutHeight);
        setCurPaint(Painter.getDefaultPaint(App.getContext(), this));
    }
}
