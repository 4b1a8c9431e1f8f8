/*
 * Switches an activity between full screen and normal mode. It slides a view up or down by its own
 * height over 500 ms and sets or clears the window's full-screen flag. The fullScreen field holds
 * the current mode and turns each animated call into a no-op when already in the target mode.
 * Entering sets the flag only after the slide ends, while leaving clears it before the slide
 * starts. The static helpers act on the window directly and never touch the field.
 */
package com.welraria.g2u.support.compat;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welraria.g2u.utils.ViewUtil;

public class ActivityTheme {
    private Activity activity;
    /**
     * Changes only when an animation ends, so while a slide is running it still holds the old
     * mode.
     */
    private boolean fullScreen = false;

    public ActivityTheme(Activity activity, boolean defaultIsFullScreen) {
        this.activity = activity;
        this.fullScreen = defaultIsFullScreen;
    }

    public void enterFullScreenAnim(final View translateView, final OnAnimationEndListener listener) {
        if (fullScreen) {
            return;
        }
        // Moves from 0 to minus the view's height, so a 120 px view ends at -120, fully above its
        // top edge. The height is read now, so a view not yet laid out reports 0 and does not
        // move.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(translateView, "translationY", 0, -translateView.getHeight()).setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On Android a cancelled animator also calls onAnimationEnd, so the mode and the
                // window flag switch then as well.
                fullScreen = true;
                setFullScreen(activity);
                if (null != listener) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        objectAnimator.start();
    }

    public void quitFullScreenAnim(final View translateView, final OnAnimationEndListener listener) {
        if (!fullScreen) {
            return;
        }
        // The flag is cleared before the slide, so the status bar returns while the view moves
        // back down.
        quitFullScreen(activity);
        // Starts at minus the height, which matches where enterFullScreenAnim left the view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(translateView, "translationY", -translateView.getHeight(), 0).setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fullScreen = false;
                if (null != listener) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        objectAnimator.start();

    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void quitFullScreen(Activity activity) {
        final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clears only the full-screen bit and keeps the other flags, then drops
        // FLAG_LAYOUT_NO_LIMITS, which smoothSwitchScreen adds.
        attrs.flags &=(~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Acts only on API 21 and above, and only when the navigation bar height is zero or less. It
     * pads the content by the status bar height and adds a strip of that height in the status bar
     * color to the decor view. Each call adds another strip.
     */
    public static void smoothSwitchScreen(Activity activity) {
        int navigationBarHeight = ViewUtil.getNavigationBarHeight(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && navigationBarHeight <= 0) {
            ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
            int statusHeight;
            // If the dimen is not found, the identifier is 0 and getDimensionPixelSize throws
            // Resources.NotFoundException.
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusHeight = activity.getResources().getDimensionPixelSize(identifier);
            mContentView.setPadding(0, statusHeight, 0, 0);
            View view = new View(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
            view.setLayoutParams(params);
            view.setBackgroundColor(activity.getWindow().getStatusBarColor());
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Called after the enter or quit slide finishes and after the mode field has been updated.
     */
    public interface OnAnimationEndListener {
        void onAnimationEnd(Animator animator);
    }
}
