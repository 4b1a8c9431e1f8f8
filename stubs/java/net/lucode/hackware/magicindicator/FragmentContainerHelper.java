// Stands in for MagicIndicator's FragmentContainerHelper: drives attached MagicIndicators to a selected index without a ViewPager.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mLastIndex;
    private ValueAnimator mAnimator;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final int from = mLastIndex;
        mLastIndex = selectedIndex;
        // When the index is unchanged, the library's FragmentContainerHelper returns at once, but
        // this stub still sends onPageSelected and onPageScrolled to every attached indicator.
        if (!smooth || from == selectedIndex) {
            for (MagicIndicator indicator : mIndicators) {
                indicator.onPageSelected(selectedIndex);
                indicator.onPageScrolled(selectedIndex, 0, 0);
            }
            return;
        }
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
        }
        mAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mAnimator.setDuration(150);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            for (MagicIndicator indicator : mIndicators) {
                indicator.onPageScrolled(position, value - position, 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                for (MagicIndicator indicator : mIndicators) {
                    indicator.onPageScrolled(selectedIndex, 0, 0);
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                }
            }
        });
        mAnimator.start();
    }
}
