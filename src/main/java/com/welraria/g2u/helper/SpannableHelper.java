/*
 * Builds styled Spannable text for comment lines and author credits. The six-argument
 * getHomeCommentSpan appends the content, an optional reply-target segment and a trailing comment
 * marker, and colors each range separately. The four-argument overload delegates to it without a
 * click handler. getWorkCommentSpan splits a comment on a placeholder token and colors the reply
 * label at its start, and getUserWorkSpanName prefixes "by " and colors only the name.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.ColorUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.SpannableUtil;
import com.welraria.g2u.utils.TextUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SpannableHelper {


    /**
     * 根据限定要求转化评论内容
     */
    public static Spannable getHomeCommentSpan(Context mContext, String content, float size, String who, String aEndComment) {
        // Passing null as the ClickableSpan means the reply-target name is colored but never
        // clickable.
        return getHomeCommentSpan(mContext, content, size, who, null, aEndComment);
    }

    public static Spannable getHomeCommentSpan(Context mContext, String content, float size, String who, ClickableSpan mClickableSpan, String aEndComment) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder();
        String mComment = mContext.getResources().getString(R.string.text_comment_point);
        mSpannableStringBuilder.append(content);
        RelativeSizeSpan mRelativeSizeSpan = new RelativeSizeSpan(size);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMainBlack));
        // content must be non-null, and its length bounds the size and main-color spans, so these
        // cover only the body and not the segments appended later.
        int mLen = content.length();
        // mStart is where the trailing assist color begins. With no reply target it stays 0, so
        // that color covers the whole text, content included.
        int mStart = 0;
        mSpannableStringBuilder.setSpan(mRelativeSizeSpan, 0, mLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(mForegroundColorSpan, 0, mLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtil.isNull(who)) {
            String mReplyCN = ResourcesHelper.getString(R.string.label_reply_cn);
            String mReply = ResourcesHelper.getString(R.string.label_reply);
            String mWho = who;
            // Strips a leading reply label from who so the formatted text does not repeat it.
            // replaceFirst reads mReplyCN as a regular expression.
            if (mWho.startsWith(mReplyCN)) {
                mWho = mWho.replaceFirst(mReplyCN, "");
            }
            who = String.format(ResourcesHelper.getString(R.string.text_s_comment_who), mWho);
            mSpannableStringBuilder.append(" ").append(who);
            // Skips the one space appended before the formatted who text. For example, content
            // "abc" gives 4, and with a 2-character reply label the label color covers 4..6 while
            // the name color runs from 6 to the end. This relies on the format output starting
            // with the reply label.
            int mHavedLen = mLen + 1;
            ForegroundColorSpan mRealForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorWorkLike));
            ForegroundColorSpan mWhoForegroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorMainBlack));
            mSpannableStringBuilder.setSpan(mRealForegroundColorSpan, mHavedLen, mHavedLen + mReply.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mHavedLen += mReply.length();
            mSpannableStringBuilder.setSpan(mWhoForegroundColorSpan, mHavedLen, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The click span covers the same range as the name color and is added only when a name
            // is left after stripping and a handler was given.
            if (!TextUtil.isNull(mWho) && mClickableSpan != null)
                mSpannableStringBuilder.setSpan(mClickableSpan, mHavedLen, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moving mStart past the reply segment keeps the trailing assist color off it.
            mStart = mSpannableStringBuilder.length();
        }
        mSpannableStringBuilder.append(mComment).append(aEndComment);
        int mColor = mContext.getResources().getColor(R.color.colorAssistBlack);
        // EXCLUSIVE_INCLUSIVE lets text appended at the end later take on this assist color too.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(mColor), mStart, mSpannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return mSpannableStringBuilder;
    }

    public static Spannable getWorkCommentSpan(Context mContext, String aComment) {
        // The token has no regex metacharacters, so it splits literally. "Tom%nick_name%hi" gives
        // ["Tom", "hi"]. Without the token, or with nothing after it, there are fewer than two
        // parts and the plain comment is returned. Any text after a second token is dropped.
        String[] mAry = aComment.split("%nick_name%");
        if (mAry.length < 2) return new SpannableString(aComment);
        String mWho = mAry[0];
        String mReplyCN = ResourcesHelper.getString(R.string.label_reply_cn);
        String mReply = ResourcesHelper.getString(R.string.label_reply);
        if (mWho.startsWith(mReplyCN)) {
            mWho = mWho.replaceFirst(mReplyCN, "");
        }
        mWho = String.format(ResourcesHelper.getString(R.string.text_s_comment_who), mWho);

        // Colors the first mReply.length() characters, the reply label at the start of the
        // formatted name. The attached click handler only reports to VdsAgent and logs.
        return SpannableUtil.getColorSpanValue(mContext, mWho + " : " + mAry[1], 0, mReply.length(), R.color.colorWorkLike, new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                LogUtil.d("xy==>");
            }
        });
    }

    public static Spannable getUserWorkSpanName(String aName) {
        String mName = "by ";
        if (!TextUtils.isEmpty(aName)) {
            mName = mName + aName;
        }
        SpannableString spannableString = new SpannableString(mName);
        int mColor = ColorUtil.parseColor("555555");
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(mColor);
        // The span starts at index 3, just past "by ". With an empty name the range is 3..3 and
        // nothing is colored.
        spannableString.setSpan(mForegroundColorSpan, 3, mName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


}
