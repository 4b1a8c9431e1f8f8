/*
 * Carries text layout settings: an alignment code, a direction code, transparency and shadow
 * progress values, and word and line spacing. Callers build it through one of two constructors and
 * can change any value later through setters. Two nested interfaces name the integer codes
 * accepted for alignment and direction. The class is Serializable, so instances can be passed
 * whole through Java serialization.
 */
package com.welraria.g2u.model;

import java.io.Serializable;

public class AlignModel implements Serializable {
    /**
     * 文字对齐方式：-1 无自动对齐方式、0 左对齐类型、1 居中对齐类型、2 右对齐类型
     */
    private int align;
    /**
     * 文字方向 ：1横向,2为竖向
     */
    private int direction;
    /**
     * 透明度
     */
    private int alphaProgress;
    /**
     * 阴影
     */
    private int shadowProgress;
    /**
     * 字间距
     */
    private int wordSpacing;
    /**
     * 行间距
     */
    private int lineSpacing;


    /**
     * Leaves wordSpacing and lineSpacing at their int default of 0; use the six-argument
     * constructor when spacing matters.
     */
    public AlignModel(int align, int direction, int alphaProgress, int shadowProgress) {
        this.align = align;
        this.direction = direction;
        this.alphaProgress = alphaProgress;
        this.shadowProgress = shadowProgress;
    }

    /**
     * Sets all six fields, so no value is left at its default.
     */
    public AlignModel(int align, int direction, int alphaProgress, int shadowProgress, int wordSpacing, int lineSpacing) {
        this.align = align;
        this.direction = direction;
        this.alphaProgress = alphaProgress;
        this.shadowProgress = shadowProgress;
        this.wordSpacing = wordSpacing;
        this.lineSpacing = lineSpacing;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAlphaProgress() {
        return alphaProgress;
    }

    public void setAlphaProgress(int alphaProgress) {
        this.alphaProgress = alphaProgress;
    }

    public int getShadowProgress() {
        return shadowProgress;
    }

    public void setShadowProgress(int shadowProgress) {
        this.shadowProgress = shadowProgress;
    }

    public int getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(int wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    @Override
    public String toString() {
        return "AlignModel{" +
                "align=" + align +
                ", direction=" + direction +
                ", alphaProgress=" + alphaProgress +
                ", shadowProgress=" + shadowProgress +
                ", wordSpacing=" + wordSpacing +
                ", lineSpacing=" + lineSpacing +
                '}';
    }

    /**
     * Names the align codes: None is -1, LeftType is 0, MiddelType is 1 and RightType is 2. These
     * are plain int constants, so align itself is not restricted to them.
     */
    public interface ITextAlignType {
        int LeftType = 0;
        int MiddelType = 1;
        int RightType = 2;
        int None = -1;
    }

    /**
     * 横向
     * 纵向
     */
    public interface ITextDirectionType {
        /**
         * HorizontalType is 1 and VerticalType is 2, matching the values the direction field is
         * documented to hold.
         */
        int HorizontalType = 1;
        int VerticalType = 2;
    }

}
