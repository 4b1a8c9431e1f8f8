/*
 * Lets the user pick local photos or videos from a paged grid, collects the picks in a reorderable
 * strip, and hands them on either as a list or, when two or more are picked, as one slideshow
 * video. Callers go through fly, which parks the two listeners in MaterialSelectionContainer and
 * sends size, duration and tag as Intent extras that initIntent reads back. Choosing a bucket,
 * from the popup or a shortcut, resets paging and reloads the grid. Grid taps and strip removals
 * both go through changeGridCheckedMedia, which keeps the grid flags and the strip in step. On
 * next, the picks are compressed and then either passed to the result listener or rendered frame
 * by frame on a worker thread into a video file whose path is posted as a CutVideoEvent.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.dd.ShadowLayout;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityG2uMediaSelectorBinding;
import com.welraria.g2u.helper.LubanHelper;
import com.welraria.g2u.helper.MoveSwipeItemTouchHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.interfaces.OnCheckedMediaListener;
import com.welraria.g2u.interfaces.OnCheckedMediaResultListener;
import com.welraria.g2u.jni.BitmapBlur;
import com.welraria.g2u.manager.LocalMediaManager;
import com.welraria.g2u.support.event.CutVideoEvent;
import com.welraria.g2u.support.event.MaterialSelectionContainer;
import com.welraria.g2u.support.listener.OnCheckCardMaterialListener;
import com.welraria.g2u.support.movie.EncodeImagesIntoVideo;
import com.welraria.g2u.support.subscribe.G2ULoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.ui.adapter.CheckedMediaListAdapter;
import com.welraria.g2u.ui.adapter.MediaListAdapter;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImplV2;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.YUV420SPUtil;
import com.welraria.g2u.widgets.loading.EmptyLayout;
import com.welraria.g2u.widgets.popup.BucketPopupWindow;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The activity is also the popup's bucket listener, the strip adapter's removal callback and the
 * grid adapter's sync callback, so all three call straight back into it.
 */
public class MaterialSelectionActivity extends DataBindingActivity<ActivityG2uMediaSelectorBinding>
        implements BucketPopupWindow.OnCheckedBucketListener,
        CheckedMediaListAdapter.OnRemoveCheckedMediaCallback,
        MediaListAdapter.OnSyncCheckedCallback{

    /**
     * Padding of the all-video shortcut as laid out, in the order left, top, right, bottom.
     * setShortcutSelected restores it on a selected shortcut and zeroes it on an unselected one.
     */
    private int[] mShadowPadding;
    private View mToolbarView;
    private CheckedTextView mTitleView;
    private BucketPopupWindow mBucketPopupWindow;
    private MediaListAdapter mMediaAdapter;
    private CheckedMediaListAdapter mCheckedMediaAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Bucket whose media the grid shows. It is set only in onCheckedBucket and read by
     * loadAllMedia for every page.
     */
    private BucketBean mCheckedBucket;
    private static final String TAG = "MaterialSelectionActivity";
    /**
     * Both listeners come from MaterialSelectionContainer, and the activity finishes at start when
     * both are null.
     */
    private OnCheckedMediaListener mOnCheckMediaListener;
    private OnCheckedMediaResultListener mOnCheckMediaResultListener;
    /**
     * Requested output duration in milliseconds. multiPhotoToVideo divides it by 1000 with integer
     * division, so 2500 gives 2 seconds.
     */
    int mResultVideoDuration;
    /**
     * Requested output width and height. The encoder rounds each up to an even number, but the
     * MediaBean posted at the end reports these values as given.
     */
    int mResultVideoWidth;
    int mResultVideoHeight;
    /**
     * Caller-supplied tag, copied onto the CutVideoEvent that is posted after a merge.
     */
    String tag;
    /**
     * Share of each photo's time slot given up to each neighbouring cross-fade: fAnimTime is
     * AnimScale times twice the slot, and half of it is taken from each side. With 0.3 and a 2.5 s
     * slot a fade lasts 1.5 s; at 0.5 or more an interior photo's still window shrinks to nothing.
     */
    public static float AnimScale = 0.3f;

    private static final String ResultVideoDurationName = "ResultVideoDurationName";
    private static final String ResultVideoWidthName = "ResultVideoWidthName";
    private static final String ResultVideoHeightName = "ResultVideoHeightName";

    /**
     * The listeners travel through the container rather than the Intent and are picked up again in
     * initIntent. The three ints travel as extras under the keys above, and the tag under "tag".
     */
    public static void fly(@NonNull Context context, int resultVideoDuration, int resultVideoWidth, int resultVideoHeight, String tag,
                           OnCheckedMediaListener onCheckMediaListener,
                           OnCheckedMediaResultListener onCheckMediaResultListener) {
        MaterialSelectionContainer.get().put(onCheckMediaListener, onCheckMediaResultListener);
        Intent intent = new Intent(context, MaterialSelectionActivity.class);
        intent.putExtra(ResultVideoDurationName, resultVideoDuration);
        intent.putExtra(ResultVideoWidthName, resultVideoWidth);
        intent.putExtra(ResultVideoHeightName, resultVideoHeight);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_g2u_media_selector;
    }

    @Override
    protected void initIntent(@NonNull Intent intent) {
        super.initIntent(intent);
        MaterialSelectionContainer container = MaterialSelectionContainer.get();
        this.mOnCheckMediaListener = container.getOnCheckMediaListener();
        this.mOnCheckMediaResultListener = container.getOnCheckMediaResultListener();
        // Missing extras fall back to a duration of 10000 and a 720 by 1280 frame.
        this.mResultVideoDuration = getIntent().getIntExtra(ResultVideoDurationName, 10000);
        this.mResultVideoWidth = getIntent().getIntExtra(ResultVideoWidthName, 720);
        this.mResultVideoHeight = getIntent().getIntExtra(ResultVideoHeightName, 1280);
        this.tag = getIntent().getStringExtra("tag");
        // With neither listener there is nothing to deliver a result to, so the activity closes at
        // once.
        if (mOnCheckMediaListener == null && mOnCheckMediaResultListener == null) {
            finish();
        }
    }

    @Override
    protected void onAfterViews() {
        // Captured before any shortcut is toggled, because setShortcutSelected later overwrites
        // this padding with zeros.
        mShadowPadding = new int[]{getBinding().layoutAllVideo.getPaddingLeft(), getBinding().layoutAllVideo.getPaddingTop(),
                getBinding().layoutAllVideo.getPaddingRight(), getBinding().layoutAllVideo.getPaddingBottom()};
        newBucketPopupWindow();
        changeCheckedMediaText();
        // Runs the click handler bound to the all-video shortcut. Loading the grid needs
        // mCheckedBucket, which only onCheckedBucket sets.
        getBinding().layoutAllVideo.performClick();
    }


    @Override
    public View getToolbarView(ViewGroup parent) {
        mToolbarView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_media_toolbar, parent, false);
        this.mTitleView = mToolbarView.findViewById(R.id.tv_toolbar_title);
        return mToolbarView;
    }

    private void loadAllMedia() {
        // Fetches one page of the current bucket. The page number is kept by rvMediaList and set
        // back to its start by refreshMediaList.
        LocalMediaManager.getAllMediaByBucket(this, mCheckedBucket.getBucketId(), getBinding().rvMediaList.getPage())
                .subscribe(new G2UPagingSubscriber<List<MediaEntity>>(getBinding().layoutMediaList, getBinding().rvMediaList) {

                    @Override
                    public void onRefresh(List<MediaEntity> bucketList) {
                        bindRecyclerMediaList(bucketList);
                    }

                    @Override
                    public View getEmptyView() {
                        return EmptyLayout.createMatch(MaterialSelectionActivity.this, R.string.error_media_empty);
                    }

                    @Override
                    public int getPageSize() {
                        // 48 items per page, which is twelve rows of the four-column grid.
                        return 48;
                    }

                    @Override
                    public List<MediaEntity> getResponseList(List<MediaEntity> list) {
                        return list;
                    }
                });
    }

    private void bindRecyclerMediaList(List<MediaEntity> mediaList) {
        // A new grid adapter is built for each list handed to onRefresh. The activity is passed in
        // as its OnSyncCheckedCallback, which answers from the strip's contents.
        mMediaAdapter = new MediaListAdapter(mediaList, this);
        mMediaAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaEntity mediaEntity = mMediaAdapter.getItem(position);
            // A tap flips the item's checked state. changeCheckedMediaRecyclerView creates the
            // strip on first use, and the listener can still veto the change.
            changeCheckedMediaRecyclerView(position, mediaEntity, !mediaEntity.isChecked());
            changeCheckedMediaText();
        });
        SwipeRefreshRecyclerView swipeRefreshRecyclerView = getBinding().rvMediaList.getRecyclerView();
        swipeRefreshRecyclerView.setAdapter(mMediaAdapter);
        swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Scrolling to the end loads the next page of the same bucket, while pull-to-refresh
        // restarts from the first page.
        getBinding().rvMediaList.setOnRefreshListener(new SwipeRefreshRecyclerView.OnRefreshListener2() {
            @Override
            public void onLoadMore() {
                loadAllMedia();
            }

            @Override
            public void onRefresh() {
                refreshMediaList();
            }
        });
    }

    private void changeCheckedMediaText() {
        // The strip counts as empty both before its adapter exists and when it holds no items. In
        // that case the hint shows, next is disabled and the counter is hidden.
        boolean isEmpty = mCheckedMediaAdapter == null || mCheckedMediaAdapter.getItemCount() <= 0;
        getBinding().tvMediaEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        getBinding().tvMediaNext.setEnabled(!isEmpty);
        getBinding().tvCheckedMediaCount.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The count is written only while the counter is visible, which also keeps a null adapter
        // from being read.
        if (getBinding().tvCheckedMediaCount.getVisibility() == View.VISIBLE) {
            getBinding().tvCheckedMediaCount.setText(String.valueOf(mCheckedMediaAdapter.getItemCount()));
        }

    }

    private void changeCheckedMediaRecyclerView(int gridMediaIndex, MediaEntity mediaEntity, boolean isChecked) {
        // The strip is created lazily on the first check, as a horizontal list whose items can be
        // dragged to reorder them.
        if (mCheckedMediaAdapter == null) {
            mCheckedMediaAdapter = new CheckedMediaListAdapter(new ArrayList<>());
            mCheckedMediaAdapter.setRemoveCheckedMediaCallback(this);
            // The lambda reads mItemTouchHelper only when a drag starts, by which time the lines
            // below have set it.
            mCheckedMediaAdapter.setStartDragCallback(holder -> mItemTouchHelper.startDrag(holder));
            getBinding().rvCheckedMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            getBinding().rvCheckedMedia.setAdapter(mCheckedMediaAdapter);
            mItemTouchHelper = MoveSwipeItemTouchHelper.attachToRecyclerView(getBinding().rvCheckedMedia, mCheckedMediaAdapter, null);
        }
        changeGridCheckedMedia(gridMediaIndex, mediaEntity, isChecked);
    }

    @Override
    public void clickTitle(View v) {
        showBucketPopupWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showBucketPopupWindow() {
        // Works as a toggle: a second tap on the title closes the open popup.
        if (mBucketPopupWindow.isShowing()) {
            mBucketPopupWindow.dismiss();
        } else {
            mBucketPopupWindow.showAsDropDown(getBinding().divider);
        }
    }


    /**
     * A selected shortcut gets its shadow padding back and an unselected one loses it. Children
     * get the opposite selected state, so a selected shortcut's children are marked unselected.
     */
    private void setShortcutSelected(@NonNull View view, boolean selected) {
        if (view instanceof ShadowLayout) {
            view.setPadding(
                    selected ? mShadowPadding[0] : 0,
                    selected ? mShadowPadding[1] : 0,
                    selected ? mShadowPadding[2] : 0,
                    selected ? mShadowPadding[3] : 0
            );
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, len = group.getChildCount(); i < len; i++) {
                group.getChildAt(i).setSelected(!selected);
            }
        }
    }

    private void newBucketPopupWindow() {
        mBucketPopupWindow = new BucketPopupWindow(this);
        mBucketPopupWindow.setOnCheckedBucketListener(this);
        // Keeps the title's checked state in step with whether the popup is open.
        mBucketPopupWindow.setOnStateListener((popupWindow, isShowing) -> mTitleView.setChecked(isShowing));
    }

    private void refreshMediaList() {
        // Goes back to the first page before loading, so a bucket change or a pull-down never
        // continues the old paging.
        getBinding().rvMediaList.resetPage();
        loadAllMedia();
    }

    @Override
    public void onCheckedBucket(BucketBean bucket) {
        // isLocal is true only for the all-video bucket. In that mode the checked strip is hidden
        // and a card listener is told that multi-video picking is off.
        boolean isLocal = LocalMediaManager.BUCKET_ID_ALL_VIDEO.equals(bucket.getBucketId());
        setShortcutSelected(getBinding().layoutAllVideo, isLocal);
        // A bucket picked from the popup can match neither shortcut, which leaves both unselected.
        setShortcutSelected(getBinding().layoutAllMedia, LocalMediaManager.BUCKET_ID_ALL_MEDIA.equals(bucket.getBucketId()));

        getBinding().layoutCheckedContainer.setVisibility(isLocal ? View.GONE : View.VISIBLE);

        if (mOnCheckMediaListener instanceof OnCheckCardMaterialListener) {
            OnCheckCardMaterialListener listener = OnCheckCardMaterialListener.class.cast(mOnCheckMediaListener);
            listener.setCheckedMultiVideo(!isLocal);
        }
        mCheckedBucket = bucket;
        setToolbarTitle(bucket.getBucketName());
        refreshMediaList();
    }

    public void progressStart(String message) {
        LogUtil.d(TAG, "progressStart");
        // If the loading GIF can't be read, the exception is only printed and the overlay stays
        // hidden.
        try {
            GifDrawable gifFromAssets = new GifDrawable(getAssets(), "icon_loading.gif");
            getBinding().gifLoadingGiv.setImageDrawable(gifFromAssets);
            // The progress bar starts empty because of a 90 dp right padding, and progress shrinks
            // that padding as the work advances.
            getBinding().gifProgressIv.setPadding(0,0,DensityUtil.dip2px(90),0);
            getBinding().loadingMessageTv.setText(message);
            getBinding().metarialStateRl.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void progress(float value) {
        LogUtil.d(TAG, "progress =>" + value);
        // The right padding falls linearly from 90 dp at 0 to none at 1. With 90 dp equal to 270
        // px, a value of 0.25 gives (1 - 0.25) × 270 = 202.5, which is cast to 202.
        float fProgress = (1 - value) * ((float)DensityUtil.dip2px(90));
        getBinding().gifProgressIv.setPadding(0,0,(int)fProgress,0);
    }

    public void progressEnd() {
        LogUtil.d(TAG, "progressEnd");
        getBinding().metarialStateRl.setVisibility(View.GONE);
    }

    public void clickMediaNext(View v) {
        // There is nothing to send before the strip exists, and an empty strip is ignored as well.
        if (mCheckedMediaAdapter == null) {
            return;
        }
        List<MediaEntity> list = mCheckedMediaAdapter.getData();
        if (list.size() > 0) {
            // Picks are compressed first. The result list replaces the strip's data in place,
            // keeping the same adapter, before callMediaNext reads it.
            LubanHelper.compressMaterial(this, list)
                    .subscribe(new G2ULoadingDialogSubscriber<List<MediaEntity>>(this) {
                        @Override
                        public void onNextResponse(List<MediaEntity> result) {
                            mCheckedMediaAdapter.getData().clear();
                            mCheckedMediaAdapter.getData().addAll(result);
                            mCheckedMediaAdapter.notifyItemRangeChanged(0, result.size());
                            callMediaNext();
                        }

                        @Override
                        public CharSequence getLoadingMessage() {
                            return ResourcesHelper.getString(R.string.loading_compression);
                        }
                    });
        }
    }

    /**
     * Callbacks from multiPhotoToVideo, invoked on the worker thread that runs it. The
     * implementation below moves to the UI thread itself.
     */
    public interface OnPhotoToVideoListener {
        void onFrameListener(float progress);
        void onFinish(String videoPath, String photoPath);
        void onFailed();
    }

    public void callMediaNext() {
        // Two or more picks are merged into one video, while zero or one go straight to the result
        // listener.
        if (TextUtil.isValidate(mCheckedMediaAdapter.getData()) && mCheckedMediaAdapter.getData().size()>1) {
            progressStart(ResourcesHelper.getString(R.string.loading_image_merge));

            // Decoding, scaling, blurring and encoding run off the UI thread, and every UI change
            // below goes through runOnUiThread.
            new Thread(() -> {
                try {
                    multiPhotoToVideo(mCheckedMediaAdapter.getData(), new OnPhotoToVideoListener() {
                        @Override
                        public void onFrameListener(float progress) {
                            runOnUiThread(() -> progress(progress));
                        }

                        @Override
                        public void onFinish(String videoPath, String photoPath) {
                            //生成缩略图/格式转换/合成完毕
                            runOnUiThread(() -> {
                                progressEnd();
                                // Width, height and duration come from the requested values, not
                                // from the even-rounded size the encoder used.
                                MediaBean media = new MediaBean();
                                media.setOriginalPath(videoPath);
                                media.setWidth(mResultVideoWidth);
                                media.setHeight(mResultVideoHeight);
                                media.setThumbnailBigPath(photoPath);
                                media.setVideoDuration(mResultVideoDuration);

                                CutVideoEvent event = new CutVideoEvent();
                                event.setMedia(media);
                                event.setTag(tag);
                                // The result leaves through the event bus, carrying the caller's
                                // tag, and then the activity closes.
                                EventBus.getDefault().post(event);
                                finish();
                            });
                        }

                        @Override
                        public void onFailed() {
                            //生成缩略图/格式转换/合成失败
                            runOnUiThread(() -> {
                                progressEnd();
                                G2UT.showToastError(MaterialSelectionActivity.this, ResourcesHelper.getString(R.string.message_fail_image_merge));
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        progressEnd();
                        G2UT.showToastError(this, ResourcesHelper.getString(R.string.message_fail_image_merge));
                    });
                }
            }).start();
        }else {
            // Single-pick path: the activity closes only if the result listener returns true.
            if (mOnCheckMediaResultListener != null) {
                if (mCheckedMediaAdapter != null) {
                    if (mOnCheckMediaResultListener.onFinish(mCheckedMediaAdapter.getData())) {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Turns the ordered picks into a slideshow. Each pick is composited once into a frame-sized
     * bitmap, and the timeline is split into still spans and cross-fade spans. The encoder then
     * pulls YUV data frame by frame. The method calls onFinish with the video path and a JPEG of
     * the first frame, or onFailed when there are fewer than two picks.
     */
    private void multiPhotoToVideo(List<MediaEntity> mediaList, OnPhotoToVideoListener listener) throws Exception {
        if (!TextUtil.isNull(mediaList) && mediaList.size() > 1) {
            // 编码器要求偶数宽高
            final int videoWidth = mResultVideoWidth + mResultVideoWidth % 2;
            final int videoHeight = mResultVideoHeight + mResultVideoHeight % 2;

            String filenameTmpVideo = PathHelper.getExternalCachePath() + "/" + FileUtil.getCurrentDateVideoFileName();

            final Paint photoPaint = new Paint();
            // 无锯齿
            photoPaint.setAntiAlias(true);

            EncodeImagesIntoVideo encodeImagesIntoVideo = new EncodeImagesIntoVideo();

            //视频总帧数 = 视频总时长 * 输出帧率
            float fVideoDuration = this.mResultVideoDuration / 1000;
            if (fVideoDuration == 0) {
                fVideoDuration = 10;
            }
            final int DST_VIDEO_FRAME_RATE = 10;
            // At 10 frames per second, a 10 s video has 100 frames.
            final int DST_NUM_FRAMES = (int) (fVideoDuration * DST_VIDEO_FRAME_RATE);

            LogUtil.d(TAG, "videoWidth:" + videoWidth);
            LogUtil.d(TAG, "videoheight:" + videoHeight);
            LogUtil.d(TAG, "dstNumFrames:" + DST_NUM_FRAMES);
            LogUtil.d(TAG, "start");

            List<PhotoFrameObject> photoFrameObjectList = new ArrayList<>();

            // Each pick gets an equal slot, so 10 s over 4 picks gives 2.5 s each.
            float fCurFrameTime = fVideoDuration / mediaList.size();

            Map<String, Bitmap> mapCache = new HashMap<>();

            float fAnimTime = AnimScale * fCurFrameTime * 2;

            int animTotal = mediaList.size();
            Bitmap cacheFirstVideoBitmap = null;
            for (int index = 0; index < animTotal; index++) {
                MediaEntity mediaEntity = mediaList.get(index);
                String originalPath = mediaEntity.getMedia().getOriginalPath();

                //当前帧	=> 合成视频需要吧当前的图片显示时间播放完毕
                PhotoFrameObject curPhotoFrameObject = new PhotoFrameObject();
                curPhotoFrameObject.setAnim(false);
                // A still span trims half a fade from each side, except at the very start and end
                // of the video. With 4 picks, 2.5 s slots and AnimScale 0.3 (a half fade of 0.75
                // s), pick 0 runs 0–1.75 s, pick 1 runs 3.25–4.25 s and pick 3 runs 8.25–10 s.
                curPhotoFrameObject.setStartTime(index * fCurFrameTime + (index == 0 ? 0 : fAnimTime / 2));
                curPhotoFrameObject.setEndTime(((index + 1) * fCurFrameTime) - (index == animTotal -1 ? 0 : fAnimTime / 2));
                // Frames are cached by path, so a photo picked twice is composited once and its
                // spans share one bitmap.
                if (!mapCache.containsKey(originalPath)) {
                    mapCache.put(originalPath, getBlurFrameBitmap(videoWidth, videoHeight, originalPath, mediaEntity.getMedia().getOrientation(), photoPaint));
                }
                curPhotoFrameObject.setCurOriginalBitmap(mapCache.get(originalPath));
                if (index == 0) {
                    // A copy of the first frame is kept because the cached bitmaps are recycled
                    // after encoding, and this one is saved as the thumbnail.
                    cacheFirstVideoBitmap = curPhotoFrameObject.getCurOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);
                }
                photoFrameObjectList.add(curPhotoFrameObject);

                //判断是不是最后一个
                if (index != animTotal-1) {
                    MediaEntity nextMediaEntity = mediaList.get(index + 1);
                    String nextOriginalPath = nextMediaEntity.getMedia().getOriginalPath();

                    //动画帧
                    PhotoFrameObject animPhotoFrameObject = new PhotoFrameObject();
                    animPhotoFrameObject.setAnim(true);
                    // A fade span straddles the slot boundary by half a fade each way. Between
                    // picks 0 and 1 in the example above it runs 1.75–3.25 s, which is frames
                    // 17–32.
                    animPhotoFrameObject.setStartTime(((index + 1) * fCurFrameTime) - (index == animTotal -1 ? 0 : fAnimTime / 2));
                    animPhotoFrameObject.setEndTime(((index + 1) * fCurFrameTime) + (index == animTotal -1 ? 0 : fAnimTime / 2));
                    if (!mapCache.containsKey(originalPath)) {
                        mapCache.put(originalPath, getBlurFrameBitmap(videoWidth, videoHeight, originalPath, mediaEntity.getMedia().getOrientation(), photoPaint));

                    }
                    animPhotoFrameObject.setCurOriginalBitmap(mapCache.get(originalPath));
                    if (!mapCache.containsKey(nextOriginalPath)) {
                        mapCache.put(nextOriginalPath, getBlurFrameBitmap(videoWidth, videoHeight, nextOriginalPath, nextMediaEntity.getMedia().getOrientation(), photoPaint));
                    }
                    animPhotoFrameObject.setNextOriginalBitmap(mapCache.get(nextOriginalPath));
                    photoFrameObjectList.add(animPhotoFrameObject);
                }
            }

            final int size = photoFrameObjectList.size();
            LogUtil.d(TAG, "photoFrameObjectList size => " + size);
            
            // The encoder calls this lambda once per frame index, with a flag that is passed on to
            // the YUV conversion. The remaining arguments are the output path, size, bit rate, 10
            // fps, the frame count and 1.
            encodeImagesIntoVideo.endcodeImagesIntoVideo(
                    (frameIndex, flag) -> {
                        LogUtil.d(TAG, "endcodeImagesIntoVideo frameIndex => " + frameIndex);

                        // A fresh white canvas is made per call, so a fade never draws over the
                        // previous frame.
                        Bitmap bitmap = Bitmap.createBitmap(videoWidth,
                                videoHeight,
                                Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        Canvas lastCanvas = new Canvas(bitmap);

                        // Reports frameIndex as a fraction of the total, so frame 50 of 100 gives
                        // 0.5.
                        listener.onFrameListener((float) frameIndex * 1.0f / (float) DST_NUM_FRAMES);

                        // Spans are scanned in timeline order and the first one containing the
                        // frame wins. A boundary frame such as 17 therefore belongs to the earlier
                        // still span.
                        for (int i = 0; i < size; i++) {
                            LogUtil.d(TAG, "endcodeImagesIntoVideo => photoFrameObjectList => index => " + i);
                            PhotoFrameObject photoFrameObject = photoFrameObjectList.get(i);
                            int startFrameIndex = photoFrameObject.getStartTimeFrameIndex();
                            int endFrameIndex = photoFrameObject.getEndTimeFrameIndex();

                            // Alpha is reset on each pass so a fade's value is not carried into
                            // later drawing with the shared paint.
                            photoPaint.setAlpha(255);

                            byte[] cacheYUV;
                            if (startFrameIndex <= frameIndex && frameIndex <= endFrameIndex) {
                                if (photoFrameObject.isAnim()) {
                                    // Position within the fade, clamped to 0..1. Frame 24 in span
                                    // 17–32 gives 7/15 ≈ 0.47, so the next photo is drawn at alpha
                                    // 119 and the current one over it at alpha 136.
                                    float scale = (frameIndex - startFrameIndex) * 1.0f / (endFrameIndex - startFrameIndex);
                                    if (scale < 0) {
                                        scale = 0;
                                    } else if (scale > 1) {
                                        scale = 1;
                                    }
                                    LogUtil.d(TAG, "alphaScale => " + scale);
                                    photoPaint.setAlpha((int)(scale * 255));
                                    lastCanvas.drawBitmap(photoFrameObject.getNextOriginalBitmap(), 0, 0, photoPaint);

                                    photoPaint.setAlpha((int)((1.0f - scale) * 255));
                                    lastCanvas.drawBitmap(photoFrameObject.getCurOriginalBitmap(), 0, 0, photoPaint);
                                    cacheYUV = YUV420SPUtil.getYUV420SPUtil(videoWidth, videoHeight, bitmap, flag);
                                } else {
                                    //图片帧
                                    if (photoFrameObject.getCurDatas() == null) {

                                        final Bitmap copyPhotoFrameFrameBitmap = photoFrameObject.getCurOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);

                                        cacheYUV = YUV420SPUtil.getYUV420SPUtil(videoWidth, videoHeight, copyPhotoFrameFrameBitmap, flag);

                                        photoFrameObject.setCurDatas(cacheYUV);
                                    } else {
                                        cacheYUV = photoFrameObject.getCurDatas();
                                    }
                                }
                                return cacheYUV;
                            }
                        }
                        // Returned when no span contains the frame.
                        return new byte[1];
                    },
                    filenameTmpVideo,
                    videoWidth,
                    videoHeight,
                    Constants.CardBitRate,
                    DST_VIDEO_FRAME_RATE,
                    DST_NUM_FRAMES,
                    1
            );

            String filenameTmpBitmap = PathHelper.getExternalCachePath() + "/" + FileUtil.getCurrentDatePhotoFileName();
            // Shared bitmaps are freed only once, because recycle skips any bitmap already
            // recycled.
            for (PhotoFrameObject photoFrameObject : photoFrameObjectList) {
                photoFrameObject.recycle();
            }

            // The thumbnail is written as a JPEG at quality 100, and the same path is passed to
            // onFinish.
            if (cacheFirstVideoBitmap != null && !cacheFirstVideoBitmap.isRecycled()) {
                FileUtil.bitmap2File(cacheFirstVideoBitmap, new File(filenameTmpBitmap), Bitmap.CompressFormat.JPEG, 100);
                if (!cacheFirstVideoBitmap.isRecycled()) {
                    cacheFirstVideoBitmap.recycle();
                }
            }
            listener.onFinish(filenameTmpVideo, filenameTmpBitmap);
        } else {
            listener.onFailed();
        }
    }

    /**
     * Composites one photo into a video-sized frame. A blurred, cropped copy fills the background,
     * and the whole photo is scaled to fit and centred on top.
     */
    private Bitmap getBlurFrameBitmap(int videoWidth, int videoHeight, String originalPath, int orientation, Paint paint) {
        LogUtil.d(TAG, "getBlurFrameBitmap => originalPath:" + originalPath + ", videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);

        //最终合成帧
        Bitmap resultVideoFrameBitmap = Bitmap.createBitmap(videoWidth,
                videoHeight,
                Bitmap.Config.ARGB_8888);
        resultVideoFrameBitmap.eraseColor(Color.WHITE);
        Canvas lastCanvas = new Canvas(resultVideoFrameBitmap);

        Bitmap pictureBitMap = BitmapFactory.decodeFile(originalPath);
        if (BitmapUtil.isRotate(orientation)) {
            pictureBitMap = BitmapUtil.rotate(pictureBitMap, orientation);
        }
        //原始图片 宽/高
        int picWidth = pictureBitMap.getWidth();
        int picHeight = pictureBitMap.getHeight();
        LogUtil.d(TAG, "photoWidth:" + picWidth + ", photoHeight:" + picHeight);

        //需要裁切的尺寸
        final int dstBitmapWidth;
        final int dstBitmapHeight;
        // Scales the photo to cover the frame by matching the side that would otherwise fall
        // short. A 4000×3000 photo for a 720×1280 frame is wider than the frame, so its height
        // becomes 1280 and its width 4000×1280/3000 = 1706.
        if (1.0f * picWidth / picHeight > ((1.0f * videoWidth) / videoHeight)) {
            dstBitmapHeight = videoHeight;
            dstBitmapWidth = (int) (1.0f * picWidth * videoHeight / picHeight);
        } else {
            dstBitmapWidth = videoWidth;
            dstBitmapHeight = (int) (1.0f * picHeight * videoWidth / picWidth);
        }
        //原始图片 => 需要合成的 尺寸
        Bitmap bitmapDstTmp = Bitmap.createScaledBitmap(pictureBitMap, (int)(1.0f * dstBitmapWidth), (int)(1.0f * dstBitmapHeight), true);

        //模糊半径
        final int radius = DensityUtil.dip2px(15);

        // Crops a mutable copy, leaving bitmapDstTmp intact for the sharp foreground. For a
        // 1706×1280 image the crop is the centre 720×1280, taken from x = 493.
        Bitmap bgCrop = getCenterCrop(bitmapDstTmp.copy(Bitmap.Config.ARGB_8888, true), videoWidth, videoHeight);
        //高斯模糊
        BitmapBlur.blurBitmap(bgCrop, radius);

        final Matrix matrix = new Matrix();
        //写入
        int width = bgCrop.getWidth();
        int height = bgCrop.getHeight();
        // getCenterCrop already returns a bitmap exactly videoWidth wide, so the scale here is 1.
        float scale = 1.0f*videoWidth / width;
        matrix.setScale(scale, scale);
        lastCanvas.drawBitmap(bgCrop, matrix, paint);

        // Fits the cover-scaled photo inside the frame: 1706×1280 becomes 720×540 and is drawn at
        // y = (1280 − 540) / 2 = 370.
        Bitmap dstBitmap = getCenterInside(bitmapDstTmp, videoWidth, videoHeight);
        int centerWidth = dstBitmap.getWidth();
        int centerHeight = dstBitmap.getHeight();
        lastCanvas.drawBitmap(dstBitmap, (videoWidth - centerWidth)/2, (videoHeight - centerHeight) / 2 , paint);

        return resultVideoFrameBitmap;
    }

    /**
     * 居中显示
     */
    private Bitmap getCenterInside(Bitmap originalBitmap, int videoWidth, int videoHeight) {
        // Returns null for a null input.
        if (originalBitmap == null) {
            return null;
        }
        //原始图片 宽/高
        int picWidth = originalBitmap.getWidth();
        int picHeight = originalBitmap.getHeight();

        //需要缩放的尺寸
        final int dstBitmapWidth;
        final int dstBitmapHeight;
        // An image relatively wider than the frame is fitted to the frame width, and a taller one
        // to its height. The other side follows its aspect ratio, truncated by integer arithmetic.
        if (1.0f * picWidth / picHeight > ((1.0f * videoWidth) / videoHeight)) {
            dstBitmapWidth = videoWidth;
            dstBitmapHeight = picHeight * videoWidth/picWidth;
        } else {
            dstBitmapHeight = videoHeight;
            dstBitmapWidth = picWidth * videoHeight/picHeight;
        }
        return Bitmap.createScaledBitmap(originalBitmap, dstBitmapWidth, dstBitmapHeight, true);
    }

    /**
     * Cuts the largest centred rectangle with the frame's aspect ratio and scales it to exactly
     * videoWidth × videoHeight; a null input gives null.
     */
    private Bitmap getCenterCrop(Bitmap originalBitmap, int videoWidth, int videoHeight) {
        if (originalBitmap == null) {
            return null;
        }
        //原始图片 宽/高
        int picWidth = originalBitmap.getWidth();
        int picHeight = originalBitmap.getHeight();

        //需要截取的 坐标起点
        int x;
        int y;
        //需要截取的 宽高
        int width;
        int height;
        // An image wider than the frame keeps its full height and trims its sides: 1000×1000 for
        // 720×1280 keeps a 562×1000 strip from x = 219. Otherwise the full width is kept and the
        // top and bottom are trimmed equally.
        if (1.0f * picWidth / picHeight > ((1.0f * videoWidth) / videoHeight)) {
            x = 0;
            height = picHeight;
            width = height * videoWidth / videoHeight;

            y = 0;
            x = (picWidth - width) / 2;
        } else {
            width = picWidth;
            height = picWidth * videoHeight / videoWidth;

            x = 0;
            y = (picHeight - height) / 2;
        }
        return Bitmap.createScaledBitmap(Bitmap.createBitmap(originalBitmap, x, y, width, height), videoWidth, videoHeight, true);
    }

    @Override
    protected @NonNull IToolbarDelegate newToolbarDelegate() {
        return new ToolbarDelegateImplV2(this);
    }

    @Override
    public void onRemoveCheckedMedia(MediaEntity mediaEntity) {
        // Removing an item from the strip also unchecks it in the grid. gridIndex is -1 when the
        // grid's current data lacks the item, and then only the strip changes.
        List<MediaEntity> list = mMediaAdapter.getData();
        int gridIndex = indexOf(list, mediaEntity);
        changeGridCheckedMedia(gridIndex, mediaEntity, false);
        changeCheckedMediaText();
    }

    public void clickShortcutAllVideo(View v) {
        BucketBean allBucket = LocalMediaManager.createBucket(LocalMediaManager.BUCKET_ID_ALL_VIDEO, getString(R.string.label_bucket_all_video));
        onCheckedBucket(allBucket);
    }

    public void clickShortcutAllMedia(View v) {
        BucketBean allBucket = LocalMediaManager.createBucket(LocalMediaManager.BUCKET_ID_ALL_MEDIA, getString(R.string.label_bucket_all_media));
        onCheckedBucket(allBucket);
    }


    /**
     * The single place where a pick changes. The listener sees the change, along with the current
     * strip list, and can refuse it by returning false, which leaves everything untouched.
     * mCheckedMediaAdapter must already exist.
     */
    private void changeGridCheckedMedia(int index, MediaEntity mediaEntity, boolean isChecked) {
        if (mOnCheckMediaListener != null) {
            if (!mOnCheckMediaListener.onCheckedMedia(mediaEntity, isChecked, mCheckedMediaAdapter.getData())) {
                return;
            }
            mediaEntity.setChecked(isChecked);
        } else {
            mediaEntity.setChecked(isChecked);
        }

        if (mediaEntity.isChecked()) {
            mCheckedMediaAdapter.addItem(mediaEntity);
        } else {
            // Strip entries are found by media id, so a removal works even when the grid holds a
            // different MediaEntity object for the same media.
            List<MediaEntity> checkedMediaList = mCheckedMediaAdapter.getData();
            int checkedIndex = indexOf(checkedMediaList, mediaEntity);
            if (checkedIndex >= 0) {
                mCheckedMediaAdapter.removeItem(checkedIndex);
            }
        }
        // A negative index means the item is not in the current grid data, so only the strip is
        // updated.
        if (index >= 0) {
            mMediaAdapter.setCheckedPosition(index, mediaEntity.isChecked());
        }
    }

    /**
     * Matches by media id rather than by object identity. It returns -1 when there is no match, or
     * when mediaEntity or its media is null.
     */
    private int indexOf(List<MediaEntity> list, MediaEntity mediaEntity) {
        if (mediaEntity != null && mediaEntity.getMedia() != null) {
            for (int i = 0; i < list.size(); i++) {
                MediaEntity item = list.get(i);
                if (item != null) {
                    MediaBean media = item.getMedia();
                    if (mediaEntity.getMedia().getId() == media.getId()) {
                        return i;
                    }
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public boolean OnSyncChecked(MediaEntity media) {
        MediaBean gridMedia = media.getMedia();
        if (mCheckedMediaAdapter != null) {
            MediaEntity mediaEntity = mCheckedMediaAdapter.getCheckedMediaById(gridMedia.getId());
            if (mediaEntity != null) {
                return gridMedia.getId() == mediaEntity.getMedia().getId();
            }
            return false;
        } else {
            return media.isChecked();
        }
    }

    /**
     * One span of the slideshow timeline, in seconds. It is either a still span showing one
     * composited frame or a fade span from the current frame to the next, and curDatas caches a
     * still span's YUV bytes.
     */
    public static class PhotoFrameObject {
        float startTime;
        float endTime;
        boolean isAnim;
        //当前帧使用图片
        Bitmap curOriginalBitmap;
        //下一帧 = 如果有动画时才需要使用
        Bitmap nextOriginalBitmap;
        byte[] curDatas;

        public PhotoFrameObject() {
        }

        /**
         * Bitmaps may be shared with other spans through the path cache, so each one is recycled
         * only if it has not been already.
         */
        public void recycle() {
            if (curOriginalBitmap != null && !curOriginalBitmap.isRecycled()) {
                curOriginalBitmap.recycle();
            }
            if (nextOriginalBitmap != null && !nextOriginalBitmap.isRecycled()) {
                nextOriginalBitmap.recycle();
            }
            if (curDatas != null) {
                curDatas = null;
            }
        }

        public float getStartTime() {
            return startTime;
        }

        /**
         * Converts seconds to a frame index at 10 frames per second, truncated, so 1.75 s gives
         * 17. The factor must match DST_VIDEO_FRAME_RATE.
         */
        public int getStartTimeFrameIndex() {
            return (int) (this.startTime * 10);
        }

        public void setStartTime(float startTime) {
            this.startTime = startTime;
        }

        public float getEndTime() {
            return endTime;
        }

        /**
         * The same conversion for the end of the span: 3.25 s gives 32, and the span includes that
         * frame.
         */
        public int getEndTimeFrameIndex() {
            return (int) (this.endTime * 10);
        }

        public void setEndTime(float endTime) {
            this.endTime = endTime;
        }

        public boolean isAnim() {
            return isAnim;
        }

        public void setAnim(boolean anim) {
            isAnim = anim;
        }

        public Bitmap getCurOriginalBitmap() {
            return curOriginalBitmap;
        }

        public void setCurOriginalBitmap(Bitmap curOriginalBitmap) {
            this.curOriginalBitmap = curOriginalBitmap;
        }

        public Bitmap getNextOriginalBitmap() {
            return nextOriginalBitmap;
        }

        public void setNextOriginalBitmap(Bitmap nextOriginalBitmap) {
            this.nextOriginalBitmap = nextOriginalBitmap;
        }

        public byte[] getCurDatas() {
            return curDatas;
        }

        public void setCurDatas(byte[] curDatas) {
            this.curDatas = curDatas;
        }
    }
}
