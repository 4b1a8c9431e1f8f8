/*
 * Shows the app's toasts. Success and error messages both go through show, so the two kinds look
 * alike, and show does nothing for a null context or empty text. showToastCommon skips that check
 * and builds its own centred TextView with the icon above the text.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts: success and error messages, and a common toast with an icon, a title and an
 * optional content line.
 */
public class G2UT {

    public static void showToastSuccess(Context context, int messageRes) {
        showToastSuccess(context, context.getString(messageRes));
    }

    public static void showToastSuccess(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToastError(Context context, int messageRes) {
        showToastError(context, context.getString(messageRes));
    }

    public static void showToastError(Context context, int titleRes, int contentRes) {
        // Title and content are joined by a line break, so "Failed" and "Try again" show as two
        // lines in one toast.
        showToastError(context, context.getString(titleRes) + "\n" + context.getString(contentRes));
    }

    public static void showToastError(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToastCommon(Context context, int iconRes, String title, String content) {
        // A null or empty content leaves just the title, with no trailing line break.
        String text = TextUtils.isEmpty(content) ? title : title + "\n" + content;
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The icon goes in the top drawable slot; an iconRes of 0 shows no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private static void show(Context context, CharSequence message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
