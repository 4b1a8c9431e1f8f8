/*
 * Draws an image sticker onto a frame canvas. start resolves the file path and opens a decoder.
 * seekTo picks a decoded frame by video time and draws it at the place given by the first model
 * entry. end releases the decoder. start must run first, because seekTo returns at once while the
 * decoder is unset or reports itself invalid.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.card.MediaDecoderFactory;

import java.io.File;

public class StickerCoreModel2 extends BaseCoreModel {
    private MediaDecoderFactory.Decoder mDecoder;
    private MediaDecoderFactory.Image mImage;

    public StickerCoreModel2(CardObjectModel cardObjectModel) {
        super(cardObjectModel);
    }

    @Override
    public void start() {
        // Tries the image name under the model's directory first; if no such file exists, the name
        // alone is used as the path.
        String path = getCardObjectModel().getDirectoryPath() + "/" + getCardObjectModel().getImageName();
        File file = new File(path);
        if (!file.exists()) {
            path = getCardObjectModel().getImageName();
        }

        mDecoder = MediaDecoderFactory.createDecoder(path).getDecoder();

        CardFrameModel frameModel = getCardObjectModel().getModelArray().get(0);//贴图没有关键帧 获取当成属性
        if (frameModel != null) {//todo 会不会空
            mImage = new MediaDecoderFactory.GifImage((int) frameModel.getX(), (int) frameModel.getY(),
                    (int) frameModel.getWidth(), (int) frameModel.getHeight(), frameModel.getAngle());
        }
    }

    @Override
    public void seekTo(int materialTime, int videoTime, Canvas canvas, Paint paint) {
        if (mDecoder == null || !mDecoder.isValidate()) return;
        // Frames loop with video time: with 10 frames, time 23 shows frame 3.
        int pos = videoTime % mDecoder.getFrameCount();
        Bitmap bitmap = mDecoder.getFrame(pos);
        Matrix matrix = new Matrix();
        if (mImage != null) {
            // Scales the decoded bitmap to the target size, moves it to x,y, then rotates it about
            // the target's centre; for example, a 100x50 frame for a 200x100 target is scaled by 2
            // on both axes.
            matrix.setScale(mImage.getWidth() * 1.0F / bitmap.getWidth(),
                    mImage.getHeight() * 1.0F / bitmap.getHeight());
            matrix.postTranslate(mImage.getX(), mImage.getY());
            matrix.postRotate(mImage.getRotate(), mImage.getX() + mImage.getWidth() / 2, mImage.getY() + mImage.getHeight() / 2);
            canvas.drawBitmap(bitmap, matrix, paint);
        } else {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }

    @Override
    public void end() {
        if (mDecoder != null) {
            mDecoder.recycle();
        }
    }


}
