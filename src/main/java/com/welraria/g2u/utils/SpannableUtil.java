/*
 * Builds colored text in several ways. One overload colors a half-open index range and can add a
 * click span there. Template overloads format a value into a string and color its first
 * characters. The highlight methods color every literal or case-insensitive regex match of a
 * search string.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtil {
    /**
     * 针对指定区间的文字进行颜色变化
     *
     * @param context    上下文
     * @param totalValue 全部内容的字符串
     * @param startIndex 开始下标
     * @param endIndex   结束下标
     */
    public static Spannable getColorSpanValue(@NonNull Context context,
                                              @NonNull String totalValue,
                                              int startIndex, int endIndex,
                                              @ColorRes int colorRes,
                                              ClickableSpan clickableSpan) {
        // The range is half-open: start 2 and end 5 color chars 2, 3 and 4, and indexes outside
        // the text make setSpan throw.
        SpannableString ss = new SpannableString(totalValue);
        // The resource id is resolved to a color int through the context's resources.
        ForegroundColorSpan foregroundColorSpan =  new ForegroundColorSpan(context.getResources().getColor(colorRes));
        ss.setSpan(foregroundColorSpan, //需要加变色的文本
                startIndex,      //加变色文本的开始位置
                endIndex,        //加变色文本的结束位置
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (clickableSpan != null) {
            // Reuses the colored range; a TextView needs a movement method such as
            // LinkMovementMethod for the span to receive clicks.
            ss.setSpan(clickableSpan, //点击事件
                    startIndex,      //加点击文本的开始位置
                    endIndex,        //加点击文本的结束位置
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    /**
     * 针对指定区间的文字进行颜色变化
     *
     * @param context    上下文
     * @param totalValue 全部内容的字符串
     * @param startIndex 开始下标
     * @param endIndex   结束下标
     */
    public static Spannable getColorSpanValue(@NonNull Context context,
                                              @NonNull String totalValue,
                                              int startIndex, int endIndex,
                                              @ColorRes int colorRes) {
        return getColorSpanValue(context, totalValue, startIndex, endIndex, colorRes, null);
    }

    /**
     * 数字value按格式填入content模板
     *
     * @param context 上下文
     * @param content 模板内容
     * @param value   需要加变色的内容
     */
    public static Spannable getColorSpanValue(@NonNull Context context,
                                              @NonNull String content, int value,
                                              @ColorRes int colorRes) {
        // The number is turned into text, e.g. ("%s items", 12) gives "12 items" with "12"
        // colored.
        return getColorSpanValue(context, content, "" + value, colorRes);
    }

    /**
     * 字符串value按格式填入content模板，前value.length()个字符变色
     *
     * @param context 上下文
     * @param content 模板内容
     * @param value   需要加变色的内容
     */
    public static Spannable getColorSpanValue(@NonNull Context context,
                                              @NonNull String content, String value,
                                              @ColorRes int colorRes) {
        // The placeholder should open the template for the colored chars to be the value itself.
        return getColorSpanValue(context, String.format(content, value), 0, value.length(), colorRes);
    }

    /**
     * Literal, case-sensitive search whose matches don't overlap, e.g. content "aa" in "aaaa"
     * gives spans 0..2 and 2..4.
     */
    @Deprecated
    public static Spannable getHighlightSpan(String value, String content, int color) {
        try {
            // An empty content would make indexOf return the same index forever, since end would
            // equal index; the text is returned uncolored instead.
            if (TextUtils.isEmpty(content)) {
                return new SpannableString(value);
            }
            SpannableString ss = new SpannableString(value);
            int index = 0;
            // The loop ends once indexOf returns -1.
            while (index >= 0) {
                index = value.indexOf(content, index);
                if (index >= 0) {
                    int end = index + content.length();
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    ss.setSpan(foregroundColorSpan, //需要加变色的文本
                            index,      //加变色文本的开始位置
                            end,        //加变色文本的结束位置
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    index = end;
                }

            }
            return ss;

        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(value);
        }
    }

    /**
     * 按正则忽略大小写匹配content，匹配部分设为color颜色
     *
     * @return Spannable
     */
    public static Spannable getHighlightSpan(String value, String content, int color, int flags) {

        // Null or empty value or content returns the text with no spans.
        SpannableString ss = new SpannableString(value);
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(content)) {
            return ss;
        }

        try {
            // content is treated as a regex, so chars such as '.' or '(' keep their regex meaning,
            // and an invalid pattern is caught, leaving the text uncolored. e.g. "ab" on "xAbyab"
            // colors 1..3 and 4..6.
            Matcher matcher = Pattern.compile(content, Pattern.CASE_INSENSITIVE).matcher(value);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                ss.setSpan(foregroundColorSpan, //需要加变色的文本
                        start,      //加变色文本的开始位置
                        end,        //加变色文本的结束位置
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }
}
