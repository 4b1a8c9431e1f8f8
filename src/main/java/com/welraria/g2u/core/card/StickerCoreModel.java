/*
 * Draws a looping animated GIF sticker in a fixed box. start opens a GifDecoder for the directory
 * path plus image name, or for the bare name when that file is missing. It also allocates one
 * ARGB_8888 buffer at the GIF's size and copies the first keyframe's position, size and angle as
 * ints. seekTo decodes the frame for a step into that reused buffer and draws it scaled, moved and
 * rotated into the box; end recycles the decoder and buffer.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

public class StickerCoreModel extends BaseCoreModel {

    private GifDecoder gifDecoder;
    private int frameNum;

    private Bitmap mBufferBitmap;

    CardFrameModel mCardFrameModel;
    int mX, mY;
    int mWidth, mHeight;
    float mRotate;


    public StickerCoreModel(CardObjectModel cardObjectModel) {
        super(cardObjectModel);
    }

    @Override
    public void start() {

        File file = new File(getCardObjectModel().getDirectoryPath() + "/" + getCardObjectModel().getImageName());

        try {
            if(file.exists()){
                gifDecoder = new GifDecoder(new InputSource.FileSource(file.getAbsolutePath()));
            }else {
                gifDecoder = new GifDecoder(new InputSource.FileSource(getCardObjectModel().getImageName()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(gifDecoder != null){

            frameNum = gifDecoder.getNumberOfFrames();

            mBufferBitmap = Bitmap.createBitmap(gifDecoder.getWidth(), gifDecoder.getHeight(), Bitmap.Config.ARGB_8888);
        }

        // Only the first keyframe is read, so the sticker does not move between keyframes.
        mCardFrameModel = getCardObjectModel().getModelArray().get(0);

        if(mCardFrameModel != null){

            mX = (int) mCardFrameModel.getX();
            mY = (int) mCardFrameModel.getY();
            mWidth = (int) mCardFrameModel.getWidth();
            mHeight = (int) mCardFrameModel.getHeight();
            mRotate = mCardFrameModel.getAngle();
        }
    }

    @Override
    public void seekTo(int position, int videoTime, Canvas canvas, Paint paint) {

        if(gifDecoder != null && mBufferBitmap != null && !mBufferBitmap.isRecycled()){

            // Frames loop by step: with 10 frames, videoTime 23 shows frame 3. The buffer is
            // overwritten in place on each call.
            gifDecoder.seekToFrame(videoTime % frameNum, mBufferBitmap);

            // draw
            Matrix matrix = new Matrix();

            float sx = mWidth * 1.0f / mBufferBitmap.getWidth();
            float sy = mHeight * 1.0f / mBufferBitmap.getHeight();

            // Scale to the box, move to its corner, then rotate about its center, whose
            // coordinates use integer halves.
            matrix.setScale(sx, sy);
            matrix.postTranslate(mX, mY);
            matrix.postRotate(mRotate, mX + mWidth / 2, mY + mHeight / 2);

            canvas.drawBitmap(mBufferBitmap, matrix, paint);
        }

    }

    @Override
    public void end() {
        if(gifDecoder != null)gifDecoder.recycle();
        if(mBufferBitmap != null && !mBufferBitmap.isRecycled()) mBufferBitmap.recycle();
    }
}
