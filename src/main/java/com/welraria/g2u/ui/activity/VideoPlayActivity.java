/*
 * Plays one video full screen by hosting a stripped-down memory-video fragment. toBundle turns a
 * video URL, its size and its cover URL into extras, and toActivity starts the screen with them.
 * initIntent rebuilds those extras into a MemoryEntry, with both URLs passed through
 * DomainHelper.parse and the creation time set to now. It then copies the entry's values into the
 * argument keys the fragment reads and creates the fragment. onAfterViews places that fragment in
 * the container, so initIntent must have run first or the replace receives a null fragment.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityVideoPlayBinding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImplV2;
import com.welraria.g2u.ui.fragment.MemoryVideoFragment;
import com.welraria.g2u.utils.DateUtil;

/**
 * 播放视频界面
 */
public class VideoPlayActivity extends DataBindingActivity<ActivityVideoPlayBinding> {
    /**
     * Built in initIntent and attached in onAfterViews.
     */
    private Fragment mVideoFragment;

    /**
     * 跳转播放视频界面
     *
     * @param context               上下文
     * @param bundle                视频参数(由toBundle生成)
     */
    public static void toActivity(Context context,
                                Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // The bundle should come from toBundle, because initIntent reads only the keys it writes;
        // missing ints fall back to 0 and missing strings to null.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static Bundle toBundle(String VideoUrl,
                                  int VideoWidth,
                                  int VideoHeight,
                                  String VideoCoverUrl){
        Bundle bundle = new Bundle();
        bundle.putString("video_url", VideoUrl);
        bundle.putInt("video_width", VideoWidth);
        bundle.putInt("video_height", VideoHeight);
        bundle.putString("video_cover_url", VideoCoverUrl);
        return bundle;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    public View getToolbarView(ViewGroup container) {
        // No separate toolbar view is supplied; setContentView passes the content view itself to
        // bindLeftView instead.
        return null;
    }

    @Override
    @NonNull
    protected IToolbarDelegate newToolbarDelegate() {
        return new ToolbarDelegateImplV2(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindLeftView(view);
    }

    @Override
    protected void initIntent(@NonNull Intent intent) {
        String videoUrl = intent.getStringExtra("video_url");
        int videoWidth = intent.getIntExtra("video_width", 0);
        int videoHeight = intent.getIntExtra("video_height", 0);
        String videoCoverUrl = intent.getStringExtra("video_cover_url");
        MyMemoryModel.MemoryEntry memoryEntry = new MyMemoryModel.MemoryEntry();
        memoryEntry.setWidth(videoWidth);
        memoryEntry.setHeight(videoHeight);
        memoryEntry.setFile_url(DomainHelper.parse(videoUrl));
        memoryEntry.setCover_url(DomainHelper.parse(videoCoverUrl));
        memoryEntry.setCreated_at(DateUtil.formatDateGeneral(System.currentTimeMillis()));

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MEMORY_ENTRY", memoryEntry);
        bundle.putString("KEY_CREATE_TIME", memoryEntry.getCreated_at());
        bundle.putString("KEY_VIDEO_URI", memoryEntry.getFile_url());
        bundle.putString("KEY_VIDEO_COVER", memoryEntry.getCover_url());
        bundle.putString("KEY_VIDEO_NAME", memoryEntry.getFile());
        // True only when the entry's to_index equals 1.
        bundle.putBoolean("KEY_TO_INDEX", memoryEntry.getTo_index() == 1);
        mVideoFragment = VideoPlayFragment.newInstance(bundle);
    }

    @Override
    protected void onAfterViews() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_fragment_container, mVideoFragment).commit();
    }

    public static class VideoPlayFragment extends MemoryVideoFragment{
        public static VideoPlayFragment newInstance(Bundle bundle) {
            // Copying the bundle keeps later puts on the caller's bundle out of the fragment's
            // arguments.
            Bundle args = new Bundle(bundle);
            VideoPlayFragment fragment = new VideoPlayFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected void onAfterViews() {
            super.onAfterViews();
            // Runs after the parent has built its views, so the children to hide already exist.
            setOnlyPlayView();
        }

        /**
         * Hides every direct child of the content view except layout_memory_info, and inside that
         * layout hides every child except layout_video_play. For example, with children [header,
         * layout_memory_info[text, layout_video_play, buttons]], only layout_memory_info and its
         * layout_video_play remain visible. Views nested deeper are not visited, and the content
         * view must be a ViewGroup or the cast throws.
         */
        private void setOnlyPlayView(){
            ViewGroup container = (ViewGroup)getContentView();
            int count = container.getChildCount();
            for (int index = 0; index < count; ++index){
                View child = container.getChildAt(index);
                if (child.getId() == R.id.layout_memory_info){
                    ViewGroup parent = (ViewGroup)child;
                    int itemCount = parent.getChildCount();
                    for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex){
                        View itemChild = parent.getChildAt(itemIndex);
                        if (itemChild.getId() != R.id.layout_video_play){
                            itemChild.setVisibility(View.GONE);
                        }
                    }
                }else{
                    child.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected int getVideoViewMargin() {
            // No margin around the video view in this full-screen player.
            return 0;
        }
    }
}
