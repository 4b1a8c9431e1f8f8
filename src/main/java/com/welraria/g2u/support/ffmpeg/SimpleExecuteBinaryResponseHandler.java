/*
 * Ties ffmpeg execution callbacks to a loading dialog: onStart shows it, onSuccess hides it, and
 * onFailure hides it and then shows a cut-failure error. Every callback writes its message to the
 * log. The loading delegate is created once in the constructor, so one handler instance drives one
 * dialog across the start, success or failure sequence. onProgress and onFinish only log and leave
 * the dialog alone.
 */
package com.welraria.g2u.support.ffmpeg;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.LoadingDialogDelegateImpl;
import com.foretree.player.libffmpeg.ExecuteBinaryResponseHandler;
import com.growingio.android.sdk.agent.VdsAgent;

public class SimpleExecuteBinaryResponseHandler extends ExecuteBinaryResponseHandler {

    private Context context;
    private LoadingDelegate loading;

    public SimpleExecuteBinaryResponseHandler(Context context) {
        this.context = context;
        // An anonymous subclass replaces the default loading text with the cutting-in-progress
        // string.
        loading = new LoadingDialogDelegateImpl(context) {
            @Override
            public CharSequence getDefaultLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_cut);
            }
        };
    }

    @Override
    public void onSuccess(String message) {
        loading.cancel();
        Log.d("FFmpegExecute--->", "onSuccess--->" + message);
    }

    @Override
    public void onFailure(String message) {
        loading.cancel();
        // Cancels first so the loading dialog is gone before the error is shown.
        loading.showError(ResourcesHelper.getString(R.string.message_fail_cut), null);
        Log.d("FFmpegExecute--->", "onFailure--->" + message);
    }

    @Override
    public void onProgress(String message) {
        Log.d("FFmpegExecute--->", "onProgress--->" + message);
    }

    @Override
    public void onStart() {
        // When the delegate is itself a Dialog, it is shown through VdsAgent.showDialog; otherwise
        // the delegate's own show is used.
        if(loading instanceof Dialog){
            VdsAgent.showDialog((Dialog) loading);
        }else{
            loading.show();
        }
        Log.d("FFmpegExecute--->", "onStart--->");
    }

    @Override
    public void onFinish() {
        Log.d("FFmpegExecute--->", "onFinish--->");
    }
}
