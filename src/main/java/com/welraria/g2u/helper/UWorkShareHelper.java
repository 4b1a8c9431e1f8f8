/*
 * Keeps one lazily created UWorkShareHelper shared through getInstance.
 */
package com.welraria.g2u.helper;

import android.content.Context;

import com.welraria.g2u.model.BaseModel;

import rx.Subscriber;

public class UWorkShareHelper {
    private static UWorkShareHelper mHelper;

    public static UWorkShareHelper getInstance() {
        if (mHelper == null) {
            // The second null check inside the class lock ensures that concurrent first calls
            // create only one instance.
            synchronized (UWorkShareHelper.class) {
                if (mHelper == null) {
                    mHelper = new UWorkShareHelper();
                }
            }
        }
        return mHelper;
    }

    public interface TypeShow {
    }


    public void toIndex(Context context, int activityId, Subscriber<BaseModel> subscriber) {
    }
}
