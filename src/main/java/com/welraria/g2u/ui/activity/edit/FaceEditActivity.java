/*
 * Runs the card editor screen. initIntent hands the bundled card data to the FaceEditManager
 * singleton; initView then either reuses a draft's local files or downloads the card archive,
 * unzips it, parses its JSON and downloads fonts. It then builds thumbnails, requests fortune
 * texts and finally lays the card out in card_contain_ccv through cardDownloadEnd. Nav bar clicks
 * show one of four sub-panels, whose music and voice choices update the manager and
 * mFinalAudioFilePath and post debounced draft saves over EventBus. Preview mixes or picks an
 * audio track and replays the card in a second container, and share opens ShareCardDialog with a
 * watermarked model. Leaving compares the card with a snapshot taken 800 ms after loading and
 * offers to save a draft before clearing the manager.
 */
package com.welraria.g2u.ui.activity.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.welraria.g2u.App;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.core.card.BaseCoreModel;
import com.welraria.g2u.core.card.GIFCoreModel;
import com.welraria.g2u.core.card.MaterialCoreModel;
import com.welraria.g2u.core.card.StickerCoreModel2;
import com.welraria.g2u.core.card.TextCoreModel;
import com.welraria.g2u.enums.ISelectAudioType;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.FaceEditViewHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.RecyclerHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.IMediaDownloadCallback;
import com.welraria.g2u.interfaces.IPlayListener;
import com.welraria.g2u.jni.BitmapBlur;
import com.welraria.g2u.manager.EditorMediaManager;
import com.welraria.g2u.manager.FaceEditManager;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.manager.LocationManager;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.model.card.CardUsageModel;
import com.welraria.g2u.model.card.FortuneModel;
import com.welraria.g2u.model.card.SaveCurEditInfoObject;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.request.FaceEditRequest;
import com.welraria.g2u.support.compat.ActivityTheme;
import com.welraria.g2u.support.event.AddMaterialAudioMessage;
import com.welraria.g2u.support.event.AddStickerMessageEvent;
import com.welraria.g2u.support.event.AutoRefreshDraftListUIMessageEvent;
import com.welraria.g2u.support.event.AutoSaveDraftMessageEvent;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.support.event.CardPlayMessageEvent;
import com.welraria.g2u.support.event.CardStopMessageEvent;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.support.event.RecoverDraftMessageEvent;
import com.welraria.g2u.support.event.SendBlurBGMessageEvent;
import com.welraria.g2u.support.event.ShareMessageEvent;
import com.welraria.g2u.support.event.ShareMessageTmpContainer;
import com.welraria.g2u.support.event.ShareVideoPathMessageEvent;
import com.welraria.g2u.support.glide.CacheKeyGlideUrl;
import com.welraria.g2u.support.glide.EmptyLoadTarget;
import com.welraria.g2u.support.glide.EmptyProgressTarget;
import com.welraria.g2u.support.glide.MediaListGlideModule;
import com.welraria.g2u.support.glide.OnMediaDownloadCallback;
import com.welraria.g2u.support.movie.EncodeImagesIntoVideo;
import com.welraria.g2u.support.subscribe.G2ULoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.MessageEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.ui.base.BaseLocationPermissionsActivity;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.RxEventUtil;
import com.welraria.g2u.utils.T;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.ZipUtil;
import com.welraria.g2u.widgets.dialog.EditorHelpDialog;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.dialog.ShareCardDialog;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.welraria.g2u.widgets.editcard.EditAddTextView;
import com.welraria.g2u.widgets.editors.CardContainerView;
import com.welraria.g2u.widgets.editors.CardGestureView;
import com.welraria.g2u.widgets.editors.EditCardInfoCallback;
import com.welraria.g2u.widgets.editors.MusicChildEditPanelView;
import com.welraria.g2u.widgets.editors.NavBarContainerView;
import com.welraria.g2u.widgets.editors.NavContainerView;
import com.welraria.g2u.widgets.editors.NavSubMusicContainerView;
import com.welraria.g2u.widgets.editors.NavSubStickerContainerView;
import com.welraria.g2u.widgets.editors.NavSubTextContainerView;
import com.welraria.g2u.widgets.editors.NavSubVoiceContainerView;
import com.welraria.g2u.widgets.editors.OnAddMusicItemListener;
import com.welraria.g2u.widgets.editors.TextStyleContainerView;
import com.welraria.g2u.widgets.editors.TextStyleSubInputContainerView;
import com.welraria.g2u.widgets.editors.VoiceSubMediaAudioContainerView;
import com.welraria.g2u.widgets.editors.VoiceSubRecordingContainerView;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the callbacks of its own panels, the media download and the card info lookup, so each
 * sub-panel calls back into this activity rather than into one another; most shared editing state
 * lives in FaceEditManager, not in fields here.
 */
public class FaceEditActivity extends BaseLocationPermissionsActivity implements
        IMediaDownloadCallback, TextStyleContainerView.OnTextStyleContainerClickListener, NavBarContainerView.OnNavClickListener, OnAddMusicItemListener, VoiceSubRecordingContainerView.OnVoiceRecordingClickListener, VoiceSubMediaAudioContainerView.OnVoiceMediaAudioClickListener, TextStyleSubInputContainerView.OnSendBGBlurClickListener,
        EditCardInfoCallback {
    /**
     * Also serves as the OkGo request tag that mediaDownloadCancel cancels.
     */
    private static final String TAG = FaceEditActivity.class.getSimpleName();

    /**
     * Bundle
     */
    private static final String BundleName = "BundleName";
    /**
     * Keys inside the nested bundle stored under BundleName: the getBundle overloads write them
     * and initIntent reads them back.
     */
    private static final String CardDataBeanName = "CardDataBeanName";
    private static final String ShowMediaFilePathName = "ShowMediaFilePathName";
    private static final String CardInfoTransferName = "CardInfoTransferName";
    private static final String MediaWidthName = "MediaWidthName";
    private static final String MediaHeightName = "MediaHeightName";
    /**
     * Holds the draft's database row id; every overload without an id passes -1, and initIntent
     * reads -1 when the key is absent.
     */
    private static final String DraftDatabasesIDName = "DraftDatabasesIDName";

    /**
     * A null context makes this a no-op. The caller's bundle is nested under one extra, and the
     * slide transition is only applied when the context is an Activity, since
     * overridePendingTransition exists only there.
     */
    public static void toActivity(Context context, Bundle bundle, boolean newTask) {
        if(context == null) {
            return;
        }
        Intent intent = new Intent(context, FaceEditActivity.class);
        intent.putExtra(BundleName, bundle);
        if(newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
        }
    }

    /**
     * Same as the full overload with no transfer model and no draft id, which ends up stored as
     * -1.
     */
    public static Bundle getBundle(CardDataBean cardDataBean, String showMediaFilePath, int mediaWidth, int mediaHeight) {
        return getBundle(cardDataBean, showMediaFilePath, null, mediaWidth, mediaHeight);
    }

    /**
     * Stores the timeline model under the card data key, so initIntent reads it back as the card
     * data; no transfer model or draft id is written, so the reader gets null and the default -1.
     */
    public static Bundle getBundle(TimelineModel timelineModel, String showMediaFilePath, int mediaWidth, int mediaHeight) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CardDataBeanName, timelineModel);
        bundle.putString(ShowMediaFilePathName, showMediaFilePath);
        bundle.putInt(MediaWidthName, mediaWidth);
        bundle.putInt(MediaHeightName, mediaHeight);
        return bundle;
    }


    /**
     * Reopens a draft row by id without a transfer model.
     */
    public static Bundle getBundle(CardDataBean cardDataBean, String showMediaFilePath, int mediaWidth, int mediaHeight, long id) {
        return getBundle(cardDataBean, showMediaFilePath, null, mediaWidth, mediaHeight, id);
    }

    /**
     * New card with a transfer model; -1 marks that no draft row exists yet.
     */
    public static Bundle getBundle(CardDataBean cardDataBean, String showMediaFilePath, CardInfoTransferModel cardInfoTransferModel, int mediaWidth, int mediaHeight) {
        return getBundle(cardDataBean, showMediaFilePath, cardInfoTransferModel, mediaWidth, mediaHeight, -1);
    }

    /**
     * Every key is written even when null, so a reader sees the same set of keys for each call.
     */
    public static Bundle getBundle(CardDataBean cardDataBean, String showMediaFilePath, CardInfoTransferModel cardInfoTransferModel, int mediaWidth, int mediaHeight, long id) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(CardDataBeanName, cardDataBean);
        bundle.putString(ShowMediaFilePathName, showMediaFilePath);
        bundle.putParcelable(CardInfoTransferName, cardInfoTransferModel);
        bundle.putInt(MediaWidthName, mediaWidth);
        bundle.putInt(MediaHeightName, mediaHeight);
        bundle.putLong(DraftDatabasesIDName, id);
        return bundle;
    }

    /**
     * Reads the live CardInfoModel out of card_contain_ccv and checks whether sharing is allowed;
     * created in initData, before initView uses it.
     */
    private FaceEditViewHelper mViewHelper;
    /**
     * Issues the font list and fortune requests for this screen.
     */
    private FaceEditRequest mRequest;

    @BindView(R.id.hide_preview_tv)
    TextView hide_preview_tv;
    @BindView(R.id.voice_status_rl)
    RelativeLayout voice_status_rl;
    @BindView(R.id.voice_status_container_rl)
    RelativeLayout voice_status_container_rl;
    @BindView(R.id.pre_video_rl)
    RelativeLayout pre_video_rl;
    @BindView(R.id.preview_video_rl)
    RelativeLayout preview_video_rl;
    @BindView(R.id.add_text_atcv)
    TextStyleContainerView add_text_atcv;
    @BindView(R.id.nav_sub_text_nstcv)
    NavSubTextContainerView nav_sub_text_nstcv;
    @BindView(R.id.nav_sub_sticker_nsscv)
    NavSubStickerContainerView nav_sub_sticker_nsscv;
    @BindView(R.id.nav_sub_music_nsmcv)
    NavSubMusicContainerView nav_sub_music_nsmcv;
    @BindView(R.id.music_child_panel)
    MusicChildEditPanelView music_child_panel;
    @BindView(R.id.nav_sub_voice_nsvcv)
    NavSubVoiceContainerView nav_sub_voice_nsvcv;
    @BindView(R.id.preview_blur_iv)
    ImageView preview_blur_iv;
    @BindView(R.id.click_empty_view)
    View click_empty_view;
    @BindView(R.id.card_contain_ccv)
    CardContainerView card_contain_ccv;
    @BindView(R.id.iv_share_bg)
    ImageView iv_share_bg;
    @BindView(R.id.card_gesture_cgv)
    CardGestureView card_gesture_cgv;
    @BindView(R.id.gif_edit_container_rl)
    RelativeLayout gif_edit_container_rl;
    @BindView(R.id.gif_edit_giv)
    GifImageView gif_edit_giv;
    @BindView(R.id.card_preview_contain_ccv)
    CardContainerView card_preview_contain_ccv;
    @BindView(R.id.nav_bar_container_ncv)
    NavBarContainerView nav_bar_container_ncv;
    @Deprecated
    @BindView(R.id.nav_container_ncv)
    NavContainerView nav_container_ncv;
    @BindView(R.id.close_btn_iv)
    ImageView close_btn_iv;
    @BindView(R.id.close_top_btn_iv)
    ImageView close_top_btn_iv;
    @Deprecated
    @BindView(R.id.help_btn_iv)
    ImageView help_btn_iv;
    @BindView(R.id.share_btn_iv)
    ImageView share_btn_iv;
    @BindView(R.id.tv_draft_box_btn)
    TextView tvDraftAction;
    @BindView(R.id.tv_preview_btn)
    TextView tvPreviewAction;
    @Deprecated
    @BindView(R.id.video_preview_btn_iv)
    ImageView video_preview_btn_iv;
    @BindView(R.id.recording_click_empty_view)
    View recording_click_empty_view;
    @BindView(R.id.voice_status_tv)
    TextView voice_status_tv;
    @BindView(R.id.voice_show_time_tv)
    TextView voice_show_time_tv;
    @BindView(R.id.voice_show_s_tv)
    TextView voice_show_s_tv;
    @BindView(R.id.shadow_placeholder)
    View shadow_placeholder;
    @BindView(R.id.metarial_state_rl)
    RelativeLayout metarial_state_rl;
    @BindView(R.id.gif_loading_giv)
    GifImageView gif_loading_giv;
    @BindView(R.id.gif_progress_iv)
    ImageView gif_progress_iv;
    @BindView(R.id.loading_message_tv)
    TextView loading_message_tv;

    /**
     * Voice track chosen by the user: a recording path or a material's original audio path, set to
     * an empty string when the recording is deleted. It feeds preview mixing, change detection and
     * the share event.
     */
    private String mFinalAudioFilePath;
    /**
     * Last bitmap kept for the share background: either the blurred half-size copy from
     * setBackgroundWithBlur or a drawing cache from getContentScreenShot, which falls back to it
     * when a new cache cannot be built.
     */
    private Bitmap mDrawingCache;
    /**
     * Video path reported by ShareVideoPathMessageEvent; the share dialog gets it only when
     * nothing changed since the last share.
     */
    private String mShareVideoPath = null;
    /**
     * Set at the end of cardDownloadEnd; until then auto-save events still reach the debouncer but
     * the first-time draft hint is not shown.
     */
    private boolean mCardLoadingComplete;

    /**
     * Snapshot taken right after the share dialog is shown; the next share compares against it to
     * decide whether the output must be regenerated. It is null before the first share.
     */
    private SaveCurEditInfoObject mSaveCurEditInfoObject;

    private EditorHelpDialog mEditorHelpDialog;
    private ShareCardDialog mShareCardDialog;
    /**
     * Built lazily on the first hint and reused afterwards.
     */
    private AlertDialog mDraftMessageDialog;

    // 无编辑信息对象(进入编辑页面刚过800毫秒所存的信息) 点 x或者返回键时 比对一下信息,如果有更改，那么进行保存操作（并弹出提示）
    // 如果相等 则退出编辑 并且不进行保存操作（防止进入编辑页面顺带创建空的草稿箱信息）
    private SaveCurEditInfoObject mNoEditInfoObject;

    /**
     * Size of the editing area after fitting the media's aspect ratio into the free screen space;
     * computed in initView and reused by cardDownloadEnd and openPreviewGIF.
     */
    int mMediaViewWidth,mMediaViewHeight;

    @Override
    public void onSendBGBlur() {
        // Posted sticky so a screen started afterwards can still pick up the blurred root view.
        EventBus.getDefault().postSticky(new SendBlurBGMessageEvent(
                BitmapUtil.previewBlur(this, findViewById(R.id.root_rl))
        ));
    }

    @Override
    public CardInfoModel getCardInfo() {
        // Serves the card info callback that the music panel registered through
        // setCardInfoCallback.
        return card_contain_ccv.getEditCardInfoModel();
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Without the nested bundle the method returns before FaceEditManager.initData is called.
        Bundle bundle = getIntent().getBundleExtra(BundleName);
        if (bundle == null) {
            return;
        }
        CardDataBean cardDataBean = bundle.getParcelable(CardDataBeanName);
        String showMediaFilePath = bundle.getString(ShowMediaFilePathName);
        CardInfoTransferModel cardInfoTransferModel = bundle.getParcelable(CardInfoTransferName);
        // Defaults to -1 for callers whose bundle carries no draft id.
        long databasesID = bundle.getLong(DraftDatabasesIDName,-1);
        FaceEditManager.getInstance().initData(cardDataBean, showMediaFilePath, cardInfoTransferModel, databasesID);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_face_edit);
        // Registered here so sticky and plain events reach the @Subscribe methods; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // 卡片使用量统计
        StatisticalManager.getInstance(this).countCard(StatisticalType.card_usage,
                String.valueOf(getDataBean().getId()),null);

        // The manager's db helper must be ready before initView, which may read draft data from
        // it.
        FaceEditManager.getInstance().initDbHelper(this);
        mRequest = new FaceEditRequest(this);
        mViewHelper = new FaceEditViewHelper();
    }
    /**
     * 已经获取权限后执行的操作
     */
    protected void admitPermissions() {
        // 成功持有权限，提前定位
        LocationManager.getInstance(getActivity()).startLocation();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        card_preview_contain_ccv.setPreview(true);

        nav_bar_container_ncv.initLayoutListener(this);


        // 用户操作引导
        UserGuideManager.show(UserGuideManager.GuideType.EDITOR_HOME,this);

        // Free height is the screen height minus 206 dp (41 + 70 + 95) scaled by the app's base
        // scale, the same height later given to the text style and music panels.
        float width = DensityUtil.getMetricsWidth(getActivity());
        // 可能会由于乘数 导致 加起来的值相差1,看后期是否需要处理
        float height = DensityUtil.getMetricsHeight(getActivity()) - DensityUtil.dip2px(41 + 70 + 95) * App.getBaseScale();
        ViewGroup.LayoutParams layoutParams = gif_edit_container_rl.getLayoutParams();
        layoutParams.height = (int) height;
        float showMediaWidth = getDataBean().getWidth();
        float showMediaHeight = getDataBean().getHeight();
        // Fits the media into the free area by aspect ratio. Example: media 1080x1920 (0.5625)
        // into a 1080x1500 area (0.72): the media is narrower, so the height becomes 1500 and the
        // width 1500 * 1080 / 1920 = 843.
        if (showMediaWidth / showMediaHeight >= width / height) {
            mMediaViewWidth = (int) width;
            mMediaViewHeight = (int) (mMediaViewWidth * showMediaHeight / showMediaWidth);
        } else {
            mMediaViewHeight = (int) height;
            mMediaViewWidth = (int) (mMediaViewHeight * showMediaWidth / showMediaHeight);
        }

        // The card, its gesture layer and the placeholder GIF share one size so gestures line up
        // with the drawn card.
        card_contain_ccv.getLayoutParams().width = mMediaViewWidth;
        card_contain_ccv.getLayoutParams().height = mMediaViewHeight;
        card_gesture_cgv.getLayoutParams().width = mMediaViewWidth;
        card_gesture_cgv.getLayoutParams().height = mMediaViewHeight;
        gif_edit_giv.getLayoutParams().width = mMediaViewWidth;
        gif_edit_giv.getLayoutParams().height = mMediaViewHeight;

        // Buttons are 29 dp icons whose touch area is enlarged through padding; the close button
        // becomes 29 + 5 + 12 dp wide and 29 + 5 + 10 dp tall, all scaled.
        int btnWidth = (int) (DensityUtil.dip2px(29) * App.getBaseScale());
        int close_left = (int) (DensityUtil.dip2px(12) * App.getBaseScale());
        int close_top = (int) (DensityUtil.dip2px(10) * App.getBaseScale());
        int close_right = (int) (DensityUtil.dip2px(18) * App.getBaseScale());
        int close_bottom = (int) (DensityUtil.dip2px(5) * App.getBaseScale());
        int share_left = (int) (DensityUtil.dip2px(5) * App.getBaseScale());
        RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) close_btn_iv.getLayoutParams();
        closeButtonParams.width = btnWidth + share_left + close_left;
        closeButtonParams.height = btnWidth + share_left + close_top;
        close_btn_iv.setLayoutParams(closeButtonParams);
        close_btn_iv.setPadding(close_left, close_top, share_left, close_bottom);
        // The top close button reuses the same LayoutParams object, so both close buttons always
        // have the same size.
        close_top_btn_iv.setLayoutParams(closeButtonParams);
        close_top_btn_iv.setPadding(close_left, close_top, share_left, close_bottom);
        share_btn_iv.getLayoutParams().width = btnWidth + share_left + close_right;
        share_btn_iv.getLayoutParams().height = btnWidth + share_left + close_top;
        share_btn_iv.setPadding(share_left, close_top, close_right, close_bottom);

        tvDraftAction.setPadding(close_left, share_left * 3, share_left, close_bottom * 3);
        tvPreviewAction.setPadding(share_left, share_left * 3, close_right, close_bottom * 3);

        // Preview area height is the screen height minus two 44 dp margins and a 42 dp top bar,
        // all scaled.
        int previewHeight = DensityUtil.getMetricsHeight(getActivity());
        int rl_margin = (int) (DensityUtil.dip2px(44) * App.getBaseScale());
        int top_height = (int) (DensityUtil.dip2px(41 + 1) * App.getBaseScale());
        previewHeight = previewHeight - rl_margin * 2 - top_height;
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) pre_video_rl.getLayoutParams();
        previewParams.width = DensityUtil.getMetricsWidth(getActivity());
        previewParams.height = previewHeight;
        previewParams.setMargins(0, rl_margin, 0, rl_margin);
        pre_video_rl.setLayoutParams(previewParams);
        int h_padding = (int) (DensityUtil.dip2px(14) * App.getBaseScale());
        hide_preview_tv.setPadding(h_padding, 0, h_padding, 0);


        // A pending draft restore arrives as a sticky event; it is read once and then removed so a
        // later open of this screen does not restore it again.
        RecoverDraftMessageEvent recoverDraftMessageEvent = EventBus.getDefault().getStickyEvent(RecoverDraftMessageEvent.class);
        if(recoverDraftMessageEvent != null){
            FaceEditManager.getInstance().initDraftData(
                    recoverDraftMessageEvent.getCardInfoModel(),recoverDraftMessageEvent.getEditModel());
        }
        EventBus.getDefault().removeStickyEvent(RecoverDraftMessageEvent.class);

        // A restored draft reuses its files when they exist; any other start downloads the card
        // archive.
        boolean isDraftFrom = FaceEditManager.getInstance().isDraftFrom();
        CardInfoModel cardInfoModel = FaceEditManager.getInstance().getCardInfoModel();

        if (isDraftFrom && cardInfoModel != null) {
            handleDraftData(cardInfoModel);
        } else {
            downloadMedia();
        }

        // Shows the plain media at once, and its blurred copy as the share background, while the
        // card itself is still loading.
        previewGifContent();

        add_text_atcv.setOnTextStyleContainerClickListener(this);
        add_text_atcv.init(this);
        ViewGroup.LayoutParams addTextParams = add_text_atcv.getLayoutParams();
        addTextParams.height = (int) (DensityUtil.dip2px((41 + 70 + 95)) * App.getBaseScale());
        add_text_atcv.setDefaultView(View.VISIBLE);
        add_text_atcv.setTextSpacingVisibility(View.VISIBLE);

        // Every sub-panel and the shadow placeholder get the same height, 160 dp (48 * 3 + 16)
        // scaled, so switching panels keeps the layout stable.
        int sub_nav_height = (int) (DensityUtil.dip2px((48 * 3 + 16)) * App.getBaseScale());
        shadow_placeholder.getLayoutParams().height = sub_nav_height;
        nav_sub_text_nstcv.getLayoutParams().height = sub_nav_height;
        nav_sub_sticker_nsscv.getLayoutParams().height = sub_nav_height;

        ViewGroup.LayoutParams musicPanelParams = music_child_panel.getLayoutParams();
        musicPanelParams.height = (int) (DensityUtil.dip2px((41 + 70 + 95)) * App.getBaseScale());
        // Hiding the music child panel stops any music it was playing.
        music_child_panel.setOnMusicChildGoneListener(() -> EditorMediaManager.getInstance().stopMusic());
        nav_sub_music_nsmcv.setMusicChildPanelView(music_child_panel);
        nav_sub_music_nsmcv.setCardInfoCallback(this);
        nav_sub_music_nsmcv.setOnAddMusicItemListener(this);
        nav_sub_music_nsmcv.getLayoutParams().height = sub_nav_height;
        // The last argument is true only when a card bean exists and its getSNum() is non-zero.
        nav_sub_voice_nsvcv.init(this, this, getDataBean() != null && getDataBean().getSNum() != 0);
        nav_sub_voice_nsvcv.getLayoutParams().height = sub_nav_height;

        // !!!当图片编辑页加载完成了才会让用户点击分享,否则提醒 => 图片加载中,请稍后(也可能是没有设置有效的图片层)
        mViewHelper.checkShareEnable(card_contain_ccv);

        // 预先把字体列表请求下来
        mRequest.requestFontsList();

        // Restores the draft's voice choice: the original audio of a material or a recording.
        // Any other value leaves mFinalAudioFilePath unset.
        DBCardEditModel editModel = FaceEditManager.getInstance().getDbCardEditModel();
        if (isDraftFrom && editModel != null) {
            // Draft restore: hands the voice panel the recorded file and the music panel the
            // draft's saved music entry.
            nav_sub_voice_nsvcv.setRecordPath(FaceEditManager.getInstance().getRecordAudioFilePath());
            if (getDataBean() != null) {
                com.welraria.g2u.ui.adapter.entity.AddMusicEntity addMusicEntity = getDataBean().getMusic();
                nav_sub_music_nsmcv.setDefaultMusic(addMusicEntity);
            }
            // The draft's material audio list is announced to the voice panel only when non-empty,
            // and is reused below to find the checked entry.
            List<EditorAudioEntity> list = new ArrayList<>();
            if(cardInfoModel != null && TextUtil.isValidate(cardInfoModel.getAudioListArray())){
                list.addAll(cardInfoModel.getAudioListArray());
            }
            if(list.size() > 0){
                EventBus.getDefault().post(new AddMaterialAudioMessage(true,list));
            }

            switch (editModel.getAudioType()){
                case ISelectAudioType.VideoOriginalVoiceAudioType:
                    // 选择的是材料音频
                    mFinalAudioFilePath = FaceEditManager.getInstance().
                            getCheckedVideoOriginalAudioFilePath(list);

                    nav_sub_voice_nsvcv.setMediaAudioEntity(FaceEditManager.getInstance().
                            getCheckedEntity(list));
                    nav_sub_voice_nsvcv.selectTab(0);
                    break;
                case ISelectAudioType.RecordingVoiceAudioType:
                    // 选择的是录制音频
                    mFinalAudioFilePath = FaceEditManager.getInstance().getRecordAudioFilePath();
                    nav_sub_voice_nsvcv.selectTab(1);
                    break;
                default:
                    break;
            }
        }

        // Both time labels of the recording overlay use the monospace font loaded from the assets.
        Typeface typefaceSign = Typeface.createFromAsset(getAssets(), "font/HapnaMono-Light.otf");
        voice_show_time_tv.setTypeface(typefaceSign);
        voice_show_s_tv.setTypeface(typefaceSign);

        // Started last, once mViewHelper and the panels it reads from exist.
        initMessageEventListener();
    }

    /**
     * Checks only the first object with a non-empty directory path: if its folder is gone
     * everything is downloaded again, otherwise the files are taken as complete. Objects without a
     * path are skipped, so a draft where none has one goes straight to thumbnail creation.
     */
    private void handleDraftData(CardInfoModel cardInfoModel) {
        for (CardObjectModel cardObjectModel : cardInfoModel.getListArray()) {
            if(cardObjectModel == null) {
                continue;
            }
            String directoryPath = cardObjectModel.getDirectoryPath();
            if (TextUtils.isEmpty(directoryPath)) {
                continue;
            }
            File f = new File(directoryPath);
            if(!f.exists()) {
                // 如果有一个文件缺失,就重新下载一遍所有资源
                downloadMedia();
                return;
            } else {
                // 有一个文件就够了
                break;
            }
        }
        // 本地文件齐全，可以跳过下载,拿到 originalFilePath
        createThumbnailAndMediaInfo(cardInfoModel);
    }

    /**
     * Debounce channel for AutoSaveDraftMessageEvent: the subscriber feeds every event in, and the
     * action registered in initMessageEventListener runs on the debounced result.
     */
    private MessageEvent messageEvent = new MessageEvent<AutoSaveDraftMessageEvent>();

    private void initMessageEventListener() {
        // Saves the current card model together with the voice panel's video audios.
        RxEventUtil.antiShakeEvent(messageEvent,message -> {
            // 自动保存草稿箱信息
            FaceEditManager.getInstance().saveDraftBox(mViewHelper.getCardInfoModel(card_contain_ccv),
                    nav_sub_voice_nsvcv.getVideoAudios());
            LogUtil.i("FaceEditHelper","++++++++++++++++++++++++++++++++++++++++++");
        });
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    private void previewGifContent() {
        // ALL caching keeps both source and transformed results, so reopening the same media does
        // not reload it.
        Glide.with(getActivity()).load(FaceEditManager.getInstance().getShowMediaFilePath()).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ImageViewTarget<GlideDrawable>(gif_edit_giv) {
            @Override
            protected void setResource(GlideDrawable resource) {
                // Besides showing the frame, the same drawable is turned into a bitmap for the
                // blurred share background.
                getView().setImageDrawable(resource);
                setBackgroundWithBlur(BitmapUtil.drawableToBitmap(resource));
            }
        });
    }

    /**
     * A null bitmap is ignored. The half-size copy is blurred in place with the radius from
     * dimens, kept in mDrawingCache and shown behind the share dialog; any exception is printed
     * and the previous background stays.
     */
    private void setBackgroundWithBlur(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        int blurRadius = getResources().getDimensionPixelSize(R.dimen.share_bg_blurr_adius);
        try {
            Bitmap result = BitmapUtil.createScaledBitmap(bitmap, .5f, true);
            mDrawingCache = result;
            BitmapBlur.blurBitmap(result, blurRadius);
            iv_share_bg.setImageBitmap(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onVoiceRecordingStartPlay() {
        EditorMediaManager.getInstance().playMusicRelease();
    }

    @Override
    public void onVoiceRecordingStartRecord(int maxDuration) {
        // The overlay view blocks touches on the card and the nav bar and voice panel are disabled
        // until onVoiceRecordingRecorded restores them.
        recording_click_empty_view.setVisibility(View.VISIBLE);
        nav_bar_container_ncv.setEnabled(false);
        nav_sub_voice_nsvcv.setPanelEnabled(false);
        TextView voice_tip_tv = (TextView) voice_status_container_rl.findViewById(R.id.voice_tip_tv);
        // The tip shows the limit that the voice panel passed in as maxDuration.
        voice_tip_tv.setText(String.format(getResources().getString(R.string.format_label_max_recording_duration), maxDuration));
        voice_status_container_rl.setVisibility(View.VISIBLE);
        EditorMediaManager.getInstance().playMusicRelease();
    }

    @Override
    public void onVoiceRecordingStartRecording(final String time) {
        voice_show_time_tv.setText(time);
    }

    @Override
    public void onVoiceRecordingRecorded(final String audioFilePath, boolean autoSave) {
        // Undoes the lock set in onVoiceRecordingStartRecord.
        EditorMediaManager.getInstance().stopMusic();
        recording_click_empty_view.setVisibility(View.GONE);
        nav_bar_container_ncv.setEnabled(true);
        nav_sub_voice_nsvcv.setPanelEnabled(true);
        voice_status_container_rl.setVisibility(View.GONE);
        mFinalAudioFilePath = audioFilePath;
        // Marks a recording, matching the switch used when a draft is restored.
        FaceEditManager.getInstance().setAudioPathModel(ISelectAudioType.RecordingVoiceAudioType,audioFilePath,"");
        // Only recordings finished with autoSave set trigger a draft save.
        if(autoSave){
            // 自动保存
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onVoiceRecordingDelete() {
        // An empty string rather than null marks no voice, which the TextUtil.isValidate checks in
        // preview treat as absent.
        mFinalAudioFilePath = "";
        FaceEditManager.getInstance().setRecordAudioFilePath(mFinalAudioFilePath); // 删除录音时也要清空
        EditorMediaManager.getInstance().playMusicRelease();

        // 自动保存
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onSelectMaterialAudio(String audioPath, String videoPath) {
        mFinalAudioFilePath = audioPath;
        FaceEditManager.getInstance().setAudioPathModel(ISelectAudioType.VideoOriginalVoiceAudioType,"",audioPath);

        // 自动保存
        FaceEditHelper.autoSaveDraft();
    }

    private void initVoiceView() {
        // A width of 0 means the overlay was never sized, so this layout work runs only on the
        // first VOICE tab click.
        if (voice_status_rl.getLayoutParams().width == 0) {
            ViewGroup.LayoutParams layoutParams = voice_status_container_rl.getLayoutParams();
            // Overlay height is the screen height minus 168 dp (48 * 3 + 24) scaled.
            layoutParams.height = DensityUtil.getMetricsHeight(getActivity()) - (int) (DensityUtil.dip2px(48 * 3 + 24) * App.getBaseScale());
            voice_status_rl.getLayoutParams().width = (int) (DensityUtil.dip2px(207) * App.getBaseScale());
            voice_status_tv.setPadding(0, (int) (DensityUtil.dip2px(21) * App.getBaseScale()), 0, (int) (DensityUtil.dip2px(7) * App.getBaseScale()));
            voice_show_time_tv.setPadding(0, (int) (DensityUtil.dip2px(22) * App.getBaseScale()), 0, (int) (DensityUtil.dip2px(47) * App.getBaseScale()));
        }
    }

    @Override
    public void onSubTextPanelConfirm() {
        confirm();
    }

    @Override
    public void onSubTextSelect(int position) {
        nav_sub_text_nstcv.selectPosition(position);
        // 用户操作指引
        UserGuideManager.show(UserGuideManager.GuideType.EDITOR_FONT,this);
    }

    @Override
    public void onAddMusicItemClick(AddMusicEntity entity, boolean isService) {
        // The "no music" entry stores a name with an empty path.
        if(AddMusicEntity.TYPE_NO_MUSIC == entity.getMusicViewType()) {
            // 无音乐
            if(isService) {
                EditorMediaManager.getInstance().stopMusic();
            }
            FaceEditManager.getInstance().setMusicAudioFilePath("无音乐", "");
            getDataBean().setMusic(entity);
        } else {
            // A non-"no music" entry with an empty path changes nothing, but the auto-save below
            // is still posted.
            if(!TextUtils.isEmpty(entity.getMusicPath())) {
                if(isService) {
                    if(entity.getMusicPath().equals(FaceEditManager.getInstance().getMusicAudioFilePath())
                        && EditorMediaManager.getInstance().isPlaying()) {
                        EditorMediaManager.getInstance().stopMusic();
                    } else {
                        EditorMediaManager.getInstance().playMusic(entity.getMusicPath());
                    }
                }

                // Both online types keep their title. Every other type is labelled as local music.
                String musicName = entity.getMusicViewType() == AddMusicEntity.TYPE_ONLINE_MUSIC || entity.getMusicViewType() == AddMusicEntity.TYPE_ONLINE_LOCAL_MUSIC ? entity.getTitle() : "本地音乐";
                FaceEditManager.getInstance().setMusicAudioFilePath(musicName, entity.getMusicPath());
                getDataBean().setMusic(entity);
            }
        }

        // 自动保存
        FaceEditHelper.autoSaveDraft();
    }

    /**
     * Closes the panel and releases the music player.
     */
    public void onAddMusicConfirm() {
        confirm();
        EditorMediaManager.getInstance().playMusicRelease();
    }

    public void onAddVoiceConfirm() {
        // Ignored while the recording overlay is visible, so the panel cannot close mid-recording.
        if (voice_status_container_rl.getVisibility() == View.VISIBLE) {
            return;
        }
        confirm();
        nav_sub_voice_nsvcv.stopPlay();
        EditorMediaManager.getInstance().playMusicRelease();
    }

    /**
     * Hides the touch-catching overlay and animates the text style panel out.
     */
    private void confirm() {
        click_empty_view.setVisibility(View.GONE);
        add_text_atcv.hideViewAnimation();
    }
    /**
     * The loading bar is split in two: the archive download fills 0 to 0.5 and the font download
     * 0.5 to 1.0. Example: 3 MB of a 6 MB archive gives 0.5 * 3 / 6 = 0.25.
     */
    private final float FONT_START_PROGRESS = 0.5F;
    private final float FONT_RANGE_PROGRESS = 0.5F;
    EmptyProgressTarget mEmptyProgressTarget;
    /**
     * Set by mediaDownloadCancel; afterwards mediaDownloadEnd leaves the loading overlay visible.
     */
    boolean isMediaDownloadCancel = false;
    @Override
    public void mediaDownloadStart(float start, String tip) {
        LogUtil.d(TAG, "mediaDownloadStart");
        // Download callbacks can arrive after the activity is gone, so each one checks
        // getActivity() first.
        if (getActivity() == null) {
            return;
        }
        try {
            GifDrawable gifFromAssets = new GifDrawable(getAssets(), "icon_loading.gif");
            gif_loading_giv.setImageDrawable(gifFromAssets);
        } catch (IOException e) {
            e.printStackTrace();
        }

        gif_progress_iv.setPadding(0, 0, (int) (DensityUtil.dip2px(90) * (1 - start)), 0);
        metarial_state_rl.setVisibility(View.VISIBLE);
        loading_message_tv.setText(tip);
    }

    @Override
    public void mediaDownloading(float progress) {
        LogUtil.d(TAG, "mediaDownloading => progress:" + progress);
        if (getActivity() == null) {
            return;
        }
        gif_progress_iv.setPadding(0, 0, (int) (DensityUtil.dip2px(90) * (1 - progress)), 0);
    }

    /**
     * 下载结束后隐藏加载状态
     */
    @Override
    public void mediaDownloadEnd() {
        LogUtil.d(TAG, "mediaDownloadEnd");
        if (getActivity() == null) {
            return;
        }
        // After a cancel the overlay and the top close button stay as they are.
        if(!isMediaDownloadCancel) {
            metarial_state_rl.setVisibility(View.GONE);
            close_top_btn_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void mediaDownloadFailed() {
        LogUtil.d(TAG, "mediaDownloadFailed");
        if (getActivity() == null) {
            return;
        }
        metarial_state_rl.setVisibility(View.GONE);
        if(mEmptyProgressTarget != null) {
            Glide.clear(mEmptyProgressTarget);
        }
        G2UNetworkErrorDialog.show(getActivity(), (dialog, which) -> {
            metarial_state_rl.setVisibility(View.VISIBLE);
            findViewById(R.id.loading_message_rl).setVisibility(View.GONE);
        }, (dialog, which) -> {
            G2UNetworkErrorDialog.cancel();
            // 重新下载请求接口 再次下载
            downloadMedia();
        });
    }

    @Override
    public void mediaDownloadCancel() {
        LogUtil.d(TAG, "mediaDownloadCancel");
        isMediaDownloadCancel = true;
        if(mEmptyProgressTarget != null) {
            Glide.clear(mEmptyProgressTarget);
            OkGo.getInstance().cancelTag(TAG);
        }
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Downloads the card archive as a File through Glide with the OkHttp loader. SOURCE caching
     * keeps the raw file on disk, so reopening the same card can be served from cache. The
     * callbacks update the loading overlay and hand the file to handlerCardZipFile.
     */
    private void downloadMedia() {
        if (getDataBean() == null) {
            return;
        }
        OnMediaDownloadCallback modelDownloadCallBack = new OnMediaDownloadCallback() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                LogUtil.d(TAG, "onLoadFailed");
                mediaDownloadFailed();
            }

            @Override
            public void onConnecting() {
                LogUtil.d(TAG, "onConnecting");
                mediaDownloadStart(0,getString(R.string.TEXT_DOWNLOAD_CARD_MODEL));
            }

            @Override
            public void onDownloading(long soFarBytes, long totalBytes) {
                // Maps archive bytes onto the first half of the bar: 2 of 8 MB gives 0.5 * 2 / 8 =
                // 0.125.
                float onDownloadingProgress = FONT_RANGE_PROGRESS * soFarBytes * 1.0f / totalBytes;
                LogUtil.d(TAG, "onDownloading => progress:" + onDownloadingProgress);
                mediaDownloading(onDownloadingProgress);
            }

            @Override
            public void onDownloaded() {
                LogUtil.d(TAG, "onDownloaded");
            }

            @Override
            public void onDelivered() {
                LogUtil.d(TAG, "onDelivered");
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                LogUtil.d(TAG, "onResourceReady => filePath:" + resource.getPath());
                if (getActivity() == null) {
                    return;
                }
                // 下载 资源模板文件 成功 进行下一步，解压文件，然后进行第二第三次下载
                handlerCardZipFile(resource);
            }
        };
        String fileUrl = getDataBean().getFileUrl();
        // The throwaway View only gives the load target something to bind to; nothing of it is
        // displayed.
        mEmptyProgressTarget = new EmptyProgressTarget(new EmptyLoadTarget(new View(getActivity()),modelDownloadCallBack),modelDownloadCallBack);
        mEmptyProgressTarget.setModel(fileUrl);
        Glide.with(getActivity())
                .using(MediaListGlideModule.getOkHttpUrlLoader(), InputStream.class)
                .load(new CacheKeyGlideUrl(fileUrl))
                .as(File.class)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mEmptyProgressTarget);
    }

    private void handlerCardZipFile(File resource) {
        // The archive unpacks into a folder named after the downloaded file. If that folder
        // already exists the unzip is skipped. An unzip failure removes the folder so a later
        // visit unzips again, and the user gets an error and leaves the screen.
        File tmpFile = new File(PathHelper.getZipPath(), resource.getName());
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
            try {
                ZipUtil.unzip(resource, tmpFile.getPath());
            } catch (ZipException e) {
                e.printStackTrace();
                FileUtil.deleteDirectory(tmpFile.getPath());
                G2UT.showToastError(getActivity(), R.string.error_card_download);
                onBackPressed();
                return;
            }
        }

        // A draft has its object folders pointed at the freshly unpacked folder and goes straight
        // to thumbnails, skipping JSON parsing and font downloads.
        boolean isDraftFrom = FaceEditManager.getInstance().isDraftFrom();
        CardInfoModel cardInfoModel = FaceEditManager.getInstance().getCardInfoModel();
        if (isDraftFrom && cardInfoModel != null) {
            for (CardObjectModel cardObjectModel : cardInfoModel.getListArray()) {
                cardObjectModel.setDirectoryPath(tmpFile.getPath());
            }
            createThumbnailAndMediaInfo(cardInfoModel);
        } else {
            handleMediaInfoFromZip(tmpFile);
        }
    }

    /**
     * Prefers info.json; otherwise takes the first .json name other than media.json, in the order
     * listFiles returns. A parse failure or an empty object list shows an error and leaves the
     * screen.
     */
    private void handleMediaInfoFromZip(File tmpFile) {
        String tmpPath = tmpFile.getPath();
        File cardTmp = new File(tmpPath, "info.json");
        if (!cardTmp.exists()) {
            // 获取zip解压后的第一个json文件,很有可能foreach后来的文件都是media文件
            for (File file : tmpFile.listFiles()) {
                if (file.getName().contains(".json") && !file.getName().equals("media.json")) {
                    cardTmp = file;
                    break;
                }
            }
        }
        CardInfoModel cardInfoModel = JsonParserUtil.parse(FileUtil.readFile(cardTmp), CardInfoModel.class, null);
        if (cardInfoModel == null || TextUtil.isNull(cardInfoModel.getListArray())) {
            LogUtil.d(TAG, "handlerCardZipFile ==>> cardInfoModel != null is false");
            // 模板数据解析出错
            G2UT.showToastError(getActivity(), R.string.error_card_download);
            onBackPressed();
            return;
        }
        // The card's duration becomes the recording limit.
        nav_sub_voice_nsvcv.setMaxDuration(cardInfoModel.getDuration());
        // Loads the parsed model into the manager and returns the objects whose fonts must be
        // downloaded.
        List<CardObjectModel> fontCardObjectModelList = FaceEditManager.getInstance().setCardInfoFromJson(this, cardInfoModel, tmpPath);

        // 设置默认音乐
        AddMusicEntity addMusicEntity = getDataBean() == null ? null : getDataBean().getMusic();
        // Without a music entry the name is the no-music label and the path null.
        String musicName = addMusicEntity == null ? "无音乐" : addMusicEntity.getTitle();
        nav_sub_music_nsmcv.setDefaultMusic(addMusicEntity);
        // 先把音乐放入给编辑管理器
        FaceEditManager.getInstance().setMusicAudioFilePath(musicName, null);

        downloadFont(cardInfoModel, fontCardObjectModelList);
    }

    /**
     * With fonts to fetch, url and path arrays are filled in the same order so index j matches,
     * and batch progress maps onto the second half of the bar: 0.4 gives 0.5 + 0.4 * 0.5 = 0.7.
     * Success refreshes typefaces before thumbnails; failure shows the retry dialog, which
     * restarts from the archive. Without fonts the bar jumps to 0.98.
     */
    private void downloadFont(CardInfoModel cardInfoModel, List<CardObjectModel> fontCardObjectModelList) {
        if (TextUtil.isValidate(fontCardObjectModelList)) {
            mediaDownloadStart(FONT_START_PROGRESS,getString(R.string.TEXT_DOWNLOAD_FONT_MODEL));
            String[] urls = new String[fontCardObjectModelList.size()];
            String[] paths = new String[fontCardObjectModelList.size()];
            for (int j = 0, size = fontCardObjectModelList.size(); j < size; j++) {
                CardObjectModel layerModel = fontCardObjectModelList.get(j);
                urls[j] = layerModel.getFont().getFontURL();
                paths[j] = ResourcesManager.getSaveFontFile(layerModel.getFont().getFileName()).getAbsolutePath();
            }
            DownloadRequest.createTogether(urls, paths, (task, soFarBytes, totalBytes,batchProgress) -> {
                float onDownloadingProgress = FONT_START_PROGRESS + batchProgress * FONT_RANGE_PROGRESS;
                mediaDownloading(onDownloadingProgress);
            },new SilentSubscriber<List<File>>(){

                @Override
                public void onNextResponse( List<File> response) {
                    // The typeface map and the font list are refreshed before the card is built,
                    // so new fonts can be used.
                    FontManager.getInstance().refreshTypefaceMap();
                    add_text_atcv.refreshFontView();
                    createThumbnailAndMediaInfo(cardInfoModel);
                }

                @Override
                public void onResponseError(Throwable e) {
                    G2UT.showToastError(getActivity(),
                            ResourcesHelper.getString(R.string.message_fail_font_download));
                    mediaDownloadFailed();
                }
            }).start();
        } else {
            LogUtil.d(TAG, "handlerCardZipFile ==>> TextUtil.isValidate(fontCardObjectModelList) is false");
            mediaDownloading(.98f);
            createThumbnailAndMediaInfo(cardInfoModel);
        }
    }

    /**
     * Collects objects with a positive textYMDTpye, keyed by their index in the list, with params
     * "type,content_id,content_tag". The reply uses the same keys, so each text goes back to its
     * object. Objects at index 2 and 5 give keys 2 and 5. Success and error both end in
     * cardDownloadEnd, so loading still finishes.
     */
    public void requestCardFortune(final CardInfoModel cardInfoModel) {
        SparseArray<String> paramsJson = new SparseArray<>();
        List<CardObjectModel> modelList = cardInfoModel.getListArray();
        for (int i = 0; i < modelList.size(); i++) {
            CardObjectModel cardObjectModel = modelList.get(i);
            int textYMDTpye = cardObjectModel.getTextYMDTpye();
            if (textYMDTpye > 0) {
                String params = cardObjectModel.getTextYMDTpye() + "," + cardObjectModel.getContent_id() + "," + cardObjectModel.getContent_tag();
                paramsJson.append(i,params);
            }
        }
        if (paramsJson.size() > 0) {
            mRequest.requestFortuneList(getCardID(), paramsJson)
                    .subscribe(new SilentSubscriber<SparseArray<FortuneModel.FortuneBean>>(){
                        @Override
                        public void onNextResponse( SparseArray<FortuneModel.FortuneBean> response) {
                            super.onNextResponse(response);
                            if (response.size() > 0) {
                                for (int i = 0; i < response.size(); i++) {
                                    int key = response.keyAt(i);
                                    FortuneModel.FortuneBean fortuneBean = response.get(key);
                                    // A missing bean for a key leaves that object's text
                                    // unchanged.
                                    if (fortuneBean != null) {
                                        cardInfoModel.getListArray().get(key).setString(fortuneBean.getContent());
                                    }
                                }
                            }
                            cardDownloadEnd(cardInfoModel);
                        }

                        @Override
                        public void onResponseError(Throwable e) {
                            cardDownloadEnd(cardInfoModel);
                        }
                    });
        } else {
            cardDownloadEnd(cardInfoModel);
        }
    }
    /**
     * 下载阶段 下载最后一步进行生成
     * @param cardInfoModel
     */
    private void createThumbnailAndMediaInfo(CardInfoModel cardInfoModel) {
        FaceEditManager.getInstance().createThumbnailAndMediaInfo(cardInfoModel, new SilentSubscriber<CardInfoModel>() {
                    @Override
                    public void onNextResponse(CardInfoModel response) {
                        // 运程downloadMedia结束进行
                        requestCardFortune(response);
                    }
                });
    }

    /**
     * Ends loading: hides the overlay and placeholder GIF, builds the card at the fitted size,
     * starts looping after 200 ms and takes the unedited snapshot after 800 ms.
     * mCardLoadingComplete is set at once, before that snapshot exists.
     */
    private void cardDownloadEnd(final CardInfoModel cardInfoModel) {
        // 卡片下载完成
        FontManager.getInstance().refreshTypefaceMap();
        mediaDownloadEnd();

        gif_edit_giv.setVisibility(View.GONE);
        card_contain_ccv.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        card_contain_ccv.initView(cardInfoModel, mMediaViewWidth, mMediaViewHeight);

        nav_sub_text_nstcv.init(cardInfoModel);
        // Plays the text hint animation once the card is built.
        card_contain_ccv.textTipAnim();
        // 播放下载卡片
        card_contain_ccv.setLoopPlay(true);
        // The short delay gives the card views time to lay out before playback starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                card_contain_ccv.loopPlay();
            }
        }, 200);
        // 生成无编辑数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The snapshot holds the music path, voice path and a CardInfoModel.copy of the
                // card, and onBackPressed compares the live card against it.
                mNoEditInfoObject = new SaveCurEditInfoObject(FaceEditManager.getInstance().getMusicAudioFilePath(), mFinalAudioFilePath, CardInfoModel.copy(mViewHelper.getCardInfoModel(card_contain_ccv)));
            }
        },800);
        mCardLoadingComplete = true;
    }

    /**
     * The preference flag is cleared before showing, so the hint appears once across all sessions
     * however many auto-saves follow; the 500 ms delay runs on the draft button's message queue.
     */
    private void showDraftMessageDialog() {
        SharePreferenceManager instance = SharePreferenceManager.getInstance(this);
        if (instance.getDraftMessage()) {
            instance.putDraftMessage(false);
            tvDraftAction.postDelayed(() -> {
                if (mDraftMessageDialog == null) {
                    mDraftMessageDialog = new AlertDialog.Builder(this).
                            setTitle(R.string.label_real_time_draft_title).
                            setMessage(R.string.message_dialog_draft).
                            setNegativeButton(getString(R.string.alert_confirm), null).
                            create();
                }
                mDraftMessageDialog.show();
            }, 500);
        }
    }


    /**
     * Paints a white background for the capture so transparent areas come out white, rebuilds the
     * drawing cache and restores the previous background. If no cache can be built, the previous
     * mDrawingCache is returned, which may be null.
     */
    private Bitmap getContentScreenShot() {
        Drawable background = gif_edit_giv.getBackground();
        gif_edit_giv.setBackgroundColor(Color.WHITE);

        gif_edit_giv.setDrawingCacheEnabled(true);
        gif_edit_giv.destroyDrawingCache();
        gif_edit_giv.buildDrawingCache();
        Bitmap bitmap = gif_edit_giv.getDrawingCache();
        if (bitmap != null) {
            mDrawingCache = bitmap;
        }
        gif_edit_giv.setBackground(background);
        return mDrawingCache;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mShareCardDialog != null) {
            mShareCardDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mShareCardDialog != null) {
            mShareCardDialog.onSaveInstanceState(outState);
        }
    }

    /**
     * Resumes whichever container is on screen, takes audio focus again, refreshes the blurred
     * share background from a new capture and resumes all four panels.
     */
    private void onEditResume() {
        if (preview_video_rl.getVisibility() == View.VISIBLE) {
            if (card_preview_contain_ccv != null) {
                card_preview_contain_ccv.onResume();
            }
        } else {
            if (card_contain_ccv != null) {
                card_contain_ccv.onResume();
            }
        }
        // 编辑界面 音频获取焦点
        EditorMediaManager.getInstance().requestAudioFocus(this).resumeAudio();
        setBackgroundWithBlur(getContentScreenShot());
        nav_sub_text_nstcv.onResume();
        nav_sub_sticker_nsscv.onResume();
        nav_sub_music_nsmcv.onResume();
        nav_sub_voice_nsvcv.onResume();
    }

    /**
     * Mirrors onEditResume: pauses the visible container, the audio and all four panels.
     */
    private void onEditPause() {
        if (preview_video_rl.getVisibility() == View.VISIBLE) {
            if (card_preview_contain_ccv != null) {
                card_preview_contain_ccv.onPause();
            }
        } else {
            if (card_contain_ccv != null) {
                card_contain_ccv.onPause();
            }
        }
        //编辑界面屏蔽后台音乐功能
        EditorMediaManager.getInstance().pauseAudio();
        nav_sub_text_nstcv.onPause();
        nav_sub_sticker_nsscv.onPause();
        nav_sub_music_nsmcv.onPause();
        nav_sub_voice_nsvcv.onPause();
    }

    /**
     * Fits the edited card size into the preview area. Example: 843x1500 into 1080x1300: 0.562 is
     * below 0.83, so the height becomes 1300 and the width 1300 * 843 / 1500 = 730. Editing
     * playback stops, and the preview container is rebuilt from the live model and started.
     */
    private void openPreviewGIF(IPlayListener playMaterialListener) {
        // 将预览GIF按比例居中显示
        float previewViewWidth = pre_video_rl.getLayoutParams().width;
        float previewViewHeight = pre_video_rl.getLayoutParams().height;
        float showMediaWidth = mMediaViewWidth;
        float showMediaHeight = mMediaViewHeight;
        int videoViewWidth;
        int videoViewHeight;
        if (showMediaWidth * 1.0f / showMediaHeight >= previewViewWidth * 1.0f / previewViewHeight) {
            videoViewWidth = (int) previewViewWidth;
            videoViewHeight = (int) (videoViewWidth * showMediaHeight * 1f / showMediaWidth);
        } else {
            videoViewHeight = (int) previewViewHeight;
            videoViewWidth = (int) (videoViewHeight * showMediaWidth * 1f / showMediaHeight);
        }
        preview_video_rl.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams videoViewLayoutParams = card_preview_contain_ccv.getLayoutParams();
        videoViewLayoutParams.width = videoViewWidth;
        videoViewLayoutParams.height = videoViewHeight;
        card_contain_ccv.stop_btn_click();
        card_preview_contain_ccv.setPreview(true);

        card_preview_contain_ccv.setLoopPlay(true);

        // The listener passed in starts the audio player when the material plays; null plays
        // without sound.
        card_preview_contain_ccv.setiPlayListener(playMaterialListener);
        card_preview_contain_ccv.initView(mViewHelper.getCardInfoModel(card_contain_ccv), videoViewWidth, videoViewHeight);
        card_preview_contain_ccv.onMaterialPlay();
    }

    @Override
    public void onBackPressed() {
        // While the preview is open, back only closes it; recycling is posted so it runs after the
        // current frame.
        if (preview_video_rl.getVisibility() == View.VISIBLE) {
            hide_preview_tv_click();
            card_preview_contain_ccv.post(() -> card_preview_contain_ccv.recycle());
        } else {
            CardInfoModel cardInfoModel = mViewHelper.getCardInfoModel(card_contain_ccv);
            // 如果无编辑信息(800毫秒前)和当前信息不同，提示是否保存
            if (cardInfoModel != null && FaceEditManager.getInstance().hasChange(mFinalAudioFilePath, mNoEditInfoObject, cardInfoModel.getListArray())) {
                new G2UAlertDialog.Builder<>(getActivity()).setMessage(R.string.text_sure_edit_cancel).setPositiveButton(R.string.alert_confirm, (dialog, which) -> {
                    FaceEditManager.getInstance().saveDraftBox(cardInfoModel,nav_sub_voice_nsvcv.getVideoAudios());
                    dialog.cancel();
                    onFinishActivity();
                    EventBus.getDefault().post(new AutoRefreshDraftListUIMessageEvent(false));
                }).show();
            } else {
                onFinishActivity();
            }
        }
    }

    /**
     * Path of the last mix of music and voice made by preview.
     */
    private String mMixAudioFilePath;

    // 预览GIF
    private void preview() {
        EditorMediaManager.getInstance().requestAudioFocus(this);
        String mMusicAudioFilePath = FaceEditManager.getInstance().getMusicAudioFilePath();
        if (TextUtil.isValidate(mMusicAudioFilePath) && TextUtil.isValidate(mFinalAudioFilePath)) {
            FaceEditManager.getInstance().mixAudio(mMusicAudioFilePath, mFinalAudioFilePath, new G2ULoadingDialogSubscriber<String>(getActivity()) {
                @Override
                public void onNextResponse(String response) {
                    String mixAudioFilePath = response;
                    mMixAudioFilePath = mixAudioFilePath;
                    openPreviewGIF(() -> EditorMediaManager.getInstance().openPreviewPlayer(mixAudioFilePath));
                }

                @Override
                public CharSequence getLoadingMessage() {
                    return getResources().getString(R.string.dialog_loading);
                }
            });
        } else {
            String musicPath;
            if (TextUtil.isValidate(mMusicAudioFilePath)) {
                musicPath = mMusicAudioFilePath;
            } else if (TextUtil.isValidate(mFinalAudioFilePath)) {
                musicPath = mFinalAudioFilePath;
            } else {
                musicPath = null;
            }

            if (TextUtil.isValidate(musicPath)) {
                openPreviewGIF(() -> EditorMediaManager.getInstance().openPreviewPlayer(musicPath));
            } else {
                openPreviewGIF(null);
            }
        }
    }

    /**
     * Order matters: downloads are cancelled and EventBus released before the views are destroyed
     * and the manager's data cleared, then the activity finishes with the reverse slide.
     */
    private void onFinishActivity() {
        mediaDownloadCancel();
        MobclickAgent.onEvent(getActivity(), "cancel_edit");
        App.UnregisterEventBus(getActivity());
        // Fullscreen is left only on API levels above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ActivityTheme.quitFullScreen(this);
        }
        finishAllEditView();
        FaceEditManager.getInstance().clearData();
        finish();
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
    }


    /**
     * Releases the edit card, gesture layer and every panel, then stops and destroys the preview
     * container.
     */
    private void finishAllEditView() {
            card_contain_ccv.onDestroy();
            card_gesture_cgv.onDestroy();
            add_text_atcv.onDestroyView();
            nav_sub_text_nstcv.onDestroyView();
            nav_sub_sticker_nsscv.onDestroyView();
            nav_sub_music_nsmcv.onDestroyView();
            nav_sub_voice_nsvcv.onDestroyView();
        if (card_preview_contain_ccv != null) {
            card_preview_contain_ccv.stop_btn_click();
            card_preview_contain_ccv.onDestroy();
        }
    }

    /**
     * May return null; callers that run before or without a loaded card check for it.
     */
    public CardDataBean getDataBean() {
        return FaceEditManager.getInstance().getCardDataBean();
    }

    /**
     * Returns -1 when no card data is loaded.
     */
    public int getCardID() {
        CardDataBean cardDataBean = FaceEditManager.getInstance().getCardDataBean();
        return cardDataBean == null ? -1 : cardDataBean.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareVideoPathMessageEvent messageEvent) {
        // Cached for the next share when nothing has changed.
        mShareVideoPath = messageEvent.getVideoPath();
        LogUtil.d("share", "mShareVideoPath => " + mShareVideoPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddStickerMessageEvent messageEvent) {
        // Adding a sticker closes the sticker picker.
        nav_sub_sticker_nsscv.cancelStickerContainer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardPlayMessageEvent messageEvent) {
        card_contain_ccv.loopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditAddTextView.BlurMessageEvent messageEvent) {
        card_contain_ccv.stop_btn_click();
        new Handler().postDelayed(() -> {
            EventBus.getDefault().postSticky(new SendBlurBGMessageEvent(BitmapUtil.previewBlur(this,
                    findViewById(R.id.root_rl))));
            InputWordActivity.toActivity(getActivity(),
                    BaseEditView.ICardTextType.AddTextType,
                    ResourcesHelper.getString(R.string.hint_font_edit),
                    ResourcesHelper.getString(R.string.label_double_click_edit).equals(messageEvent.getContent()) ? "" :
                            messageEvent.getContent(),
                    R.id.add_text_view);
        }, 100);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardStopMessageEvent messageEvent) {
        card_contain_ccv.stop_btn_click();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoSaveDraftMessageEvent event) {
        // 可能会收到多次事件 只需要未防抖结果
        messageEvent.acceptEvent(event);
        if(mCardLoadingComplete) {
            // 首次提醒用户定期存草稿箱功能。
            showDraftMessageDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardClickMessageEvent messageEvent) {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateOrderMsgEvent event) {
        if (nav_sub_sticker_nsscv != null) {
            nav_sub_sticker_nsscv.requestStickerCategory();
        }
        if (nav_sub_music_nsmcv != null) {
            nav_sub_music_nsmcv.requestMusicGroup();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 以下是弹出ShareDialog的特殊处理
        if (mShareCardDialog != null) {
            mShareCardDialog.onResume();
        }
        // While the share dialog is showing, its dismiss listener resumes editing instead, so
        // editing is not resumed twice.
        if (mShareCardDialog == null || !mShareCardDialog.isShowing()) {
            onEditResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mShareCardDialog != null) {
            mShareCardDialog.onDestroy();
        }
        card_contain_ccv.onDestroy();
        card_gesture_cgv.onDestroy();
        add_text_atcv.onDestroyView();
        nav_sub_text_nstcv.onDestroyView();
        nav_sub_sticker_nsscv.onDestroyView();
        nav_sub_music_nsmcv.onDestroyView();
        nav_sub_voice_nsvcv.onDestroyView();

        if (card_preview_contain_ccv != null) {
            card_preview_contain_ccv.stop_btn_click();
            card_preview_contain_ccv.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same rule as onResume: while the share dialog shows, its show listener has already
        // paused editing.
        if (mShareCardDialog == null || !mShareCardDialog.isShowing()) {
            onEditPause();
        }
    }

    @Override
    protected void onStop() {
        // Passes the stop on to the four panels only; the card container gets no stop call.
        super.onStop();
        nav_sub_text_nstcv.onStop();
        nav_sub_sticker_nsscv.onStop();
        nav_sub_music_nsmcv.onStop();
        nav_sub_voice_nsvcv.onStop();
    }

    @Deprecated
    @OnClick(R.id.save_btn)
    void save_btn_click() {
        CardInfoModel cardInfoModel = mViewHelper.getCardInfoModel(card_contain_ccv);
        List<CardObjectModel> cardObjectModels = cardInfoModel.getListArray();

        final List<BaseCoreModel> list = new ArrayList();
        for (int i = 0; i < cardObjectModels.size(); i++) {
            CardObjectModel cardObjectModel = cardObjectModels.get(i);
            // Materials, PNG and JPG images and videos render as material, and both text types as
            // text. Any other type is not drawn.
            switch (cardObjectModel.getObjectType()) {
                case BaseEditView.ICardObjectType.MetarialType:
                case BaseEditView.ICardObjectType.ImagePNGType:
                case BaseEditView.ICardObjectType.ImageJPGType:
                case BaseEditView.ICardObjectType.VideoType:
                    list.add(new MaterialCoreModel(cardObjectModel));
                    break;
                case BaseEditView.ICardObjectType.GIFType:
                    list.add(new GIFCoreModel(cardObjectModel));
                    break;
                case BaseEditView.ICardObjectType.StickerType:
                    list.add(new StickerCoreModel2(cardObjectModel));
                    break;
                case BaseEditView.ICardObjectType.TextType:
                case BaseEditView.ICardObjectType.AddTextType:
                    list.add(new TextCoreModel(cardObjectModel));
                    break;
            }
        }
        for (BaseCoreModel coreModel : list) {
            coreModel.start();
        }

        final int videoWidth = cardInfoModel.getWidth();
        final int height = cardInfoModel.getHeight();

        EncodeImagesIntoVideo ffmpegForVideo = new EncodeImagesIntoVideo();

        final int dstNumFrames = cardInfoModel.getDuration() * 10;


        LogUtil.d("movie", "videoWidth:" + videoWidth);
        LogUtil.d("movie", "videoheight:" + height);
        LogUtil.d("movie", "dstNumFrames:" + dstNumFrames);
        LogUtil.d("movie", "start");
        String filePath = PathHelper.getDCIMPath() + FileUtil.getCurrentDateVideoFileName();
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        try {
            ffmpegForVideo.endcodeImagesIntoVideo(index -> {
                LogUtil.d("movie", "frameIndex:" + index);
                Bitmap bitmap = Bitmap.createBitmap(videoWidth, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                Canvas canvas = new Canvas(bitmap);
                int timeStamp = index * 100; // 每帧 100 毫秒
                for (BaseCoreModel coreModel : list) {
                    coreModel.seekTo(timeStamp, index, canvas, paint);
                }
                return bitmap;
            }, filePath, videoWidth, height, Constants.CardBitRate, 10, dstNumFrames, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (BaseCoreModel coreModel : list) {
            coreModel.end();
        }
        LogUtil.d("movie", "end");
    }

    @OnClick(R.id.iv_share_bg)
    void iv_share_bg_click() {
        card_contain_ccv.checkAddMaterialImageViewAndLoopPlay();
    }

    @OnClick(R.id.click_empty_view)
    void click_empty_view_click() {
        if (nav_sub_music_nsmcv.getVisibility() == View.VISIBLE) {
            onAddMusicConfirm();
        } else if (nav_sub_voice_nsvcv.getVisibility() == View.VISIBLE) {
            onAddVoiceConfirm();
        } else {
            confirm();
        }
    }

    @OnClick(R.id.close_btn_iv)
    void close_btn_iv_click() {
        onBackPressed();
    }

    @OnClick(R.id.tv_draft_box_btn)
    void clickDraftBox() {
        FaceEditManager.getInstance().saveDraftBox(mViewHelper.getCardInfoModel(card_contain_ccv),
                nav_sub_voice_nsvcv.getVideoAudios());
        T.showToastGravity(this, getString(R.string.message_success_draft),
                -(int) (DensityUtil.dip2px(100) * App.getBaseScale()), Gravity.CENTER);
    }

    @OnClick(R.id.close_top_btn_iv)
    void close_top_btn_iv_click() {
        onBackPressed();
    }

    @OnClick(R.id.share_btn_iv)
    void share_btn_iv_click(View view) {
        // 只有图片层初始化完毕后,才启动分享页
        if (!mViewHelper.checkShareEnable(card_contain_ccv)) {
            G2UT.showToastError(getActivity(), R.string.ERROR_CARD_SHARE_TITLE, R.string.ERROR_CARD_SHARE_CONTENT);
            return;
        }
        if (!view.isEnabled()) {
            return;
        }
        view.setEnabled(false);
        // Runs before the model is read so the shared copy reflects these calls.
        card_contain_ccv.preDeleteAllAddText();
        card_contain_ccv.cancelAllUnSelected();
        final CardInfoModel cardInfoModel = mViewHelper.getCardInfoModel(card_contain_ccv);
        final CardInfoModel cardInfoModelAddMark = FaceEditManager.getInstance().addWaterMark(this, cardInfoModel);
        boolean isEditChange = FaceEditManager.getInstance().hasChange(mFinalAudioFilePath, mSaveCurEditInfoObject, cardInfoModelAddMark.getListArray());

        LogUtil.d("duration", "cardInfoModel.getDuration() => " + cardInfoModelAddMark.getDuration());
        String finalMusicAudioFilePath = FaceEditManager.getInstance().getFinalMusicAudioFilePath(mFinalAudioFilePath);
        ShareMessageEvent messageEvent = new ShareMessageEvent(FaceEditManager.getInstance().getShowMediaFilePath(), finalMusicAudioFilePath, mFinalAudioFilePath, null, null);
        EventBus.getDefault().postSticky(messageEvent);
        // 从这传递数据是可以的,因为本身就内存对象而已
        ShareMessageTmpContainer.setContent(cardInfoModelAddMark);

        LogUtil.d("share", "isEditChange =>" + isEditChange + ", mShareVideoPath =>" + mShareVideoPath);
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // 1、编辑信息没有改变 直接分享 2、编辑信息改变了，视频路径存在重新创建，视频路径不在重新创建
            CardUsageModel cardUsageModel = FaceEditManager.getInstance().statisticsCardUsage();
            // The dialog height covers the nav bar plus the text sub-panel.
            int totalHeight = nav_bar_container_ncv.getHeight() + nav_sub_text_nstcv.getHeight();
            if (mShareCardDialog == null) {
                mShareCardDialog = new ShareCardDialog.Builder(getActivity()).setHeight(totalHeight).bindButton(close_btn_iv, share_btn_iv, tvDraftAction, tvPreviewAction).setCancelable(false).create();
            }
            // Showing the dialog pauses editing and dismissing it resumes editing, which is why
            // onResume and onPause skip their own calls while it is visible.
            mShareCardDialog.setOnShowDismissListener(dialog -> onEditPause(), dialog -> onEditResume());
            mShareCardDialog.setOutput(isEditChange);
            mShareCardDialog.bind(getDataBean().getId(), FaceEditManager.getInstance().getCardAnniversaryPostModel());
            mShareCardDialog.bindOption(getDataBean().getColorKey());
            mShareCardDialog.bindOutputData(messageEvent, cardInfoModelAddMark);
            mShareCardDialog.bindStatData(cardUsageModel.getMusicId(), cardUsageModel.getStickerIds(), cardUsageModel.getFontNames());
            mShareCardDialog.bindShareData(isEditChange ? null : mShareVideoPath, null);
            mShareCardDialog.show();
            // Taken after show so the next share compares against exactly what was handed out now.
            mSaveCurEditInfoObject = new SaveCurEditInfoObject(FaceEditManager.getInstance().getMusicAudioFilePath(), mFinalAudioFilePath, CardInfoModel.copy(cardInfoModelAddMark));
            LogUtil.d("share", "mSaveCurEditInfoObject.cardInfoModel.getListArray().size() => " + mSaveCurEditInfoObject.getCardInfoModel().getListArray().size());
            view.setEnabled(true);
        });
    }

    @OnClick(R.id.hide_preview_tv)
    void hide_preview_tv_click() {
        card_preview_contain_ccv.stop_btn_click();
        card_preview_contain_ccv.recycle();
        card_contain_ccv.loopPlay();
        EditorMediaManager.getInstance().playMusicRelease();
        preview_video_rl.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_preview_btn)
    void clickPreviewAction() {
        // Ignored while a recording is running.
        if (voice_status_container_rl.getVisibility() == View.VISIBLE) {
            return;
        }

        card_contain_ccv.hideAllAddMaterialImageView(true);

        nav_sub_voice_nsvcv.stopPlay();

        try {
            // The old blur bitmap is recycled before a fresh blur of the whole root view replaces
            // it; failures only skip the new background.
            RecyclerHelper.recycle(preview_blur_iv);

            preview_blur_iv.setImageDrawable(new BitmapDrawable(getResources(),
                    BitmapUtil.previewBlur(this, findViewById(R.id.root_rl))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        preview();
    }

    @Override
    public void onNavClick(View view, NavBarContainerView.NavType type) {
        card_contain_ccv.checkAddMaterialImageViewAndLoopPlay();
        nav_sub_text_nstcv.setVisibility(View.GONE);
        nav_sub_music_nsmcv.setVisibility(View.GONE);
        nav_sub_voice_nsvcv.setVisibility(View.GONE);
        nav_sub_sticker_nsscv.setVisibility(View.GONE);

        switch (type) {
            case TEXT:
                nav_sub_text_nstcv.setVisibility(View.VISIBLE);
                EditorMediaManager.getInstance().stopMusic();
                nav_sub_voice_nsvcv.stopPlay();
                break;
            case MUSIC:
                nav_sub_music_nsmcv.setVisibility(View.VISIBLE);
                nav_sub_voice_nsvcv.stopPlay();

                // 用户操作指引
                UserGuideManager.show(UserGuideManager.GuideType.EDITOR_MUSIC_GROUP,this);
                break;
            case VOICE:
                nav_sub_voice_nsvcv.setVisibility(View.VISIBLE);
                initVoiceView();
                EditorMediaManager.getInstance().stopMusic();

                // 用户操作指引
                UserGuideManager.show(UserGuideManager.GuideType.EDITOR_VIDEO_SOUND,this);
                break;
            case STICKER:
                nav_sub_sticker_nsscv.setVisibility(View.VISIBLE);
                EditorMediaManager.getInstance().stopMusic();
                nav_sub_voice_nsvcv.stopPlay();

                // 用户操作指引
                UserGuideManager.show(UserGuideManager.GuideType.STICKER_GROUP,getActivity());
                break;
        }

    }
}
