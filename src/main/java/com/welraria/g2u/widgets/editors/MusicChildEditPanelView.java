/*
 * Shows one category of music as a horizontal list inside a child editor panel and reports which
 * track is chosen. A list arrives either directly or from a resource request, is loaded into one
 * reused adapter, and the row whose id matches the last chosen track is checked again, with that
 * choice sent to OnAddMusicItemListener. Tapping a row downloads an online track into the music
 * cache, opens the audio picker, or posts a MusicCheckedEvent. The first visible row is saved per
 * category title while scrolling and restored on each load. Closing the panel starts the exit
 * animation and tells the gone listener.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutMusicChildEditorPanelBinding;
import com.welraria.g2u.helper.AnimationHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.model.music.MusicListData;
import com.welraria.g2u.model.music.MusicListModel;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.request.ResourcesRequest;
import com.welraria.g2u.support.event.MusicCheckedEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingBarSubscriber;
import com.welraria.g2u.ui.activity.AudioListActivity;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.adapter.AddMusicAdapterV2;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.utils.DrawableUtils;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.ViewUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MusicChildEditPanelView extends BaseChildEditPanelView<LayoutMusicChildEditorPanelBinding> implements
        AbstractRecyclerAdapter.OnItemClickListener, IViewLifecycle, EditPanelStateCallback {

    private ResourcesRequest mResourcesRequest;

    private AddMusicAdapterV2 mAddMusicAdapter;

    /**
     * Title of the category on show; setCheckedChildPosition copies it into mLastCheckedTitle.
     */
    private String mMusicTitle;
    // 之前确定的音乐信息
    private AddMusicEntity mLastCheckedMusicEntity;

    public MusicChildEditPanelView(@NonNull Context context) {
        super(context);
    }

    public MusicChildEditPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicChildEditPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The store icon is shown only for store lists; tapping it opens the store web page and then
     * closes this panel the same way as the left button.
     */
    private void setRightIcon(boolean visibility) {
        ImageView ivRight = findViewById(R.id.iv_edit_toolbar_right);
        ivRight.setVisibility(visibility ? View.VISIBLE : View.GONE);
        ivRight.setImageDrawable(DrawableUtils.getGifDrawableFromRes(getResources(), R.drawable.edit_menu_market));
        ivRight.setOnClickListener(view -> {
            StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getShorePageUrl(3));
            onClickLeft();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_music_child_editor_panel;
    }

    @Override
    protected void onAfterViews(Context context) {
        // A clickable view consumes its touches, so taps on empty parts of the panel do not fall
        // through to views beneath it.
        setClickable(true);
        mResourcesRequest = new ResourcesRequest(getContext());
        mBinding.rvChildMusic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.rvChildMusic.getItemAnimator();
        // Change animations are off so the repeated notifyItemChanged calls during a download
        // redraw the row in place instead of cross-fading it.
        itemAnimator.setSupportsChangeAnimations(false);
        mBinding.rvChildMusic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // On every scroll the first visible row is stored under the title where a track
                // was last checked; nothing is stored until some track has been checked.
                int position = ((LinearLayoutManager) mBinding.rvChildMusic.getLayoutManager()).findFirstVisibleItemPosition();
                if (!TextUtils.isEmpty(mLastCheckedTitle)) {
                    mFirstVisiblePosition.put(mLastCheckedTitle, position);
                }
            }
        });
    }


    /**
     * First visible row per category title; a title with no entry restores to row 0.
     */
    private Map<String, Integer> mFirstVisiblePosition = new HashMap<>();

    private OnAddMusicItemListener onAddMusicItemListener;

    private OnMusicChildGoneListener mOnMusicChildGoneListener;

    /**
     * Both setters remember the entity as last checked and differ only in the isChanged flag
     * passed on, false here and true in setCheckedMusicCallback.
     */
    public void setCheckedMusic(AddMusicEntity entity) {
        callMusicItem(entity, false);
    }

    public void setCheckedMusicCallback(AddMusicEntity musicEntity) {
        callMusicItem(musicEntity, true);
    }

    public void setChildMusicList(String musicTitle, List<AddMusicEntity> musicEntityList) {
        mMusicTitle = musicTitle;
        setPanelTitle(mMusicTitle);
        // The copy is what the adapter receives, so the caller's list is never the one handed to
        // it.
        setMusicAdapterCheckedLastItem(new ArrayList<>(musicEntityList));
    }

    public void setChildMusicList(boolean isStore, String musicTitle, int musicTitleId) {
        mMusicTitle = musicTitle;
        setPanelTitle(mMusicTitle);
        setRightIcon(isStore);
        // A non-positive id for a non-store list skips the request and leaves the previous rows in
        // place; store lists always request, with the store flag passed as the isCover argument.
        if (musicTitleId <= 0 && !isStore) return;
        requestMusicChildList(isStore, musicTitleId);
    }

    /**
     * The adapter is built once and afterwards refilled in place. For each row whose id equals the
     * last checked entity's id, setCheckedChildPosition checks it again and notifies the listener
     * with isChanged true; with no earlier choice the loop stops at once.
     */
    private void setMusicAdapterCheckedLastItem(List<AddMusicEntity> musicEntityList) {
        if (mAddMusicAdapter == null) {
            mAddMusicAdapter = new AddMusicAdapterV2(musicEntityList);
            mAddMusicAdapter.setOnItemClickListener(this);
            mBinding.rvChildMusic.setAdapter(mAddMusicAdapter);
        } else {
            mAddMusicAdapter.getData().clear();
            mAddMusicAdapter.getData().addAll(musicEntityList);
            mAddMusicAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < musicEntityList.size(); i++) {
            AddMusicEntity entity = musicEntityList.get(i);
            if (mLastCheckedMusicEntity == null) {
                break;
            }
            if (entity.getId() == mLastCheckedMusicEntity.getId()) {
                setCheckedChildPosition(i);
            }
        }
        // The lookup key is mLastCheckedTitle, which is null before any check; HashMap accepts a
        // null key and returns null, so the list starts at row 0. Example: 5 saved under the
        // current key scrolls row 5 to the front.
        Integer savedPosition = mFirstVisiblePosition.get(mLastCheckedTitle);
        ViewUtil.scrollToPositionWithOffset(mBinding.rvChildMusic, savedPosition == null ? 0 : savedPosition, 0);
    }

    private void requestMusicChildList(boolean isCover, int pid) {
        mResourcesRequest.getMusicList(isCover,
                pid,
                new SimpleLoadingBarSubscriber<MusicListModel>(mBinding.layoutChildMusicContainer){
                    @Override
                    public void onNextResponse(MusicListModel model) {
                        // On success the rows are mapped and loaded; the error path is left to the
                        // subscriber's base class.
                        List<AddMusicEntity> musicEntityList = mapMusicChildList(model);
                        setMusicAdapterCheckedLastItem(musicEntityList);
                    }
                }
        );
    }

    /**
     * Updates each entity in place and returns the same list, or a new empty list when the model
     * has no data or no list. Each track gets its cache-file path, and a track whose cache file
     * exists becomes TYPE_ONLINE_LOCAL_MUSIC, while the rest stay downloadable as
     * TYPE_ONLINE_MUSIC.
     */
    private List<AddMusicEntity> mapMusicChildList(MusicListModel musicListModel) {
        MusicListData data = musicListModel.getData();
        if (data != null) {
            List<AddMusicEntity> list = data.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    AddMusicEntity entity = list.get(i);
                    File file = ResourcesManager.getMusicCacheFile(entity.getFile_url());
                    entity.setMusicPath(file.getAbsolutePath());
                    // Already cached, or still to be downloaded
                    entity.setMusicViewType(file.exists() ? AddMusicEntity.TYPE_ONLINE_LOCAL_MUSIC : AddMusicEntity.TYPE_ONLINE_MUSIC);
                }
                return list;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Supplies the card info whose duration is passed to the audio picker; it may be unset, which
     * onItemClick falls back from.
     */
    private EditCardInfoCallback mCallback;

    public void setCardInfoCallback(EditCardInfoCallback cardInfoCallback) {
        this.mCallback = cardInfoCallback;
    }

    /**
     * Title of the category where a track was last checked, and the key for saved scroll
     * positions.
     */
    private String mLastCheckedTitle;

    /**
     * Does nothing until the adapter exists. A negative position still goes to the adapter but
     * notifies nobody; a valid one records the current title and reports that row's entity with
     * isChanged true.
     */
    public void setCheckedChildPosition(int checkedPosition) {
        if (mAddMusicAdapter != null) {
            mLastCheckedTitle = mMusicTitle;
            mAddMusicAdapter.setCheckedPosition(checkedPosition);
            if (checkedPosition >= 0) {
                callMusicItem(mAddMusicAdapter.getItem(checkedPosition), true);
            }
        }
    }

    /**
     * A null entity is ignored; otherwise it is remembered as last checked even with no listener
     * set, so a later list load can find its id again.
     */
    public void callMusicItem(AddMusicEntity entity, boolean isChanged) {
        if (entity != null) {
            mLastCheckedMusicEntity = entity;
            if (null != onAddMusicItemListener) {
                onAddMusicItemListener.onAddMusicItemClick(entity, isChanged);
            }
        }
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        AddMusicEntity entity = mAddMusicAdapter.getItem(position);
        // Online music starts a download, and the add-music entry opens the audio picker. Any
        // other type posts a checked event for this row.
        if (AddMusicEntity.TYPE_ONLINE_MUSIC == entity.getMusicViewType()) {
            requestDownloadMusic(position);
        } else if (AddMusicEntity.TYPE_LOCAL_ADD_MUSIC == entity.getMusicViewType()) {
            long duration;
            try {
                // The card duration is scaled by 1000, e.g. 12 becomes 12000; if the callback or
                // card info is unset, or any step throws, 10000 is used instead.
                duration = mCallback.getCardInfo().getDuration() * 1000;
            } catch (Exception e) {
                e.printStackTrace();
                duration = 10000;
            }
            AudioListActivity.toActivity(getContext(), duration);
        } else {
            // The event carries -1 and the row position; the adapter's checked row is not changed
            // here.
            EventBus.getDefault().post(new MusicCheckedEvent(-1, position));
        }
    }

    public void setOnAddMusicItemListener(OnAddMusicItemListener onAddMusicItemListener) {
        this.onAddMusicItemListener = onAddMusicItemListener;
    }

    /**
     * Downloads the row's file_url to the cache path that mapMusicChildList set on the entity,
     * updating the same row as it goes.
     */
    public void requestDownloadMusic(final int position) {
        AddMusicEntity entity = mAddMusicAdapter.getItem(position);
        DownloadRequest.create(entity.getFile_url(), entity.getMusicPath(),
                (task, soFarBytes, totalBytes, progress) -> {
                    entity.setProgress(progress);
                    // Passing a payload lets the adapter rebind only part of the row for each
                    // progress step.
                    mAddMusicAdapter.notifyItemChanged(position, 1);
                }, new SilentSubscriber<File>() {
                    @Override
                    public void onNextResponse(File file) {
                        // On success progress is forced to 1 and the row becomes a local track, so
                        // the next tap takes the event branch instead of downloading.
                        entity.setProgress(1.0f);
                        entity.setMusicViewType(AddMusicEntity.TYPE_ONLINE_LOCAL_MUSIC);
                        mAddMusicAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onResponseError(Throwable throwable) {
                        // On failure the view type stays TYPE_ONLINE_MUSIC, so tapping the row
                        // again retries the download.
                        G2UT.showToastError(getContext(), R.string.toast_download_error);
                    }
                }).start();
    }

    @Override
    protected void onClickLeft() {
        // onGone runs right after the exit animation is started, so the gone listener is told at
        // that point.
        AnimationHelper.bottomExit(this).start();
        onGone();
    }

    /**
     * This callback and the other lifecycle callbacks below do nothing; onGone is the only one
     * that acts.
     */
    @Override
    public void onVisible() {
    }

    @Override
    public void onGone() {
        if (mOnMusicChildGoneListener != null) {
            mOnMusicChildGoneListener.onChildGone();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroyAll() {

    }

    public void setOnMusicChildGoneListener(OnMusicChildGoneListener onMusicChildGoneListener) {
        mOnMusicChildGoneListener = onMusicChildGoneListener;
    }

    /**
     * Set by the owner through setOnMusicChildGoneListener to learn when this panel has been
     * closed.
     */
    public interface OnMusicChildGoneListener{
        void onChildGone();
    }
}
