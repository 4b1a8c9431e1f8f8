/*
 * Shows short Snackbars. The common path loads the text from a resource when given an id and skips
 * empty text. It tints the bar with the theme's colorPrimary and white text, while the default
 * path shows an untinted bar. Showing goes through VdsAgent only if the object is a Dialog.
 */
package com.welraria.g2u.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;

public class S {

    public static void showSnackbarCommon(Activity context, @StringRes int resId) {
        // android.R.id.content is the activity's content root, used as the anchor.
        View rootView = context.findViewById(android.R.id.content);
        showSnackbarCommon(rootView, rootView.getResources().getText(resId));
    }

    public static void showSnackbarCommon(View content, @StringRes int resId) {
        showSnackbarCommon(content, content.getResources().getText(resId));
    }

    public static void showSnackbarCommon(View content, CharSequence charSequence) {
        // Null or empty text is logged and nothing is shown.
        if (TextUtils.isEmpty(charSequence)) {
            LogUtil.e("需要的Snack的内容为空=" + charSequence);
            return;
        }
        showSnackbarPrimary(content, charSequence);
    }

    public static void showSnackbarPrimary(View content, CharSequence charSequence) {
        Snackbar snackbar = Snackbar.make(content, charSequence, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();


        TypedArray ta = content.getContext().obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        // Zero is the default when the theme has no colorPrimary; the bar then keeps its default
        // look.
        int color = ta.getColor(0 /* index */, 0 /* default */);
        ta.recycle();
        if (color != 0) {
            sbView.setBackgroundColor(color);
            // An alpha of 240 out of 255 leaves the bar slightly translucent.
            sbView.getBackground().setAlpha(240);
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
        }
        // The cast through Object lets the Dialog check compile; a Snackbar is not a Dialog, so
        // show() is the branch taken.
        if (!((Object) snackbar instanceof Dialog)) {
            snackbar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) snackbar);
        }
    }

    /**
     * No empty-text check and no tint here.
     */
    public static void showSnackbarDefault(View content, CharSequence charSequence) {
        Snackbar snackbar = Snackbar.make(content, charSequence, Snackbar.LENGTH_SHORT);
        if (!((Object) snackbar instanceof Dialog)) {
            snackbar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) snackbar);
        }
    }
}
