/*
 * Draws a watermark image, still or GIF, whose position moves between the card object's model
 * entries over video time. start loads the file named by the model from the watermark directory
 * and marks the layer ready only if loading completes. seekTo draws only when the layer is ready,
 * and end recycles the bitmaps and the decoder.
 */
package com.welraria.g2u.core.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.ui.adapter.WatermarkAdapter;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

public class WatermarkCoreModel extends BaseCoreModel {

    /**
     * Set only after loading finishes without an exception; any failure during start leaves it
     * false, so seekTo draws nothing.
     */
    private boolean hasWatermark = false;

    private Bitmap watermarkBitmap;
    /**
     * Reused target for GIF frames, sized to the GIF's own width and height.
     */
    private Bitmap mBufferBitmap;
    private boolean isGIF;
    private int frameNum;
    private GifDecoder gifDecoder;

    public WatermarkCoreModel(CardObjectModel cardObjectModel) {
        super(cardObjectModel);
    }

    @Override
    public void start() {
        CardObjectModel cardObjectModel = getCardObjectModel();
        if (cardObjectModel != null){
            // The path is the watermark directory string joined directly to the image name, with
            // no separator added here.
            String filePath = PathHelper.getWatermarkPath() + cardObjectModel.getImageName();
            File file = new File(filePath);
            if(file.exists()){
                try {
                    isGIF = WatermarkAdapter.isGIF(filePath);
                    if (isGIF) {
                        try {
                            gifDecoder = new GifDecoder(new InputSource.FileSource(filePath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        frameNum = gifDecoder.getNumberOfFrames();
                        mBufferBitmap = Bitmap.createBitmap(gifDecoder.getWidth(), gifDecoder.getHeight(), Bitmap.Config.ARGB_8888);
                    } else {
                        watermarkBitmap = BitmapFactory.decodeFile(filePath);
                    }
                    hasWatermark = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    @Override
    public void seekTo(int materialTime, int videoTime, Canvas canvas, Paint paint) {
        if (hasWatermark) {
            // The index steps every five time units and is clamped to the last entry; time 12 with
            // at least four entries blends entries 2 and 3 at a fraction of 2/5.
            int position = videoTime / 5;
            int modelSize = getCardObjectModel().getModelArray().size();
            position = position >= modelSize ? modelSize - 1 : position;
            CardFrameModel frameModel = getCardObjectModel().getModelArray().get(position % getCardObjectModel().getModelArray().size());
            CardFrameModel nextFrame = getCardObjectModel().getModelArray().get(Math.min(position + 1, modelSize - 1));

            float x = frameModel.getX();
            float y = frameModel.getY();

            float nextX = nextFrame.getX();
            float nextY = nextFrame.getY();

            // Only position is interpolated; the watermark is drawn at its decoded size.
            float interpolatorProgress = (videoTime % 5);

            x = x + (nextX - x) * interpolatorProgress / 5;
            y = y + (nextY - y) * interpolatorProgress / 5;


            if (isGIF) {
                if (gifDecoder != null && mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
                    // GIF frames loop with video time and are decoded into the shared buffer
                    // before each draw.
                    gifDecoder.seekToFrame(videoTime % frameNum, mBufferBitmap);
                    canvas.drawBitmap(mBufferBitmap, x, y, paint);
                }
            } else {
                if (watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
                    canvas.drawBitmap(watermarkBitmap, x, y, paint);
                }
            }
        }
    }

    @Override
    public void end() {
        // The bitmap recycling is guarded, so a repeated end call does not recycle either bitmap
        // twice.
        if (watermarkBitmap != null && !watermarkBitmap.isRecycled()) {
            watermarkBitmap.recycle();
        }
        if (gifDecoder != null) {
            gifDecoder.recycle();
        }
        //gif毁灭时释放
        if (mBufferBitmap != null && !mBufferBitmap.isRecycled()) {
            mBufferBitmap.recycle();
        }
    }
}
