/*
 * Implements the bridge methods against one Activity. clickRenrenLogin first requests an account
 * token through UserManager and only then starts the login. On a successful login it posts a
 * RenrenLoginEvent on EventBus and finishes the Activity. clickJump parses the JSON into a
 * Redirect on an IO thread and then hands it to JumpTypeManager on the main thread.
 */
package com.welraria.g2u.support.web;

import android.app.Activity;

import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.event.RenrenLoginEvent;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class G2UJavaScriptImpl implements G2UJavaScript {

    Activity activity;

    public G2UJavaScriptImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void clickRenrenLogin(String username, String password) {
        // The login request is issued only inside the token callback, so it always follows the
        // token request.
        UserManager.getInstance(activity).reuqestAccountToken(model -> {
            UserManager.getInstance(activity).requestRenrenLogin(username, password,
                new UserManager.LoginProgressDialogCallback(activity) {
                    @Override
                    public void onSuccess(UserInfoModel model, Call call, Response response) {
                        // A null model, or one that is not marked succeeded, goes to onError with
                        // the model's message, or with empty text when the model is null.
                        if (model != null && model.isSucceed()) {
                            EventBus.getDefault().post(new RenrenLoginEvent(model, call, response, true));
                            // Finishing closes the Activity that hosts the login page after the
                            // event is posted.
                            G2UJavaScriptImpl.this.activity.finish();
                        } else {
                            onError(call, response, new Exception(model != null ? model.getMessage() : ""));
                        }
                    }

                    @Override
                    protected Class getResponseClass() {
                        return UserInfoModel.class;
                    }
                });
        });
    }

    @Override
    public void clickJump(String data) {
        LogUtil.d("js---->" + data);
        // Parsing runs on Schedulers.io and goWhere on the Android main thread.
        Observable.just(data)
            .map(s -> JsonParserUtil.parse(s, Redirect.class, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(redirect -> {
                JumpTypeManager.getInstance(activity).goWhere(redirect);
            })
            .subscribe();
    }
}
