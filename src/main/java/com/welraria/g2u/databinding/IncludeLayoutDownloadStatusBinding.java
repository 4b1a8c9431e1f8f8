/*
 * Gives typed access to the six views of the include_layout_download_status layout: a GifImageView
 * from the pl.droidsonroids.gif library, a progress ImageView, a message RelativeLayout with its
 * TextView, a second RelativeLayout and a background View. A caller either inflates the layout
 * with one of the inflate overloads or wraps an existing view with bind. Every path passes
 * R.layout.include_layout_download_status to the data binding library, which creates the matching
 * concrete subclass. The overloads that lack a component argument fill in DataBindingUtil's
 * default component and then call the deprecated Object-typed versions. No variables are declared
 * here, so the class only exposes views.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

/**
 * Abstract base with six final view fields. A subclass constructor assigns each one once.
 */
public abstract class IncludeLayoutDownloadStatusBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final pl.droidsonroids.gif.GifImageView gifLoadingGiv;

    @NonNull
    public final android.widget.ImageView gifProgressIv;

    @NonNull
    public final android.widget.RelativeLayout loadingMessageRl;

    @NonNull
    public final android.widget.TextView loadingMessageTv;

    @NonNull
    public final android.widget.RelativeLayout metarialStateRl;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewBg;

    /**
     * Takes the six views in a fixed order after the three base arguments. A subclass must pass
     * them in exactly this order, because each parameter is stored in the field of the same name.
     */
    protected IncludeLayoutDownloadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, pl.droidsonroids.gif.GifImageView gifLoadingGiv, android.widget.ImageView gifProgressIv, android.widget.RelativeLayout loadingMessageRl, android.widget.TextView loadingMessageTv, android.widget.RelativeLayout metarialStateRl, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifLoadingGiv = gifLoadingGiv;
        this.gifProgressIv = gifProgressIv;
        this.loadingMessageRl = loadingMessageRl;
        this.loadingMessageTv = loadingMessageTv;
        this.metarialStateRl = metarialStateRl;
        this.viewBg = viewBg;
    }

    @NonNull
    public static IncludeLayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static IncludeLayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates include_layout_download_status and attaches it to root only when attachToRoot
        // is true. The cast holds because the library creates the binding class registered for
        // this layout id.
        return (IncludeLayoutDownloadStatusBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_download_status, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeLayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static IncludeLayoutDownloadStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attachment, so the view comes back detached and without parent
        // layout params.
        return (IncludeLayoutDownloadStatusBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_layout_download_status, null, false, bindingComponent);
    }

    public static IncludeLayoutDownloadStatusBinding bind(@NonNull View view) {
        // Uses the default component, the same one the inflate overloads use.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static IncludeLayoutDownloadStatusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for a view already inflated from this layout through the library's
        // bind, keyed by layout id.
        return (IncludeLayoutDownloadStatusBinding) bind(bindingComponent, view, R.layout.include_layout_download_status);
    }
}
