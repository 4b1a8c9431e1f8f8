/*
 * Shows a voice-recording panel with a record/stop button, a delete control and a play control,
 * and moves it through three states kept in mIRecordStateType: not recorded, recording and
 * recorded. Pressing record in the empty state asks for the microphone permission; startRecord
 * then opens an MP3Recorder on a new timestamped file and posts a tick to mHandler. The handler
 * reports "00:ss" each second and calls stopRecord once mMaxRecordDuration is reached. stopRecord
 * enables delete and play and hands the path to the listener, and delete stops playback and
 * returns to the empty state. The constructors only inflate and size the children; icons and
 * enabled flags are first set by init, setRecordPath or a state change.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.jni.MP3Recorder;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileSizeUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

public class VoiceSubRecordingContainerView extends RelativeLayout {
    private static final String TAG = VoiceSubRecordingContainerView.class.getSimpleName();
    /**
     * Interval between timer ticks, so each tick advances the displayed count by one second.
     */
    private static final int DelayMillis = 1000;
    public void setOnVoiceRecordingClickListener(OnVoiceRecordingClickListener onVoiceRecordingClickListener) {
        this.onVoiceRecordingClickListener = onVoiceRecordingClickListener;
    }
    /**
     * Optional; every callback below is null-checked before use.
     */
    private OnVoiceRecordingClickListener onVoiceRecordingClickListener;
    /**
     * Non-null only between startPlay and the next stopPlay or release.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Null until set, an empty string after unRecord, otherwise the file from the last startRecord
     * or setRecordPath.
     */
    private String mRecordPath;
    /**
     * Recording limit in seconds, counted by handler ticks.
     */
    private int mMaxRecordDuration = 10;
    private int mIRecordStateType = IRecordStateType.AudioUnRecord;

    /**
     * Every constructor ends in setUp, so the children are bound and sized whether the view is
     * built from code or XML.
     */
    public VoiceSubRecordingContainerView(Context context) {
        super(context);
        setUp();
    }

    public VoiceSubRecordingContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public VoiceSubRecordingContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoiceSubRecordingContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Non-null only while recording; stopRecord and release stop it and drop the reference.
     */
    private MP3Recorder mRecorder;

    //region <RecordStateType>
    interface IRecordStateType {
        /**
         * These values double as Handler message codes: AudioRecording tags timer ticks and
         * AudioRecorded asks the handler to stop.
         */
        int AudioUnRecord = 3;  // 未录音
        int AudioRecording = 4; // 录音中
        int AudioRecorded = 5;  // 录音完成
    }
    //endregion

    public void setMaxDuration(int maxDuration) {
        // Zero keeps the 10-second default; any other value, negative included, is stored as is,
        // e.g. setMaxDuration(30) lets the timer run to 00:30.
        this.mMaxRecordDuration = maxDuration == 0 ? 10 : maxDuration;
    }

    @BindView(R.id.voice_btn_iv)
    ImageView voice_btn_iv;

    @BindView(R.id.voice_btn_status_tv)
    TextView voice_btn_status_tv;

    @BindView(R.id.voice_delete_ll)
    LinearLayout voice_delete_ll;

    @BindView(R.id.voice_delete_iv)
    ImageView voice_delete_iv;

    @BindView(R.id.voice_delete_tv)
    TextView voice_delete_tv;

    @BindView(R.id.voice_play_ll)
    LinearLayout voice_play_ll;

    @BindView(R.id.voice_play_iv)
    ImageView voice_play_iv;

    @BindView(R.id.voice_play_tv)
    TextView voice_play_tv;

    protected void setUp() {
        // Inflates into this view itself, so the layout's children become direct children and
        // their RelativeLayout params can be cast below.
        LayoutInflater.from(getContext()).inflate(R.layout.container_voice_sub_recording, this);
        ButterKnife.bind(this, this);

        setClickable(true);

        // Each size is a dp value converted to pixels, multiplied by the app-wide scale and
        // truncated, e.g. the record button is dip2px(78) times App.getBaseScale().
        int padding = (int)(DensityUtil.dip2px(3) * App.getBaseScale());
        int delBtnMargin = (int)(DensityUtil.dip2px(50) * App.getBaseScale());
        int delIconSize = (int)(DensityUtil.dip2px(28) * App.getBaseScale());
        int recordBtnWidth = (int)(DensityUtil.dip2px(78) * App.getBaseScale());

        // Params are changed in place; this runs in the constructor, before any layout pass.
        voice_btn_iv.getLayoutParams().width = recordBtnWidth;
        voice_btn_iv.getLayoutParams().height = recordBtnWidth;

        RelativeLayout.LayoutParams delBtnParams = (RelativeLayout.LayoutParams)voice_delete_ll.getLayoutParams();
        // Delete gets right and bottom margins; play gets left and bottom margins of the same
        // size.
        delBtnParams.setMargins(0, 0, delBtnMargin, delBtnMargin);
        voice_delete_ll.setLayoutParams(delBtnParams);
        voice_delete_ll.setPadding(padding, padding, padding, padding);

        voice_delete_iv.getLayoutParams().width = delIconSize;
        voice_delete_iv.getLayoutParams().height = delIconSize;
        voice_delete_tv.setPadding(0, padding, 0, 0);

        RelativeLayout.LayoutParams playBtnParams = (RelativeLayout.LayoutParams)voice_play_ll.getLayoutParams();
        playBtnParams.setMargins(delBtnMargin, 0, 0, delBtnMargin);
        voice_play_ll.setLayoutParams(playBtnParams);
        voice_play_ll.setPadding(padding, padding, padding, padding);

        voice_play_iv.getLayoutParams().width = delIconSize;
        voice_play_iv.getLayoutParams().height = delIconSize;
        voice_play_tv.setPadding(0, padding, 0, 0);
    }

    public void init() {
        unRecord();
    }

    @OnClick(R.id.voice_delete_ll)
    void voice_delete_ll_click() {
        // Checks the play flag, which every state change sets or clears together with the delete
        // flag.
        if (!voice_play_ll.isEnabled()) {
            return;
        }

        stopPlay();
        unRecord();
    }

    @OnClick(R.id.voice_btn_iv)
    void voice_btn_iv_click() {
        // One button starts, stops or restarts recording depending on the current state.
        switch (mIRecordStateType) {
            case IRecordStateType.AudioUnRecord:
                // The context must be an Activity; the request is asynchronous, so startRecord
                // runs later inside the subscription.
                RxPermissions rxPermissions = new RxPermissions((Activity)getContext());
                rxPermissions.request(android.Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startRecord();
                        } else {
                            // Oups permission denied
                            G2UT.showToastError(getContext(), R.string.message_fail_permission_denied_record);
                        }
                    }
                });
                break;
            case IRecordStateType.AudioRecording:
                stopRecord();
                break;
            case IRecordStateType.AudioRecorded:
                // A re-record skips the permission request and replaces the previous path with a
                // new timestamped file.
                startRecord();
                break;
        }
    }

    @OnClick(R.id.voice_play_ll)
    void voice_play_ll_click() {
        if (!voice_play_ll.isEnabled()) {
            return;
        }

        startPlay();
    }

    /**
     * Frees recorder and player and drops pending tick and stop messages so no handler callback
     * reaches the view after detach.
     */
    private void release() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

        removeMessages();
        // removeMessages clears only tick messages, so the stop message is removed separately.
        mHandler.removeMessages(IRecordStateType.AudioRecorded);
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    //region <播放音频文件>

    /**
     * 启动播放
     */
    private void startPlay() {
        // Only null returns here; the empty path set by unRecord is not caught, though play is
        // disabled in that state.
        if(mRecordPath == null) {
            return;
        }
        // The listener is told before preparing, even if playback then fails.
        if(onVoiceRecordingClickListener != null) {
            onVoiceRecordingClickListener.onVoiceRecordingStartPlay();
        }
        // Releases any earlier player so a second press restarts from the beginning instead of
        // overlapping.
        stopPlay();

        File f = new File(mRecordPath);
        if(f.exists()) {
            Log.e(TAG, "file exists:" + FileSizeUtil.getAutoFileOrFilesSize(mRecordPath) + ", modify time:" + f.lastModified());
        }

        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mRecordPath);
            // prepare is synchronous on the calling thread; only IOException is caught, and it is
            // only logged.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e(TAG, "播放失败");
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    //endregion

    //region <录音>

    /**
     * 未录音状态
     */
    private void unRecord() {
        // Cleared to an empty string, not null, before the listener hears of the deletion.
        mRecordPath = "";
        if(onVoiceRecordingClickListener != null) {
            onVoiceRecordingClickListener.onVoiceRecordingDelete();
        }

        mIRecordStateType = IRecordStateType.AudioUnRecord;
        voice_btn_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_start_recording)));
        voice_btn_status_tv.setText(ResourcesHelper.getString(R.string.label_start_record));

        voice_delete_ll.setEnabled(false);
        voice_delete_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_delete_recording_no_used)));
        voice_delete_tv.setTextColor(
                getResources().getColor(R.color.colorD9));

        voice_play_ll.setEnabled(false);
        voice_play_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_play_recording_no_used)));
        voice_play_tv.setTextColor(
                getResources().getColor(R.color.colorD9));
    }

    /**
     * 录音开始
     */
    private void startRecord() {
        // The listener gets the limit before the UI changes or the recorder starts, so it is told
        // even if starting fails.
        if(onVoiceRecordingClickListener != null) {
            onVoiceRecordingClickListener.onVoiceRecordingStartRecord(mMaxRecordDuration);
        }

        // 图标及状态变更
        {
            voice_btn_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_stop_recording)));
            voice_btn_status_tv.setText(ResourcesHelper.getString(R.string.label_stop_record));

            voice_delete_ll.setEnabled(false);
            voice_delete_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_delete_recording_no_used)));
            voice_delete_tv.setTextColor(
                    getResources().getColor(R.color.colorD9));

            voice_play_ll.setEnabled(false);
            voice_play_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_play_recording_no_used)));
            voice_play_tv.setTextColor(
                    getResources().getColor(R.color.colorD9));
        }

        // 录音中状态
        mIRecordStateType = IRecordStateType.AudioRecording;

        {
            // The file name comes from the current time to the second, so two starts within one
            // second get the same path.
            mRecordPath = PathHelper.getRecordPath() + getCurRecordFileName();
        }

        mRecorder = new MP3Recorder(mRecordPath);

        try {
            // On failure the view falls back to the empty state, which also fires
            // onVoiceRecordingDelete, and no tick is posted.
            mRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
            mRecorder = null;
            unRecord();
            return;
        }

        // Handler循环记时
        {
            // The first tick is sent at once with arg1 = 0, so the listener sees 00:00 immediately
            // and 00:01 a second later.
            Message msg = new Message();
            msg.what = IRecordStateType.AudioRecording;
            msg.arg1 = 0;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 录音结束
     */
    private void stopRecord() {

        // 图标及状态变更
        {
            voice_btn_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_start_recording)));
            voice_btn_status_tv.setText(ResourcesHelper.getString(R.string.label_reset_record));

            voice_delete_ll.setEnabled(true);
            voice_delete_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_delete_recording)));
            voice_delete_tv.setTextColor(
                    getResources().getColor(R.color.color40));

            voice_play_ll.setEnabled(true);
            voice_play_iv.setImageDrawable(
                    new BitmapDrawable(getResources()
                            , BitmapFactory.decodeResource(getResources()
                                    , R.drawable.icon_editor_voice_play_recording)));
            voice_play_tv.setTextColor(
                    getResources().getColor(R.color.color40));
        }

        // 录音完成状态
        mIRecordStateType = IRecordStateType.AudioRecorded;

        // Guarded because stopRecord is reached both from the button and from the timer's stop
        // message.
        if(mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }

        // Cancels only the pending tick, which ends the counter.
        removeMessages();

        {
            if(onVoiceRecordingClickListener != null) {

                LogUtil.d("AutoDraft", "stopRecord ==>>");

                // autoDraft is always true from this path; selectNav lets the caller choose the
                // flag.
                onVoiceRecordingClickListener.onVoiceRecordingRecorded(mRecordPath, true);
            }
        }
    }

    //endregion

    public void setRecordPath(String recordPath) {
        // Stores the path even when empty; a non-empty path gets the same controls as after
        // stopRecord.
        this.mRecordPath = recordPath;

        // When TextUtil.isNull rejects the path, the controls keep their current look.
        if(TextUtil.isNull(this.mRecordPath)) {
            return;
        }

        // mIRecordStateType is not changed here, so after init a press on record still asks for
        // permission and records anew.
        voice_btn_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_start_recording)));
        voice_btn_status_tv.setText(ResourcesHelper.getString(R.string.label_reset_record));

        voice_delete_ll.setEnabled(true);
        voice_delete_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_delete_recording)));
        voice_delete_tv.setTextColor(
                getResources().getColor(R.color.color40));

        voice_play_ll.setEnabled(true);
        voice_play_iv.setImageDrawable(
                new BitmapDrawable(getResources()
                        , BitmapFactory.decodeResource(getResources()
                                , R.drawable.icon_editor_voice_play_recording)));
        voice_play_tv.setTextColor(
                getResources().getColor(R.color.color40));
    }

    //region <handler循环计时>

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Created without a Looper argument, so it uses the constructing thread's looper and can
        // update views and call stopRecord directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IRecordStateType.AudioRecording:
                    // arg1 carries the elapsed seconds for this tick.
                    int seconds = msg.arg1;

                    // With the default limit of 10, the listener sees 00:00 through 00:10, and the
                    // tick for 10 posts the stop message instead of another tick.
                    if(seconds <= mMaxRecordDuration) {
                        // Pads to two digits, e.g. 7 becomes "07"; the minutes part is always the
                        // literal 00.
                        String strSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
                        if(onVoiceRecordingClickListener != null) {
                            onVoiceRecordingClickListener.onVoiceRecordingStartRecording(String.format("00:%1$s", strSeconds));
                        }

                        if(seconds < mMaxRecordDuration) {
                            // 注意:此处必须重新new Message(), 直接用msg会出异常: "This message is already in use"
                            Message newMsg = new Message();
                            newMsg.what = IRecordStateType.AudioRecording;
                            newMsg.arg1 = seconds+1;
                            // Each tick schedules the next; removeMessages breaks this chain.
                            sendMessageDelayed(newMsg, DelayMillis);
                        } else {
                            // The stop at the limit also goes through the handler and reaches
                            // stopRecord on a later loop pass.
                            sendEmptyMessage(IRecordStateType.AudioRecorded);
                        }
                    }
                    break;
                case IRecordStateType.AudioRecorded:
                    stopRecord();
                    break;
            }
        }
    };

    private void removeMessages() {
        // Clears only AudioRecording ticks; callers that must also drop a queued stop message, as
        // release does, remove it themselves.
        if(mHandler != null) {
            if(mHandler.hasMessages(IRecordStateType.AudioRecording)) {
                mHandler.removeMessages(IRecordStateType.AudioRecording);
            }
        }
    }

    //endregion

    @SuppressLint("SimpleDateFormat")
    public static String getCurRecordFileName() {
        // Uses the default locale and time zone with second resolution, e.g. a start at 14:05:09
        // gives a name ending in _140509.mp3.
        return String.format("%1$s.mp3", new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
    }

    /**
     * Reports the current path, which may be null or empty, with a caller-chosen autoDraft flag,
     * and changes no state.
     */
    public void selectNav(boolean autoDraft) {
        if(onVoiceRecordingClickListener != null) {

            LogUtil.d("AutoDraft", "selectNav ==>>");

            onVoiceRecordingClickListener.onVoiceRecordingRecorded(mRecordPath, autoDraft);
        }
    }


    /**
     * onVoiceRecordingStartRecording gets each timer text such as 00:05, while
     * onVoiceRecordingStartRecord fires once per start with the limit in seconds.
     */
    public interface OnVoiceRecordingClickListener {
        void onVoiceRecordingStartRecording(String time);
        void onVoiceRecordingDelete();
        void onVoiceRecordingStartPlay();
        void onVoiceRecordingStartRecord(int maxDuration);
        void onVoiceRecordingRecorded(String recordFile, boolean autoDraft);
    }
}
