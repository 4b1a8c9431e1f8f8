/*
 * Shows, hides and toggles the soft keyboard through the system InputMethodManager, which is
 * fetched from the given context on each call.
 */
package com.welraria.g2u.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class InputMethodManagerUtil {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void ShowKeyboard(View view) {
        // Focus comes first because showSoftInput acts on the view that has focus; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void HideKeyboard(View view) {
        // Hiding goes by the view's window token, so any attached view in the same window will do.
        imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity, View view) {
        view.requestFocus();
        imm(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard of the focused view, if there is one.
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard through the activity window, focused view or not.
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // The decor view still gives a window token when nothing has focus, whereas hideSoftInput
        // does nothing in that case.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        imm(activity).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void toggleSoftInput(Context context) {
        // When the keyboard is hidden it is shown with SHOW_FORCED; when it is shown it is hidden
        // only if it was opened implicitly.
        imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
