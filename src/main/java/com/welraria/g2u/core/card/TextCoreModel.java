/*
 * Renders a text layer whose position, size, alpha and rotation move between entries of the card
 * object's model array. start copies the model's AutoTextInfo into a private instance and sizes
 * its paint from the first entry. seekTo reads that instance, so start must run before it. Each
 * seekTo call draws the text into a fresh bitmap of the interpolated size, then places and rotates
 * that bitmap on the target canvas.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;

public class TextCoreModel extends BaseCoreModel {

    public static final String TAG = MaterialCoreModel.class.getSimpleName();

    CardObjectModel mCardObjectModel;
    /**
     * Private copy filled by start; it stays null if start finds no card object model.
     */
    AutoTextInfo mAutoTextInfo;

    public TextCoreModel(CardObjectModel cardObjectModel) {
        super(cardObjectModel);

    }

    @Override
    public void start() {
        CardObjectModel cardObjectModel = getCardObjectModel();
        if (cardObjectModel != null) {
            LogUtil.d(TAG, "start => CardPreviewObjectModel");
            mCardObjectModel = cardObjectModel;
            int width;
            int height;

            // Paint sizing uses only the first entry's width and height, even though seekTo later
            // draws at interpolated sizes.
            CardFrameModel frameModel = getCardObjectModel().getModelArray().get(0);//文本没有关键帧 获取当成属性
            width = (int) frameModel.getWidth();
            height = (int) frameModel.getHeight();


            AutoTextInfo autoTextInfo = mCardObjectModel.getAutoTextInfo();
            mAutoTextInfo = new AutoTextInfo();
            mAutoTextInfo.setAutoToMaxSize(true);
            mAutoTextInfo.copy(autoTextInfo);

            mAutoTextInfo.refreshPaint(width, height);
            AutoTextView.updateUI(mAutoTextInfo);

        }
    }

    @Override
    public void seekTo(int materialTime, int videoTime, Canvas canvas, Paint paint) {

        LogUtil.d(TAG, "seekTo");
        if (getCardObjectModel() == null || getCardObjectModel().getModelArray() == null) {
            LogUtil.d(TAG, "seekTo => null");
            return;
        }

        // Each model entry covers five time units; the index is clamped so that times past the end
        // hold the last entry.
        int position = videoTime / 5;
        int modelSize = getCardObjectModel().getModelArray().size();
        position = position >= modelSize ? modelSize - 1 : position;
        CardFrameModel frameModel = getCardObjectModel().getModelArray().get(position % getCardObjectModel().getModelArray().size());
        // Past the last entry the next one is held at the last. With a single entry, both frames
        // are the same entry and nothing moves.
        CardFrameModel nextFrame = getCardObjectModel().getModelArray().get(Math.min(position + 1, modelSize - 1));

        float width = frameModel.getWidth();
        float height = frameModel.getHeight();
        float x = frameModel.getX();
        float y = frameModel.getY();
        float alpha = frameModel.getAlpha();
        float rotation = frameModel.getAngle();

        float nextWidth = nextFrame.getWidth();
        float nextHeight = nextFrame.getHeight();
        float nextX = nextFrame.getX();
        float nextY = nextFrame.getY();
        float nextAlpha = nextFrame.getAlpha();
        float nextRotation = nextFrame.getAngle();

        // Linear blend by the remainder over five: with entries 1 and 2 at x 10 and 20, time 7
        // gives 10 + 10 * 2 / 5 = 14. The same fraction drives every property.
        width = width + (nextWidth - width) * (videoTime % 5) / 5;
        height = height + (nextHeight - height) * (videoTime % 5) / 5;
        x = x + (nextX - x) * (videoTime % 5) / 5;
        y = y + (nextY - y) * (videoTime % 5) / 5;
        alpha = alpha + (nextAlpha - alpha) * (videoTime % 5) / 5;
        rotation = rotation + (nextRotation - rotation) * (videoTime % 5) / 5;

        int textWidth = (int) width;
        int textHeight = (int) height;

        // Sizes are truncated to int and both must be at least 1, since createBitmap rejects a
        // zero dimension.
        Bitmap textBitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(textBitmap);

        float textLeft = 0;
        float textTop = 0;
        AutoTextView.textDraw(textCanvas, textWidth, textHeight, textLeft, textTop, mAutoTextInfo, alpha);

        Matrix matrix = new Matrix();
        matrix.setTranslate(x, y);
        // Rotation pivots on the placed bitmap's centre; the halves use integer division, so a
        // width of 101 gives 50.
        matrix.postRotate(rotation, x + textWidth / 2, y + textHeight / 2);
        canvas.drawBitmap(textBitmap, matrix, paint);
        // The temporary bitmap is recycled once drawn, so a new one is allocated on every call.
        textBitmap.recycle();

    }

    @Override
    public void end() {

    }
}
