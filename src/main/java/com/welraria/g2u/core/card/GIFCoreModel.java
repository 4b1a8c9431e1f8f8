/*
 * Draws a decoded animated image that moves between keyframes. start opens a decoder for the
 * directory path plus image name, or for the bare image name when that file does not exist, and
 * builds mImage from the first keyframe. seekTo interpolates a position for a time step, picks a
 * decoder frame by cycling through the frame count, and draws that frame at its natural size. end
 * recycles the decoder, so calls run start, then any number of seekTo, then end.
 */
package com.welraria.g2u.core.card;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.card.MediaDecoderFactory;

import java.io.File;

public class GIFCoreModel extends BaseCoreModel {

    private MediaDecoderFactory.Decoder mDecoder;
    private MediaDecoderFactory.Image mImage;

    public GIFCoreModel(CardObjectModel cardObjectModel) {
        super(cardObjectModel);
    }


    @Override
    public void start() {

        String path = getCardObjectModel().getDirectoryPath() + "/" + getCardObjectModel().getImageName();
        File file = new File(path);

        // 本地目录下不存在时直接使用图片名作为路径
        if(!file.exists()){
            mDecoder = MediaDecoderFactory.createDecoder(getCardObjectModel().getImageName()).getDecoder();
        }else {
            mDecoder = MediaDecoderFactory.createDecoder(path).getDecoder();
        }

        // The first keyframe supplies the box. An empty model array makes get(0) throw, so at
        // least one keyframe is required.
        CardFrameModel frameModel = getCardObjectModel().getModelArray().get(0);

        if(frameModel != null) {

            mImage = new MediaDecoderFactory.GifImage((int) frameModel.getX(),
                    (int) frameModel.getY(),
                    (int) frameModel.getWidth(),
                    (int) frameModel.getHeight(),
                    frameModel.getAngle());
        }
    }

    @Override
    public void seekTo(int position, int videoTime, Canvas canvas, Paint paint) {

        // Five steps per keyframe. Value 12 gives keyframe 2, blended 2/5 toward keyframe 3. Past
        // the last keyframe, i is clamped and the next keyframe is held at the last one.
        int i = videoTime / 5;
        int modelSize = getCardObjectModel().getModelArray().size();

        if(i >= modelSize){
            i = modelSize-1;
        }

        CardFrameModel firstFrameModel = getCardObjectModel().getModelArray().get(i % getCardObjectModel().getModelArray().size());
        CardFrameModel nextFrameModel = getCardObjectModel().getModelArray().get(Math.min(i+1, modelSize-1));
        float x = firstFrameModel.getX();
        float y = firstFrameModel.getY();
        float nextX = nextFrameModel.getX();
        float nextY = nextFrameModel.getY();
        // The blend uses float arithmetic. With x 100, nextX 200 and videoTime 12, the remainder 2
        // gives 100 + 100 * 2 / 5 = 140.
        float offsetX = x + (nextX - x) * (videoTime % 5) / 5;
        float offsetY = y + (nextY - y) * (videoTime % 5) / 5;

        if(mDecoder != null) {
            // The animation frame is chosen independently of the keyframes: with 8 decoder frames,
            // videoTime 12 shows frame 4.
            int index = videoTime % mDecoder.getFrameCount();
            canvas.drawBitmap(mDecoder.getFrame(index), offsetX, offsetY, paint);
        }
    }

    @Override
    public void end() {
        if(mDecoder != null) {
            mDecoder.recycle();
        }
    }
}
