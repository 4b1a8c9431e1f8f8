/*
 * Shows a loading overlay and downloads a file with OkServer's DownloadManager, reporting to an
 * IDownloadFileListener. The usual order is bind(context), then optionally addLoadView to put the
 * overlay on a parent, then download. A cached file, a finish, an error or an exception each
 * cancels the overlay and then calls clear() to recycle its drawables. Progress shrinks the right
 * padding of the progress image. The deprecated showFakeAnimation plays a random-length progress
 * and records the media id.
 */
package com.welraria.g2u.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.IncludeLayoutDownloadStatusBinding;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;

public class DownLoadFileHelper {

    /**
     * Held weakly so the helper does not keep the context alive; only showFakeAnimation reads it.
     */
    private WeakReference<Context> mContext;
    private IncludeLayoutDownloadStatusBinding loadBinding;

    @Deprecated
    private String mMediaId;

    /**
     * Set only by addLoadView; it stays null when no overlay was added, and LoadingBar.cancel is
     * still called with it.
     */
    private ViewGroup mParent;

    private DownLoadFileHelper(Context context) {
        mContext = new WeakReference<>(context);
    }
    /**
     * Each call returns a new instance with its own overlay state, so helpers are not shared
     * between downloads.
     */
    public static DownLoadFileHelper bind(Context context) {
        return new DownLoadFileHelper(context);
    }

    @Deprecated
    public static DownLoadFileHelper bind(Context context, String mediaId) {
        DownLoadFileHelper fileHelper = bind(context);
        fileHelper.mMediaId = mediaId;
        return fileHelper;
    }

    public DownLoadFileHelper addLoadView(ViewGroup parent, @StringRes int message){
        String loadingStr = parent.getContext().getString(message);
        return addLoadView(parent, loadingStr);
    }

    public DownLoadFileHelper addLoadView(ViewGroup parent, String message) {
        mParent = parent;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_layout_download_status, null);
        loadBinding = DataBindingUtil.bind(v);
        loadBinding.viewBg.setVisibility(View.VISIBLE);
        // The factory loads the GIF from assets into the loading image; if the asset cannot be
        // opened, the error is printed and the message is still shown.
        LoadingBar loadingBar = LoadingBar.make(mParent,(ViewGroup group)->{
            try {
                GifDrawable gifDrawable = new GifDrawable(mParent.getContext().getResources().getAssets(), "icon_loading.gif");
                loadBinding.gifLoadingGiv.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            loadBinding.loadingMessageRl.setVisibility(View.VISIBLE);
            loadBinding.loadingMessageTv.setText(message);
            return loadBinding.getRoot();
        });
        loadingBar.show();
        return this;
    }


    public void download(String url, IDownloadFileListener fileListener) {
        // With no folder given, files go to PathHelper.getUserVideoPath().
        download(url, PathHelper.getUserVideoPath(), fileListener);
    }

    public void download(String url, String path, IDownloadFileListener fileListener) {
        try{
            // An invalid URL throws here and ends in the catch below, which passes null to
            // onError.
            URL originUrl = new URL(url);
            GetRequest request = OkGo.get(url);
            DownloadManager manager = DownloadManager.getInstance();
            // The folder is set on the shared manager instance before the task is added, and the
            // file name comes from the URL path, which excludes any query string.
            manager.setTargetFolder(path);
            String fileName = FilenameUtils.getName(originUrl.getPath());
            DownloadInfo downloadInfo = manager.getDownloadInfo(url);
            // It counts as a cache hit only when a record exists for this URL and its target file
            // is still on disk; then onCache is called and nothing is downloaded.
            if(downloadInfo != null
                    && !TextUtils.isEmpty(downloadInfo.getTargetPath())
                    && (new File(downloadInfo.getTargetPath()).exists())){
                LoadingBar.cancel(mParent);
                fileListener.onCache(downloadInfo);
                clear();
                return;
            }
            // Any existing task for the URL, such as one whose file was deleted, is removed before
            // a fresh task is added.
            manager.removeTask(url);
            manager.addTask(fileName, url, request, new DownloadListener(){

                @Override
                public void onProgress(DownloadInfo downloadInfo) {
                    float progress = downloadInfo.getProgress();
                    LogUtil.d("xy===>onProgress",progress);
                    // loadBinding exists only after addLoadView, which also sets mParent, so this
                    // check keeps calls without an overlay from touching the binding.
                    if(mParent != null){
                        // Right padding is dip2px(90) × (1 − progress); for example, if dip2px(90)
                        // is 270, progress 0.4 gives 162 px, and it reaches 0 at completion.
                        loadBinding.gifProgressIv.setPadding(0,0,(int) (DensityUtil.dip2px(90) * (1 - progress) ),0);
                    }
                    fileListener.onProgress(downloadInfo);
                }

                @Override
                public void onFinish(DownloadInfo downloadInfo) {
                    LogUtil.d("xy===>onFinish",downloadInfo.getTargetPath());
                    LoadingBar.cancel(mParent);
                    fileListener.onFinish(downloadInfo);
                    clear();
                }

                @Override
                public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                    LogUtil.d("xy===>onError",downloadInfo.getProgress());
                    LoadingBar.cancel(mParent);
                    fileListener.onError(downloadInfo);
                    clear();
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
            LoadingBar.cancel(mParent);
            // With no DownloadInfo available here, listeners must accept null in onError.
            fileListener.onError(null);
            clear();
        }
    }


    @Deprecated
    public void showFakeAnimation(){
        // Does nothing unless an overlay was added, the context is still alive and a media id was
        // given through the deprecated bind.
        if(loadBinding == null) return;
        if(mContext == null || mContext.get() == null) return;
        if(TextUtils.isEmpty(mMediaId)) return;

        // nextInt(2000) is 0 to 1999, so the duration is 1000 to 2999 ms.
        int duration = new Random().nextInt(2000) + 1000;

        loadBinding.viewBg.setVisibility(View.GONE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 100f);
        valueAnimator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            // Maps the animated 0 to 100 onto 0 to 1 for the same padding formula download uses.
            float progress = value / 100;
            loadBinding.gifProgressIv.setPadding(0,0,(int) (DensityUtil.dip2px(90) * (1 - progress) ),0);
        });
        valueAnimator.setDuration(duration);
        valueAnimator.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the animation ends, the media id is stored as a downloaded sticker, and
                // then the overlay is removed.
                SharePreferenceManager.getInstance(mContext.get()).putDownloadStickerId(mMediaId);
                LoadingBar.cancel(mParent);
                clear();
            }
        });
        valueAnimator.start();
    }

    /**
     * Recycles the loading GIF; the progress image's bitmap is recycled only inside the check that
     * a loading drawable is present.
     */
    private void clear(){
        if(loadBinding == null) return;
        Drawable gifDraw = loadBinding.gifLoadingGiv.getDrawable();
        Drawable progressDraw = loadBinding.gifProgressIv.getDrawable();
        if(gifDraw != null){
            if(gifDraw instanceof GifDrawable){
                ((GifDrawable)gifDraw).recycle();
            }
            if(progressDraw != null && progressDraw instanceof BitmapDrawable){
                Bitmap bitmap = ((BitmapDrawable)progressDraw).getBitmap();
                if(bitmap != null) bitmap.recycle();
            }
        }

    }

    /**
     * onCache reports an existing file in place of a download; onError may receive null when the
     * request could not start.
     */
    public interface IDownloadFileListener {
        void onProgress(DownloadInfo downloadInfo);

        void onFinish(DownloadInfo downloadInfo);

        void onError(DownloadInfo downloadInfo);

        void onCache(DownloadInfo downloadInfo);
    }

    /**
     * A no-op adapter so callers override only the callbacks they need.
     */
    public static class DownloadFileListener implements IDownloadFileListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {

        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }

        @Override
        public void onError(DownloadInfo downloadInfo) {

        }

        @Override
        public void onCache(DownloadInfo downloadInfo) {

        }
    }
}
