/*
 * Implements LoadingFactory for the error state. onCreateView returns a full-size view from
 * MessageLayout.createErrorMatch showing the stored message, or the loading-error string when none
 * was given.
 */
package com.welraria.g2u.widgets.loading;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.MessageLayout;
import com.alnorio.widget.loading.factory.LoadingFactory;

public class G2ULoadingErrorFactory implements LoadingFactory {

    private CharSequence mMessage;

    private G2ULoadingErrorFactory(CharSequence message) {
        this.mMessage = message;
    }

    public static LoadingFactory create(Context context, @StringRes int messageResId) {
        return new G2ULoadingErrorFactory(context.getText(messageResId));
    }

    public static LoadingFactory create(CharSequence message) {
        return new G2ULoadingErrorFactory(message);
    }

    /**
     * Starts with a null message, and the fallback text is then chosen when the view is first
     * created.
     */
    public static LoadingFactory create() {
        return new G2ULoadingErrorFactory(null);
    }

    @Override
    public View onCreateView(ViewGroup container) {
        // The fallback is written back into mMessage, so it is resolved on the first call and
        // reused afterwards, even for a different container.
        mMessage = TextUtils.isEmpty(mMessage) ? container.getResources().getText(R.string.POPUP_TITLE_LOADING_ERROR) : mMessage;
        return MessageLayout.createErrorMatch(container.getContext(), mMessage, null);
    }

}
