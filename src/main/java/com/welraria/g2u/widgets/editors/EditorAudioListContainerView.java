/*
 * Shows audio choices in a horizontal list and previews them through G2UAudioManager. The base
 * class inflates getLayoutId's layout, and onAfterViews creates the audio manager. setAdapter must
 * run before the add, update, click and checked-position methods, because they all use mAdapter. A
 * click on the "Nothing" item stops playback; a second tap on the checked item toggles play and
 * stop; a tap on another item switches playback to it. The checked position then moves to the
 * tapped item. Panel resume and pause are forwarded to the manager.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutEditorAudioListBinding;
import com.welraria.g2u.manager.G2UAudioManager;
import com.welraria.g2u.ui.adapter.EditorAudioAdapter;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.widgets.view.DataBindingRelativeLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.List;

@Deprecated
public class EditorAudioListContainerView extends DataBindingRelativeLayout<LayoutEditorAudioListBinding>
        implements AbstractRecyclerAdapter.OnItemClickListener, EditorPanelLifecycle {

    /**
     * Null until setAdapter runs.
     */
    private EditorAudioAdapter mAdapter;
    private G2UAudioManager mAudioManager;
    /**
     * Index last started by playAudio, or -1 before any.
     */
    private int mPlayPosition = -1;

    public EditorAudioListContainerView(Context context) {
        this(context, null);
    }

    public EditorAudioListContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorAudioListContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_editor_audio_list;
    }

    @Override
    protected void onAfterViews(Context context) {
        mAudioManager = new G2UAudioManager(context);
    }

    public void setAdapter(List<EditorAudioEntity> list) {
        mBinding.rvEditorAudio.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new EditorAudioAdapter(list);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvEditorAudio.setAdapter(mAdapter);
    }

    public void addAudioItem(EditorAudioEntity audioEntity) {
        mAdapter.addItem(audioEntity);
    }

    /**
     * Replaces the cover on the entity and refreshes only that row. position must be an existing
     * index.
     */
    public void updateAudioCover(int position, Bitmap bitmap) {
        EditorAudioEntity audioEntity = mAdapter.getItem(position);
        audioEntity.setCoverBitmap(bitmap);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        EditorAudioEntity audioEntity = mAdapter.getItem(position);
        // The adapter's checked position still holds the previous choice here. That lets
        // onCheckedAudioItem tell a second tap apart from a new selection.
        if (EditorAudioEntity.EditorAudioType.Nothing != audioEntity.getAudioType()) {
            onCheckedAudioItem(position, audioEntity);
        } else {
            onCheckedNothingItem();
        }
        // The checked position moves only after the playback handling, for the reason above.
        if (mAdapter.getCheckedPosition() != position) {
            mAdapter.setCheckedPosition(position);
        }

    }

    public void setCheckedPosition(int position) {
        mAdapter.setCheckedPosition(position);
    }

    public int getCheckedPosition() {
        return mAdapter.getCheckedPosition();
    }

    public EditorAudioEntity getCheckedAudio() {
        return mAdapter.getItem(mAdapter.getCheckedPosition());
    }

    private void onCheckedNothingItem() {
        if (mAudioManager.isPlaying()) {
            mAudioManager.stop();
        }
    }

    private void onCheckedAudioItem(int position, EditorAudioEntity audioEntity) {
        // A second tap on the checked item toggles playback instead of restarting it.
        if (mAdapter.getCheckedPosition() == position) {
            //处理播放当前选中音乐的逻辑
            if (mAudioManager.isPlaying()) {
                mAudioManager.stop();
            } else {
                mAudioManager.play(audioEntity.getFilePath());
            }
        } else {
            //处理选择新音频的逻辑
            playAudio(position, audioEntity.getFilePath());
        }
    }

    private void playAudio(int position, String filePath) {
        // Stops the current track first, so only one plays at a time.
        if (mAudioManager.isPlaying()) {
            mAudioManager.stop();
        }
        mAudioManager.play(filePath);
        mPlayPosition = position;
    }

    @Override
    public void onPanelResume() {
        // Guards against the lifecycle running before onAfterViews has created the manager.
        if (mAudioManager != null) {
            mAudioManager.onResume();
        }
    }

    @Override
    public void onPanelPause() {
        if (mAudioManager != null) {
            mAudioManager.onPause();
        }
    }
}
