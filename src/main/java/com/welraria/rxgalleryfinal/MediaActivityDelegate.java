/*
 * Runs a paged media picker inside a host activity, using the configuration held by
 * RxGalleryFinal. onCreate builds a grid and a folder bar in the host's container, then loads once
 * storage permission is held. reload resets the list for the current folder, and loadPage fetches
 * the next PAGE_SIZE items on the io scheduler and appends them on the main thread. Taps go
 * through onClickMedia: single mode posts the pick at once, while multiple mode keeps an ordered
 * mChecked list whose size the done view shows. The host forwards lifecycle, permission and back
 * calls, and checked items survive a restart as saved file paths.
 */
package com.welraria.rxgalleryfinal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.OnCheckMediaListener;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBus;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.utils.MediaUtils;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The media picker run inside a host activity: a grid of the device's images and/or videos (as
 * RxGalleryFinal was configured), a folder bar to narrow it to one folder, single or multiple
 * choice. The pick is posted on the RxBus (ImageRadioResultEvent / ImageMultipleResultEvent) and
 * the activity finishes. The host supplies its layout, title and the "done" view.
 */
public abstract class MediaActivityDelegate {

    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int REQUEST_STORAGE = 101;
    /**
     * Items per page; a page shorter than this marks the end of the folder.
     */
    private static final int PAGE_SIZE = 60;
    private static final String KEY_BUCKET_ID = "media_bucket_id";
    private static final String KEY_BUCKET_NAME = "media_bucket_name";
    private static final String KEY_CHECKED = "media_checked_paths";

    protected final AppCompatActivity mActivity;
    /**
     * Read once in onCreate; a null value means the picker was never configured, and the activity
     * finishes.
     */
    private Configuration mConfiguration;
    /**
     * Items from every page loaded so far for the current folder, in adapter order.
     */
    private final List<MediaBean> mMedias = new ArrayList<>();
    /**
     * Checked items in the order they were picked; a cell's badge number is its index here plus
     * one.
     */
    private final List<MediaBean> mChecked = new ArrayList<>();
    /**
     * Saved paths still waiting to be re-checked after a restart; each one is removed once its
     * item is found.
     */
    private ArrayList<String> mRestoredPaths;
    /**
     * Starts at all media; a null mBucketName means the folder name has not been fetched yet.
     */
    private String mBucketId = MediaUtils.ALL_BUCKET_ID;
    private String mBucketName;
    /**
     * The last page loaded, 0 before the first; loadPage requests mPage + 1.
     */
    private int mPage;
    /**
     * mHasMore stops scroll-triggered loads after a short page or an error, and mLoading prevents
     * a second load from starting while one is running.
     */
    private boolean mHasMore;
    private boolean mLoading;
    /**
     * Holds only the latest page load; reload and onDestroy unsubscribe it.
     */
    private Subscription mSubscription;
    private MediaAdapter mAdapter;
    private TextView mBucketView;
    private TextView mOverActionView;

    public MediaActivityDelegate(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Hooks the host implements. They are called in this order: setContentView, findViews, then
     * getFragmentContainerId and getOverActionView while the views are built.
     */
    protected abstract void setContentView();

    protected abstract void findViews();

    protected abstract TextView getOverActionView();

    public abstract void setTitle(CharSequence title);

    protected abstract int getFragmentContainerId();

    public void onCreate(Bundle savedInstanceState) {
        mConfiguration = RxGalleryFinal.getConfiguration();
        if (mConfiguration == null) {
            mActivity.finish();
            return;
        }
        // Views must be built before any load, because reload uses mAdapter and mBucketView.
        setContentView();
        findViews();
        buildViews();
        // Without the permission, loading waits until onRequestPermissionsResult grants it.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            reload();
        } else {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    private void buildViews() {
        ViewGroup container = (ViewGroup) mActivity.findViewById(getFragmentContainerId());
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);

        RecyclerView recyclerView = new RecyclerView(mActivity);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MediaAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Prefetch rule: with 60 items loaded, a last visible position of 54 or more
                // starts page 2, but only if the previous page was full and no load is running.
                if (mHasMore && !mLoading && layoutManager.findLastVisibleItemPosition() >= mMedias.size() - 6) {
                    loadPage();
                }
            }
        });
        // A weight of 1 with zero height gives the grid all the height left above the 48dp folder
        // bar.
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mBucketView = new TextView(mActivity);
        mBucketView.setGravity(Gravity.CENTER_VERTICAL);
        mBucketView.setPadding(dp(16), 0, dp(16), 0);
        mBucketView.setBackgroundColor(0xFF333333);
        mBucketView.setTextColor(Color.WHITE);
        mBucketView.setOnClickListener(v -> chooseBucket());
        content.addView(mBucketView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mOverActionView = getOverActionView();
        if (mOverActionView != null) {
            // Single mode hides the done view, because a tap there finishes the picker at once.
            if (mConfiguration.isRadio()) {
                mOverActionView.setVisibility(View.GONE);
            } else {
                mOverActionView.setVisibility(View.VISIBLE);
                mOverActionView.setOnClickListener(v -> finishMultiple());
            }
        }
        bindCheckedCount();
    }

    private void bindCheckedCount() {
        // The text shows the checked count over the maximum, for example 3/9, and the view stays
        // disabled while nothing is checked.
        if (mOverActionView != null && !mConfiguration.isRadio()) {
            mOverActionView.setText(mActivity.getString(android.R.string.ok)
                    + " (" + mChecked.size() + "/" + mConfiguration.getMaxSize() + ")");
            mOverActionView.setEnabled(!mChecked.isEmpty());
        }
    }

    private void bindBucketName() {
        // A null name shows as empty until the folder list arrives.
        String name = mBucketName == null ? "" : mBucketName;
        setTitle(name);
        mBucketView.setText(name + " \u25B4");
    }

    /**
     * Shows the current folder from its first page.
     */
    private void reload() {
        // Cancels any page load still running for the previous folder, so its items are not
        // appended to the new list.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mMedias.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 0;
        mHasMore = true;
        mLoading = false;
        // The name is fetched only when it is not yet known. The callback checks again that it is
        // still missing and the folder is still all media, since a folder may have been picked in
        // the meantime; it then takes the first entry's name.
        if (mBucketName == null) {
            Context context = mActivity.getApplicationContext();
            Configuration.MediaType type = mConfiguration.getMediaType();
            Observable.fromCallable(() -> MediaUtils.getAllBucket(context, type))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(buckets -> {
                        if (mBucketName == null && MediaUtils.ALL_BUCKET_ID.equals(mBucketId)) {
                            mBucketName = buckets.get(0).getBucketName();
                            bindBucketName();
                        }
                    }, Throwable::printStackTrace);
        } else {
            bindBucketName();
        }
        loadPage();
    }

    private void loadPage() {
        mLoading = true;
        Context context = mActivity.getApplicationContext();
        // The folder and page number are copied into locals, so the background query uses the
        // values of this request even if the fields change before it runs.
        String bucketId = mBucketId;
        int page = mPage + 1;
        Configuration.MediaType type = mConfiguration.getMediaType();
        mSubscription = Observable.fromCallable(() -> {
            // Picks the query by media type; any type other than IMAGE or VIDEO lists both kinds.
            if (type == Configuration.MediaType.IMAGE) {
                return MediaUtils.getMediaWithImageList(context, bucketId, page, PAGE_SIZE);
            } else if (type == Configuration.MediaType.VIDEO) {
                return MediaUtils.getMediaWithVideoList(context, bucketId, page, PAGE_SIZE);
            }
            return MediaUtils.getMediaAllList(context, bucketId, page, PAGE_SIZE);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mLoading = false;
                    mPage = page;
                    // A full page means more may follow: 60 items keeps paging, while 59 ends it.
                    mHasMore = list.size() >= PAGE_SIZE;
                    int start = mMedias.size();
                    mMedias.addAll(list);
                    // Checks are restored before notifying the adapter, so the new cells bind with
                    // their badges already in place.
                    restoreChecked(list);
                    mAdapter.notifyItemRangeInserted(start, list.size());
                }, e -> {
                    // An error stops further scroll-triggered loads until the next reload.
                    mLoading = false;
                    mHasMore = false;
                    e.printStackTrace();
                });
    }

    /**
     * After a restart, items that were checked are checked again as their pages come in.
     */
    private void restoreChecked(List<MediaBean> list) {
        if (mRestoredPaths == null) {
            return;
        }
        for (MediaBean bean : list) {
            // remove returns true only while the path is still pending, so each saved path
            // re-checks at most one item; contains keeps the same item from being added twice.
            if (mRestoredPaths.remove(bean.getOriginalPath()) && !mChecked.contains(bean)) {
                mChecked.add(bean);
            }
        }
        bindCheckedCount();
    }

    private void chooseBucket() {
        Context context = mActivity.getApplicationContext();
        Configuration.MediaType type = mConfiguration.getMediaType();
        Observable.fromCallable(() -> MediaUtils.getAllBucket(context, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buckets -> {
                    // The folder query is asynchronous, so no dialog is shown if the activity is
                    // already finishing.
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    String[] names = new String[buckets.size()];
                    for (int i = 0; i < names.length; i++) {
                        BucketBean bucket = buckets.get(i);
                        // Each entry shows the folder's name and count; a folder of 42 items reads
                        // as its name followed by (42).
                        names[i] = bucket.getBucketName() + " (" + bucket.getImageCount() + ")";
                    }
                    new AlertDialog.Builder(mActivity)
                            .setItems(names, (dialog, which) -> {
                                BucketBean bucket = buckets.get(which);
                                showBucket(bucket.getBucketId(), bucket.getBucketName());
                            })
                            .show();
                }, Throwable::printStackTrace);
    }

    private void showBucket(String bucketId, String bucketName) {
        mBucketId = bucketId;
        mBucketName = bucketName;
        reload();
    }

    private void onClickMedia(int position) {
        MediaBean bean = mMedias.get(position);
        OnCheckMediaListener listener = mConfiguration.getOnCheckMediaListener();
        if (mConfiguration.isRadio()) {
            // Single mode: the listener can veto by returning false from onChecked or from
            // onFinish. Otherwise the pick is copied into an ImageCropBean and posted, and the
            // activity finishes.
            if (listener != null && (!listener.onChecked(bean, true) || !listener.onFinish(bean))) {
                return;
            }
            ImageCropBean result = new ImageCropBean();
            result.copyMediaBean(bean);
            RxBus.getDefault().post(new ImageRadioResultEvent(result));
            mActivity.finish();
            return;
        }
        // Tapping a checked item unchecks it; tapping any other item checks it.
        boolean check = !mChecked.contains(bean);
        if (listener != null && !listener.onChecked(bean, check)) {
            return;
        }
        // The maximum only blocks new checks. With a maximum of 9 and 9 items checked, a new item
        // is ignored, but a checked one can still be unchecked.
        if (check && mChecked.size() >= mConfiguration.getMaxSize()) {
            return;
        }
        if (check) {
            mChecked.add(bean);
        } else {
            mChecked.remove(bean);
        }
        mAdapter.notifyItemChanged(position);
        bindCheckedCount();
    }

    private void finishMultiple() {
        if (mChecked.isEmpty()) {
            return;
        }
        OnCheckMediaListener listener = mConfiguration.getOnCheckMediaListener();
        // onFinish receives the most recently checked item and can cancel finishing.
        if (listener != null && !listener.onFinish(mChecked.get(mChecked.size() - 1))) {
            return;
        }
        RxBus.getDefault().post(new ImageMultipleResultEvent(new ArrayList<>(mChecked)));
        mActivity.finish();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_BUCKET_ID, mBucketId);
        outState.putString(KEY_BUCKET_NAME, mBucketName);
        // Items are saved as their original paths; restoreChecked matches them again as pages
        // load.
        ArrayList<String> paths = new ArrayList<>();
        for (MediaBean bean : mChecked) {
            paths.add(bean.getOriginalPath());
        }
        outState.putStringArrayList(KEY_CHECKED, paths);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Skipped when onCreate has already finished the activity for lack of a configuration.
        if (savedInstanceState == null || mConfiguration == null) {
            return;
        }
        mBucketId = savedInstanceState.getString(KEY_BUCKET_ID, MediaUtils.ALL_BUCKET_ID);
        mBucketName = savedInstanceState.getString(KEY_BUCKET_NAME);
        mRestoredPaths = savedInstanceState.getStringArrayList(KEY_CHECKED);
        // Checks are rebuilt only from the saved paths, as their pages arrive.
        mChecked.clear();
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // reload drops any load already running, then starts over in the restored folder.
            reload();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        // A denial, or an empty result from an interrupted request, closes the picker.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reload();
        } else {
            mActivity.finish();
        }
    }

    /**
     * Back from a single folder returns to all media; from there it closes the picker.
     */
    public boolean onBackPressed() {
        if (mConfiguration != null && !MediaUtils.ALL_BUCKET_ID.equals(mBucketId)) {
            showBucket(MediaUtils.ALL_BUCKET_ID, null);
            // Returning false tells the host this press was handled here.
            return false;
        }
        return true;
    }

    public void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(MediaHolder holder, int position) {
            MediaBean bean = mMedias.get(position);
            // Uses the small thumbnail when there is one and falls back to the original file; if
            // both are null, no image load is started.
            String path = bean.getThumbnailSmallPath() != null ? bean.getThumbnailSmallPath() : bean.getOriginalPath();
            if (path != null) {
                Glide.with(mActivity).load(new File(path)).centerCrop().into(holder.image);
            }
            // The item's position in mChecked gives its badge number, so the third pick shows 3;
            // -1 means unchecked, and the badge is left blank.
            int checked = mChecked.indexOf(bean);
            holder.check.setVisibility(mConfiguration.isRadio() ? View.GONE : View.VISIBLE);
            holder.check.setText(checked < 0 ? "" : String.valueOf(checked + 1));
            holder.check.setBackgroundColor(checked < 0 ? 0x66000000 : 0xFFFF436F);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because items can be inserted after binding;
                // NO_POSITION, seen while an update is pending, is ignored.
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    onClickMedia(p);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }

    /**
     * A square cell: the thumbnail and, when several may be picked, the pick's number.
     */
    private class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        MediaHolder(Context context) {
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec for both dimensions makes every cell square.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            FrameLayout cell = (FrameLayout) itemView;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(dp(1), dp(1), dp(1), dp(1));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFDDDDDD);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            // The badge is a 22dp square in the top end corner, inset 6dp from both edges.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END);
            lp.setMargins(0, dp(6), dp(6), 0);
            cell.addView(check, lp);
        }
    }
}
