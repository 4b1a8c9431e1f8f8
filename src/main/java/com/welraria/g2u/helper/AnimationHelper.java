/*
 * Builds ready-made animators for views: scale-and-fade in and out, sliding up from the bottom
 * edge and back down, and a slide-away that hides one view while shifting the content below it up.
 * No method here calls start on what it builds, so each returned animator must be started by the
 * caller.
 */
package com.welraria.g2u.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.welraria.g2u.support.listener.SimpleAnimatorListener;

public class AnimationHelper {

    /**
     * 放大进入效果
     */
    public static ObjectAnimator fadeInScale(View targetView) {
        // Alpha and both scales go from 0 to 1 together. No duration is set, so the animator's
        // default applies.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(targetView, alpha, scaleX, scaleY);
    }

    /**
     * 缩小退出效果
     */
    public static ObjectAnimator fadeOnScale(View targetView) {
        // Reverses fadeInScale. No listener hides the view, so it stays at zero size and alpha
        // with its visibility unchanged.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0);
        return ObjectAnimator.ofPropertyValuesHolder(targetView, alpha, scaleX, scaleY);
    }

    /**
     * 底部显示的动画
     */
    public static ObjectAnimator bottomEnter(View targetView) {
        // Moves the view down by its full height before making it visible, so it first appears
        // below its final place. If the view has not been laid out yet, its height is 0 and no
        // slide shows.
        targetView.setTranslationY(targetView.getHeight());
        targetView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getTranslationY(), 0).setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    /**
     * 底部隐藏的动画
     */
    public static ObjectAnimator bottomExit(final View targetView) {
        // Starts from the current translationY, so calling this during bottomEnter continues from
        // where that left off. The view becomes GONE only when the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getTranslationY(), targetView.getHeight())
                .setDuration(200);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setVisibility(View.GONE);
            }
        });
        return animator;
    }


    /**
     * Slides targetView left by its own width while contentView moves up by targetView's height,
     * over 500 ms with deceleration.
     */
    public static AnimatorSet remove(final View targetView, final View contentView) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(targetView, "translationX", 0, -targetView.getWidth());
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0, -targetView.getHeight());
        animatorSet.playTogether(objectAnimator, animator);

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // At the end targetView is hidden and both translations go back to 0, so the two
                // views can be animated again later.
                targetView.setVisibility(View.GONE);
                targetView.setTranslationX(0);
                contentView.setTranslationY(0);
            }
        });
        return animatorSet;
    }
}
