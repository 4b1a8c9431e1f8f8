/*
 * Declares the view handles of the editor audio item layout and the static entry points that
 * create or attach a binding for it. Each inflate or bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component. That twin then casts
 * the result of the shared ViewDataBinding helpers, using R.layout.item_editor_audio. The four
 * fields are final and are set once by the protected constructor, which a concrete subclass calls
 * with views it has already located.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ItemEditorAudioBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivEditorAudioCover;
    @NonNull
    public final android.widget.LinearLayout llEditorAudioLayout;
    @NonNull
    public final android.widget.CheckedTextView tvEditorAudioChecked;
    @NonNull
    public final android.widget.TextView tvEditorAudioName;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its storage for observed
     * local fields from it.
     */
    protected ItemEditorAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivEditorAudioCover
            , android.widget.LinearLayout llEditorAudioLayout
            , android.widget.CheckedTextView tvEditorAudioChecked
            , android.widget.TextView tvEditorAudioName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEditorAudioCover = ivEditorAudioCover;
        this.llEditorAudioLayout = llEditorAudioLayout;
        this.tvEditorAudioChecked = tvEditorAudioChecked;
        this.tvEditorAudioName = tvEditorAudioName;
    }

    @NonNull
    public static ItemEditorAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditorAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout parameters for the inflated view. It becomes the parent only when
        // attachToRoot is true.
        return (ItemEditorAudioBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_editor_audio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEditorAudioBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditorAudioBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root has no container layout parameters and is
        // returned unattached.
        return (ItemEditorAudioBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, com.welraria.g2u.R.layout.item_editor_audio, null, false, bindingComponent);
    }

    public static ItemEditorAudioBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditorAudioBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding over a view that already exists. The cast holds only when that view was
        // inflated from item_editor_audio.
        return (ItemEditorAudioBinding) bind(bindingComponent, view, com.welraria.g2u.R.layout.item_editor_audio);
    }
}
