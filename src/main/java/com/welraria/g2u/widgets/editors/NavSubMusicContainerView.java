/*
 * Shows the background-music menu of the editor as a horizontal list of music categories, and
 * opens a separate MusicChildEditPanelView for the picked category. The list starts with two fixed
 * entries, no music at index 0 and the local group at index 1, and requestMusicGroup appends the
 * server's groups after them. The child panel is not inflated here: setMusicChildPanelView must
 * hand it over before setDefaultMusic, setCardInfoCallback, setOnAddMusicItemListener or any item
 * click, since they all call into it. Checked state comes in from setDefaultMusic, list clicks and
 * two EventBus events, and the view stays registered on the bus from setUp until onDestroyView.
 */
package com.welraria.g2u.widgets.editors;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.AnimationHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.model.music.MusicGroupModel;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.request.ResourcesRequest;
import com.welraria.g2u.support.event.MusicCheckedEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingBarSubscriber;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.adapter.MusicCategoryAdapter;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.ui.adapter.entity.AudioListEntity;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 编辑页子菜单-背景音乐
 */
public class NavSubMusicContainerView extends BaseContainerView implements AbstractRecyclerAdapter.OnItemClickListener, EditPanelStateCallback {

    /**
     * Position of the no-music entry, matching the first item added by newMusicList.
     */
    private static final int NO_MUSIC_INDEX = 0;
    /**
     * Child position of an imported track: getLocalMusicEntities puts the add entry at 0 and the
     * last import at 1.
     */
    private static final int IMPORT_MUSIC_INDEX = 1;

    @BindView(R.id.music_recyclerview_rv)
    RecyclerView rvMusicCategoryList;

    /**
     * Set from outside by setMusicChildPanelView and not bound from the layout.
     */
    MusicChildEditPanelView music_child_panel;

    private MusicCategoryAdapter mMusicCategoryAdapter;

    private OnAddMusicItemListener onAddMusicItemListener;

    /**
     * Lets onVisible restore the stored category only the first time this view becomes visible.
     */
    private boolean mFirstVisible = true;
    private ResourcesRequest mResourcesRequest;
    /**
     * Last parent position given to setCheckedPosition; -1 means none, and onVisible skips it.
     */
    private int mLastParentPosition = -1;
    /**
     * The most recent imported or restored local track, listed after the add entry in the local
     * group.
     */
    private AddMusicEntity mLastLocalMusicEntity;

    public NavSubMusicContainerView(Context context) {
        super(context);
    }

    public NavSubMusicContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NavSubMusicContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavSubMusicContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int initLayoutResource() {
        return R.layout.container_nav_sub_music;
    }

    /**
     * The server groups are requested here, once the panel exists.
     */
    public void setMusicChildPanelView(MusicChildEditPanelView musicChildEditPanelView) {
        music_child_panel = musicChildEditPanelView;
        requestMusicGroup();
    }

    @Override
    protected void setUp() {
        super.setUp();
        // Must be matched by the unregister in onDestroyView, or the bus keeps a reference to this
        // view.
        EventBus.getDefault().register(this);
        mResourcesRequest = new ResourcesRequest(getContext());
        setBackgroundResource(R.drawable.bg_corner_edit);

        rvMusicCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Holds only the two fixed entries until requestMusicGroup replaces the data.
        mMusicCategoryAdapter = new MusicCategoryAdapter(newMusicList());
        mMusicCategoryAdapter.setOnItemClickListener(this);

        rvMusicCategoryList.setAdapter(mMusicCategoryAdapter);
        ((SimpleItemAnimator) rvMusicCategoryList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void setDefaultMusic(AddMusicEntity addMusicEntity) {
        // An entity counts only with a non-empty file URL and an id above 0. Anything else,
        // including null, selects the no-music entry with no child checked.
        if(addMusicEntity != null && !TextUtils.isEmpty(addMusicEntity.getFile_url()) && addMusicEntity.getId() > 0){
            // TYPE_IMPORT_MUSIC is the view type that onMessageEvent passes to newLocalMusic. Such
            // entries already have a local file, so nothing is downloaded.
            if(AddMusicEntity.TYPE_IMPORT_MUSIC == addMusicEntity.getMusicViewType()){
                mLastLocalMusicEntity = addMusicEntity;
                music_child_panel.setCheckedMusic(addMusicEntity);
            }else {
                //下载预置音乐
                requestDownloadDefaultMusic(addMusicEntity);
            }
        }else {
            setCheckedPosition(NO_MUSIC_INDEX, -1);
        }
    }

    public void requestMusicGroup() {
        // The reply replaces the whole list with the two fixed entries followed by the server
        // groups; a reply with null data leaves the current list as it is.
        mResourcesRequest.getMusicGroupList(new SimpleLoadingBarSubscriber<MusicGroupModel>(this) {
            @Override
            public void onNextResponse(MusicGroupModel model) {
                List<AddMusicEntity> entityList = model.getData();
                if (entityList != null) {
                    mMusicCategoryAdapter.getData().clear();
                    mMusicCategoryAdapter.getData().addAll(newMusicList());
                    mMusicCategoryAdapter.getData().addAll(entityList);
                    mMusicCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setCardInfoCallback(EditCardInfoCallback callback) {
        music_child_panel.setCardInfoCallback(callback);
    }

    /**
     * The order matters: NO_MUSIC_INDEX and the local group's position 1 rely on it.
     */
    public List<AddMusicEntity> newMusicList(){
        List<AddMusicEntity> addMusicEntityList = new ArrayList<>();
        AddMusicEntity addMusicEntity = AddMusicEntity.newNoMusic();
        addMusicEntityList.add(addMusicEntity);
        addMusicEntity = AddMusicEntity.newLocalGroupMusic();
        addMusicEntityList.add(addMusicEntity);
        return addMusicEntityList;
    }

    /**
     * Marks the category in the adapter and the item inside the child panel; a childPosition of -1
     * is passed on unchanged.
     */
    public void setCheckedPosition(int parentPosition, int childPosition) {
        setCheckedPosition(parentPosition);
        music_child_panel.setCheckedChildPosition(childPosition);
    }

    protected void setCheckedPosition(int parentPosition) {
        // Stored so onVisible can reapply it when the adapter was marked before this view was
        // first shown.
        mLastParentPosition = parentPosition;
        mMusicCategoryAdapter.setCheckedPosition(parentPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicCheckedEvent event) {
        // Delivered on the main thread, so the adapter and panel can be updated directly.
        setCheckedPosition(event.getParentPosition(), event.getChildPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioListEntity entity) {
        // An imported track becomes the new last local entry, and the local group is shown with it
        // checked at IMPORT_MUSIC_INDEX. The parent is set to -1, so no category stays marked and
        // onVisible will not restore one.
        mLastLocalMusicEntity = AddMusicEntity.newLocalMusic(entity.getTitle(), AddMusicEntity.TYPE_IMPORT_MUSIC, entity.getAuthor(), entity.getPath(), entity.getSize(), entity.getOriginalPath());
        music_child_panel.setChildMusicList(AddMusicEntity.newLocalGroupMusic().getName(), getLocalMusicEntities());
        setCheckedPosition(-1, IMPORT_MUSIC_INDEX);
    }

    /**
     * Builds a new list on each call: the add entry first, then the last local track if there is
     * one, with its checked flag cleared.
     */
    public List<AddMusicEntity> getLocalMusicEntities(){
        List<AddMusicEntity> localAddMusicEntityList = new ArrayList<>();
        localAddMusicEntityList.add(AddMusicEntity.newAddMusic());
        if(mLastLocalMusicEntity != null){
            mLastLocalMusicEntity.setChecked(false);
            localAddMusicEntityList.add(mLastLocalMusicEntity);
        }
        return localAddMusicEntityList;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in setUp; the child panel is torn down together with this view.
        EventBus.getDefault().unregister(this);
        music_child_panel.onDestroyView();
    }


    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        AddMusicEntity addMusicEntity = mMusicCategoryAdapter.getItem(position);
        // The no-music entry is selected directly and reported with false. It does not open the
        // child panel.
        if(AddMusicEntity.TYPE_NO_MUSIC == addMusicEntity.getMusicViewType()){
            setCheckedPosition(position, -1);
            music_child_panel.setCheckedMusic(addMusicEntity);
            if (onAddMusicItemListener != null) {
                onAddMusicItemListener.onAddMusicItemClick(addMusicEntity, false);
            }
        }else {
            // Mall entries skip the panel animation because they open the store page instead.
            if (!addMusicEntity.isMall()) {
                if (music_child_panel != null) {
                    AnimationHelper.bottomEnter(music_child_panel).start();
                    music_child_panel.onVisible();
                }
            }
            // The local group shows the add entry plus the last import, not a server list.
            if (AddMusicEntity.TYPE_LOCAL_MUSIC == addMusicEntity.getMusicViewType()) {
                music_child_panel.setChildMusicList(addMusicEntity.getName(),getLocalMusicEntities());

                //显示音乐导航
                showMusicGuide();
            } else if(addMusicEntity.isMall()){
                //打开商城
                StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getShorePageUrl(3));
            }else {
                //显示子菜单
                music_child_panel.setChildMusicList(addMusicEntity.isPurchased(), addMusicEntity.getName(), addMusicEntity.getId());
                showMusicGuide();
            }
        }
    }

    /**
     * The guide is shown only when the context is an Activity; any other context shows nothing.
     */
    private void showMusicGuide() {
        if(getContext() instanceof Activity){
            UserGuideManager.show(UserGuideManager.GuideType.EDITOR_MUSIC_LIST,((Activity)getContext()));
        }
    }

    /**
     * The lifecycle callbacks here are empty; this view does its cleanup in onDestroyView.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }


    @Override
    public void onDestroyAll() {

    }

    @Override
    protected boolean isNeedTitleLayout() {
        return false;
    }

    @Override
    protected boolean isNeedConfirm() {
        return false;
    }

    /**
     * Downloads the file to the entity's music cache path, then stores that local path and checks
     * the entity in the panel. Nothing is checked until the download delivers the file.
     */
    public void requestDownloadDefaultMusic(final AddMusicEntity addMusicEntity) {
        File file = ResourcesManager.getMusicCacheFile(addMusicEntity.getFile_url());
        DownloadRequest.create(addMusicEntity.getFile_url(), file.getAbsolutePath(),
                null, new SilentSubscriber<File>() {
                    @Override
                    public void onNextResponse(File file) {
                        addMusicEntity.setMusicPath(file.getAbsolutePath());
                        music_child_panel.setCheckedMusic(addMusicEntity);
                    }
                }).start();
    }

    /**
     * Shared with the child panel so that clicks in both views reach the same listener; the panel
     * must already be set.
     */
    public void setOnAddMusicItemListener(OnAddMusicItemListener onAddMusicItemListener) {
        this.onAddMusicItemListener = onAddMusicItemListener;
        music_child_panel.setOnAddMusicItemListener(onAddMusicItemListener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE as well as GONE is treated as gone here.
        if (visibility == VISIBLE) {
            onVisible();
        } else {
            onGone();
        }
    }

    @Override
    public void onVisible() {
        // Example: setDefaultMusic with no usable entity stores 0 in mLastParentPosition, so the
        // first onVisible marks the no-music entry again, and later calls do nothing.
        if (mFirstVisible) {
            mFirstVisible = false;
            if (mLastParentPosition >= 0) {
                setCheckedPosition(mLastParentPosition);
            }
        }
    }

    @Override
    public void onGone() {

    }
}
