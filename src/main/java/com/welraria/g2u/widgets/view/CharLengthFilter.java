/*
 * Limits input by a weighted length: a string counts its length plus what TextUtil.getGBKCount
 * returns for it, and a character that TextUtil.isGBK accepts costs two units. When an edit would
 * go over the limit, the filter keeps characters of the inserted text in order until the remaining
 * budget runs out. If either caught exception occurs, the input passes unchanged.
 */
package com.welraria.g2u.widgets.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.welraria.g2u.utils.TextUtil;

import java.io.UnsupportedEncodingException;

public class CharLengthFilter extends InputFilter.LengthFilter {


    private int maxEn;

    public CharLengthFilter(int max) {
        super(max);
        maxEn = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text that survives the edit is everything before dstart plus everything after
            // dend, since the range being replaced drops out.
            String keptDest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            int destCount = keptDest.length() + TextUtil.getGBKCount(keptDest);
            int sourceCount = source.toString().length() + TextUtil.getGBKCount(source.toString());
            if (destCount + sourceCount > maxEn) {
                // Budget left for the insertion. For example, a limit of 10 with 7 kept units
                // leaves 3, so pasting two GBK characters keeps the first (3−2=1); the second
                // drives the budget to −1 and is not appended.
                int maxSourceCount = maxEn - destCount;
                String returnSource = "";
                int i = 0;
                while (maxSourceCount > 0) {
                    char sourceContent = source.charAt(i);
                    if (TextUtil.isGBK(String.valueOf(sourceContent))) {
                        maxSourceCount = maxSourceCount - 2;
                        if (maxSourceCount >= 0) {
                            returnSource = returnSource + sourceContent;
                        }
                    } else {
                        returnSource = returnSource + sourceContent;
                        maxSourceCount = maxSourceCount - 1;
                    }
                    i = i + 1;
                }
                return returnSource;
            } else {
                return source;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException o) {
            o.printStackTrace();
        }
        return source;
    }


}
