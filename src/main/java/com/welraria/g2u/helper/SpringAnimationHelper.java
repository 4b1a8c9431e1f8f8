/*
 * Plays a "like" animation by adding a temporary centered ImageView to a parent and chaining three
 * phases. First comes the 300 ms fadeInScale animator, then two bouncy springs on scale X and Y,
 * then the 300 ms fadeOnScale animator. The last phase removes the view and forwards its end to an
 * optional listener. fadeInScale and fadeOnScale come from AnimationHelper. loadUserActivity
 * separately springs an ImageView horizontally to half its width or back to zero.
 */
package com.welraria.g2u.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.utils.LogUtil;

public class SpringAnimationHelper extends AnimationHelper {

    private static final String TAG = "SpringAnimationHelper";


    public static void loadLikeAnimation(final ViewGroup parent) {
        loadLikeAnimation(parent, null);
    }

    /**
     * The overlay is added with centered FrameLayout.LayoutParams, so the centering applies when
     * parent is a FrameLayout. Each call adds a new overlay.
     */
    public static void loadLikeAnimation(final ViewGroup parent, Animator.AnimatorListener listener) {
        // One SpringForce drives both axes. Both settle at scale 0.8, and high-bouncy damping with
        // very low stiffness gives a slow, overshooting wobble.
        SpringForce mSpringForce = new SpringForce(0.8f)
                .setDampingRatio(SpringForce.DAMPING_RATIO_HIGH_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_VERY_LOW);

        ImageView imageView = new ImageView(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(R.drawable.dianzan_animation);
        // The fixed id marks this view as the animation overlay, which is what removeChild looks
        // for.
        imageView.setId(R.id.iv_animation);
        parent.addView(imageView, layoutParams);
        final ValueAnimator mFadeOnScaleAnimator = fadeOnScale(imageView);
        mFadeOnScaleAnimator.setDuration(300);
        mFadeOnScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // When the fade-out ends, the overlay is removed and the caller's listener receives only
        // onAnimationEnd, not the other callbacks.
        mFadeOnScaleAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(imageView);
                if (listener != null) listener.onAnimationEnd(animation);
            }
        });
        SpringAnimation scaleXAnimator = new SpringAnimation(imageView, SpringAnimation.SCALE_X)
                .setSpring(mSpringForce)
                .addEndListener((animation, canceled, value, velocity) -> {
                    // Each spring ends on its own, canceled or not. The isStarted guard makes the
                    // fade-out start once, from whichever spring ends first, even while the other
                    // is still moving.
                    if (!mFadeOnScaleAnimator.isStarted())
                        mFadeOnScaleAnimator.start();
                }).setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE);
        SpringAnimation scaleYAnimator = new SpringAnimation(imageView, SpringAnimation.SCALE_Y)
                .setSpring(mSpringForce)
                .addEndListener((animation, canceled, value, velocity) -> {
                    if (!mFadeOnScaleAnimator.isStarted())
                        mFadeOnScaleAnimator.start();
                }).setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_SCALE);
        // The springs start only when this entry animator ends, which gives the order fade-in,
        // spring, fade-out.
        ValueAnimator mFadeInScaleAnimator = fadeInScale(imageView);
        mFadeInScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mFadeInScaleAnimator.setDuration(300);
        mFadeInScaleAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleXAnimator.start();
                scaleYAnimator.start();
            }
        });
        mFadeInScaleAnimator.start();

    }

    /**
     * Scans the parent's children and removes any ImageView that carries the animation overlay id.
     */
    private static void removeChild(ViewGroup aParent) {
        for (int i = 0; i < aParent.getChildCount(); i++) {
            View mView = aParent.getChildAt(i);
            if (mView instanceof ImageView) {
                if (mView.getId() == R.id.iv_animation)
                    aParent.removeView(mView);
            }
        }
    }

    /**
     * 水平弹簧动画：展开时平移半个宽度，收起时回到原位
     */
    public static void loadUserActivity(ImageView that, boolean isOpen) {

        // The target is half the current width when opening, and 0 otherwise. Integer division
        // truncates, so a width of 101 gives 50. Before layout getWidth is 0, so the target is
        // then 0 as well. No-bounce damping with low stiffness approaches the target smoothly
        // without overshoot.
        SpringForce mSpringForce = new SpringForce(isOpen ? (that.getWidth() / 2) : 0)
                .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY)
                .setStiffness(SpringForce.STIFFNESS_LOW);

        SpringAnimation translationXAnimator = new SpringAnimation(that, SpringAnimation.TRANSLATION_X)
                .setSpring(mSpringForce)
                .addEndListener((animation, canceled, value, velocity) -> {
                    // The end listener only logs the final state; nothing else depends on it.
                    LogUtil.d(TAG, "canceled=" + canceled + ",value=" + value + ",velocity=" + velocity);
                });

        // The spring runs from the view's current translationX, so repeated calls redirect it from
        // wherever it is.
        translationXAnimator.start();
    }


}
