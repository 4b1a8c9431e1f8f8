/*
 * Editor panel for audio, marked deprecated, with two tabs (a voice container and an audio list)
 * and no confirm button. The list starts with a single "nothing" entry checked. addAudioItem
 * appends a numbered entry for each existing file, then loads a video thumbnail in the background
 * and sets it as that entry's cover.
 */
package com.welraria.g2u.ui.fragment;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentEditorAudioPanelBinding;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.MediaMetadataRetrieverUtil;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 音频编辑面板
 *
 */
@Deprecated
public class AudioEditorPanelFragment extends DataBindingEditorPanelFragment<FragmentEditorAudioPanelBinding>{

    /**
     * Holds only the added video entries, not the "nothing" entry; its size drives entry numbering
     * and the cover index.
     */
    private List<EditorAudioEntity> mVideoAudios = new ArrayList<>();

    @Override
    protected void initView(ViewGroup contentView) {
        // A null listener hides the confirm button, and the toolbar has to exist before
        // bindChildPanelView, which adds its buttons to it.
        setupPanelToolbar(null);
        bindChildPanelView(R.drawable.selector_direc_hor, mBinding.containerVoice);
        bindChildPanelView(R.drawable.selector_direc_hor, mBinding.containerAudioList);
        initAudioContainer();
    }

    @Override
    protected void onAfterViews() {

    }

    private void initAudioContainer() {
        EditorAudioEntity audioNoting = new EditorAudioEntity();
        audioNoting.setAudioName(getResources().getString(R.string.label_editor_audio_nothing));
        audioNoting.setAudioType(EditorAudioEntity.EditorAudioType.Nothing);
        List<EditorAudioEntity> data = new ArrayList<>();
        data.add(audioNoting);
        mBinding.containerAudioList.setAdapter(data);
        // Position 0 is the "nothing" entry, so it starts selected.
        mBinding.containerAudioList.setCheckedPosition(0);
    }

    public void addAudioItem(String filePath) {
        File file = new File(filePath);
        // A missing file is logged and skipped, so the list and the count stay unchanged.
        if (!file.exists()) {
            LogUtil.e("文件不存在--->" + filePath);
            return;
        }

        EditorAudioEntity audioEntity = new EditorAudioEntity();
        // Numbered from the count before adding, e.g. with two entries already present the new one
        // gets number 3.
        audioEntity.setAudioName(String.format(getResources().getString(R.string.label_editor_audio_number), mVideoAudios.size() + 1));
        audioEntity.setAudioType(EditorAudioEntity.EditorAudioType.VideoSound);
        audioEntity.setFilePath(filePath);

        mBinding.containerAudioList.addAudioItem(audioEntity);
        mVideoAudios.add(audioEntity);

        // The index is the size after adding, so the first video gives 1; it is captured as final
        // for the callback.
        final int index = mVideoAudios.size();

        asThumbnailObservable(filePath).doOnNext(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                mBinding.containerAudioList.updateAudioCover(index, bitmap);
            }
        }).subscribe(Actions.empty(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.e("获取缩略图失败--->" + throwable);
            }
        });
    }

    /**
     * Decodes the thumbnail on an io thread at the size_editor_audio pixel size and delivers it on
     * the main thread; the retriever is released in finally whether decoding succeeds or fails.
     */
    private Observable asThumbnailObservable(final String filePath) {
        final int size = getResources().getDimensionPixelSize(R.dimen.size_editor_audio);
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                MediaMetadataRetrieverCompat mediaMetadataRetrieverCompat = new MediaMetadataRetrieverCompat();
                try {
                    Bitmap videoThumbnail = MediaMetadataRetrieverUtil.getVideoThumbnail(mediaMetadataRetrieverCompat, filePath, size);
                    subscriber.onNext(videoThumbnail);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                } finally {
                    mediaMetadataRetrieverCompat.release();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_editor_audio_panel;
    }
}
