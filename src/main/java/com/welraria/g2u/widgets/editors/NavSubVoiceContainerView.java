/*
 * Voice editing panel with two tabs: tab 0 shows the media-audio view and any other tab the
 * recording view, switching by toggling the two child views' visibility. Callers wire listeners
 * and options through init and setters that forward to the child views. Pause, stop and destroy
 * calls go to the media-audio view only, and hiding this panel runs onStop.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.utils.LogUtil;

import java.util.List;

/**
 * 声音编辑入口
 */
public class NavSubVoiceContainerView extends BaseContainerView implements BaseContainerView.OnVoiceChooseClickListener {

    private static final String TAG = "NavSubVoiceContainerView";

    @BindView(R.id.tab_editor_panel)
    EditorPanelTabView tab_editor_panel;

    @BindView(R.id.media_audio_vsmacv)
    VoiceSubMediaAudioContainerView media_audio_vsmacv;

    @BindView(R.id.recording_vsrcv)
    VoiceSubRecordingContainerView recording_vsrcv;

    /**
     * True until onChooseRecording first runs; that first switch passes false to selectNav and
     * every later one passes true.
     */
    boolean isInitFirst=true;

    public NavSubVoiceContainerView(Context context) {
        super(context);
    }

    public NavSubVoiceContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavSubVoiceContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavSubVoiceContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int initLayoutResource() {
        return R.layout.container_nav_sub_voice;
    }

    @Override
    protected void setUp(){
        // The tab view is used right after super.setUp, so the base setup must already have bound
        // the fields.
        super.setUp();
        setBackgroundResource(R.drawable.bg_corner_edit);
        tab_editor_panel.setup(new String[]{
                        getResources().getString(R.string.label_tab_video_sound),
                        getResources().getString(R.string.label_tab_voice)},
                (view, position) ->{
                    if(position==0){
                        onChooseMediaAudio();
                    }else{
                        onChooseRecording();
                    }
                });
        // Starts on the media-audio tab.
        tab_editor_panel.selectTab(0);
    }

    public void init(VoiceSubMediaAudioContainerView.OnVoiceMediaAudioClickListener mediaAudioClickListener,
                     VoiceSubRecordingContainerView.OnVoiceRecordingClickListener recordingClickListener,boolean isShowMediaAudioUI) {
        media_audio_vsmacv.setOnVoiceMediaAudioClickListener(mediaAudioClickListener);
        recording_vsrcv.setOnVoiceRecordingClickListener(recordingClickListener);
        // Without media audio, the tab bar is hidden and tab 1 is selected, leaving only recording
        // reachable.
        if(!isShowMediaAudioUI){
            tab_editor_panel.setVisibility(GONE);
            LogUtil.d("AutoDraft", "isShowMediaAudioUI ==>>");
            tab_editor_panel.selectTab(1);
        }
    }

    public void setMaxDuration(int maxDuration){
        recording_vsrcv.setMaxDuration(maxDuration);
    }


    @Deprecated
    public void setMediaAudioPath(String videoAudioPath,String videoAudioName) {
        media_audio_vsmacv.setAudioPath(videoAudioPath,videoAudioName);
    }

    public void setMediaAudioEntity(EditorAudioEntity editorAudioEntity){
        media_audio_vsmacv.setAudioPath(editorAudioEntity);
    }

    /**
     * 切换到媒体音频
     */
    @Override
    public void onChooseMediaAudio() {
        media_audio_vsmacv.setVisibility(VISIBLE);
        recording_vsrcv.setVisibility(GONE);
        media_audio_vsmacv.selectNav();
    }

    /**
     * 切换到录制
     */
    @Override
    public void onChooseRecording() {
        media_audio_vsmacv.setVisibility(GONE);
        recording_vsrcv.setVisibility(VISIBLE);
        LogUtil.d("AutoDraft", "isInitFirst ==>>" + isInitFirst);
        // Reads the flag before clearing it, giving false on the first switch only.
        recording_vsrcv.selectNav(!isInitFirst);
        isInitFirst=false;
    }

    /**
     * Shows recording like onChooseRecording but always passes false and leaves isInitFirst
     * unchanged.
     */
    public void initChooseRecording() {
        media_audio_vsmacv.setVisibility(GONE);
        recording_vsrcv.setVisibility(VISIBLE);
        recording_vsrcv.selectNav(false);
    }

    @Override
    protected int iTitleLayout(){
        return ITitleLayoutType.VoiceLayoutType;
    }

    @Override
    protected boolean isNeedTitleLayout(){
        return false;
    }

    @Override
    protected boolean isNeedConfirm(){
        return false;
    }

    public void setRecordPath(String path) {
        recording_vsrcv.setRecordPath(path);
    }

    public void selectTab(int position){
        tab_editor_panel.selectTab(position);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Hands this view to the base class as its voice-choose listener, so onChooseMediaAudio and
     * onChooseRecording serve as its callbacks.
     */
    @Override
    protected OnVoiceChooseClickListener onVoiceChooseClickListener() {
        return this;
    }

    public List<EditorAudioEntity> getVideoAudios() {
        return this.media_audio_vsmacv.getVideoAudios();
    }

    public void setPanelEnabled(boolean enable) {
        tab_editor_panel.setEnabled(enable);
    }

    @Override
    public void setVisibility(int visibility) {
        // Non-VISIBLE values call onStop, which only stops the media-audio view; recording
        // playback is stopped through stopPlay.
        super.setVisibility(visibility);
        if(visibility == VISIBLE) onResume();
        else onStop();
    }

    @Override
    public void onPause() {
        media_audio_vsmacv.onPause();
    }

    @Override
    public void onStop() {
        media_audio_vsmacv.onStop();
    }

    @Override
    public void onDestroyView() {
        media_audio_vsmacv.onDestroyView();
    }

    @Override
    public void onDestroyAll() {
        media_audio_vsmacv.onDestroyAll();
    }

    /**
     * Pauses media audio and stops recording playback without changing which tab is shown.
     */
    public void stopPlay() {
        this.media_audio_vsmacv.onPause();
        this.recording_vsrcv.stopPlay();
    }
}
