/*
 * Shows one card sticker image inside a gesture-editable view. initModelView finds the image file
 * from the card object model. It loads a GIF as a paused GifDrawable and any other file as a
 * BitmapDrawable, then keeps it in mStickerDrawable. frameAtIndex steps GIF playback frame by
 * frame from the shared timeline, and getFinalCardObjectModel snapshots the model with the current
 * scale, translation and rotation. Selecting this view posts an event that hides the text panel.
 */
package com.welraria.g2u.widgets.editcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.card.Extension;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.utils.FilenameUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EditStickerView extends BaseEditGestureView {
    @BindView(R.id.sticker_giv)
    GifImageView sticker_giv;

    public static final String TAG = "EditStickerView";
    /**
     * Null until initModelView loads an image, and it stays null if loading threw; frameAtIndex
     * checks for that.
     */
    Drawable mStickerDrawable;
    public Drawable getDrawable(){
        return mStickerDrawable;
    }

    public EditStickerView(Context context) {
        super(context);
    }

    public EditStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditStickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initModelView() {
        super.initModelView();
        CardObjectModel cardObjectModel = getCardObjectModel();
        try {
            String imgFilePath = getCardObjectModel().getDirectoryPath() + "/" + getCardObjectModel().getImageName();
            File imgFile = new File(imgFilePath);
            // fall back to the bare image name when the file is not inside the model directory
            if (!imgFile.exists()) {
                imgFilePath = cardObjectModel.getImageName();
            }
            String extension = FilenameUtils.getExtension(imgFilePath);
            // The match ignores case, so an extension equal to the enum name in any case
            // takes the GIF path. Everything else is decoded as a bitmap.
            if (Extension.gif.name().equalsIgnoreCase(extension)) {
                GifDrawable gifDrawable = new GifDrawable(imgFilePath);
                // Stopped at frame 0 so the GIF does not play on its own; its frames advance only
                // through frameAtIndex.
                gifDrawable.stop();
                gifDrawable.seekToFrame(0);
                // getDuration is in milliseconds and the integer division cuts it to whole
                // seconds, so a 2500 ms GIF stores 2.
                getCardObjectModel().setMetarialDuration(gifDrawable.getDuration()/1000);
                mStickerDrawable = gifDrawable;
                sticker_giv.setImageDrawable(mStickerDrawable);
            } else {
                Bitmap imgBitmap = BitmapFactory.decodeFile(imgFilePath);
                mStickerDrawable = new BitmapDrawable(getContext().getResources(), imgBitmap);
                sticker_giv.setImageDrawable(mStickerDrawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void frameAtIndex(int curFrameIndex, int timestampIndex) {
        if(mStickerDrawable!=null && mStickerDrawable instanceof GifDrawable){
            GifDrawable gifDrawable = (GifDrawable)mStickerDrawable;
            // The timeline frame wraps onto the GIF's own frames, so the GIF loops. With 12 GIF
            // frames, index 30 shows frame 6.
            gifDrawable.seekToFrame(curFrameIndex % gifDrawable.getNumberOfFrames());
            mStickerDrawable.invalidateSelf();
        }
    }

    @Override
    public CardObjectModel getFinalCardObjectModel() {
        // Builds a copy instead of changing the live model, then writes the current gesture
        // transform over the copied values.
        CardObjectModel cardObjectModel = new CardObjectModel();
        cardObjectModel.copyCardObjectModel(getCardObjectModel());
        cardObjectModel.setScale(getScale());
        cardObjectModel.setTranslateDx(getTranslateDx());
        cardObjectModel.setTranslateDy(getTranslateDy());
        cardObjectModel.setRotate(getRotate());
        return cardObjectModel;
    }

    @Override
    public View getStickerView() {
        return sticker_giv;
    }

    @Override
    public int getLayoutID() {
        return R.layout.card_component_sticker;
    }

    @Override
    public void selected() {
        super.selected();
        // Selecting a sticker closes the text editing panel that text views open through the same
        // event type.
        hideTextPanel();
    }

    private void hideTextPanel(){
        CardClickMessageEvent.CardClickObject cardClickObject = new CardClickMessageEvent.CardClickObject();
        cardClickObject.setShowTextPanel(false);
        EventBus.getDefault().post(new CardClickMessageEvent(cardClickObject));
    }
}
