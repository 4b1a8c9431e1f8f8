/*
 * Collects text, an image file and a callback through chained setters, then shares to SINA through
 * SinaShareDialog. share() looks for a stored access token; if there is one, it opens the dialog
 * with the stored nickname. Otherwise it first runs OAuth for SINA and opens the dialog with the
 * token and name from the auth result.
 */
package com.welraria.g2u.support.share;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.ui.activity.SinaShareDialog;
import com.welraria.g2u.utils.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.Map;

public class SinaOpenapiShareAction {

    private Activity mActivity;
    private String mText;
    private File mPic;
    private UMShareListener mListener;

    public SinaOpenapiShareAction(Activity activity){
        mActivity = activity;
    }

    public SinaOpenapiShareAction withText(String text) {
        mText = text;
        return this;
    }

    public SinaOpenapiShareAction withImage(File file) {
        mPic = file;
        return this;
    }

    public SinaOpenapiShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The setters' values are read only when the dialog is built, so set them before share(); on
     * the auth path they are read when authorization completes.
     */
    public void share() {
        SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(mActivity);
        String token = preferenceManager.getWeiboAccessToken();
        // TextUtils.isEmpty treats both a null token and an empty token as missing.
        if(TextUtils.isEmpty(token)) {
            authShare();
        } else {
            String nickname = preferenceManager.getWeiboName();
            showSinaDialog(token, nickname);
        }
    }

    private void authShare() {
        UmengSocialize.doOauthVerify(mActivity, SHARE_MEDIA.SINA, new UmengSocialize.SimpleAuthListener(mActivity) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.d("------------>" + data);
                // Keys "accessToken" and "name" are read as they are; a missing key gives null,
                // which goes to the dialog unchanged.
                String accessToken = data.get("accessToken");
                String nickname = data.get("name");
                showSinaDialog(accessToken, nickname);
            }
        });
    }

    private void showSinaDialog(String accessToken, String nickname) {
        SinaShareDialog dialog = new SinaShareDialog(mActivity)
                .withText(mText)
                .withImage(mPic)
                .setAccessToken(accessToken)
                .setNickname(nickname)
                .setCallback(mListener);
        // A SinaShareDialog that is a Dialog is shown through VdsAgent.showDialog rather than
        // show().
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

}
