/*
 * Requests the CAMERA permission through RxPermissions and passes true to the callback only when
 * it is granted; an error reports false.
 */
package com.welraria.g2u.utils;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * Asks for the camera permission and reports whether it is granted.
 */
public class CameraPermissionUtil {

    public static void checkCameraPermission(Activity activity, Action1<Boolean> callback) {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> callback.call(granted != null && granted),
                        throwable -> callback.call(false));
    }
}
