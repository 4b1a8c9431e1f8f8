// Stands in for MagicIndicator's ViewPagerHelper: links a ViewPager and a MagicIndicator both ways.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ViewPagerHelper {

    /**
     * Besides adding the page-change listener, which is all the library's bind does, this stub
     * also wires unhandled title taps to the pager and reports the current page at once.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // a tap on a title that has no handler of its own turns the pager to that page
        if (magicIndicator.getNavigator() instanceof CommonNavigator) {
            ViewGroup titles = ((CommonNavigator) magicIndicator.getNavigator()).getTitleContainer();
            for (int i = 0; titles != null && i < titles.getChildCount(); i++) {
                View title = titles.getChildAt(i);
                final int index = i;
                if (!title.hasOnClickListeners()) {
                    title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                }
            }
        }
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
