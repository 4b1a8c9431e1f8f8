/*
 * Default LoadingFactory for LoadingBar: a full-size FrameLayout with an indeterminate ProgressBar
 * centred in it. The layout is made clickable so that taps on the overlay are consumed there
 * instead of reaching the views underneath.
 */
package com.alnorio.widget.loading.factory;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress circle centred over the parent.
 */
public class MaterialFactory implements LoadingFactory {

    @Override
    public View onCreateView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setClickable(true);
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
