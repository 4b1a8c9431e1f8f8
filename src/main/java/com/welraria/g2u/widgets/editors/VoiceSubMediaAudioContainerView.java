/*
 * Shows a horizontal list of audio choices headed by a fixed Nothing entry, plays or stops the
 * tapped one and reports its file and cover paths to a listener. Entries arrive through
 * addAudioItem, directly or from AddMaterialAudioMessage events handled on the main thread. Each
 * gets a numbered name, is recorded in mVideoAudios and receives a thumbnail read on an io thread
 * and applied on the main thread. The adapter's checked position holds the selection. Every
 * constructor runs setUp, which registers for events, so onDestroyView must follow to unregister.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.G2UAudioManager;
import com.welraria.g2u.support.event.AddMaterialAudioMessage;
import com.welraria.g2u.ui.adapter.EditorAudioAdapter;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.MediaMetadataRetrieverUtil;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Voice Audio Container
 */
public class VoiceSubMediaAudioContainerView extends RelativeLayout implements
        IViewLifecycle, AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Null until ButterKnife.bind runs in setUp, so binding must come before initAudioContainer
     * uses it.
     */
    @BindView(R.id.rv_editor_audio_list)
    RecyclerView rvAudioList;

    /**
     * Replaced by each setAdapter call; other methods read it without a null check and rely on
     * setUp having built the first one.
     */
    private EditorAudioAdapter mAdapter;

    private G2UAudioManager mAudioManager;

    OnVoiceMediaAudioClickListener onVoiceMediaAudioClickListener;

    /**
     * Last reported selection: onItemClick sets both to empty strings for the Nothing entry, while
     * the deprecated setter can store null.
     */
    String mAudioPath = "";
    String mAudioCoverPath = "";

    /**
     * Holds only the entries added by path, in order; its size numbers the next entry's name and
     * gives its adapter row for the thumbnail.
     */
    private List<EditorAudioEntity> mVideoAudios = new ArrayList<>();

    public interface OnVoiceMediaAudioClickListener {
        void onSelectMaterialAudio(String audioPath, String coverPath);
    }

    public VoiceSubMediaAudioContainerView(Context context) {
        super(context);
        setUp();
    }

    public VoiceSubMediaAudioContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public VoiceSubMediaAudioContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoiceSubMediaAudioContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    public void setOnVoiceMediaAudioClickListener(OnVoiceMediaAudioClickListener onVoiceMediaAudioClickListener) {
        this.onVoiceMediaAudioClickListener = onVoiceMediaAudioClickListener;
    }

    /**
     * Inflation must precede binding so rvAudioList exists, and the audio manager must exist
     * before any click can reach it. setClickable(true) makes this container consume touches
     * itself.
     */
    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_voice_sub_media_audio, this);
        ButterKnife.bind(this, this);
        setClickable(true);
        App.RegisterEventBus(this);
        mAudioManager = new G2UAudioManager(getContext());
        initAudioContainer();
    }

    @Deprecated
    private void testData() {
        File dir = new File(PathHelper.getAppSDPath() + "audio");
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (TextUtil.isValidate(files)) {
                for (File file : files) {
                    if (file.getAbsolutePath().endsWith(".mp3")) {
                        addAudioItem(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Initialize Audio Accompaniment Container
     */
    private void initAudioContainer() {
        // The Nothing entry sits at adapter position 0 and starts checked; onMessageEvent and the
        // thumbnail row index both rely on that slot.
        EditorAudioEntity nothingEntity = new EditorAudioEntity();
        nothingEntity.setAudioName(getResources().getString(R.string.label_editor_media_audio_nothing));
        nothingEntity.setAudioType(EditorAudioEntity.EditorAudioType.Nothing);

        List<EditorAudioEntity> nLists = new ArrayList<>();
        nLists.add(nothingEntity);
        setAdapter(nLists);
        setCheckedPosition(0);
    }

    /**
     * Installs a fresh horizontal adapter with this view as its click listener; calling it again
     * replaces the previous items with the given list.
     */
    public void setAdapter(List<EditorAudioEntity> lists) {
        rvAudioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new EditorAudioAdapter(lists);
        mAdapter.setOnItemClickListener(this);
        rvAudioList.setAdapter(mAdapter);
    }

    public void addAudioItem(EditorAudioEntity entity) {
        mAdapter.addItem(entity);
        //compute dx
        int dx = DensityUtil.dip2px(mAdapter.getItemCount() > 3 ? 22.0F : 38.0F);
        rvAudioList.setPadding(dx, 0, dx, 0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * pos is an adapter position, so 0 is the Nothing entry; only that row is redrawn.
     */
    public void updateAudioCover(int pos, Bitmap bitmap) {
        mAdapter.getItem(pos).setCoverBitmap(bitmap);
        mAdapter.notifyItemChanged(pos);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, final int position) {
        final EditorAudioEntity audioEntity = mAdapter.getItem(position);
        // onCheckedAudioItem compares against the adapter's old checked position before it is
        // updated below; that is how a second tap on the same item toggles between play and stop.
        if (EditorAudioEntity.EditorAudioType.Nothing != audioEntity.getAudioType()) {
            onCheckedAudioItem(position, audioEntity);
            mAudioPath = audioEntity.getFilePath();
            mAudioCoverPath = audioEntity.getCoverPath();
        } else {
            onCheckedNothingItem();
            mAudioPath = "";
            mAudioCoverPath = "";
        }
        // The listener is told on every click, including repeat taps on the item already selected.
        if (onVoiceMediaAudioClickListener != null) {
            onVoiceMediaAudioClickListener.onSelectMaterialAudio(mAudioPath, mAudioCoverPath);
        }
        //选中状态切换[选中相同位置不切换]
        if (mAdapter.getCheckedPosition() != position) {
            mAdapter.setCheckedPosition(position);
        }
    }

    /**
     * 设置音频素材
     *
     * @param audioPath      音频地址
     * @param audioCoverPath 音频封面地址
     */
    @Deprecated
    public void setAudioPath(String audioPath, String audioCoverPath) {
        // Stores both values as given, null included, without changing the adapter selection or
        // notifying the listener.
        mAudioPath = audioPath;
        mAudioCoverPath = audioCoverPath;
    }

    /**
     * 设置音频素材
     *
     * @param editorAudioEntity 实体类
     */
    public void setAudioPath(EditorAudioEntity editorAudioEntity) {
        // A null entity leaves the previous paths unchanged.
        if (editorAudioEntity != null) {
            mAudioPath = editorAudioEntity.getFilePath();
            mAudioCoverPath = editorAudioEntity.getCoverPath();
        }
    }

    /**
     * Re-sends the stored paths so the listener can be resynced without a click; does nothing when
     * no listener is set.
     */
    public void selectNav() {
        if (onVoiceMediaAudioClickListener != null) {
            onVoiceMediaAudioClickListener.onSelectMaterialAudio(mAudioPath, mAudioCoverPath);
        }
    }

    /**
     * Add Voice Accompaniment
     *
     * @param filePath file's path
     */
    public void addAudioItem(String filePath) {
        addAudioItem(filePath, null);
    }

    public void addAudioItem(String filePath, String coverPath) {
        addAudioItem(filePath, coverPath, false);
    }

    public void addAudioItem(String filePath, String coverPath, boolean autoSelect) {
        // Empty or missing paths are logged and dropped, so no entry, number or thumbnail is
        // created for them.
        if (TextUtils.isEmpty(filePath) || (!new File(filePath).exists())) {
            LogUtil.e("文件不存在--->" + filePath);
            return;
        }
        EditorAudioEntity audioEntity = new EditorAudioEntity();
        // Formatted before the list grows below, so the first added audio is number 1 while
        // mVideoAudios is still empty.
        audioEntity.setAudioName(String.format(getResources().
                getString(R.string.label_editor_audio_number), (mVideoAudios.size() + 1)));
        audioEntity.setAudioType(EditorAudioEntity.EditorAudioType.VideoSound);
        audioEntity.setCoverPath(coverPath);
        audioEntity.setFilePath(filePath);
        audioEntity.setChecked(autoSelect);
        addAudioItem(audioEntity);

        mVideoAudios.add(audioEntity);

        // With the Nothing entry at position 0, the nth added audio sits at adapter row n, so the
        // first audio gets pos 1. This holds while the adapter contains only the Nothing entry and
        // entries added through this method.
        final int pos = mVideoAudios.size();
        // The thumbnail is applied in doOnNext on the main thread. The subscriber's own onNext is
        // empty, and a failure is only logged, leaving the entry without a cover.
        this.asThumbnailObservable(filePath).doOnNext(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap thumbnail) {
                updateAudioCover(pos, thumbnail);
            }
        }).subscribe(Actions.empty(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e("获取缩略图失败--->" + throwable);
            }
        });
    }

    /**
     * Returns the live list, so changes made by a caller affect later numbering and row indexes.
     */
    public List<EditorAudioEntity> getVideoAudios() {
        return mVideoAudios;
    }

    /**
     * Nothing runs until addAudioItem subscribes. The frame is read at the editor audio size on an
     * io thread and delivered on the main thread.
     */
    private Observable asThumbnailObservable(final String videoPath) {
        final int size = getResources().getDimensionPixelSize(R.dimen.size_editor_audio);
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                MediaMetadataRetrieverCompat retriever = new MediaMetadataRetrieverCompat();
                try {
                    Bitmap bitmap = MediaMetadataRetrieverUtil.getVideoThumbnail(retriever, videoPath, size);
                    LogUtil.d("----------->" + bitmap);
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                } finally {
                    // Released in finally, so the retriever is freed whether the thumbnail read
                    // succeeds or throws.
                    retriever.release();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setCheckedPosition(int position) {
        mAdapter.setCheckedPosition(position);
    }

    public int getCheckedPosition() {
        return mAdapter.getCheckedPosition();
    }

    /**
     * Reads the item at the adapter's checked position; in the starting state this is the Nothing
     * entry.
     */
    public EditorAudioEntity getCheckedAudio() {
        return mAdapter.getItem(mAdapter.getCheckedPosition());
    }

    /**
     * 选择空白声音轨道
     */
    private void onCheckedNothingItem() {
        // Stops only if something is playing, so choosing Nothing while silent does nothing.
        if (mAudioManager.isPlaying()) {
            mAudioManager.stop();
        }
    }

    private void onCheckedAudioItem(int position, EditorAudioEntity audioEntity) {
        // Tapping the item already checked toggles: stop if playing, otherwise play its file
        // again. Any other item restarts playback with the new file.
        if (mAdapter.getCheckedPosition() == position) {
            if (mAudioManager.isPlaying()) {
                mAudioManager.stop();
            } else {
                mAudioManager.play(audioEntity.getFilePath());
            }
        } else {
            playAudio(position, audioEntity.getFilePath());
        }
    }

    private void playAudio(final int position, final String audioPath) {
        // Stops any current track before starting the new one on the same manager.
        if (mAudioManager.isPlaying()) {
            mAudioManager.stop();
        }
        mAudioManager.play(audioPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddMaterialAudioMessage event) {
        String audioPath = event.getAudioPath();
        // A selected event carries a batch of entries with their own checked flags; otherwise only
        // a single path ending in .mp3 is added, unchecked.
        if (event.isSelected()) {
            List<EditorAudioEntity> entityList = event.getAudioEntityList();
            for (EditorAudioEntity audioEntity : entityList) {
                addAudioItem(audioEntity.getFilePath(), audioEntity.getCoverPath(), audioEntity.isChecked());
            }
            int itemCount = mAdapter.getItemCount();
            int position = 0;
            // Picks the last checked row other than the Nothing entry, falling back to 0; for rows
            // Nothing, A, B checked, C checked the result is 3.
            for (int i = 0; i < itemCount; i ++ ){
                EditorAudioEntity entity = mAdapter.getItem(i);
                if (entity != null){
                    if (entity.isChecked() && i != 0){
                        position = i;
                    }
                }
            }
            setCheckedPosition(position);
        } else {
            if (audioPath != null && audioPath.endsWith(".mp3")) {
                addAudioItem(audioPath, event.getCoverPath());
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            onResume();
        } else {
            onStop();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        if (mAudioManager != null) {
            mAudioManager.onPause();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration made in setUp.
        App.UnregisterEventBus(this);
    }

    @Override
    public void onDestroyAll() {

    }
}
