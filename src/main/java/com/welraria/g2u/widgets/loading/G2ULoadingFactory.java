/*
 * Implements LoadingFactory for the in-progress state by building a full-size LoadingLayout with
 * the stored message or the loading string. It keeps the child found under layout_loading_view so
 * the host can forward onResume and onPause to it. Those calls only take effect after onCreateView
 * has run, and only when that child is a LoadingLayout.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.alnorio.widget.loading.factory.LoadingFactory;

public class G2ULoadingFactory implements LoadingFactory {

    private CharSequence mMessage;

    /**
     * Null until onCreateView runs, so onResume and onPause are no-ops before then.
     */
    private View mLoadingLayout;

    private G2ULoadingFactory(CharSequence message) {
        this.mMessage = message;
    }

    public static G2ULoadingFactory create(Context context, @StringRes int messageResId) {
        return new G2ULoadingFactory(context.getText(messageResId));
    }

    public static G2ULoadingFactory create(CharSequence message) {
        return new G2ULoadingFactory(message);
    }

    public static G2ULoadingFactory create() {
        return new G2ULoadingFactory(null);
    }

    public void onResume() {
        // instanceof is already false for null, so together the checks pass only for a
        // LoadingLayout instance.
        if (mLoadingLayout != null && mLoadingLayout instanceof LoadingLayout) {
            ((LoadingLayout) mLoadingLayout).onResume();
        }
    }

    public void onPause() {
        if (mLoadingLayout != null && mLoadingLayout instanceof LoadingLayout) {
            ((LoadingLayout) mLoadingLayout).onPause();
        }
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // The fallback is stored back into mMessage, so the resource text is resolved once and
        // reused by later calls.
        mMessage = TextUtils.isEmpty(mMessage) ? container.getResources().getText(R.string.POPUP_TITLE_LOADING) : mMessage;
        ViewGroup viewGroup = LoadingLayout.createMatch(container.getContext(), mMessage);
        mLoadingLayout = viewGroup.findViewById(R.id.layout_loading_view);
        return viewGroup;
    }

}
