/*
 * Works out which page of a visible ViewPager an activity is showing and reports visibility
 * changes to VdsAgent. visibleFragment debounces requests on the main thread: each call cancels
 * the pending run and schedules the one shared callback 100 ms later for the latest activity. The
 * callback walks the window's view tree, takes a shown ViewPager's current page when it is a
 * fragment with a view, and compares it with the weakly cached previous page; a different page
 * makes the old one reported hidden, then the found page is cached and reported visible. If
 * nothing is found, the cache is left as it is.
 */
package com.growingio.android.sdk.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class CurrentFragment {
    private static final String TAG = "GIO.CurrentFragment";
    /**
     * Main-looper handler, so the callback reads views on the UI thread whichever thread calls
     * visibleFragment.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak so the last reported page can be collected; once it is, the next found page is reported
     * visible with no hidden report for the old one.
     */
    private static WeakReference<Object> cache = null;
    private static CurrentFragmentCallback callback = new CurrentFragmentCallback();

    public static void visibleFragment(Activity activity) {
        // Removing first collapses rapid calls: three calls 50 ms apart give one run, 100 ms after
        // the third.
        handler.removeCallbacks(callback);
        // The shared callback holds only the latest activity, so an activity from a cancelled
        // request is not inspected by this run.
        callback.setActivity(activity);
        handler.postDelayed(callback, 100L);
    }

    /**
     * Depth-first walk with an explicit stack; views that are not ViewGroups, or have no children,
     * end their branch.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Object foundVisibleFragment(View rootView, Activity mActivity) {
        Stack<View> views = new Stack<>();
        List<Object> pagerItems = new LinkedList<>();
        views.push(rootView);
        while (!views.isEmpty()) {
            View currentView = views.pop();
            if (!(currentView instanceof ViewGroup)) {
                continue;
            } else if (((ViewGroup) currentView).getChildCount() < 1) {
                continue;
            } else {
                // When a shown pager's current page is a fragment with a created view, the page is
                // recorded and its subtree is skipped, so pagers nested in that page are ignored;
                // a View page, or a fragment with no view, lets the walk go on into the pager's
                // children.
                if (currentView.isShown() && (currentView instanceof ViewPager)) {
                    Object mFragment = getViewPagerCurrentItem((ViewPager) currentView, mActivity);
                    View view = null;
                    if (ClassExistHelper.instanceOfSupportFragment(mFragment)) {
                        view = ((Fragment) mFragment).getView();
                    }
                    if (mFragment instanceof android.app.Fragment) {
                        view = ((android.app.Fragment) mFragment).getView();
                    }
                    if (view != null) {
                        pagerItems.add(mFragment);
                        continue;
                    }
                }
                ViewGroup group = (ViewGroup) currentView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.push(group.getChildAt(i));
                }
            }
        }
        if (pagerItems.size() > 0) {
            // The last recorded page wins; children are pushed in index order and popped in
            // reverse, so with shown sibling pagers at index 0 and 1, the one at 1 is recorded
            // first and the one at 0 is returned.
            return pagerItems.get(pagerItems.size() - 1);
        }
        return null;
    }

    /**
     * True when some descendant, not the view itself, is a shown ViewPager with children; same
     * stack walk as foundVisibleFragment, stopping at the first hit.
     */
    private static boolean containViewPager(View currentView) {
        if (currentView instanceof ViewGroup) {
            if (((ViewGroup) currentView).getChildCount() < 1) {
                return false;
            }
            Stack<View> views = new Stack<>();
            for (int i = 0; i < ((ViewGroup) currentView).getChildCount(); i++) {
                views.push(((ViewGroup) currentView).getChildAt(i));
            }
            while (!views.isEmpty()) {
                View descendant = views.pop();
                if (!(descendant instanceof ViewGroup)) {
                    continue;
                } else if (((ViewGroup) descendant).getChildCount() < 1) {
                    continue;
                } else {
                    if (descendant instanceof ViewPager) {
                        if (descendant.isShown()) {
                            return true;
                        }
                    }
                    ViewGroup group = (ViewGroup) descendant;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        views.push(group.getChildAt(i));
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Picks the tallest candidate whose view has nonzero width; height must strictly beat the best
     * so far, so ties keep the earlier one and zero-height candidates give null. E.g. heights 300,
     * 500, 500 return the second.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static Object foundMainFragmentBySize(List<Object> fragments) {
        Object result = null;
        int maxHeight = 0;
        for (Object fragment : fragments) {
            View view = null;
            if (ClassExistHelper.instanceOfSupportFragment(fragment)) {
                view = ((Fragment) fragment).getView();
            }
            if (fragment instanceof android.app.Fragment) {
                view = ((android.app.Fragment) fragment).getView();
            }
            if (fragment instanceof View) {
                view = (View) fragment;
            }
            if (view != null && view.getWidth() != 0) {
                if (view.getHeight() > maxHeight) {
                    maxHeight = view.getHeight();
                    result = fragment;
                }
            }
        }
        return result;
    }

    private static Object getViewPagerCurrentItem(ViewPager mViewPager, Activity mActivity) {
        try {
            // Reads the pager's private mItems list and each ItemInfo's position and object by
            // reflection, returning the object whose position equals getCurrentItem().
            Field mItems = ViewPager.class.getDeclaredField("mItems");
            mItems.setAccessible(true);
            List items = (ArrayList) mItems.get(mViewPager);
            for (Object item : items) {
                Class itemInfo = Class.forName("android.support.v4.view.ViewPager$ItemInfo");
                Field position = itemInfo.getDeclaredField("position");
                position.setAccessible(true);
                int itemPosition = ((Integer) position.get(item)).intValue();
                if (itemPosition == mViewPager.getCurrentItem()) {
                    Field object = itemInfo.getDeclaredField("object");
                    object.setAccessible(true);
                    Object pageObject = object.get(item);
                    // Only a support Fragment or a View is returned; other page objects are passed
                    // over, so the result can be null even when a current page exists.
                    if ((pageObject instanceof Fragment) && ClassExistHelper.instanceOfSupportFragment(pageObject)) {
                        return pageObject;
                    }
                    if (pageObject instanceof View) {
                        return pageObject;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            // Any reflection failure, such as a field name absent from the ViewPager on the
            // classpath, is logged and turned into null.
            Log.i(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * One reused instance, so removeCallbacks in visibleFragment can cancel the pending run by
     * identity.
     */
    static class CurrentFragmentCallback implements Runnable {
        /**
         * Weak so a pending run does not keep a finished activity alive; null until setActivity is
         * first called.
         */
        private WeakReference<Activity> mActivity;

        public CurrentFragmentCallback() {
        }

        public void setActivity(Activity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override // java.lang.Runnable
        public void run() {
            WeakReference<Activity> weakReference = this.mActivity;
            if (weakReference != null && weakReference.get() != null) {
                // Starts from the decor view's root, so every view in the activity's window is
                // searched.
                Object fragment = CurrentFragment.foundVisibleFragment(this.mActivity.get().getWindow().getDecorView().getRootView(), this.mActivity.get());
                // Pages are compared by hashCode, so the old page is reported hidden only when the
                // hashes differ; the same page found again is just reported visible again.
                if (fragment != null && CurrentFragment.cache != null && CurrentFragment.cache.get() != null && fragment.hashCode() != CurrentFragment.cache.get().hashCode()) {
                    VdsAgent.onPostSetFragmentUserVisibleHint(CurrentFragment.cache.get(), false);
                    CurrentFragment.cache = null;
                }
                if (fragment != null) {
                    CurrentFragment.cache = new WeakReference<>(fragment);
                    VdsAgent.onPostSetFragmentUserVisibleHint(fragment, true);
                    return;
                }
                return;
            }
            // Reached when no activity was set or it has been garbage collected; nothing is
            // reported.
            LogUtil.e(CurrentFragment.TAG, "mActivity == null");
        }
    }
}
