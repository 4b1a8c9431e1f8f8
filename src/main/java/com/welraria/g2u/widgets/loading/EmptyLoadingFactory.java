/*
 * Implements the library's LoadingFactory by inflating the empty-message layout for a container
 * and filling its text from the string resource held since construction.
 */
package com.welraria.g2u.widgets.loading;

import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.alnorio.widget.loading.factory.LoadingFactory;

public class EmptyLoadingFactory implements LoadingFactory {

    @StringRes
    private int messageResId;

    /**
     * Static shortcut that returns the factory typed as the LoadingFactory interface.
     */
    public static LoadingFactory create(@StringRes int messageResId) {
        return new EmptyLoadingFactory(messageResId);
    }

    public EmptyLoadingFactory(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the caller
        // decides when to add the view.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_normal_empty, container, false);
        TextView tv_empty_message = view.findViewById(R.id.tv_empty_message);
        tv_empty_message.setText(this.messageResId);
        return view;
    }

}
