/*
 * Turns a card description into either a white-background JPEG still or a silent video, by
 * building one renderer per card object and letting each draw onto a shared canvas. generate picks
 * renderers by object type, starts them all and rounds the size up to even numbers. It then takes
 * the still path when duration is zero and the video path otherwise. Once output begins, every
 * renderer is ended, whether output succeeds or throws. Progress goes to an optional listener:
 * 0.125 after building, 0.25 after starting, and the chosen path fills the rest up to 1.
 */
package com.welraria.g2u.support.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.welraria.g2u.Constants;
import com.welraria.g2u.core.card.BaseCoreModel;
import com.welraria.g2u.core.card.GIFCoreModel;
import com.welraria.g2u.core.card.MaterialCoreModel;
import com.welraria.g2u.core.card.StickerCoreModel2;
import com.welraria.g2u.core.card.TextCoreModel;
import com.welraria.g2u.core.card.WatermarkCoreModel;
import com.welraria.g2u.interfaces.ICardCompositeProgressListener;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.model.share.CardFormatModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.movie.EncodeImagesIntoVideo;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView.ICardObjectType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RxCardVideoFactory {
    private final String TAG = getClass().getSimpleName();
    private GeneratorFileManager mManager;
    private ICardCompositeProgressListener mProgressListener;

    public RxCardVideoFactory(String saveDir) {
        // Every output file this factory returns, image or video, is created by the manager
        // obtained for saveDir.
        mManager = GeneratorFileManager.get(saveDir);
    }

    public File generateVideoFile() {
        return mManager.generateVideoFile();
    }

    public void setProgressListener(ICardCompositeProgressListener progressListener) {
        this.mProgressListener = progressListener;
    }

    public CardFormatModel generate(final CardInfoModel cardInfoModel) throws Exception {
        long startMills =  System.currentTimeMillis();
        if (null != mProgressListener)  mProgressListener.progressStart();

        CardFormatModel responseModel = new CardFormatModel();
        //生成元素
        List<CardObjectModel> objectModels = cardInfoModel.getListArray();
        final List<BaseCoreModel> coreModels = new ArrayList<>();
        // An object whose type matches no case leaves coreModel null and is dropped at the add
        // below, so it is never drawn.
        for (int i = 0; i < objectModels.size(); i++) {
            CardObjectModel cardObjectModel = objectModels.get(i);
            BaseCoreModel coreModel = null;
            // The material, PNG, JPG and video types share one material renderer, and both text
            // types share the text renderer.
            switch (cardObjectModel.getObjectType()) {
                case ICardObjectType.MetarialType:
                case ICardObjectType.ImagePNGType:
                case ICardObjectType.ImageJPGType:
                case ICardObjectType.VideoType:
                    coreModel = new MaterialCoreModel(cardObjectModel);
                    break;
                case ICardObjectType.GIFType:
                    coreModel = new GIFCoreModel(cardObjectModel);
                    break;
                case ICardObjectType.TextType:
                case ICardObjectType.AddTextType:
                    coreModel = new TextCoreModel(cardObjectModel);
                    break;
                case ICardObjectType.StickerType:
                    coreModel = new StickerCoreModel2(cardObjectModel);
                    break;
                case ICardObjectType.WatermarkType:
                    coreModel = new WatermarkCoreModel(cardObjectModel);
                    break;
                default:
                    break;
            }
            if (null != coreModel) coreModels.add(coreModel);
        }

        if (null != mProgressListener) mProgressListener.progress(0.125f);

        // All renderers are started in list order before any frame is drawn.
        for (int i = 0, count = coreModels.size(); i < count; i++) {
            coreModels.get(i).start();
        }

        if (null != mProgressListener) mProgressListener.progress(0.25f);

        //宽高取偶数
        int width = cardInfoModel.getWidth();
        int height = cardInfoModel.getHeight();
        // Adding width % 2 raises an odd size by one and leaves an even size unchanged: 721
        // becomes 722, and 720 stays 720.
        width = width + width % 2;
        height = height + height % 2;

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        File outVideoFile;

        try {
            // Only a duration of exactly zero gives a still image; any other value, negative
            // included, takes the video path.
            if (cardInfoModel.getDuration() == 0) {//静态海报
                responseModel.setMediaFormat(CardFormatModel.IMediaFormat.PhotoFormat);
                outVideoFile = mManager.generateImageFile();
                generateImage(paint, outVideoFile, width, height, coreModels);
            } else {//无声视频
                responseModel.setMediaFormat(CardFormatModel.IMediaFormat.VideoFormat);
                outVideoFile = mManager.generateMuteVideoFile();
                try {
                    generateMuteVideo(cardInfoModel.getDuration(), paint, outVideoFile, width, height, coreModels);
                } catch (Exception e) { //视频文件大小不为0时只上报异常
                    if (outVideoFile.exists() && outVideoFile.length() > 0) {
                        BuglyCompat.postCatchedExceptionPrint(e);
                    } else {
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            // Renderers are ended here before the exception propagates, so the end loop further
            // down runs only on success.
            for (BaseCoreModel baseCoreModel : coreModels) {
                baseCoreModel.end();
            }
            throw e;
        }

        responseModel.setSaveVideoFileName(outVideoFile.getAbsolutePath());

        for (BaseCoreModel baseCoreModel : coreModels) {
            baseCoreModel.end();
        }

        // Only the video path reports completion here, because generateImage already sends 1 and
        // progressEnd itself.
        if (null != mProgressListener && cardInfoModel.getDuration() != 0) {
            mProgressListener.progress(1f);
            mProgressListener.progressEnd();
        }

        BuglyCompat.d(TAG, "静态贺卡/无声视频生成------>" + (System.currentTimeMillis() - startMills) + "ms----->" + outVideoFile.getAbsolutePath());
        return responseModel;
    }

    /**
     * Draws every renderer once at time zero onto a white ARGB bitmap, writes it as JPEG at
     * quality 100, then recycles the bitmap. The first progress value, 0.25, repeats what generate
     * has already sent.
     */
    protected void generateImage(Paint mPaint, File imageFile, int width, int height, List<BaseCoreModel> coreModels) {
        if (null != mProgressListener) mProgressListener.progress(0.25f);

        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        dest.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(dest);

        if (null != mProgressListener) mProgressListener.progress(0.5f);

        for (BaseCoreModel baseCoreModel : coreModels) {
            // Renderers draw in list order, so later objects paint over earlier ones.
            baseCoreModel.seekTo(0, 0, canvas, mPaint);
        }

        if (null != mProgressListener) mProgressListener.progress(0.75f);

        FileUtil.bitmap2File(dest, imageFile, Bitmap.CompressFormat.JPEG, 100);
        if (!dest.isRecycled()) {
            dest.recycle();
        }

        if (null != mProgressListener) {
            mProgressListener.progress(1f);
            mProgressListener.progressEnd();
        }
    }

    /**
     * maxProgress, dur * 10, is passed to the encoder and also scales progress. With dur 5 it is
     * 50, so at frame 25 the listener gets 0.25 + 25 / 50 * 0.75 = 0.625.
     */
    protected void generateMuteVideo(int dur, final Paint mPaint, File videoFile, final int width, final int height, final List<BaseCoreModel> coreModels) throws Exception {
        final int maxProgress = dur * 10;
        EncodeImagesIntoVideo pipeLine = new EncodeImagesIntoVideo();
        pipeLine.endcodeImagesIntoVideo(progress -> {
            if (null != mProgressListener) {
                mProgressListener.progress(0.25f + (float) progress / maxProgress * 0.75f);
            }

            // Each frame callback allocates a fresh white bitmap and hands it to the encoder
            // without recycling it here.
            Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            dest.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(dest);
            // Each renderer receives the frame index times 100 and the raw index, so frame 3
            // passes 300 and 3.
            int innerProgress = progress * 100;

            for (BaseCoreModel baseCoreModel : coreModels) {
                baseCoreModel.seekTo(innerProgress, progress, canvas, mPaint);
            }

            return dest;
        }, videoFile.getAbsolutePath(), width, height, Constants.CardBitRate, 10, maxProgress, 1);
    }
}
