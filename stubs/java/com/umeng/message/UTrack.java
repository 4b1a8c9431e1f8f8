// Stands in for Umeng push's UTrack (plain stand-in): message clicks and dismissals are only logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) instance = new UTrack();
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        Log.d("UTrack", "click " + msg.msg_id);
    }

    public void trackMsgDismissed(UMessage msg) {
        Log.d("UTrack", "dismissed " + msg.msg_id);
    }
}
