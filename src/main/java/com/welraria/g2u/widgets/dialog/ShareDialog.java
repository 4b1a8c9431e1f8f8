/*
 * Shows a bottom dialog with a grid of share targets and reports a tapped target to the caller's
 * listener. The Builder collects the column count, listener and targets; create() builds the
 * dialog, runs apply() and pins it to the bottom. apply() calls setContent, then onAfterViews,
 * then the parent apply, so subclasses can swap the layout or add wiring before the parent's step
 * runs. Without a listener, taps do nothing.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.ui.adapter.ThirdMediaAdapter;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends G2UAlertDialog<ShareDialog> {

    protected Activity mActivity;
    protected RecyclerView rvShare;
    protected OnShareItemClickListener mListener;
    /**
     * Column count for the grid, copied from the Builder (5 by default).
     */
    protected int mSpanCount;

    protected ThirdMediaAdapter mAdapter;

    protected ShareMediaInfo[] mShareMediaInfos;

    protected ShareDialog(@NonNull Activity activity, Builder builder) {
        super(activity, builder);
        this.mActivity = activity;
        this.mSpanCount = builder.spanCount;
        this.mListener = builder.listener;
        this.mShareMediaInfos = builder.mShareMediaInfos;
    }

    @Override
    protected void apply() {
        setContent(R.layout.dialog_share);
        onAfterViews();
        super.apply();
    }

    public void setContent(@LayoutRes int layoutId) {
        setContentView(layoutId);
    }

    /**
     * Runs after setContent, because rv_share_item must already be in the inflated layout.
     */
    protected void onAfterViews() {
        rvShare = findViewById(R.id.rv_share_item);
        mAdapter = new ThirdMediaAdapter(mActivity, mShareMediaInfos);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<ShareMediaInfo>() {

            @Override
            public void onItemClick(View view, ShareMediaInfo item, int position) {
                if (mListener != null) {
                    mListener.onShareItemClick(ShareDialog.this, item, position);
                }
            }

        });
        rvShare.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        rvShare.setAdapter(mAdapter);
    }

    public interface OnShareItemClickListener {
        void onShareItemClick(ShareDialog dialog, ShareMediaInfo shareMediaInfo, int position);
    }

    public static class Builder extends G2UAlertDialog.Builder<ShareDialog, Builder> {

        protected int spanCount = 5;
        protected Activity activity;
        protected OnShareItemClickListener listener;
        protected ShareMediaInfo[] mShareMediaInfos = ShareConstants.MEDIA_SHARE_DIALOG;

        public final String[] DEFAULT_SHARE_PLATFORM = new String[]{
                "weixin",
                "weixin_circle",
                "weibo",
                "qq",
                "qzone",
        };

        public Builder(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public ShareDialog create() {
            ShareDialog dialog = new ShareDialog(activity, this);
            dialog.apply();
            dialog.setGravityBottom();
            return dialog;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * A null argument falls back to DEFAULT_SHARE_PLATFORM; names for which shareMedia2String
         * returns null are skipped, so the result can be shorter than the input.
         */
        public Builder setShareMedia(String... media) {
            if (media == null) {
                media = DEFAULT_SHARE_PLATFORM;
            }
            List<SHARE_MEDIA> mediaList = new ArrayList<>();
            for (String platform : media) {
                SHARE_MEDIA shareMedia = ShareConstants.shareMedia2String(platform);
                if (shareMedia != null) {
                    mediaList.add(shareMedia);
                }
            }
            return setShareMedia(mediaList.toArray(new SHARE_MEDIA[0]));
        }

        /**
         * Maps each platform to its entry in SHARE_MEDIA_INFO_WHITE by index, keeping the input
         * order and length.
         */
        public Builder setShareMedia(SHARE_MEDIA... shareMedia) {
            ShareMediaInfo[] shareMediaInfos = new ShareMediaInfo[shareMedia.length];
            for (int i = 0; i < shareMediaInfos.length; i++) {
                shareMediaInfos[i] = ShareConstants.SHARE_MEDIA_INFO_WHITE.get(shareMedia[i]);
            }
            return setShareMedia(shareMediaInfos);
        }

        public Builder setShareMedia(ShareMediaInfo... shareMediaInfos) {
            this.mShareMediaInfos = shareMediaInfos;
            return this;
        }

        public Builder setOnItemClickListener(OnShareItemClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
