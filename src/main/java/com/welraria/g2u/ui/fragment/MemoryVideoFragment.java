/*
 * Shows one saved memory video full screen. onAfterViews reads the serialized entry from the
 * arguments, sizes the player to fit the screen at the video's aspect ratio, loads the cover into
 * a preview and a blurred background, and then downloads the video file through Glide. The
 * progress target reports back through the IMediaDownloadCallback methods, which drive a loading
 * overlay; on failure a dialog offers a retry. Close cancels the download and goes back, share
 * opens a cached ShareCardDialog, and delete posts a confirmed delete request and then broadcasts
 * UpdateMemoryListEvent. The fragment is on EventBus from onAfterViews until onDestroy, and the
 * onShare* methods relay host callbacks to the share dialog once it exists.
 */
package com.welraria.g2u.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.interfaces.IMediaDownloadCallback;
import com.welraria.g2u.jni.BitmapBlur;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.support.event.MemoryOptionEvent;
import com.welraria.g2u.support.event.UpdateMemoryListEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.MemoryVideoLoadTarget;
import com.welraria.g2u.support.glide.MemoryVideoProgressTarget;
import com.welraria.g2u.support.glide.OnVideoDownloadListener;
import com.welraria.g2u.support.okgo.GsonCallback;
import com.welraria.g2u.ui.base.BaseCompatFragment;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.dialog.ShareCardDialog;
import com.welraria.g2u.widgets.videoview.CardVideoView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MemoryVideoFragment extends BaseCompatFragment implements IMediaDownloadCallback {
    public static final String TAG = "MemoryVideoFragment";

    /**
     * The arguments are a copy of the given bundle, so putBoolean in onMessageEvent changes only
     * this fragment's arguments and not the caller's bundle.
     */
    public static MemoryVideoFragment newInstance(Bundle bundle) {
        Bundle args = new Bundle(bundle);
        MemoryVideoFragment fragment = new MemoryVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.iv_memory_video_bg)
    ImageView ivMemoryVideoBg;
    @BindView(R.id.layout_video_play)
    RelativeLayout layout_video_play;
    @BindView(R.id.cvv_memory_player)
    CardVideoView cvv_memory_player;
    @BindView(R.id.iv_video_thumb_preview)
    ImageView ivVideoThumbPreview;
    @BindView(R.id.tv_video_memory_time)
    TextView tv_video_memory_time;
    @BindView(R.id.metarial_state_rl)
    RelativeLayout metarial_state_rl;
    @BindView(R.id.gif_loading_giv)
    GifImageView gif_loading_giv;
    @BindView(R.id.gif_progress_iv)
    ImageView gif_progress_iv;
    @BindView(R.id.loading_message_tv)
    TextView loading_message_tv;
    @BindView(R.id.loading_message_rl)
    View loading_message_rl;
    @BindView(R.id.memory_video_close_rl)
    View memory_video_close_rl;
    @OnClick({R.id.memory_video_close_rl, R.id.memory_video_share_rl, R.id.memory_video_delete_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.memory_video_close_rl:
                // The download is cancelled before leaving, so the progress target stops driving
                // this fragment's overlay.
                mediaDownloadCancel();
                getActivity().onBackPressed();
                break;
            case R.id.memory_video_share_rl:
                // Share opens only once getVideoPath passes TextUtil.isValidate and an entry was
                // read.
                if(TextUtil.isValidate(getVideoPath())&&entry!=null){
                    if (null == mShareCardDialog || mShareDialogStale) {
                        mShareDialogStale = false;
                        // The dialog is built once and reused. KEY_TO_INDEX is read only here, so
                        // onMessageEvent clears or marks the dialog to force a rebuild with the new value.
                        mShareCardDialog = new ShareCardDialog.Builder(getActivity()).setHeight(0.32f).setOptionVisibility(View.GONE,getArguments().getBoolean(KEY_TO_INDEX)?View.GONE:View.VISIBLE).bindButton(memory_video_close_rl,null,null,null).setCancelable(false).create();
                    }
                    // The listeners are set on every tap. Playback pauses while the dialog shows
                    // and resumes when it is dismissed.
                    mShareCardDialog.setOnShowDismissListener(dialog -> {
                        onVideoPause();
                    }, dialog -> {
                        onVideoResume();
                    });
                    // The media id, color key, local video path and remote file are bound fresh on
                    // each tap, so a reused dialog never shows stale data.
                    mShareCardDialog.bind(entry.getMedia_id());
                    mShareCardDialog.bindOption(entry.getColor_key());
                    mShareCardDialog.bindShareData(getVideoPath(),entry.getFile());

                    if(mShareCardDialog instanceof Dialog) VdsAgent.showDialog((Dialog) mShareCardDialog);else mShareCardDialog.show();
                }
                break;
            case R.id.memory_video_delete_rl:
                // The delete request is sent only after the user confirms.
                new G2UAlertDialog.Builder<>(getContext()).setMessage(R.string.text_sure_del).setPositiveButton(R.string.alert_confirm, (dialog, which) -> {
                    requestDeleteMemory();
                }).show();
                break;
        }
    }

    private void requestDeleteMemory() {
        int id = entry.getId();
        // No request is sent for an id below 1.
        if (id < 1) return;
        UserManager userManager = UserManager.getInstance(getContext());
        OkGo.post(UrlHelper.getApiDeleteMemoryUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("id", id)
                .execute(new GsonCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel, Call call, Response response) {
                        // The activity check covers a response that arrives after the fragment has
                        // detached.
                        if (baseModel.isSucceed() && getActivity() != null) {
                            // The event carries the deleted id, so subscribers can drop that
                            // entry.
                            EventBus.getDefault().post(new UpdateMemoryListEvent(entry.getId()));
                            G2UT.showToastSuccess(getActivity(), R.string.loading_delete_success);
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (getActivity() != null)
                            G2UT.showToastError(getActivity(), R.string.loading_delete_error);
                    }
                });
    }

    /**
     * Read from KEY_MEMORY_ENTRY in onAfterViews. It supplies the video size, date, share data and
     * delete id.
     */
    private MyMemoryModel.MemoryEntry entry;
    public static final String KEY_CREATE_TIME="KEY_CREATE_TIME";
    public static final String KEY_VIDEO_COVER="KEY_VIDEO_COVER";
    public static final String KEY_VIDEO_NAME = "KEY_VIDEO_NAME";
    public static final String KEY_VIDEO_URI = "KEY_VIDEO_URI";
    public static final String KEY_TO_INDEX = "KEY_TO_INDEX";
    public static final String KEY_MEMORY_ENTRY = "KEY_MEMORY_ENTRY";
    ShareCardDialog mShareCardDialog;
    /**
     * Set when the option flag changes while the dialog is showing, so the next share tap rebuilds
     * the dialog.
     */
    private boolean mShareDialogStale = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Vertical space kept free of the player: 57dp + 78dp = 135dp, subtracted from the screen
     * height in onAfterViews.
     */
    protected int getVideoViewMargin() {
        return DensityUtil.dip2px(57) + DensityUtil.dip2px(78);
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        entry = (MyMemoryModel.MemoryEntry) getArguments().getSerializable(KEY_MEMORY_ENTRY);
        // 播放视频的时候让显示区域等比例缩放
        ViewGroup.LayoutParams layoutParams = cvv_memory_player.getLayoutParams();
        float screenWidth = DensityUtil.getMetricsWidth(getContext());
        float screenHeight = DensityUtil.getMetricsHeight(getContext()) - getVideoViewMargin();
        float videoWidth = entry.getWidth();
        float videoHeight = entry.getHeight();
        int vw, vh;
        // Wider-than-area videos fill the width; taller ones fill the height. Example at 1080x1920
        // px with 135dp = 405px: the area is 1080x1515. A 1920x1080 video gives vw=1080 and
        // vh=607; a 720x1280 video gives vh=1515 and vw=852.
        if ((videoWidth / videoHeight) >= (screenWidth / screenHeight)) {
            vw = (int) screenWidth;
            vh = (int) (vw * videoHeight / videoWidth);
        } else {
            vh = (int) screenHeight;
            vw = (int) (vh * videoWidth / videoHeight);
        }
        layoutParams.width = vw;
        layoutParams.height = vh;
        cvv_memory_player.setLayoutParams(layoutParams);
        // The preview gets the same LayoutParams instance, so the thumbnail covers exactly the
        // player's box.
        ivVideoThumbPreview.setLayoutParams(layoutParams);
        // The player receives the video's own pixel size, apart from the scaled box size.
        cvv_memory_player.setContentWidth((int) videoWidth);
        cvv_memory_player.setContentHeight((int) videoHeight);
        cvv_memory_player.requestLayout();
        // Only a successfully loaded cover fills the preview and the blurred background; the
        // placeholder and error color are drawn by Glide alone.
        Glide.with(this).load(getArguments().getString(KEY_VIDEO_COVER))
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ivVideoThumbPreview.setImageBitmap(resource);
                setBackgroundWithBlur(resource);
            }
        });
        // Shows the part of created_at before the first space, or the whole string if it has none.
        tv_video_memory_time.setText(entry.getCreated_at().split(" ")[0]);
        cvv_memory_player.setEnableVolume(true);
        downloadVideoFile();
    }

    /**
     * Blurs a half-size copy in place, so the blur works on a quarter of the pixels and the
     * original bitmap stays untouched for the preview.
     */
    private void setBackgroundWithBlur(Bitmap origBitmap) {
        if (null == origBitmap) return;
        int blurRadius = getResources().getDimensionPixelSize(R.dimen.share_bg_blurr_adius);

        int scaledWidth = origBitmap.getWidth() / 2;
        int scaledHeight = origBitmap.getHeight() / 2;

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(origBitmap, scaledWidth, scaledHeight, true);
        BitmapBlur.blurBitmap(scaledBitmap, blurRadius);
        ivMemoryVideoBg.setImageBitmap(scaledBitmap);
    }

    private void downloadVideoFile() {
        String videoUri = getArguments().getString(KEY_VIDEO_URI);
        String videoName = getArguments().getString(KEY_VIDEO_NAME);
        // Without a given name, the file name is taken from the URL.
        if (TextUtils.isEmpty(videoName)) {
            videoName = FileUtil.getFileNameByUrl(videoUri);
        }
        // The inner load target plays the downloaded file into the player and preview. Passing
        // this as the callback routes progress to the mediaDownload* methods. Every listener event
        // keeps the thumbnail visible.
        mProgressTarget = new MemoryVideoProgressTarget(new MemoryVideoLoadTarget(cvv_memory_player, ivVideoThumbPreview, videoName), this,
                new OnVideoDownloadListener() {
            @Override
            public void onDownloadFailed() {
                ivVideoThumbPreview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadonConnecting() {
                ivVideoThumbPreview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadonDelivered() {
                ivVideoThumbPreview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloading() {
                ivVideoThumbPreview.setVisibility(View.VISIBLE);
            }
        });
        mProgressTarget.setModel(videoUri);
        // Loads the URL as a File through the OkHttp loader. DiskCacheStrategy.SOURCE keeps the
        // downloaded bytes in Glide's disk cache, and the resulting File goes to mProgressTarget.
        Glide.with(getActivity())
                .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                .load(new CacheKeyGlideUrl(videoUri))
                .as(File.class).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mProgressTarget);
    }
    public String getVideoPath(){return cvv_memory_player.getVideoPath();}
    @Override
    public void onResume() {
        super.onResume();
        // Playback is not resumed under an open share dialog; that dialog's dismiss listener
        // resumes it instead.
        if(mShareCardDialog==null||!mShareCardDialog.isShowing())onVideoResume();

    }
    /**
     * The thumbnail is shown again until the player has prepared.
     */
    private void onVideoResume(){
        ivVideoThumbPreview.setVisibility(View.VISIBLE);
        cvv_memory_player.onPrepare();

    }
    @Override
    public void onPause() {
        super.onPause();
        onVideoPause();
    }

    private void onVideoPause(){
        ivVideoThumbPreview.setVisibility(View.VISIBLE);
        cvv_memory_player.onStop();
    }
    @Override
    public void onStop() {
        super.onStop();
        ivVideoThumbPreview.setVisibility(View.VISIBLE);
        cvv_memory_player.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback and cancels the download because the bound views are going away.
        ivVideoThumbPreview.setVisibility(View.VISIBLE);
        cvv_memory_player.onStop();
        mediaDownloadCancel();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_memory_video;
    }

    /**
     * bufferProgress is a fraction from 0 to 1. The right padding of 90dp * (1 - p) shortens the
     * bar; at density 3 and p=0.25, that is 270 * 0.75 = 202px. If the GIF cannot load, the
     * failure is logged and the overlay still shows.
     */
    public void mediaDownloadStart(float bufferProgress, String message) {
        LogUtil.d(TAG, "mediaDownloadStart");
        if (getActivity() != null) {
            try {
                GifDrawable gifDrawable = new GifDrawable(getActivity().getAssets(), "icon_loading.gif");
                gif_loading_giv.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            gif_progress_iv.setPadding(0, 0, (int) (DensityUtil.dip2px(90) * (1 - bufferProgress)), 0);
            metarial_state_rl.setVisibility(View.VISIBLE);
            loading_message_tv.setText(message);
        }
    }

    public void mediaDownloading(float progress) {
        LogUtil.d(TAG, "mediaDownloading => progress:" + progress);
        if (getActivity() != null) {
            gif_progress_iv.setPadding(0, 0, (int) (DensityUtil.dip2px(90) * (1 - progress)), 0);
        }
    }

    /**
     * Once mediaDownloadCancel sets this, mediaDownloadEnd no longer hides the overlay.
     */
    boolean isMediaDownloadCancel = false;

    public void mediaDownloadEnd() {
        LogUtil.d(TAG, "mediaDownloadEnd");
        if (getActivity() != null && !isMediaDownloadCancel) {
            metarial_state_rl.setVisibility(View.GONE);
        }
    }

    /**
     * The failed request is cleared. Retry closes the dialog and calls downloadVideoFile, which
     * builds a new target; the other button leaves the screen.
     */
    public void mediaDownloadFailed() {
        LogUtil.d(TAG, "mediaDownloadFailed");
        if (getActivity() != null) {
            metarial_state_rl.setVisibility(View.GONE);
            if(mProgressTarget!=null)Glide.clear(mProgressTarget);
            G2UNetworkErrorDialog.show(getActivity(), (dialog, which) -> {
                getActivity().onBackPressed();
            }, (dialog, which) -> {
                G2UNetworkErrorDialog.cancel();
                downloadVideoFile();
            });
        }
    }

    /**
     * The flag is set even when no download was started. Glide's request and OkGo requests tagged
     * with TAG are cancelled only if a target exists.
     */
    public void mediaDownloadCancel() {
        LogUtil.d(TAG, "mediaDownloadCancel");
        isMediaDownloadCancel = true;
        if (null != mProgressTarget) {
            Glide.clear(mProgressTarget);
            OkGo.getInstance().cancelTag(TAG);
        }
    }

    MemoryVideoProgressTarget mProgressTarget;
    /**
     * These four relays do nothing until a share dialog has been built.
     */
    public void onShareActivityResult(int requestCode, int resultCode, Intent data){if(mShareCardDialog!=null) mShareCardDialog.onActivityResult(requestCode, resultCode, data);}
    public void onShareSaveInstanceState(Bundle outState){if(mShareCardDialog!=null) mShareCardDialog.onSaveInstanceState(outState);}
    public void onShareResume(){if(mShareCardDialog!=null) mShareCardDialog.onResume();}
    public void onShareDestroy(){if(mShareCardDialog!=null) mShareCardDialog.onDestroy();}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemoryOptionEvent event) {
        // The new flag takes effect the next time share is tapped, because the cached dialog is
        // dropped, or marked for rebuild while it is still showing.
        getArguments().putBoolean(KEY_TO_INDEX,event.isToIndex());
        if(mShareCardDialog!=null&&mShareCardDialog.isShowing())mShareDialogStale=true;else mShareCardDialog=null;
    }
}
