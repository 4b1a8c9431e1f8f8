/*
 * Renders a photo or video clip into a card box that moves, resizes, fades and rotates between
 * keyframes. start reads the current media info. For a photo, it decodes and uprights the image
 * once and, in edit mode, scales it to cover the first keyframe's box and crops it by the stored
 * pan and zoom. For a video, it opens a frame decoder and derives the frame ratio and frame count.
 * seekTo interpolates the box for a time step, then either draws the cached photo or decodes one
 * video frame and crops and draws it in a callback. end recycles the photo and releases the
 * decoder.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.movie.DecodeVideoFrame;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editcard.EditMaterialView;

public class MaterialCoreModel extends BaseCoreModel {

    public static final String TAG = "MaterialCoreModel";

    /**
     * Set by start from the base model and read by the video path of seekTo. It stays null if
     * start found no model.
     */
    CardObjectModel mCardObjectModel;
    /**
     * Media selected for this card; its type picks the branch in both start and seekTo. When it is
     * null, seekTo only interpolates and logs.
     */
    EditMaterialView.MediaInfo mMediaInfo;
    DecodeVideoFrame decodeVideoFrame;

    /**
     * Photo bitmap prepared once in start and redrawn on every seekTo until end recycles it.
     */
    Bitmap coverBitmap;
    boolean isEditType;
    /**
     * Offsets that center the cover-scaled bitmap inside the box. They are negative when the
     * scaled bitmap overhangs, for example -50 when a 300-high bitmap fills a 200-high box. The
     * video path overwrites them on each frame.
     */
    float mBaseTranslateDx, mBaseTranslateDy;

    /**
     * Source video frames per videoTime step, computed as the frame rate divided by 10.
     * mFrameCount is the clip's total number of frames.
     */
    float mFrameRateScale;
    int mFrameCount;
    int mFrameRate;

    public MaterialCoreModel(CardObjectModel cardObjectModel) {
        super(cardObjectModel);
    }

    @Override
    public void start() {

        LogUtil.d(TAG, "start");

        CardObjectModel cardObjectModel = getCardObjectModel();

        if(cardObjectModel != null){

            LogUtil.d(TAG, "start => CardPreviewObjectModel");

            mCardObjectModel = cardObjectModel;
            mMediaInfo = mCardObjectModel.getCurMediaInfo();

            if(mMediaInfo != null){

                switch (mMediaInfo.getMediaType()){
                    case EditMaterialView.MEDIA_TYPE_PHOTO:

                        // Only an edit-type value of 1 enables the cover crop below. Otherwise the
                        // whole upright photo is kept and stretched to the box when drawn.
                        isEditType = getCardObjectModel().getIsEditType() == 1;

                        LogUtil.d(TAG, "start => CardPreviewObjectModel => PhotoType => " + mMediaInfo.getMediaPath());

                        coverBitmap = BitmapFactory.decodeFile(mMediaInfo.getMediaPath());

                        // Rotation is applied before any sizing, so the widths and heights below
                        // refer to the upright image.
                        if (BitmapUtil.isRotate(mMediaInfo.getRotation())) {
                            coverBitmap = BitmapUtil.rotate(coverBitmap, mMediaInfo.getRotation());
                        }

                        if(isEditType) {

                            // The first keyframe's box is the crop target; later keyframes only
                            // change how the result is scaled at draw time.
                            CardFrameModel frameModel = getCardObjectModel().getModelArray().get(0);
                            int width = (int) frameModel.getWidth();
                            int height = (int) frameModel.getHeight();

                            int bitmapWidth = coverBitmap.getWidth();
                            int bitmapHeight = coverBitmap.getHeight();

                            float wScale = width * 1.0f / bitmapWidth;
                            float hScale = height * 1.0f / bitmapHeight;

                            // Taking the larger ratio scales the photo to cover the box with no
                            // gaps. A 600x600 photo in a 300x200 box gives ratios 0.5 and 0.333,
                            // so it becomes 300x300.
                            float baseScale = Math.max(wScale, hScale);

                            // Half the overhang on each axis; in that example dx is 0 and dy is
                            // (200 - 300) / 2 = -50.
                            mBaseTranslateDx = (width - bitmapWidth * baseScale) / 2;
                            mBaseTranslateDy = (height - bitmapHeight * baseScale) / 2;

                            coverBitmap = Bitmap.createScaledBitmap(coverBitmap,
                                    (int) (bitmapWidth*baseScale),
                                    (int)(bitmapHeight*baseScale),
                                    true);

                            // Re-read after scaling, because the int casts above may trim a pixel
                            // from the computed size.
                            bitmapWidth = coverBitmap.getWidth();
                            bitmapHeight = coverBitmap.getHeight();

                            float translateDx = mCardObjectModel.getTranslateDx();
                            float translateDy = mCardObjectModel.getTranslateDy();
                            float scale = mCardObjectModel.getScale();

                            // Zero pan with unit zoom means no user adjustment, so the crop is
                            // simply centered.
                            if (translateDx == 0.0f && translateDy == 0.0f && scale == 1.0f) {

                                // The absolute base offsets give the crop origin, here (0, 50).
                                // The crop size is capped at the bitmap size, giving 300x200 in
                                // the example.
                                int translateSX = (int) Math.abs(mBaseTranslateDx);
                                int translateSY = (int) Math.abs(mBaseTranslateDy);
                                int widthScale = width > bitmapWidth ? bitmapWidth : width;
                                int heightScale = height > bitmapHeight ? bitmapHeight : height;

                                // Shift the crop back inside the bitmap if it would pass the right
                                // edge, but never below 0, because Bitmap.createBitmap throws when
                                // the region leaves the source.
                                if (translateSX + widthScale > bitmapWidth) {
                                    translateSX = bitmapWidth - widthScale;
                                    if (translateSX < 0) {
                                        translateSX = 0;
                                    }
                                }

                                if (translateSY + heightScale > bitmapHeight) {
                                    translateSY = bitmapHeight - heightScale;
                                    if (translateSY < 0) {
                                        translateSY = 0;
                                    }
                                }

                                long startScaleTime = System.currentTimeMillis();

                                coverBitmap = Bitmap.createBitmap(coverBitmap,
                                        translateSX, translateSY, widthScale, heightScale);

                                long endScaleTime = System.currentTimeMillis();
                                long scaleTime = endScaleTime - startScaleTime;

                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap => scale ====>>>> time:"
                                        + scaleTime);

                            } else {

                                // Zoom is inverted because a larger zoom shows a smaller region of
                                // the bitmap: at scale 2 the crop is half the box size.
                                float finalScaleX = 1.0f / scale;

                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap =====> scale:"
                                        + scale
                                        + ", finalScale:"
                                        + finalScaleX);
                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap =====> mBaseTranslateDx:"
                                        + mBaseTranslateDx
                                        + ", mBaseTranslateDy:"
                                        + mBaseTranslateDy);
                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap =====> translateDx:"
                                        + translateDx
                                        + ", translateDy:"
                                        + translateDy);

                                // The user pan is divided by the zoom and added to the centering
                                // offset, and Math.abs then gives a non-negative start. For
                                // example, base 0 with pan -40 at scale 2 starts at column 20.
                                int translateSX = (int) (mBaseTranslateDx + translateDx * finalScaleX);
                                int translateSY = (int) (mBaseTranslateDy + translateDy * finalScaleX);

                                translateSX = Math.abs(translateSX);
                                translateSY = Math.abs(translateSY);

                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap =====> translateScaleDx:"
                                        + translateSX
                                        + ", translateScaleDy:"
                                        + translateSY);

                                int widthScale =  (int) (width * finalScaleX);
                                int heightScale = (int) (height * finalScaleX);

                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap =====> widthScale:"
                                        + widthScale
                                        + ", heightScale:"
                                        + heightScale);

                                // The crop cannot exceed the bitmap; the two checks that follow
                                // keep its origin inside the bitmap, as in the centered branch.
                                widthScale = widthScale > bitmapWidth ? bitmapWidth : widthScale;
                                heightScale = heightScale > bitmapHeight ? bitmapHeight : heightScale;

                                if (translateSX + widthScale > bitmapWidth) {

                                    translateSX = bitmapWidth - widthScale;
                                    if (translateSX < 0) {
                                        translateSX = 0;
                                    }
                                }

                                if (translateSY + heightScale > bitmapHeight) {

                                    translateSY = bitmapHeight - heightScale;
                                    if (translateSY < 0) {
                                        translateSY = 0;
                                    }
                                }

                                long startScaleTime = System.currentTimeMillis();

                                coverBitmap = Bitmap.createBitmap(coverBitmap,
                                        translateSX, translateSY, widthScale, heightScale);

                                long endScaleTime = System.currentTimeMillis();
                                long scaleTime = endScaleTime - startScaleTime;

                                LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap => scale translate time:"
                                        + scaleTime);
                            }
                        }

                        break;
                    // Video frames are decoded per seek, so start only prepares the decoder and
                    // the frame bookkeeping.
                    case EditMaterialView.MEDIA_TYPE_VIDEO:

                        decodeVideoFrame = new DecodeVideoFrame(mMediaInfo.getMediaPath());
                        decodeVideoFrame.initVideoCodec();

                        mFrameRate = decodeVideoFrame.getFrameRate();

                        int videoStandardRate = 10; // 标准比率为10
                        // A 30 fps clip gives 3.0 source frames per videoTime step. A zero frame
                        // rate gives 0, which seekTo treats by using the step itself as the frame
                        // index.
                        mFrameRateScale =  mFrameRate * 1.0f / videoStandardRate;

                        // Duration is treated as microseconds, as the division by 1,000,000 shows:
                        // 5,000,000 at 30 fps gives 150 frames.
                        mFrameCount = (int) (decodeVideoFrame.getDuration() * decodeVideoFrame.getFrameRate() / 1000000L);

                        LogUtil.d(TAG,
                                "start => CardPreviewObjectModel => VideoType => mFrameCount:"
                                        + mFrameCount
                                        + ", mFrameRate:"
                                        + mFrameRate
                                        + ", coverPath:"
                                        + mMediaInfo.getCoverPath());

                        break;

                }

            }
        }

    }

    @Override
    public void seekTo(int position, final int videoTime, Canvas canvas, Paint paint) {

        LogUtil.d(TAG, "seekTo");

        // Callers must supply at least one keyframe. An empty but non-null list reaches the modulo
        // below with size 0 and throws ArithmeticException.
        if(getCardObjectModel() == null || getCardObjectModel().getModelArray() == null){

            LogUtil.d(TAG, "seekTo => null");

            return;
        }

        // Same five-step keyframe timing as the GIF renderer: i is the keyframe index, clamped to
        // the last one, and videoTime % 5 is the blend position toward the following keyframe.
        int i = videoTime / 5;
        int modelSize = getCardObjectModel().getModelArray().size();

        if(i >= modelSize){
            i = modelSize-1;
        }

        // i is already below modelSize, so the remainder leaves it unchanged. The next index is
        // capped at the last keyframe, which is then blended with itself.
        CardFrameModel firstFrameModel = getCardObjectModel().getModelArray().get(i % getCardObjectModel().getModelArray().size());
        CardFrameModel lastFrameModel = getCardObjectModel().getModelArray().get(Math.min(i + 1, modelSize - 1));

        float firstWidth = firstFrameModel.getWidth();
        float firstHeight = firstFrameModel.getHeight();
        float firstX = firstFrameModel.getX();
        float firstY = firstFrameModel.getY();
        float firstAlpha = firstFrameModel.getAlpha();
        float firstAngle = firstFrameModel.getAngle();

        float lastWidth = lastFrameModel.getWidth();
        float lastHeight = lastFrameModel.getHeight();
        float lastX = lastFrameModel.getX();
        float lastY = lastFrameModel.getY();
        float lastAlpha = lastFrameModel.getAlpha();
        float lastAngle = lastFrameModel.getAngle();

        // Every box property is blended linearly. Widths 200 and 300 at videoTime 7 (keyframe 1,
        // remainder 2) give 200 + 100 * 2 / 5 = 240. Width and height are truncated to int.
        int offsetWidth = (int) (firstWidth + (lastWidth - firstWidth) * (videoTime % 5) / 5);
        int offsetHeight = (int) (firstHeight + (lastHeight - firstHeight) * (videoTime % 5) / 5);
        float offsetX = firstX + (lastX - firstX) * (videoTime % 5) / 5;
        float offsetY = firstY + (lastY - firstY) * (videoTime % 5) / 5;
        float offsetAlpha = firstAlpha + (lastAlpha - firstAlpha) * (videoTime % 5) / 5;
        float offsetAngle = firstAngle + (lastAngle - firstAngle) * (videoTime % 5) / 5;

        LogUtil.d(TAG, "seekTo => dstWidth:" + offsetWidth + ", dstHeight:" + offsetHeight
                + ", x:" + offsetX + ", y:" + offsetY);

        if(mMediaInfo != null) {

            switch (mMediaInfo.getMediaType()) {

                case EditMaterialView.MEDIA_TYPE_VIDEO:

                    LogUtil.d(TAG, "seekTo => VideoType");

                    // Start time and duration are multiplied by 10 so they compare against
                    // videoTime on the same scale as videoStandardRate. Outside that window, the
                    // nearest end frame is held.
                    int startIndex = mCardObjectModel.getStartTime() * 10;
                    int endIndex = (mCardObjectModel.getStartTime() + mCardObjectModel.getDuration()) * 10;

                    LogUtil.d(TAG, "seekTo => VideoType, startIndex:" + startIndex + ", endIndex:" + endIndex);

                    int curProgress;

                    // With start time 2 and duration 3, steps run from 20 to 50, so videoTime 10
                    // shows step 20 and videoTime 60 shows step 50.
                    if(videoTime < startIndex){
                        curProgress = startIndex;
                    }else if(videoTime > endIndex){
                        curProgress = endIndex;
                    }else {
                        curProgress = videoTime;
                    }

                    int decodeIndex;

                    // 按帧率比例换算成视频帧序号
                    decodeIndex = mFrameRateScale != 0 ? (int) (curProgress * mFrameRateScale % mFrameCount) : curProgress;

                    long startTime = System.currentTimeMillis();

                    // The callback uses the interpolated box values captured from this call. Its
                    // size, centering and crop steps repeat the photo branch of start, but run on
                    // each decoded frame and against the interpolated size rather than the first
                    // keyframe.
                    decodeVideoFrame.decode(decodeIndex, bitmap -> {

                        if(bitmap == null){
                            LogUtil.d(TAG, "seekTo => VideoType, bitmap == null");
                            return;
                        }

                        LogUtil.d(TAG, "seekTo => VideoType => coverBitmap => yuv ====>>>> time:"
                                + (System.currentTimeMillis() - startTime));

                        // Each decoded frame is turned upright using the media's stored rotation
                        // before sizing.
                        if(BitmapUtil.isRotate(mMediaInfo.getRotation())){
                            bitmap = BitmapUtil.rotate(bitmap, mMediaInfo.getRotation());
                        }

                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();

                        float wScale = offsetWidth*1.0f / bitmapWidth;
                        float hScale = offsetHeight*1.0f / bitmapHeight;

                        float baseScale = Math.max(wScale, hScale);

                        bitmap = Bitmap.createScaledBitmap(bitmap,
                                (int) (bitmapWidth*baseScale),
                                (int)(bitmapHeight*baseScale),
                                true);

                        mBaseTranslateDx = (offsetWidth - bitmapWidth * baseScale) / 2;
                        mBaseTranslateDy = (offsetHeight - bitmapHeight * baseScale) / 2;

                        bitmapWidth = bitmap.getWidth();
                        bitmapHeight = bitmap.getHeight();

                        // Pan and zoom come from the card model, so every frame of the clip is
                        // cropped the same way relative to its interpolated box.
                        float translateDx = mCardObjectModel.getTranslateDx();
                        float translateDy = mCardObjectModel.getTranslateDy();
                        float scale = mCardObjectModel.getScale();

                        Bitmap newBitmap;

                        if (translateDx == 0.0f && translateDy == 0.0f && scale == 1.0f) {

                            int translateSX = (int) Math.abs(mBaseTranslateDx);
                            int translateSY= (int) Math.abs(mBaseTranslateDy);

                            int widthScale = offsetWidth > bitmapWidth ? bitmapWidth : offsetWidth;
                            int heightScale = offsetHeight > bitmapHeight ? bitmapHeight : offsetHeight;

                            if (translateSX + widthScale > bitmapWidth) {
                                translateSX = bitmapWidth - widthScale;
                                if (translateSX < 0) {
                                    translateSX = 0;
                                }
                            }

                            if (translateSY + heightScale > bitmapHeight) {
                                translateSY = bitmapHeight - heightScale;
                                if (translateSY < 0) {
                                    translateSY = 0;
                                }
                            }

                            newBitmap = Bitmap.createBitmap(bitmap,
                                    translateSX, translateSY, widthScale, heightScale);

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap => scale ====>>>> time:"
                                    + (System.currentTimeMillis() - startTime));

                        } else {

                            float finalScaleX = 1.0f / scale;

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap =====> scale:"
                                    + scale
                                    + ", finalScale:"
                                    + finalScaleX);
                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap =====> mBaseTranslateDx:"
                                    + mBaseTranslateDx
                                    + ", mBaseTranslateDy:"
                                    + mBaseTranslateDy);
                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap =====> translateDx:"
                                    + translateDx
                                    + ", translateDy:"
                                    + translateDy);

                            int translateSX = (int) (mBaseTranslateDx + translateDx * finalScaleX);
                            int translateSY = (int) (mBaseTranslateDy + translateDy * finalScaleX);

                            translateSX = Math.abs(translateSX);
                            translateSY = Math.abs(translateSY);

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap =====> translateScaleDx:"
                                    + translateSX
                                    + ", translateScaleDy:"
                                    + translateSY);

                            int widthScale =  (int) (offsetWidth * finalScaleX);
                            int heightScale = (int) (offsetHeight * finalScaleX);

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap =====> widthScale:"
                                    + widthScale
                                    + ", heightScale:"
                                    + heightScale);

                            widthScale = widthScale > bitmapWidth ? bitmapWidth : widthScale;
                            heightScale = heightScale > bitmapHeight ? bitmapHeight : heightScale;

                            if (translateSX + widthScale > bitmapWidth) {

                                translateSX = bitmapWidth - widthScale;
                                if (translateSX < 0) {
                                    translateSX = 0;
                                }
                            }

                            if (translateSY + heightScale > bitmapHeight) {

                                translateSY = bitmapHeight - heightScale;
                                if (translateSY < 0) {
                                    translateSY = 0;
                                }
                            }

                            newBitmap = Bitmap.createBitmap(bitmap,
                                    translateSX, translateSY, widthScale, heightScale);

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap => scale translate time:"
                                    + (System.currentTimeMillis() - startTime));

                        }

                        if(newBitmap != null){

                            Matrix matrix = new Matrix();

                            // The crop is stretched to the interpolated box, moved to its
                            // position, then rotated about the box center in canvas coordinates.
                            // offsetWidth / 2 is integer division, so an odd width rounds the
                            // pivot down.
                            float sx = offsetWidth * 1.0f / newBitmap.getWidth();
                            float sy = offsetHeight * 1.0f / newBitmap.getHeight();

                            matrix.setScale(sx, sy);
                            matrix.postTranslate(offsetX, offsetY);
                            matrix.postRotate(offsetAngle, offsetX + offsetWidth / 2, offsetY + offsetHeight / 2);

                            // A copy is used so the caller's shared Paint keeps its alpha. Alpha
                            // 0.5 becomes 127, and values outside 0 to 1 are clamped to 0 or 255.
                            Paint copyPaint = new Paint(paint);
                            int alpha = (int) (offsetAlpha * 255);
                            alpha = alpha > 255 ? 255 : alpha < 0 ? 0 : alpha;
                            copyPaint.setAlpha(alpha);

                            canvas.drawBitmap(newBitmap, matrix, copyPaint);

                            // The per-frame crop is recycled once drawn, since it is not kept
                            // between calls.
                            newBitmap.recycle();

                            LogUtil.d(TAG, "seekTo => VideoType => coverBitmap => drawBitmap ====>>>> time:"
                                    + (System.currentTimeMillis() - startTime));
                        }
                    });

                    // This log runs when decode returns; its time covers the callback only if
                    // DecodeVideoFrame runs the callback before returning.
                    LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap => decode ====>>>> time:"
                            + (System.currentTimeMillis() - startTime));

                    // Once the index reaches the clip's last frame, the decoder is closed; end
                    // still releases it.
                    if(decodeIndex >= mFrameCount-1){
                        decodeVideoFrame.close();
                    }

                    break;

                case EditMaterialView.MEDIA_TYPE_PHOTO:

                    LogUtil.d(TAG, "seekTo => PhotoType");

                    Matrix matrix = new Matrix();

                    // The recycled check covers seeks after end, which recycles and clears
                    // coverBitmap.
                    if(coverBitmap != null && !coverBitmap.isRecycled()){

                        LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap");

                        Paint copyPaint = new Paint(paint);

                        int alpha = (int) (offsetAlpha * 255);
                        alpha = alpha > 255 ? 255 : alpha < 0 ? 0 : alpha;
                        copyPaint.setAlpha(alpha);

                        // In edit mode, the cropped photo already has the first keyframe's aspect,
                        // so this mostly resizes it. Otherwise the full photo is stretched to the
                        // box, which can change its aspect.
                        float sx = offsetWidth * 1.0f / coverBitmap.getWidth();
                        float sy = offsetHeight * 1.0f / coverBitmap.getHeight();
                        matrix.setScale(sx, sy);
                        matrix.postTranslate(offsetX, offsetY);
                        matrix.postRotate(offsetAngle, offsetX + offsetWidth / 2, offsetY  + offsetHeight / 2);

                        LogUtil.d(TAG, "sx => " + sx + ", sy => " + sy);
                        LogUtil.d(TAG, "coverBitmap width => " + coverBitmap.getWidth() + ", height => " + coverBitmap.getHeight());
                        LogUtil.d(TAG, "dstWidth => " + offsetWidth+ ", dstHeight => " + offsetHeight);

                        canvas.drawBitmap(coverBitmap, matrix, copyPaint);

                    }else {

                        LogUtil.d(TAG, "seekTo => PhotoType => coverBitmap is null");
                    }
                    break;
            }
        }
    }

    @Override
    public void end() {

        LogUtil.d(TAG, "end");

        // Clearing the field makes a later seekTo take the null branch instead of drawing a
        // recycled bitmap.
        if(coverBitmap != null && !coverBitmap.isRecycled()) {

            LogUtil.d(TAG, "end => coverBitmap recycle");

            coverBitmap.recycle();
            coverBitmap = null;
        }

        // decodeVideoFrame exists only after start has handled a video.
        if(decodeVideoFrame != null){
            decodeVideoFrame.release();
        }
    }
}
