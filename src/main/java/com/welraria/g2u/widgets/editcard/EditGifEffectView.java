/*
 * Shows a GIF or WebP overlay on a card and drives GIF frames from the card timeline.
 * initModelView loads the file named by the card model into a GifDrawable or FrameSequenceDrawable
 * and shows it in gif_giv. frameAtIndex, reached through seekToView and prepare, interpolates
 * position, size, alpha and rotation between key frames and seeks the GIF to the matching frame.
 * onDestroy releases the drawable, and selecting the view posts an event that hides the text
 * panel.
 */
package com.welraria.g2u.widgets.editcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.rastermill.FrameSequenceDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.card.Extension;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.utils.FilenameUtils;
import com.welraria.g2u.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EditGifEffectView extends BaseEditView {
    public static final String TAG = "EditGifEffectView";

    @BindView(R.id.gif_giv)
    GifImageView gif_giv;

    @Override
    public int getLayoutID() {
        return R.layout.card_component_gif_effect;
    }

    /**
     * The drawable currently shown; it is replaced only after a new one decodes, and recycled on
     * replacement or destroy when it is a GifDrawable.
     */
    Drawable mDrawable;

    public EditGifEffectView(Context context) {
        super(context);
    }

    public EditGifEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditGifEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditGifEffectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initModelView() {
        try {
            // A missing file returns before anything changes, so a previously loaded drawable
            // stays shown.
            File file = new File(getCardObjectModel().getDirectoryPath() + "/" + getCardObjectModel().getImageName());
            if (!file.exists()) return;
            // The view is cleared before decoding; if decoding throws, the catch below leaves it
            // empty while mDrawable still holds the old drawable.
            gif_giv.setImageDrawable(null);
            Extension extension = Extension.from(FilenameUtils.getExtension(file.getAbsolutePath()));
            // The old drawable is recycled only after the new one decodes; any other extension
            // keeps the previous mDrawable, which is shown again below.
            if (extension == Extension.gif) {
                GifDrawable newGifDrawable = new GifDrawable(file);
                recycleDrawable();
                mDrawable = newGifDrawable;
            } else if (extension == Extension.webp) {
                FrameSequenceDrawable webpDrawable = new FrameSequenceDrawable(new FileInputStream(file));
                recycleDrawable();
                mDrawable = webpDrawable;
            }
            // A GIF is stopped and put on frame 0 so that only frameAtIndex changes its frame.
            if (mDrawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) mDrawable;
                gifDrawable.stop();
                gifDrawable.seekToFrame(0);
            } else if (mDrawable instanceof FrameSequenceDrawable) {
                FrameSequenceDrawable frameSequenceDrawable = (FrameSequenceDrawable) mDrawable;

            }
            gif_giv.setImageDrawable(mDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void play() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Releases GIF memory and drops the reference; a second call finds null and does nothing.
        recycleDrawable();
        mDrawable = null;
    }

    /**
     * recycle is called only for a GifDrawable; a FrameSequenceDrawable or null is left as it is.
     */
    private void recycleDrawable() {
        if (mDrawable instanceof GifDrawable) {
            ((GifDrawable) mDrawable).recycle();
        }
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    protected void seekToView(int timeMs, int frameIndex, int timestampIndex) {
        // The time in milliseconds is not used; placement depends only on the frame and key-frame
        // indices.
        frameAtIndex(frameIndex, timestampIndex);
    }

    @Override
    protected void frameAtIndex(int currentFrameIndex, int timestampIndex) {
        LogUtil.d(TAG, "curFrameIndex:" + currentFrameIndex + ", timestampIndex:" + timestampIndex);
        // The current key frame wraps by modulo while the next is clamped, so timestampIndex 5
        // with 3 key frames uses key frame 2 for both; an empty model array throws on the modulo.
        CardObjectModel cardObjectModel = getCardObjectModel();
        // The frame after the last key frame is the last one itself, so it is held.
        CardFrameModel curCardFrameModel = cardObjectModel.getModelArray().get(timestampIndex % cardObjectModel.getModelArray().size());
        CardFrameModel nextCardFrameModel = cardObjectModel.getModelArray().get(Math.min(timestampIndex + 1, cardObjectModel.getModelArray().size() - 1));

        final float curWidth = curCardFrameModel.getWidth();
        final float curHeight = curCardFrameModel.getHeight();
        final float curX = curCardFrameModel.getX();
        final float curY = curCardFrameModel.getY();
        final float curAlpha = curCardFrameModel.getAlpha();
        final float curAngle = curCardFrameModel.getAngle();

        final float nextWidth = nextCardFrameModel.getWidth();
        final float nextHeight = nextCardFrameModel.getHeight();
        final float nextX = nextCardFrameModel.getX();
        final float nextY = nextCardFrameModel.getY();
        final float nextAlpha = nextCardFrameModel.getAlpha();
        final float nextAngle = nextCardFrameModel.getAngle();

        float reviseAlpha = 0.0f;
        float reviseAngle = 0.0f;
        float reviseWidth = 0.0f;
        float reviseHeight = 0.0f;
        float reviseX = 0.0f;
        float reviseY = 0.0f;

        // interpolate between the current and next key frame, 5 frames per key frame
        reviseAlpha = curAlpha + (nextAlpha - curAlpha) * (currentFrameIndex % 5) / 5.0f;
        // As on the alpha line above, frame 7 gives the fraction (7 % 5) / 5 = 0.4, so alpha going
        // from 0.2 to 0.8 becomes 0.2 + 0.6 * 0.4 = 0.44; frames 0, 5, 10 land exactly on the
        // current key frame.
        reviseAngle = curAngle + (nextAngle - curAngle) * (currentFrameIndex % 5) / 5.0f;
        reviseWidth = curWidth + (nextWidth - curWidth) * (currentFrameIndex % 5) / 5.0f;
        reviseHeight = curHeight + (nextHeight - curHeight) * (currentFrameIndex % 5) / 5.0f;
        reviseX = curX + (nextX - curX) * (currentFrameIndex % 5) / 5.0f;
        reviseY = curY + (nextY - curY) * (currentFrameIndex % 5) / 5.0f;

        // Interpolated values are in material units; each is scaled and rounded up to whole
        // pixels.
        int width = (int) Math.ceil(reviseWidth * getMetarialScale());
        int height = (int) Math.ceil(reviseHeight * getMetarialScale());
        int x = (int) Math.ceil(reviseX * getMetarialScale());
        int y = (int) Math.ceil(reviseY * getMetarialScale());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gif_giv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        int leftMargin = x;
        int topMargin = y;
        // The right and bottom margins fill the rest of the parent, e.g. parent width 1000, width
        // 300 and x 100 give a right margin of 600; they go negative when the box extends past the
        // parent.
        int rightMargin = getParentViewWidth() - width - x;
        int bottomMargin = getParentViewHeight() - height - y;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        gif_giv.setLayoutParams(layoutParams);

        if (mDrawable != null) {
            if (mDrawable instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) mDrawable;
                // The GIF frame wraps by its own frame count, e.g. frame 30 of a 12-frame GIF
                // shows frame 6; a WebP drawable is not seeked here.
                gifDrawable.seekToFrame(currentFrameIndex % gifDrawable.getNumberOfFrames());
                gifDrawable.invalidateSelf();
            }
        }
        gif_giv.setAlpha(reviseAlpha);
        gif_giv.setRotation(reviseAngle);
    }

    @Override
    public void seekToDraw(int currentFrameIndex, Canvas canvas) {

    }

    @Override
    public void selected() {
        super.selected();
        // Selecting this view posts a CardClickMessageEvent with showTextPanel false, asking for
        // the text panel to be hidden.
        hideTextPanel();
    }

    private void hideTextPanel() {
        CardClickMessageEvent.CardClickObject cardClickObject = new CardClickMessageEvent.CardClickObject();
        cardClickObject.setShowTextPanel(false);
        EventBus.getDefault().post(new CardClickMessageEvent(cardClickObject));
    }

    @Override
    public void prepare() {
        // Places the view for frame 0 of the first key frame.
        frameAtIndex(0, 0);
    }
}
