/*
 * Shows a full-screen dialog that records a short MP3 clip, plays it back and hands a confirmed
 * copy to a listener. builder() inflates the layout, binds the views, sizes them and picks the
 * starting state from whether a path was passed in, so it must run before show(). Taps on the
 * central button go through record_iv_click, which starts or stops recording or playback according
 * to mIRecordStateType. Each start posts a once-per-second message to mHandler, which updates the
 * label and finally posts the matching stop message. Stopping or dismissing cancels pending
 * messages and frees the recorder or player, and confirming copies the clip to a fixed name before
 * calling the listener.
 */
package com.welraria.g2u.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.TextUtil;

import java.io.IOException;

public class RecordDialog {

    private static final String TAG = RecordDialog.class.getSimpleName();
    /**
     * Working file the recorder writes into under PathHelper.getRecordPath(). It differs from
     * DstRecordFileName, so a new take does not overwrite the confirmed file until confirm is
     * pressed.
     */
    private static final String RecordFileName = "recording.mp3";
    private static final String DstRecordFileName = "record.mp3";
    /**
     * Gap between counter ticks, so one tick equals one shown second.
     */
    private static final int DelayMillis = 1000;
    /**
     * The same constants serve as dialog states and as mHandler message codes (msg.what), so they
     * must stay distinct. AudioPlayed is only ever sent as a message and is never stored in
     * mIRecordStateType.
     */
    interface IRecordStateType {
        int AudioUnRecord = 3;
        int AudioPlaying = 1;
        int AudioPlayed = 2;
        int AudioRecording = 4;
        int AudioRecorded = 5;
    }

    /**
     * initView replaces this default: AudioUnRecord when no path was given, AudioRecorded when one
     * was.
     */
    private int mIRecordStateType = IRecordStateType.AudioUnRecord;

    @BindView(R.id.voice_frequency_iv)
    ImageView voice_frequency_iv;
    @BindView(R.id.record_state_tv)
    TextView record_state_tv;
    @BindView(R.id.record_btn_container_ll)
    LinearLayout record_btn_container_ll;

    @BindView(R.id.record_retry_ll)
    LinearLayout record_retry_ll;
    @BindView(R.id.record_retry_iv)
    ImageView record_retry_iv;
    @BindView(R.id.record_retry_tv)
    TextView record_retry_tv;
    @BindView(R.id.record_iv)
    ImageView record_iv;
    @BindView(R.id.record_confirm_ll)
    LinearLayout record_confirm_ll;
    @BindView(R.id.record_confirm_iv)
    ImageView record_confirm_iv;
    @BindView(R.id.record_confirm_tv)
    TextView record_confirm_tv;

    @BindView(R.id.close_btn_iv)
    ImageView close_btn_iv;


    private Activity mActivity;
    /**
     * Path of the clip that is played, measured and confirmed. Empty at construction means nothing
     * has been recorded yet, and startRecord points it at the working file.
     */
    private String mRecordPath;
    private Display display;
    private Dialog dialog;
    private OnRecordDialogListener onRecordDialogListener;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Playback counter. arg1 is the second shown and arg2 is the total in whole
                // seconds. It ticks 0, 1, … up to arg2 and then posts AudioPlayed to stop, so a
                // 3 s clip shows 00 to 03.
                case IRecordStateType.AudioPlaying:
                    int second = msg.arg1;
                    int totalSeconds = msg.arg2;
                    if (second <= totalSeconds) {
                        // Only seconds 0 to 9 get a leading zero. Any second of 10 or more is
                        // shown as "10".
                        String sampleTime = "10";
                        if (second < 10) {
                            sampleTime = "0" + second;
                        }
                        record_state_tv.setText(String.format(
                                ResourcesHelper.getString(R.string.format_label_play_audio), sampleTime));
                        // On the last second it posts AudioPlayed instead of another tick, and
                        // that message ends playback through stopPlay.
                        if (second < totalSeconds) {
                            msg = new Message();
                            msg.what = IRecordStateType.AudioPlaying;
                            msg.arg1 = second + 1;
                            msg.arg2 = totalSeconds;
                            sendMessageDelayed(msg, DelayMillis);
                        } else {
                            sendEmptyMessage(IRecordStateType.AudioPlayed);
                        }
                    }
                    break;
                case IRecordStateType.AudioPlayed:
                    stopPlay();
                    break;
                // Recording counter. It runs from 0 to 10, one tick per second, and at 10 it posts
                // AudioRecorded, so a recording stops by itself after about ten seconds.
                case IRecordStateType.AudioRecording:
                    second = msg.arg1;
                    // arg2 is not used here, because the limit is fixed at ten seconds.
                    if (second <= 10) {
                        String sampleTime = "10";
                        if (second < 10) {
                            sampleTime = "0" + second;
                        }
                        // Produces a label such as "<recording text> 00:07".
                        record_state_tv.setText(String.format("%s 00:%s", getActivity().getString(R.string.TEXT_RECORDING), sampleTime));
                        if (second < 10) {
                            msg = new Message();
                            msg.what = IRecordStateType.AudioRecording;
                            msg.arg1 = second + 1;
                            sendMessageDelayed(msg, DelayMillis);
                        } else {
                            sendEmptyMessage(IRecordStateType.AudioRecorded);
                        }
                    }
                    break;
                case IRecordStateType.AudioRecorded:
                    stopRecord();
                    break;
                default:
                    break;
            }
        }
    };
    private MP3Recorder mRecorder;
    private MediaPlayer mPlayer = null;


    /**
     * Only stores the arguments and reads the default display. No views or dialog exist until
     * builder() runs.
     */
    public RecordDialog(Activity context, String recordPath, OnRecordDialogListener onRecordDialogListener) {
        this.mActivity = context;
        this.mRecordPath = recordPath;
        this.onRecordDialogListener = onRecordDialogListener;

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Creates the dialog and fills the bound view fields, then returns this so that a call such as
     * new RecordDialog(...).builder().show() works.
     */
    public RecordDialog builder() {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_record, null);
        ButterKnife.bind(this, view);
        Point point = new Point();
        display.getSize(point);
        view.setMinimumWidth(point.x);
        view.setMinimumHeight(point.y);
        int metricsWidth = DensityUtil.getMetricsWidth(getActivity());
        int metricsHeight = DensityUtil.getMetricsHeight(getActivity());
        // The content is a square whose side is the screen diagonal, which is at least as large as
        // both width and height. For example, 1080×1920 gives sqrt(1166400 + 3686400) ≈ 2202 px.
        int diagonalLength = (int) Math.sqrt(metricsWidth * metricsWidth + metricsHeight * metricsHeight);
        dialog = new Dialog(getActivity(), R.style.RecordDialogStyle);
        dialog.setContentView(view, new WindowManager.LayoutParams(diagonalLength, diagonalLength));
        // Every dismissal runs this listener, whether from the close icon, a background tap or
        // confirm. It stops an active recorder, frees the player and cancels pending ticks so that
        // no delayed message touches the views afterwards, then tells the listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mRecorder != null) {
                    mRecorder.stop();
                    mRecorder = null;
                }
                if (mPlayer != null) {
                    mPlayer.release();
                    mPlayer = null;
                }
                removeMessages();
                if (onRecordDialogListener != null) {
                    onRecordDialogListener.onDismiss();
                }
            }
        });
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.FILL);
        }

        initView();
        return this;
    }

    private void initView() {
        // Each size is a dp value converted to px and then multiplied by App.getBaseScale(). The
        // close button's side is the icon plus padding on both sides: 14 + 12 + 12 = 38 dp before
        // scaling.
        int close_default_size = (int) (DensityUtil.dip2px(14) * App.getBaseScale());
        int close_padding = (int) (DensityUtil.dip2px(12) * App.getBaseScale());
        close_btn_iv.getLayoutParams().width = close_default_size + close_padding + close_padding;
        close_btn_iv.getLayoutParams().height = close_default_size + close_padding + close_padding;
        close_btn_iv.setPadding(close_padding, close_padding, close_padding, close_padding);


        int voice_frequency_width = (int) (DensityUtil.dip2px(228.5f) * App.getBaseScale());
        int voice_frequency_height = (int) (DensityUtil.dip2px(69.5f) * App.getBaseScale());
        int voice_frequency_padding_top = (int) (DensityUtil.dip2px(40f) * App.getBaseScale());
        int voice_frequency_padding_side = (int) (DensityUtil.dip2px(20f) * App.getBaseScale());
        // The width adds side padding twice, but the height adds only the top padding, because the
        // bottom padding is 0.
        voice_frequency_iv.getLayoutParams().width = voice_frequency_width + voice_frequency_padding_side + voice_frequency_padding_side;
        voice_frequency_iv.getLayoutParams().height = voice_frequency_height + voice_frequency_padding_top;
        voice_frequency_iv.setPadding(voice_frequency_padding_side, voice_frequency_padding_top, voice_frequency_padding_side, 0);

        int record_state_padding_top = (int) (DensityUtil.dip2px(17f) * App.getBaseScale());
        int record_state_padding_bottom = (int) (DensityUtil.dip2px(26f) * App.getBaseScale());
        record_state_tv.setPadding(0, record_state_padding_top, 0, record_state_padding_bottom);

        int btn_container_margin_bottom = (int) (DensityUtil.dip2px(32f) * App.getBaseScale());
        // The cast assumes record_btn_container_ll sits inside a RelativeLayout, and the cast for
        // record_iv below assumes a LinearLayout parent.
        RelativeLayout.LayoutParams record_btn_container_ll_params = (RelativeLayout.LayoutParams) record_btn_container_ll.getLayoutParams();
        record_btn_container_ll_params.setMargins(0,0,0,btn_container_margin_bottom);
        record_btn_container_ll.setLayoutParams(record_btn_container_ll_params);

        int record_iv_default_size = (int) (DensityUtil.dip2px(70) * App.getBaseScale());
        int record_iv_margin = (int) (DensityUtil.dip2px(26) * App.getBaseScale());
        LinearLayout.LayoutParams params_record_iv = (LinearLayout.LayoutParams) record_iv.getLayoutParams();
        params_record_iv.width = record_iv_default_size;
        params_record_iv.height = record_iv_default_size;
        params_record_iv.setMarginStart(record_iv_margin);
        params_record_iv.setMarginEnd(record_iv_margin);
        record_iv.setLayoutParams(params_record_iv);

        int record_else_default_size = (int) (DensityUtil.dip2px(39) * App.getBaseScale());
        record_retry_iv.getLayoutParams().width = record_else_default_size;
        record_retry_iv.getLayoutParams().height = record_else_default_size;
        record_confirm_iv.getLayoutParams().width = record_else_default_size;
        record_confirm_iv.getLayoutParams().height = record_else_default_size;

        // With no path the dialog shows the record prompt. A given path is treated as an existing
        // clip: the state becomes AudioRecorded and the label shows its rounded-up length.
        if (TextUtil.isNull(mRecordPath)) {
            reRecord();
        } else {
            mIRecordStateType = IRecordStateType.AudioRecorded;
            refreshRecordState();
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Fails unless builder() has already created dialog.
     */
    public void show() {
        dialog.show();
    }


    /**
     * Both the background layout and the close icon land here. All cleanup happens in the dismiss
     * listener set up in builder().
     */
    @OnClick({R.id.dialog_layout_rl, R.id.close_btn_iv})
    void dialog_layout_rl_click() {
        dialog.dismiss();
    }

    @OnClick(R.id.record_retry_ll)
    void record_retry_ll_click() {
        // 重新录音
        reRecord();
    }

    /**
     * Frees any player and cancels ticks, but leaves the file at mRecordPath in place. The retry
     * and confirm buttons are hidden until the next stopRecord shows them again.
     */
    private void reRecord() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        removeMessages();
        record_retry_ll.setVisibility(View.GONE);
        record_confirm_ll.setVisibility(View.GONE);
        mIRecordStateType = IRecordStateType.AudioUnRecord;
        record_state_tv.setText(getActivity().getString(R.string.TEXT_START_RECORDING));
    }

    @OnClick(R.id.record_iv)
    void record_iv_click() {
        // No branch matches AudioPlayed, since that value is never stored as a state.
        if (mIRecordStateType == IRecordStateType.AudioUnRecord) {// 未录音 点击开始录音
            startRecord();
        } else if (mIRecordStateType == IRecordStateType.AudioRecorded) {// 有保存的录音   点击开始播放
            startPlay();
        } else if (mIRecordStateType == IRecordStateType.AudioRecording) {// 正在录音中  点击停止录音
            stopRecord();
        } else if (mIRecordStateType == IRecordStateType.AudioPlaying) {// 正在播放中 点击停止播放
            stopPlay();
        }
    }

    /**
     * If the file cannot be opened, the duration stays 0 and the counter shows 00 and stops at
     * once. Milliseconds are rounded up here, so 4700 ms counts up to 05.
     */
    private void startPlay() {
        // The state is set first so that a tap during playback reaches stopPlay even when
        // preparing failed.
        mIRecordStateType = IRecordStateType.AudioPlaying;
        mPlayer = new MediaPlayer();
        int durationMs = 0;
        try {
            mPlayer.setDataSource(mRecordPath);
            mPlayer.prepare();
            mPlayer.start();
            durationMs = mPlayer.getDuration();
        } catch (IOException e) {
            Log.e(TAG, "播放失败");
        }

        Message msg = new Message();
        msg.what = IRecordStateType.AudioPlaying;
        msg.arg1 = 0;
        // Rounds up only partial seconds: 3000 ms gives 3999 / 1000 = 3.
        msg.arg2 = (durationMs + 999) / 1000;// 转成秒
        mHandler.sendMessage(msg);
    }

    /**
     * Stops playback by releasing the player and cancels ticks. refreshRecordState then reopens
     * the file to show its total length again.
     */
    private void stopPlay() {
        mIRecordStateType = IRecordStateType.AudioRecorded;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        removeMessages();
        refreshRecordState();
    }

    private void startRecord() {
        mIRecordStateType = IRecordStateType.AudioRecording;
        // Every take goes to the same working file, so a new recording replaces the previous one.
        mRecordPath = PathHelper.getRecordPath() + RecordFileName;
        mRecorder = new MP3Recorder(mRecordPath);
        try {
            mRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
            mRecorder = null;
            mIRecordStateType = IRecordStateType.AudioUnRecord;
            return;
        }
        Message msg = new Message();
        msg.what = IRecordStateType.AudioRecording;
        msg.arg1 = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * Reached either by a tap or by the tick at second 10. Only this method makes retry and
     * confirm visible.
     */
    private void stopRecord() {
        mIRecordStateType = IRecordStateType.AudioRecorded;
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
        removeMessages();
        refreshRecordState();
        record_retry_ll.setVisibility(View.VISIBLE);
        record_confirm_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Clears all four message codes, so a delayed tick from the previous state cannot overwrite
     * the label after a state change.
     */
    private void removeMessages() {
        if (mHandler != null) {
            if (mHandler.hasMessages(IRecordStateType.AudioPlaying)) {
                mHandler.removeMessages(IRecordStateType.AudioPlaying);
            }
            if (mHandler.hasMessages(IRecordStateType.AudioPlayed)) {
                mHandler.removeMessages(IRecordStateType.AudioPlayed);
            }
            if (mHandler.hasMessages(IRecordStateType.AudioRecording)) {
                mHandler.removeMessages(IRecordStateType.AudioRecording);
            }
            if (mHandler.hasMessages(IRecordStateType.AudioRecorded)) {
                mHandler.removeMessages(IRecordStateType.AudioRecorded);
            }
        }
    }

    private void refreshRecordState() {
        int secondRetain = getAudioDuration();
        String sampleTime = "10";
        if (secondRetain < 10) {
            sampleTime = "0" + secondRetain;
        }
        // Produces a label such as "<play text> 00:04".
        record_state_tv.setText(String.format("%s 00:%s", getActivity().getString(R.string.TEXT_PLAY_RECORDING), sampleTime));
    }

    /**
     * Opens the file only to read its duration and then frees the player. Because it reuses the
     * mPlayer field, callers free any playing instance first, as stopPlay does.
     */
    private int getAudioDuration() {
        mPlayer = new MediaPlayer();
        int durationMs = 0;
        try {
            mPlayer.setDataSource(mRecordPath);
            mPlayer.prepare();
            durationMs = mPlayer.getDuration();
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        } catch (IOException e) {
            Log.e(TAG, "播放失败");
            mPlayer.release();
            mPlayer = null;
        }
        // Rounds up to whole seconds: 4200 ms gives 4.2 and then 5. If preparing fails, durationMs
        // stays 0 and the result is 0.
        return (int) Math.ceil(durationMs * 1.0f / 1000);// 转成秒
    }

    @OnClick(R.id.record_confirm_ll)
    void record_confirm_ll_click() {
        // 确认录音
        if (onRecordDialogListener != null) {
            // The confirmed clip always ends up under the fixed name. The copy is skipped when the
            // source already is that file, for example when the dialog was opened with that path.
            // With no listener set, nothing happens and the dialog stays open.
            String dstPath = PathHelper.getRecordPath() + DstRecordFileName;
            if (!dstPath.equals(mRecordPath)) {
                FileUtil.copyFile(mRecordPath, dstPath);
            }
            onRecordDialogListener.onRecordConfirm(dstPath);
            dialog.dismiss();
        }
    }

    /**
     * onRecordConfirm receives the destination path. onDismiss follows on every dismissal,
     * including right after a confirm.
     */
    public interface OnRecordDialogListener {
        void onRecordConfirm(String recordPath);

        void onDismiss();
    }
}
