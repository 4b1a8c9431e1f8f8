/*
 * Places an overlay view, from a LoadingFactory or given directly, into the nearest FrameLayout,
 * RelativeLayout or CoordinatorLayout at or above a parent view, and removes it again. The static
 * sShowing map remembers the overlay last added to each container. show() first removes that
 * overlay, and cancel() removes it without needing the LoadingBar instance that showed it. make()
 * only builds a configured bar; nothing is added to any view until show() runs.
 */
package com.alnorio.widget.loading.bar;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alnorio.widget.loading.LoadingConfig;
import com.alnorio.widget.loading.factory.LoadingFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lays a loading, empty or error view over a parent view, in the nearest frame-like container
 * (the parent itself when it is one). One such view per container: a new one replaces the old.
 */
public class LoadingBar {

    /**
     * Keys are weakly held containers and values are weak overlay references, so this map keeps
     * neither alive. It is static and shared by every bar, which is what lets
     * make(parent).cancel() find an overlay shown by another instance.
     */
    private static final Map<ViewGroup, WeakReference<View>> sShowing = new WeakHashMap<>();

    private final View mParent;
    private final LoadingFactory mFactory;
    private final View mView;
    private View.OnClickListener mClickListener;

    private LoadingBar(View parent, LoadingFactory factory, View view) {
        mParent = parent;
        mFactory = factory;
        mView = view;
    }

    /**
     * A bar with the default loading view (LoadingConfig); also used to cancel what is shown.
     */
    public static LoadingBar make(View parent) {
        return new LoadingBar(parent, LoadingConfig.getLoadingFactory(), null);
    }

    public static LoadingBar make(View parent, LoadingFactory factory) {
        return new LoadingBar(parent, factory, null);
    }

    public static LoadingBar make(View parent, View view) {
        return new LoadingBar(parent, null, view);
    }

    public static void show(View parent, View view, View.OnClickListener clickListener) {
        if (view != null && clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        // This bar has no factory, so when view is null show() returns without adding or removing
        // anything.
        make(parent, view).show();
    }

    public static void cancel(View parent) {
        // A fresh bar is enough to cancel, because removal goes through the shared sShowing entry
        // for the parent's container.
        make(parent).cancel();
    }

    /**
     * Forgets every container a bar was shown in.
     */
    public static void release() {
        sShowing.clear();
    }

    /**
     * Taps on the shown view go to this listener.
     */
    public LoadingBar setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public void show() {
        // With no container, or with neither a view nor a factory that yields one, show() returns
        // early and any overlay already shown stays in place.
        ViewGroup container = findContainer(mParent);
        if (container == null) {
            return;
        }
        View view = mView != null ? mView : (mFactory != null ? mFactory.onCreateView(container) : null);
        if (view == null) {
            return;
        }
        if (mClickListener != null) {
            view.setOnClickListener(mClickListener);
        }
        // Removing the container's previous overlay first keeps one overlay per container. The
        // view is then detached from any other parent, because addView throws for a child that
        // already has one.
        removeFrom(container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // When the container is an ancestor rather than the parent itself, the overlay is sized
        // and offset to cover just the parent. This happens only once the parent has been laid
        // out; while its width or height is 0, the overlay fills the whole container instead.
        if (container != mParent && mParent.getWidth() > 0 && mParent.getHeight() > 0) {
            lp = overParent(container);
        }
        container.addView(view, lp);
        view.bringToFront();
        // Recorded so that a later show() or cancel() on this container can find this overlay and
        // remove it.
        sShowing.put(container, new WeakReference<>(view));
    }

    public void cancel() {
        ViewGroup container = findContainer(mParent);
        if (container != null) {
            removeFrom(container);
        }
    }

    private static void removeFrom(ViewGroup container) {
        WeakReference<View> ref = sShowing.remove(container);
        View old = ref != null ? ref.get() : null;
        // The parent check skips an overlay that has since been moved out of this container, so
        // removeView only ever touches this container's own child.
        if (old != null && old.getParent() == container) {
            container.removeView(old);
        }
    }

    /**
     * Covers just the parent's area when the bar sits in an ancestor frame.
     */
    private ViewGroup.LayoutParams overParent(ViewGroup container) {
        // The margins are differences of window coordinates. For example, a parent at (40, 300)
        // inside a container at (0, 100) gives leftMargin 40 and topMargin 200. Frame and
        // coordinator containers get their own params type; anything else reaching here is a
        // RelativeLayout, the only other type findContainer returns.
        int[] p = new int[2];
        int[] c = new int[2];
        mParent.getLocationInWindow(p);
        container.getLocationInWindow(c);
        if (container instanceof FrameLayout || container instanceof CoordinatorLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mParent.getWidth(), mParent.getHeight());
            lp.leftMargin = p[0] - c[0];
            lp.topMargin = p[1] - c[1];
            return container instanceof CoordinatorLayout ? new CoordinatorLayout.LayoutParams(lp) : lp;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mParent.getWidth(), mParent.getHeight());
        lp.leftMargin = p[0] - c[0];
        lp.topMargin = p[1] - c[1];
        return lp;
    }

    private static boolean isContainer(View view) {
        // && binds tighter than ||, so the scroll-view exclusions apply only to the FrameLayout
        // test. Scroll views are FrameLayout subclasses, and excluding them makes the search
        // continue above them.
        return view instanceof FrameLayout && !(view instanceof android.widget.ScrollView)
                && !(view instanceof android.widget.HorizontalScrollView)
                && !(view instanceof android.support.v4.widget.NestedScrollView)
                || view instanceof RelativeLayout
                || view instanceof CoordinatorLayout;
    }

    /**
     * Walks up from the view itself through getParent() and returns the first container found. The
     * walk stops at a parent that is not a View, such as the view root, so a detached view or one
     * with no container above it yields null.
     */
    private static ViewGroup findContainer(View view) {
        View current = view;
        while (current != null) {
            if (isContainer(current)) {
                return (ViewGroup) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
