/*
 * Base OkGo callback that turns a response into T using the class from getResponseClass, and maps
 * failures to a user message passed to onErrorMessage. A null class yields null, String uses
 * OkGo's StringConvert, and any other class goes through JsonParserUtil on the body text. A
 * failure while converting is not rethrown: it goes to onError with a null Call, and null is
 * returned. Subclasses supply the class, the message sink and the local-exception handling.
 */
package com.welraria.g2u.support.okgo;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.JsonParserUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求类
 */
@Deprecated
public abstract class AbsLoadingCallback<T> extends AbsCallback<T> {
    @Override
    public T convertSuccess(Response response) throws Exception {
        T res = null;
        try {
            Class clazz = getResponseClass();
            if (clazz == null) {
                res = null;
            } else if (String.class == clazz) {
                res = (T) StringConvert.create().convertSuccess(response);
            } else {
                res = (T) JsonParserUtil.deserializeByJson(response.body().string(), clazz);
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Conversion errors are reported here instead of thrown, so the caller gets a null
            // result while the subclass gets an error message.
            onError(null, response, e);
        }
        return res;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Timeouts and unresolved hosts share the timeout text; every other exception, including a
        // null one, gets getDefaultMessage.
        if (e instanceof TimeoutException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            onErrorMessage(ResourcesHelper.getString(R.string.message_fail_timeout));
        } else {
            onErrorMessage(getDefaultMessage());
        }
    }

    /**
     * Returns a string resource id; AbsProgressDialogCallback shows its plain dialog when a
     * subclass returns 0.
     */
    public int getLoadingMessage() {
        return R.string.loading;
    }

    public String getDefaultMessage() {
        return ResourcesHelper.getString(R.string.message_fail_wrong);
    }

    public boolean isShowLoading() {
        return true;
    }

    protected abstract Class getResponseClass();

    protected abstract void onErrorMessage(String errorMessage);

    protected abstract void onLocalException(Exception e, String errorMessage);

}
