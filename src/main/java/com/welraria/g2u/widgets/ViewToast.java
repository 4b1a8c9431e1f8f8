/*
 * Shows a given view inside a cancelable dialog as a toast-like popup that fades in, holds, fades
 * out and then cancels the dialog. One shared instance is kept for the most recent context, and
 * setView and setDuration configure it. show runs the animation only when the context, or the base
 * context it wraps, is an Activity that is not finishing. Starting again cancels the running
 * sequence first.
 */
package com.welraria.g2u.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.growingio.android.sdk.agent.VdsAgent;

@Deprecated
public class ViewToast {

    /**
     * Duration in milliseconds given to the whole animator sequence; the default is one second.
     */
    private long mDuration = 1000;
    private AnimatorSet mToastAnimator;
    private View mView;
    private Context mContext;
    private static ViewToast mInstance;
    private Dialog mDialog;

    private ViewToast(Context context) {
        mContext = context;
        mDialog = new Dialog(mContext);
        mDialog.setCancelable(true);
    }

    /**
     * A call with a different context replaces the shared instance with one bound to that
     * context.
     */
    public static ViewToast getInstance(Context context) {
        synchronized (ViewToast.class) {
            if (mInstance == null || mInstance.mContext != context) {
                mInstance = new ViewToast(context);
            }
        }
        return mInstance;
    }

    public ViewToast setView(View view) {
        mView = view;
        mDialog.setContentView(mView);
        return this;
    }

    public ViewToast setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public void show() {
        Context context = mContext;
        // Only one layer of wrapping is removed, so a context wrapped twice is not seen as an
        // Activity and nothing is shown.
        if (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        if (context instanceof Activity) {
            boolean finishing = ((Activity) context).isFinishing();
            if (!finishing) {
                startToastAnimator();
            }
        }
    }

    private void startToastAnimator() {
        if (mToastAnimator != null) {
            mToastAnimator.cancel();
        }
        // Alpha is set to zero before the dialog appears, so the view does not flash at full
        // opacity.
        mView.setAlpha(0f);
        if (!(mDialog instanceof Dialog)) {
            mDialog.show();
        } else {
            VdsAgent.showDialog(mDialog);
        }
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(mView, "alpha", 0f, 1f).setDuration(500);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(mView, "alpha", 1f, 0f).setDuration(500);
        alphaOut.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog is cancelled on both normal end and cancel, so an interrupted toast
                // also closes.
                if (mView != null) {
                    mDialog.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (mView != null) {
                    mDialog.cancel();
                }
            }
        });


        mToastAnimator = new AnimatorSet();
        // setDuration on an AnimatorSet overrides each child's duration, so alphaIn, hold and
        // alphaOut each take mDuration and the 500 ms values do not apply. The default of 1000 ms
        // gives about three seconds in total.
        mToastAnimator.setDuration(mDuration);
        ObjectAnimator hold = ObjectAnimator.ofFloat(mView, "alpha", 1f, 1f);
        mToastAnimator.playSequentially(alphaIn, hold, alphaOut);
        mToastAnimator.start();

    }

}
