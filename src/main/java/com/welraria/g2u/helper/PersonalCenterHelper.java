/*
 * Serves the personal center screen by wrapping two request objects built from one Context and
 * adding formatting helpers for profile values. The request methods pass their arguments straight
 * to PersonalCenterRequest or UserAttentionRequest along with a caller-supplied subscriber. The
 * exception is requestAddAttentionState, which returns an Observable instead. The formatting
 * helpers catch any exception, print it and return an empty value rather than throwing. mUseCache,
 * set through setUseCache, is mapped to an OkGo cache mode by getCacheMode.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.CheckedTextView;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.AttentionState;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.FollowStateModel;
import com.welraria.g2u.model.UserProfileModel;
import com.welraria.g2u.model.UserWorkStateModel;
import com.welraria.g2u.request.PersonalCenterRequest;
import com.welraria.g2u.request.UserAttentionRequest;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.SpannableUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.dear.FollowButton;
import com.lzy.okgo.cache.CacheMode;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

/**
 * 个人中心辅助类
 *
 */
public class PersonalCenterHelper {

    private Context mContext;
    private PersonalCenterRequest mRequest;
    private UserAttentionRequest mAttentionRequest;

    /**
     * Written by setUseCache and read only by getCacheMode.
     */
    private boolean mUseCache;

    public PersonalCenterHelper(Context context) {
        mContext = context;
        mRequest = new PersonalCenterRequest(context);
        mAttentionRequest = new UserAttentionRequest(context);
    }

    public void setUseCache(boolean useCache) {
        mUseCache = useCache;
    }

    @Deprecated
    public void setAttentionState(int attentionState, CheckedTextView view) {
        // A FollowButton applies the state itself; a plain CheckedTextView is unchecked for
        // NotConcern, checked for Concerned, and any other value is treated as the user's own
        // profile: checked and disabled.
        if (view instanceof FollowButton) {
            ((FollowButton) view).setFollowState(attentionState);
        } else {
            if (attentionState == AttentionState.NotConcern.state) {
                view.setChecked(false);
            } else if (attentionState == AttentionState.Concerned.state) {
                view.setChecked(true);
            } else {
                //自己
                view.setChecked(true);
                view.setEnabled(false);
            }
        }

    }

    public void requestUserWorkList(int startPage, int userId, AbstractLoadingSubscriber<UserWorkStateModel> subscriber) {
        mRequest.requestUserWorkList(startPage, userId, subscriber);
    }

    public void requestUserProfile(int userId, Subscriber<UserProfileModel> subscriber) {

        mRequest.requestUserProfile(userId, subscriber);
    }

    public String convertBirthday(String birthday) {
        try {
            // Parses the input with DateUtil.parseTimeGeneral and reformats it with the pattern
            // from string resources; any exception while parsing or formatting is printed and
            // gives an empty string.
            return DateUtil.format(ResourcesHelper.getString(R.string.date_yyyy_mm_dd_cn), DateUtil.parseTimeGeneral(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @NonNull
    private CacheMode getCacheMode() {
        // true: cached data first, then a network request; false: network first, reading the cache
        // only if the request fails.
        return mUseCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.REQUEST_FAILED_READ_CACHE;
    }

    @Deprecated
    public Spannable convertFansString(int fanNum) {
        try {
            // Fills the count into the resource template, then colors from index 2 to the end with
            // colorTheme, so the first two characters keep the default color; for a 7-character
            // result the span covers indices 2 to 7. Any exception gives an empty SpannableString.
            String value = String.format(mContext.getResources().getString(R.string.text_fans_num_d), fanNum);
            return SpannableUtil.getColorSpanValue(mContext, value, 2, value.length(), R.color.colorTheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString("");
    }

    @Deprecated
    public Spannable convertFollowString(int followNum) {
        try {
            // Same scheme as convertFansString, using the follow-count template.
            String value = String.format(mContext.getResources().getString(R.string.text_follow_num_d), followNum);
            return SpannableUtil.getColorSpanValue(mContext, value, 2, value.length(), R.color.colorTheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString("");
    }

    public String convertSign(String sign) {
        // A sign that TextUtil.isNull rejects is replaced by the hint text from string resources.
        return TextUtil.isNull(sign) ? ResourcesHelper.getString(R.string.label_hint_sign) : sign;
    }

    public void requestSetUserBackground(File bgFile, Subscriber<BaseModel> subscriber) {
        mRequest.requestSetUserBackground(bgFile, subscriber);
    }

    public Observable<FollowStateModel> requestAddAttentionState(int userId, int op) {
        // Unlike the other request methods, this one returns the Observable, so the caller chooses
        // how to subscribe.
        return mAttentionRequest.requestAddAttentionState(userId, op);
    }

    public void requestAddBlacklist(int userId, int blackListUserId, Subscriber<BaseModel> subscriber) {
        mRequest.requestAddBlacklist(userId, blackListUserId, subscriber);
    }

    public void requestAdminBlockOperation(int userId, int action, Subscriber<BaseModel> subscriber) {
        mRequest.requestAdminBlockOperation(userId, action, subscriber);
    }
}
