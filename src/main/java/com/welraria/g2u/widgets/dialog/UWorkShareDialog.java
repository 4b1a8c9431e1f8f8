/*
 * Shows a bottom-aligned grid dialog of actions for a single work, identified by mediaId: share it
 * to a social platform, switch it between public and private, submit it to or withdraw it from the
 * index, save its video, delete it or report it. The Builder collects the id, video path, state
 * flags and listeners. create() constructs the dialog, filters the action list by ownership and
 * binds the list to a RecyclerView. Most actions open a confirm dialog and then call
 * UserWorkRequest; responses update mLockState or mToIndex, refresh the grid through
 * changeIconAndTitle and post EventBus events. Saving turns the video into a local file,
 * downloading it first if needed, then copies it to the camera folder and extracts a cover image.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogSharePopularBinding;
import com.welraria.g2u.enums.G2U_SHARE_MEDIA;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.DownLoadFileHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.ShareMediaInfoConfig;
import com.welraria.g2u.request.UserWorkRequest;
import com.welraria.g2u.support.event.uwork.UWorkDeleteEvent;
import com.welraria.g2u.support.event.uwork.UWorkPermissionEvent;
import com.welraria.g2u.support.event.uwork.UWorkSubmissionEvent;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.adapter.UWorkMediaAdapter;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.MediaMetadataRetrieverUtil;
import com.welraria.g2u.utils.UrlUtil;
import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.lzy.okserver.download.DownloadInfo;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UWorkShareDialog extends G2UDataBindingDialog<DialogSharePopularBinding, UWorkShareDialog>{
    /**
     * These type codes choose the branch in getIconLabelResId and getMessage. TYPE_TO_PUBLIC
     * stands for the lock entry and TYPE_TO_INDEX for the index entry.
     */
    public static final int TYPE_TO_INDEX = 0x1;
    public static final int TYPE_TO_PUBLIC = 0x2;
    public static final int TYPE_TO_DELETE = 0x3;
    public static final int TYPE_TO_REPORT = 0x4;


    Activity mActivity;
    private OnShareItemClickListener mListener;


    private int mSpanCount;
    private String cardVideoPath;
    int mediaId;
    /**
     * mLockState and mToIndex are int flags read through BooleanUtil.valueOf. They start from the
     * Builder and are replaced by the toggled value after each lock or index response.
     */
    int mLockState;
    int mToIndex;
    private boolean mIsMyself;

    /**
     * This int is read as a flag through BooleanUtil.valueOf. It only matters for viewers who are
     * not the owner, deciding whether the save entry is shown.
     */
    private int mAllowSave;



    /**
     * Runs only after a delete request succeeds, so the host can react to the removed work.
     */
    Runnable runnable;

    private onDearShareItemClickListener mDearItemListener;
    private List<ShareMediaInfoConfig> mShareMediaInfos;

    private UserWorkRequest mRequest;


    private UWorkMediaAdapter mUWorkMediaAdapter;
    /**
     * changeIconAndTitle uses this helper to find the adapter entry for a given media and edit it
     * in place.
     */
    private AdapterHelper<ShareMediaInfoConfig> mAdapterHelper = new AdapterHelper<>();


    protected UWorkShareDialog(@NonNull Activity activity, Builder builder) {
        super(activity, builder);
        mActivity = activity;
        mSpanCount = builder.spanCount;
        mListener = builder.listener;
        cardVideoPath = builder.cardVideoPath;
        mediaId = builder.mediaId;
        mLockState = builder.lockState;
        mToIndex = builder.toIndex;
        LogUtil.d("xy==>初始==>lock="+mLockState+", toIndex="+mToIndex);

        mIsMyself = builder.isSelf;
        mAllowSave = builder.allowSave;
        runnable = builder.runnable;
        mDearItemListener = builder.dearListener;
        // The flag fields set above must already hold their values here, because getShareMediaList
        // reads mIsMyself, mAllowSave, mLockState and mToIndex while it filters.
        mShareMediaInfos = getShareMediaList(builder.mShareMediaInfos);
        mRequest = new UserWorkRequest(mActivity);
    }


    /**
     * Builds the visible action list from the configured array. For a non-owner, the lock, index
     * and delete entries are dropped, and save is kept only when mAllowSave is true. For an owner,
     * every entry is kept, and the lock and index entries get icons and labels that match their
     * current state.
     */
    public List<ShareMediaInfoConfig> getShareMediaList(ShareMediaInfoConfig[] media){
        List<ShareMediaInfoConfig> shownMedia = new ArrayList<>();
        for (ShareMediaInfoConfig infoConfig : media) {
            G2U_SHARE_MEDIA shareMedia = infoConfig.getG2UShareMedia();
            if (!mIsMyself) {
                // Non-owners cannot change visibility, indexing or deletion, so these three
                // entries are excluded for them.
                if (shareMedia != G2U_SHARE_MEDIA.U_WORK_LOCK && shareMedia != G2U_SHARE_MEDIA.U_WORK_TO_INDEX && shareMedia != G2U_SHARE_MEDIA.U_WORK_DELETE){
                    if (shareMedia == G2U_SHARE_MEDIA.U_WORK_SAVE){
                        if (BooleanUtil.valueOf(mAllowSave)){
                            shownMedia.add(infoConfig);
                        }
                    }else {
                        shownMedia.add(infoConfig);
                    }
                }
            }else {
                // The icon and label are written onto the config object itself. Example: with
                // mLockState 1, the entry gets the open icon and the text_visible_to_public label.
                if (shareMedia == G2U_SHARE_MEDIA.U_WORK_LOCK) {
                    Pair<Integer, Integer> integerPair = getIconLabelResId(TYPE_TO_PUBLIC, mLockState);
                    infoConfig.setIconResId(integerPair.first);
                    infoConfig.setLabelResId(integerPair.second);
                }
                if (shareMedia == G2U_SHARE_MEDIA.U_WORK_TO_INDEX) {
                    Pair<Integer, Integer> integerPair = getIconLabelResId(TYPE_TO_INDEX, mToIndex);
                    infoConfig.setIconResId(integerPair.first);
                    infoConfig.setLabelResId(integerPair.second);
                    // A locked work cannot be submitted to the index, so the index entry is dimmed
                    // with a 0.7 Config. The click handler treats any non-null Config as disabled.
                    infoConfig.setConfig(BooleanUtil.valueOf(mLockState) ? new ShareMediaInfoConfig.Config(0.7f) : null);
                }
                shownMedia.add(infoConfig);
            }
        }
        return shownMedia;
    }

    @Override
    protected void apply() {
        // The layout has to be set and the list bound before the base apply runs, so that
        // getBinding() refers to the inflated views.
        setContentView(R.layout.dialog_share_popular);
        onAfterViews();
        super.apply();
    }

    protected void onAfterViews() {
        bindShareItemList();
        getBinding().tvAlertNegative.setOnClickListener(view -> dismiss());
    }

    /**
     * 选项列表
     */
    private void bindShareItemList() {
        RecyclerView rvShareItem = (mBinding).rvShareItem;

        mUWorkMediaAdapter = new UWorkMediaAdapter(mShareMediaInfos);

        // mSpanCount sets the number of grid columns, which is 5 unless the Builder changes it.
        rvShareItem.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        rvShareItem.setAdapter(mUWorkMediaAdapter);

        mUWorkMediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShareMediaInfoConfig mediaInfoConfig = (ShareMediaInfoConfig) adapter.getData().get(position);
            // A non-null Config marks the entry as disabled, so clicks on it are ignored. For
            // example, the index entry does nothing while the work is locked.
            if (mediaInfoConfig.getConfig() != null) return;
            switch (mediaInfoConfig.getG2UShareMedia()){
                case WEIXIN:
                case QQ:
                case WEIXIN_CIRCLE:
                case SINA:
                case QZONE:
                    // The share platforms are passed to mListener, if set, and the dialog then
                    // closes.
                    if (mListener != null) {
                        mListener.onShareItemClick(UWorkShareDialog.this, mediaInfoConfig, position);
                    }
                    dismiss();
                    break;
                case U_WORK_LOCK:
                    // The lock, index and delete cases leave this dialog open, so
                    // changeIconAndTitle can redraw the grid after the request. For delete, the
                    // dialog closes only when the request succeeds.
                    showLockDialog();
                    break;
                case U_WORK_TO_INDEX:
                    showToIndexDialog();
                    break;
                case U_WORK_SAVE:
                    showSaveWorkDialog();
                    // Save and report close the sheet right away. Any toasts, download progress or
                    // confirm dialog they start then show on their own.
                    cancel();
                    break;
                case U_WORK_DELETE:
                    showDeleteWorkDialog();
                    break;
                case U_WORK_REPORT:
                    showReportWorkDialog();
                    cancel();
                    break;
                default:
                    cancel();
                    break;
            }
        });
    }

    private void showReportWorkDialog() {
        // Confirming sends the report request and closes the sheet straight away, without waiting
        // for the response. A successful response shows a toast and calls cancel on the sheet
        // again.
        showDialog(getString(getMessage(TYPE_TO_REPORT, 0)), (dialog, which) -> {
            dialog.dismiss();
            mRequest.requestReportUserWork(mediaId, new SimpleLoadingDialogSubscriber<BaseModel>(mActivity) {
                @Override
                public void onNextResponse(BaseModel model) {
                    if (model.isSucceed()) {
                        G2UT.showToastSuccess(mActivity, R.string.text_report_success);
                        UWorkShareDialog.this.cancel();
                    }
                }
            });
            cancel();
        });
    }

    private void showDeleteWorkDialog() {
        // On a successful delete, the toast is shown, the sheet closes, the finish runnable runs
        // and a UWorkDeleteEvent is posted. A failure shows an error toast after the base
        // subscriber's own handling.
        showDialog(getString(getMessage(TYPE_TO_DELETE, 0)), (dialog, which) -> {
            dialog.dismiss();
            mRequest.requestUserWorkDelete(mediaId, new SimpleLoadingDialogSubscriber<BaseModel>(mActivity) {
                @Override
                public void onNextResponse(BaseModel model) {
                    if (model.isSucceed()) {
                        G2UT.showToastSuccess(mActivity, R.string.text_delete_success);
                        UWorkShareDialog.this.cancel();
                        if (runnable != null) runnable.run();
                        EventBus.getDefault().post(new UWorkDeleteEvent(mediaId));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    G2UT.showToastError(mActivity, R.string.text_delete_failure);
                }
            });
        });
    }

    /**
     * Turns cardVideoPath into a local file before saving. An empty path gives an error toast. A
     * local path is saved directly. A URL is checked against a local file first: the play cache
     * file when the URL ends in .mp4, otherwise the save target. The work is downloaded only when
     * that file is absent.
     */
    private void showSaveWorkDialog() {
        if (TextUtils.isEmpty(cardVideoPath)) {
            G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.toast_save_error_1));
        } else {
            if (UrlUtil.isUrl(cardVideoPath)) {
                final File videoFile = cardVideoPath.endsWith(".mp4") ? PathHelper.getVideoPlayCacheFileByUrl(cardVideoPath) : getSaveFile();
                if (videoFile.exists()) {
                    // cardVideoPath is replaced by the local path, so saveLocalVideo copies from
                    // disk. If the file found was already the save target, saveLocalVideo reports
                    // it as already saved.
                    cardVideoPath = videoFile.getAbsolutePath();
                    saveLocalVideo();
                } else {
                    downloadVideoFile();
                }
            } else {
                saveLocalVideo();
            }
        }
    }

    private void showToIndexDialog() {
        // The prompt matches the current state. The request sends the opposite value, so with
        // mToIndex 1 the user confirms a withdrawal and false is sent.
        showDialog(getString(getMessage(TYPE_TO_INDEX, mToIndex)), (dialog, which) -> {
            dialog.dismiss();
            boolean toIndex = !BooleanUtil.valueOf(mToIndex);
            mRequest.requestToIndexUserWork(mediaId, toIndex, new SimpleLoadingDialogSubscriber<BaseModel>(getContext()) {
                @Override
                public void onNextResponse(BaseModel model) {
                    // Any response that reaches onNextResponse commits the toggled value, redraws
                    // the grid and posts a UWorkSubmissionEvent.
                    mToIndex = BooleanUtil.getIntValue(toIndex);
                    changeIconAndTitle(TYPE_TO_INDEX, mToIndex);
                    EventBus.getDefault().post(new UWorkSubmissionEvent(mediaId, mToIndex));
                }
            });
        });
    }

    private void showLockDialog() {
        showDialog(getString(getMessage(TYPE_TO_PUBLIC, mLockState)), (dialog, which) -> {
            dialog.dismiss();
            // The flag is toggled the same way as in the index case. The lock entry and the
            // dimming of the index entry are updated by changeIconAndTitle once the response
            // arrives.
            boolean lock = !BooleanUtil.valueOf(mLockState);
            mRequest.requestLockUserWork(mediaId, lock, new SimpleLoadingDialogSubscriber<BaseModel>(getContext()) {
                @Override
                public void onNextResponse(BaseModel model) {
                    mLockState = BooleanUtil.getIntValue(lock);
                    changeIconAndTitle(TYPE_TO_PUBLIC, mLockState);
                    EventBus.getDefault().post(new UWorkPermissionEvent(mediaId, mLockState));
                }
            });
        });
    }
    /****************************************** 保存 case ****************************************/


    /**
     * 获取将要保存到本地的文件对象
     *
     * @return 本地文件对象
     */
    private File getSaveFile() {
        // 得到远程文件路径的文件名,得到拓展名
        String suffix = FileUtil.getExtensionName(FilenameUtils.getName(this.cardVideoPath));
        // 重命名文件名称
        String newFileName = String.format("Dear_%s.%s", mediaId + "", suffix);
        // 返回最终生成的文件对象
        return new File(PathHelper.getCameraPath(), newFileName);
    }


    /**
     * 保存本地视频到指定的路径
     */
    private void saveLocalVideo() {
        // 获取要保存的文件对象
        File savaFile = getSaveFile();
        // 如果文件已保存则不做重复处理
        if (savaFile.exists()) {
            // The target is named from mediaId, so the same work saved a second time finds its
            // earlier file and is not copied again.
            G2UT.showToastSuccess(getContext(), R.string.text_save_exist);
        } else {
            // 拷贝文件
            FileUtil.copyFile(this.cardVideoPath, savaFile.getAbsolutePath());

            // 判断是否存在
            if (savaFile.isFile() && savaFile.exists() && savaFile.length() > 0) {
                // 异步获取封面图片
                asyncSaveImage(savaFile);

                G2UT.showToastSuccess(getContext(), R.string.text_save_success);

                // 通知系统更新该文件,利于视频应用程序的检索
                MediaScannerConnection.scanFile(mActivity,
                        new String[]{savaFile.getAbsolutePath()}, null,
                        (path, uri) -> LogUtil.d("onScanCompleted-------->" + path));
            } else {
                G2UT.showToastError(getContext(), R.string.text_save_failure);
            }
        }
    }

    /**
     * 异步获取图片
     *
     * @param videoFile 视频文件
     */
    private void asyncSaveImage(File videoFile) {
        // Only .mp4 copies get a cover image. Other extensions return without doing any work.
        if (!videoFile.getName().endsWith(".mp4")) return;
        Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // The cover is written next to the video and shares its base name. Example:
                // Dear_42.mp4 gives Dear_42.jpg in the camera folder.
                File imgFile = new File(PathHelper.getCameraPath(),
                        String.format("%s.jpg", FileUtil.getFileNameNoEx(videoFile.getName())));
                String videoImgPath = imgFile.getAbsolutePath();
                MediaMetadataRetrieverUtil.saveVideoCover(videoFile.getAbsolutePath(), videoImgPath);

                MediaScannerConnection.scanFile(mActivity,
                        new String[]{videoImgPath},
                        new String[]{"image/jpeg"},
                        (path, uri) -> LogUtil.d("onScanCompleted-------->" + path));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber());
    }

    private void downloadVideoFile() {
        // The loading view is attached to the activity's content view, so it stays visible after
        // this sheet has closed.
        ViewGroup viewGroup = mActivity.findViewById(android.R.id.content);
        DownLoadFileHelper.bind(getContext())
                .addLoadView(viewGroup, ResourcesHelper.getString(R.string.loading_save))
                .download(cardVideoPath, new DownLoadFileHelper.DownloadFileListener() {
                    @Override
                    public void onFinish(DownloadInfo downloadInfo) {
                        super.onFinish(downloadInfo);

                        // Both a fresh download and a cached hit switch cardVideoPath to the
                        // downloaded file, then run the same local save.
                        cardVideoPath = downloadInfo.getTargetPath();
                        saveLocalVideo();
                    }

                    @Override
                    public void onCache(DownloadInfo downloadInfo) {
                        super.onCache(downloadInfo);

                        cardVideoPath = downloadInfo.getTargetPath();
                        saveLocalVideo();
                    }

                    @Override
                    public void onError(DownloadInfo downloadInfo) {
                        super.onError(downloadInfo);
                        // The first button of the network error dialog does nothing more. The
                        // second closes it and calls downloadVideoFile again, which starts a new
                        // download with a new loading view.
                        G2UNetworkErrorDialog.show(UWorkShareDialog.this.getContext(),
                                (dialog, which) -> {
                                },
                                (dialog, which) -> {
                                    G2UNetworkErrorDialog.cancel();
                                    downloadVideoFile();
                                });
                    }
                });
    }
    /****************************************** 保存 case end ************************************/

    final void changeIconAndTitle(int type, int state) {
        // Applies a confirmed state change to the grid. Before the entry is updated, the dear
        // listener is told the media and its new state. For a lock change, the entry right after
        // the lock entry is treated as the index entry and is dimmed or restored. Locking a work
        // that was in the index also resets mToIndex to 0 there.
        boolean TO_PUBLIC = (type == TYPE_TO_PUBLIC);
        Pair<Integer, Integer> pair = getIconLabelResId(type, state);
        G2U_SHARE_MEDIA share_media = TO_PUBLIC ? G2U_SHARE_MEDIA.U_WORK_LOCK : G2U_SHARE_MEDIA.U_WORK_TO_INDEX;
        int currentState = TO_PUBLIC ? mLockState : mToIndex;
        if (mDearItemListener != null) mDearItemListener.onShareItemClick(this, share_media, currentState);
        // asyncUpdate selects entries whose media matches share_media and passes their positions
        // to the callback, which edits the adapter's own data list.
        mAdapterHelper.asyncUpdate(mUWorkMediaAdapter,
                (config) -> config.getG2UShareMedia() == share_media,
                (position) -> {
            mUWorkMediaAdapter.getData().get(position).setIconResId(pair.first);
            mUWorkMediaAdapter.getData().get(position).setLabelResId(pair.second);
            if (TO_PUBLIC){
                boolean locked = BooleanUtil.valueOf(state);
                // This relies on the index entry sitting directly after the lock entry in the
                // adapter list, which is the order the configured array has to keep.
                mUWorkMediaAdapter.getData().get(position + 1).setConfig(locked ? new ShareMediaInfoConfig.Config(0.7f) : null);
                // Example: with lock set to 1 while mToIndex is 1, the index entry is dimmed and
                // mToIndex drops to 0. It then shows the contribution icon and public label, a
                // UWorkSubmissionEvent with 0 is posted, and the dear listener is told.
                if (locked && BooleanUtil.valueOf(mToIndex)) {
                    mToIndex = 0;
                    Pair<Integer, Integer> integerPair = getIconLabelResId(TYPE_TO_INDEX, mToIndex);
                    mUWorkMediaAdapter.getData().get(position + 1).setIconResId(integerPair.first);
                    mUWorkMediaAdapter.getData().get(position + 1).setLabelResId(integerPair.second);
                    EventBus.getDefault().post(new UWorkSubmissionEvent(mediaId, mToIndex));
                    if (mDearItemListener != null) mDearItemListener.onShareItemClick(this, G2U_SHARE_MEDIA.U_WORK_TO_INDEX, mToIndex);
                }
            }
            LogUtil.d("xy==>改变==>lock="+mLockState+", toIndex="+mToIndex);
            G2UT.showToastSuccess(mActivity, R.string.text_setting_success);
            // The data is changed in place, so the adapter has to be told to redraw.
            mUWorkMediaAdapter.notifyDataSetChanged();
        });

    }
    /**
     * Returns a pair holding the icon first and the label second. A set flag selects the undo or
     * open resources, and an unset flag selects the contribution or privacy resources. A type
     * other than TYPE_TO_INDEX or TYPE_TO_PUBLIC leaves both values at 0.
     */
    public Pair<Integer, Integer> getIconLabelResId(int type, int state) {
        int iconResId = 0;
        int labelResId = 0;
        switch (type) {
            case TYPE_TO_INDEX:
                boolean enable = BooleanUtil.valueOf(state);
                iconResId = enable ?
                        R.drawable.icon_home_page_works_undo :
                        R.drawable.icon_home_page_works_contribution_home_page;

                labelResId = enable ? R.string.text_work_undo : R.string.text_work_public;
                break;
            case TYPE_TO_PUBLIC:
                enable = BooleanUtil.valueOf(state);
                iconResId = enable ?
                        R.drawable.icon_home_page_works_open :
                        R.drawable.icon_home_page_works_privacy;
                labelResId = enable ? R.string.text_visible_to_public : R.string.text_visible_to_private;
                break;
        }

        return new Pair<>(iconResId, labelResId);
    }


    /**
     * Builds a fresh confirm dialog that has only a positive button. Its listener gets the dialog
     * and is responsible for dismissing it.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener listener) {
        new G2UAlertDialog.Builder<>(mActivity)
                .setMessage(msg)
                .setPositiveButton(R.string.alert_confirm, listener)
                .show();
    }

    /**
     * Picks the confirmation text for a type and its current state. State is ignored for delete
     * and report. An unknown type falls back to the app name string.
     */
    private int getMessage(int type, int state) {
        switch (type) {
            case TYPE_TO_INDEX:
                boolean enable = BooleanUtil.valueOf(state);
                return enable ? R.string.text_sure_revoked : R.string.text_sure_push;
            case TYPE_TO_PUBLIC:
                enable = BooleanUtil.valueOf(state);
                return enable ? R.string.text_sure_public : R.string.text_sure_private;

            case TYPE_TO_DELETE:
                return R.string.text_sure_delete;

            case TYPE_TO_REPORT:
                return R.string.text_sure_report;
        }
        return R.string.TEXT_APP_NAME;
    }


    private String getString(int resId) {
        return mActivity.getResources().getString(resId);
    }




    /**
     * Receives only the share platform entries (WEIXIN, QQ, WEIXIN_CIRCLE, SINA, QZONE), together
     * with their grid position. The dialog dismisses itself after the call.
     */
    public interface OnShareItemClickListener {
        void onShareItemClick(UWorkShareDialog shareDialog, ShareMediaInfo
                data, int position);
    }

    /**
     * Called with U_WORK_LOCK or U_WORK_TO_INDEX and the flag value from changeIconAndTitle.
     */
    public interface onDearShareItemClickListener {
        void onShareItemClick(UWorkShareDialog shareDialog, G2U_SHARE_MEDIA media, int value);
    }

    /**
     * The host activity has to forward its activity result, saved state and destroy callbacks to
     * these methods, so the share SDK can finish and release shares started from this dialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        UMShareAPI.get(mActivity).onSaveInstanceState(outState);
    }

    public void onResume() {
        // Clears any loading dialog still showing when the host resumes.
        LoadingDialog.cancel();
    }

    public void onDestroy() {
        UMShareAPI.get(mActivity).release();
    }

    public static class Builder extends G2UAlertDialog.Builder<UWorkShareDialog, Builder> {

        /**
         * By default the dialog uses the shared user-work action array with 5 columns. isSelf and
         * allowSave default to false and 0, so the owner-only entries and the save entry stay
         * hidden unless they are set.
         */
        private ShareMediaInfoConfig[] mShareMediaInfos = ShareConstants.MEDIA_SHARE_USER_WORK_DIALOG;
        private int spanCount = 5;

        private OnShareItemClickListener listener;

        private String cardVideoPath;
        private int mediaId;
        private int lockState;
        private int toIndex;
        private boolean isSelf;
        private int allowSave;

        private Runnable runnable;

        private onDearShareItemClickListener dearListener;

        private Activity activity;
        public Builder(Activity activity) {
            super(activity);
            this.activity = activity;
            setBackgroundDimEnabled(true);
        }

        @Override
        public UWorkShareDialog create() {
            final UWorkShareDialog dialog = new UWorkShareDialog(activity, Builder.this);
            // apply inflates and binds the grid before the dialog is placed at the bottom of the
            // screen. The constructor has already filtered the actions from the values set on this
            // Builder.
            dialog.apply();
            dialog.setGravityBottom();
            return dialog;
        }

        public Builder setFinishRunnable(Runnable runnable) {
            this.runnable = runnable;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setVideoPath(String cardVideoPath) {
            this.cardVideoPath = cardVideoPath;
            return this;
        }

        public Builder setLockState(int state) {
            this.lockState = state;
            return this;
        }

        public Builder setToIndexState(int state) {
            this.toIndex = state;
            return this;
        }

        public Builder isSelf(boolean isSelf) {
            this.isSelf = isSelf;
            return this;
        }

        public Builder allowSave(int allowSave){
            this.allowSave = allowSave;
            return this;
        }

        public Builder setMediaId(int mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setOnItemClickListener(OnShareItemClickListener listener) {
            this.listener = listener;
            return this;
        }


        public Builder setOnDearShareItemClickListener(onDearShareItemClickListener dearListener) {
            this.dearListener = dearListener;
            return this;
        }

    }
}
