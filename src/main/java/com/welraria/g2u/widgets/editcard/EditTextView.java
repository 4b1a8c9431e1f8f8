/*
 * Shows an animated text box on a card and lets the user edit its text. frameAtIndex does most of
 * the work. For each rendered frame it blends position, size, alpha and angle between the current
 * and next key frames and lays out text_rl with margins in parent pixels. On first use it also
 * attaches an AutoTextInfo to text_atv, either the model's saved one or one built from model
 * settings. Taps and selection post a CardClickMessageEvent so a text panel can edit this view.
 * Drag and scale are ignored while the gesture lock is on, and onRotate does nothing.
 */
package com.welraria.g2u.widgets.editcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.welraria.g2u.widgets.editors.CardGestureView;

import org.greenrobot.eventbus.EventBus;

public class EditTextView extends BaseEditGestureView {
    public static final String TAG = "EditTextView";

    @BindView(R.id.text_rl)
    RelativeLayout text_rl;

    @BindView(R.id.anim_view)
    View anim_view;

    @BindView(R.id.text_atv)
    AutoTextView text_atv;

    public EditTextView(Context context) {
        super(context);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initModelView() {
        super.initModelView();
    }

    @Override
    public CardObjectModel getFinalCardObjectModel() {
        // Snapshot for the text panel. The model copy gets the current scale and translation, plus
        // a new AutoTextInfo constructed from the one on text_atv.
        CardObjectModel cardObjectModel = new CardObjectModel();
        cardObjectModel.copyCardObjectModel(getCardObjectModel());
        cardObjectModel.setScale(getScale());
        cardObjectModel.setTranslateDx(getTranslateDx());
        cardObjectModel.setTranslateDy(getTranslateDy());
        cardObjectModel.setAutoTextInfo(new AutoTextInfo(text_atv.getAutoTextInfo()));
        return cardObjectModel;
    }

    @Override
    protected void seekToView(int timeMs, int curFrameIndex, int timestampIndex) {
        // timeMs is ignored. Seeking renders the requested frame directly.
        frameAtIndex(curFrameIndex, timestampIndex);
    }

    @Override
    protected void frameAtIndex(int curFrameIndex, int timestampIndex) {
        LogUtil.d(TAG, "curFrameIndex:" + curFrameIndex + ", timestampIndex:" + timestampIndex);

        CardObjectModel cardObjectModel = getCardObjectModel();

        // The last key frame is held: its next one is itself. An empty model array throws
        // ArithmeticException from the modulo.
        CardFrameModel ownFrameModel = cardObjectModel.getModelArray().get(timestampIndex%cardObjectModel.getModelArray().size());
        CardFrameModel nextFrameModel = cardObjectModel.getModelArray().get(Math.min(timestampIndex+1, cardObjectModel.getModelArray().size()-1));

        float viewWidth, nextViewWidth;
        float viewHeight, nextViewHeight;

        float ownAlpha, nextAlpha;
        float ownAngle, nextAngle;
        float frameX, nextFrameX;
        float frameY, nextFrameY;

        viewWidth = ownFrameModel.getWidth();
        viewHeight = ownFrameModel.getHeight();
        frameX = ownFrameModel.getX();
        frameY = ownFrameModel.getY();
        ownAlpha = ownFrameModel.getAlpha();
        ownAngle = ownFrameModel.getAngle();

        nextViewWidth = nextFrameModel.getWidth();
        nextViewHeight = nextFrameModel.getHeight();
        nextFrameX = nextFrameModel.getX();
        nextFrameY = nextFrameModel.getY();
        nextAlpha = nextFrameModel.getAlpha();
        nextAngle = nextFrameModel.getAngle();

        // each key frame spans 5 rendered frames; interpolate between this key frame and the next
        float frameOffset = curFrameIndex % 5;
        // Worked example: curFrameIndex 7 gives offset 2, so an alpha going from 0.2 to 0.8
        // becomes 0.2 + 0.6 * 2 / 5 = 0.44. Offsets only run from 0 to 4, so the next key frame's
        // values are reached only when that key frame becomes the current one.
        float finalAlpha = ownAlpha + (nextAlpha - ownAlpha) * frameOffset / 5.0f;
        float finalAngle = ownAngle + (nextAngle - ownAngle) * frameOffset / 5.0f;
        // Sizes and positions are model units multiplied by getMetarialScale and rounded up. A
        // width going from 100 to 200 at offset 2 with scale 1.5 gives ceil(140 * 1.5) = 210.
        int finalWidth = (int) Math.ceil((viewWidth + (nextViewWidth - viewWidth) * frameOffset / 5.0f) * getMetarialScale());
        int finalHeight = (int) Math.ceil((viewHeight + (nextViewHeight - viewHeight) * frameOffset / 5.0f) * getMetarialScale());

        int left = (int) Math.ceil((frameX + (nextFrameX - frameX) * frameOffset / 5.0f) * getMetarialScale());
        // Right and bottom margins take the parent space left over after the box. For example,
        // parent 1080, width 210 and left 300 give a right margin of 570.
        int right = getParentViewWidth() - finalWidth - left;
        int top = (int) Math.ceil((frameY + (nextFrameY - frameY) * frameOffset / 5.0f) * getMetarialScale());
        int bottom = getParentViewHeight() - finalHeight - top;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) text_rl.getLayoutParams();
        lp.width = finalWidth;
        lp.height = finalHeight;

        lp.setMargins(left, top, right, bottom);
        text_rl.setLayoutParams(lp);

        // Text info is attached only once. After text_atv has one, later frames change just
        // layout, alpha and rotation. In preview only the model's saved AutoTextInfo is used,
        // sized to this frame's box.
        if(isPreview()) {
            if (text_atv.getAutoTextInfo() == null) {
                if (cardObjectModel.getAutoTextInfo() != null) {
                    AutoTextInfo autoTextInfo = cardObjectModel.getAutoTextInfo();
                    autoTextInfo.setAutoToMaxSize(true);
                    autoTextInfo.refreshPaint(finalWidth, finalHeight);
                    text_atv.setAutoTextInfo(autoTextInfo);
                    text_atv.setAutoText(autoTextInfo.getText());
                }
            }
        }else {
            if (text_atv.getAutoTextInfo() == null) {
                if (cardObjectModel.getAutoTextInfo() != null) {
                    AutoTextInfo autoTextInfo = cardObjectModel.getAutoTextInfo();
                    autoTextInfo.setAutoToMaxSize(true);
                    autoTextInfo.refreshPaint(finalWidth, finalHeight);
                    text_atv.setAutoTextInfo(autoTextInfo);
                    text_atv.setAutoText(autoTextInfo.getText());
                }
            }
            // In edit mode, when the model has no saved text info, a new one is built from the
            // model's font, alignment, spacing, line limits, string and direction, using the
            // current key frame's colour.
            if (text_atv.getAutoTextInfo() == null) {
                AutoTextInfo autoTextInfo = new AutoTextInfo();
                autoTextInfo.setLayoutWidth(finalWidth);
                autoTextInfo.setLayoutHeight(finalHeight);

                autoTextInfo.setDefaultColor(ownFrameModel.getColor());
                // A font is set only when the model has one with a valid file name; otherwise no
                // font call is made.
                if(getCardObjectModel().getFont()!=null && TextUtil.isValidate(getCardObjectModel().getFont().getFileName()))
                    autoTextInfo.setDefaultFont(getCardObjectModel().getFont().getFileName(), getCardObjectModel().getFont().getFontName());
                autoTextInfo.setTextAlignType(getCardObjectModel().getTextAlignment());
                autoTextInfo.setDefaultWordSpacingPercent(getCardObjectModel().getWordSpacing());
                autoTextInfo.setDefaultLineSpacingPercent(getCardObjectModel().getLineSpacing());
                autoTextInfo.setAutoToMaxSize(true);
                autoTextInfo.setMaxLineNum(getCardObjectModel().getMaxLines());
                autoTextInfo.setDefaultLineNum(getCardObjectModel().getMinLines());

                autoTextInfo.setText(getCardObjectModel().getString());
                autoTextInfo.setDirectionType(getCardObjectModel().getDirectionType());
                text_atv.setAutoTextInfo(autoTextInfo);
                text_atv.setAutoText(autoTextInfo.getText());
            }
        }

        // Applied on every call, including calls that skipped the text setup above.
        text_rl.setAlpha(finalAlpha);
        text_rl.setRotation(finalAngle);
    }

    @Override
    public View getStickerView() {
        return text_rl;
    }

    @Override
    public int getLayoutID() {
        return R.layout.card_component_text;
    }

    /**
     * Does nothing, so rotation gestures are not passed to the base class.
     */
    @Override
    public void onRotate(float angle) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A single or double tap opens the text panel before the base gesture handling runs.
        showTextPanel();
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        showTextPanel();
        return super.onDoubleTap(e);
    }

    @Override
    public void onDrag(float dragDx, float dragDy) {
        // While the gesture lock is on, drags are dropped and the box stays where it is; onScale
        // below follows the same rule.
        if(!isGestureLock())
            super.onDrag(dragDx, dragDy);
    }

    @Override
    public void onScale(float scale, float focusX, float focusY) {
        if(!isGestureLock())
            super.onScale(scale, focusX, focusY);
    }

    @Override
    protected void refreshModel(int viewWidth, int viewHeight, float translateDx, float translateDy, float angle) {
        // After the base class updates the model for a new size, the text paint is fitted again to
        // that size so the text follows the resized box.
        super.refreshModel(viewWidth, viewHeight, translateDx, translateDy, angle);
        AutoTextInfo autoTextInfo = text_atv.getAutoTextInfo();
        if(autoTextInfo!=null){
            autoTextInfo.refreshPaint(viewWidth, viewHeight);
            text_atv.setAutoTextInfo(autoTextInfo);
            text_atv.setAutoText(false, autoTextInfo.getText());
        }
    }

    @Override
    public void anim() {
        super.anim();
        // Pulses anim_view's alpha between 0 and 0.4 three times over 2400 ms.
        ObjectAnimator alphaOj = ObjectAnimator.ofFloat(anim_view, "alpha", 0.0f, 0.4f, 0.0f, 0.4f, 0.0f, 0.4f, 0.0f).setDuration(2400);
        alphaOj.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is unselected as soon as the pulse starts.
                unSelected();
            }
        });
        alphaOj.start();
    }

    public void showTextPanel(){
        // The event carries the AutoTextView, this view and a fresh model snapshot, so the panel
        // can edit the text directly and read the current transform.
        CardClickMessageEvent.CardClickObject cardClickObject = new CardClickMessageEvent.CardClickObject();
        cardClickObject.setAutoTextView(text_atv);
        cardClickObject.setShowTextPanel(true);
        cardClickObject.setBaseEditView(this);
        cardClickObject.setCardObjectModel(getFinalCardObjectModel());
        EventBus.getDefault().post(new CardClickMessageEvent(cardClickObject));
    }

    @Override
    public void selected() {
        // Edit highlighting on text_atv turns on even when the gesture lock blocks the base
        // selection, and the panel is shown in both cases.
        text_atv.setSelectEdit(true);
        if(!isGestureLock())
            super.selected();
        showTextPanel();
    }

    @Override
    public void unSelected() {
        text_atv.setSelectEdit(false);
        if(!isGestureLock())
            super.unSelected();
    }

    @Override
    public void onTouchStart() {
        super.onTouchStart();
        // A new touch clears both the base selection and the text edit highlight.
        unSelected();
    }

    @Override
    public int getSelectType() {
        return CardGestureView.IGestureType.TextSelectType;
    }

    /**
     * Always true, whether or not any text has been entered.
     */
    @Override
    public boolean isDone() {
        return true;
    }
}
