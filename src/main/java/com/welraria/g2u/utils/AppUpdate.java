/*
 * Decides whether the installed version code is newer than the one kept in shared preferences,
 * stores the current code, and reloads local music entries from the bundled music JSON. isUpdate
 * must be checked before updateVersionCode, because once the current code is stored, later checks
 * return false.
 */
package com.welraria.g2u.utils;

import android.content.Context;

import com.welraria.g2u.manager.MusicManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.music.MusicJsonModel;

public class AppUpdate {
	public static final String TAG = "AppUpdate";
    public static boolean isUpdate(Context context) {
        int version = SharePreferenceManager.getInstance(context).getPreVersionCode();
        // A stored 0 also reports true; for example, stored 5 against installed 6 gives true, and
        // stored 6 gives false.
        return version == 0 || version < AppInfo.getVersionCode(context);
    }

    public static void updateVersionCode(Context context) {
        SharePreferenceManager.getInstance(context).putPreVersionCode(AppInfo.getVersionCode(context));
    }

    public static void MusicJsonUpdate(Context context) {
        String musicJsonString = MusicManager.getInstance().getAssetsMusicJsonContent();
        LogUtil.d(TAG,"assetsMusicJsonContent:" + musicJsonString);
            MusicJsonModel musicJsonModel = JsonParserUtil.parse(musicJsonString, MusicJsonModel.class, null);
            if (musicJsonModel != null) {
                LogUtil.d(TAG, "musicJsonModel != null");
                // Only the local list of the parsed model is applied. When parsing returns null
                // nothing changes and only a log line is written.
                MusicManager.getInstance().setLocalMusicModelList(musicJsonModel.getLocal());
                MusicManager.getInstance().saveMusicJson(false);
            } else {
                LogUtil.d(TAG, "musicJsonModel == null");
            }
    }

}
