package com.alnorio.widget.loading.factory;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the view a LoadingBar lays over its parent.
 */
public interface LoadingFactory {
    View onCreateView(ViewGroup parent);
}
