/*
 * Bottom panel for styling the text item selected on a card. It hosts four sub-panels (input,
 * font, color and align) and shows one at a time through selectStyleView. A CardClickMessageEvent,
 * delivered on the main thread, stores the selected model, edit view and AutoTextView in shared
 * fields. It then fills the sub-panels from them and slides the panel in, while other events slide
 * it out or forward data to the input sub-panel. The sub-panels call back through the listener
 * interfaces implemented here, and each callback writes the change onto the current AutoTextView,
 * often posts an AddTextChangeMessageEvent and requests a draft auto-save. The enabled flag
 * doubles as the shown/hidden state for the slide animations; setUp registers on the event bus and
 * onDestroyView unregisters.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.AddTextChangeMessageEvent;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.support.event.ContactEvent;
import com.welraria.g2u.support.event.SelectLocationMessageEvent;
import com.welraria.g2u.support.event.UpdateMediaTextMessageEvent;
import com.welraria.g2u.ui.activity.edit.InputWordActivity;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.welraria.g2u.widgets.editcard.EditAddTextView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the title-icon listener and one callback interface per sub-panel, so every sub-panel
 * reports its changes back to this single instance.
 */
public class TextStyleContainerView extends BaseContainerView implements
        BaseContainerView.OnTextIconNavClickListener,
        TextStyleSubFontContainerView.OnCheckedFontChangeListener,
        TextStyleSubColorContainerView.OnCheckedColorChangeListener,
        TextStyleSubAlignContainerView.OnAddTextAlignClickListener,
        TextStyleSubAlignContainerView.OnSpacingListener,
        TextStyleSubInputContainerView.OnInputListener {

    /**
     * Selector values for selectStyleView. DefaultType and InputType share the value 1, so the
     * default selection shows the input sub-panel; values outside 1 to 4 match no case.
     */
    public interface ITextStyleType {
        int DefaultType = 1;
        int InputType = 1;
        int FontType = 2;
        int ColorType = 3;
        int AlignType = 4;
    }

    /**
     * Host callbacks: onSubTextPanelConfirm runs after the confirm icon is handled, and
     * onSubTextSelect receives the selected model's ID when a different text view is selected.
     */
    public interface OnTextStyleContainerClickListener {
        public void onSubTextPanelConfirm();

        public void onSubTextSelect(int cardId);
    }

    private OnTextStyleContainerClickListener onTextStyleContainerClickListener;

    public void setOnTextStyleContainerClickListener(OnTextStyleContainerClickListener onTextStyleContainerClickListener) {
        this.onTextStyleContainerClickListener = onTextStyleContainerClickListener;
    }

    /**
     * Current selection state, replaced by each card click that asks for the text panel; these
     * fields stay null until the first such event, which is why most handlers check for null
     * first.
     */
    CardObjectModel mCardObjectModel;

    /**
     * Compared by reference in the card-click handler: the sub-panels are reloaded only when a
     * different AutoTextView is selected.
     */
    AutoTextView mAutoTextView;

    /**
     * Edit view around the selected text; it is unselected on confirm, destroyed in onDestroyView,
     * and cast to EditAddTextView to redraw its matrix when the text changes.
     */
    BaseEditView mBaseEditView;

    public TextStyleContainerView(Context context) {
        super(context);
    }

    public TextStyleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextStyleContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextStyleContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onIconAddTextInputClick() {
        // Posts a blur request carrying the current text, or an empty string when no text view has
        // been selected yet.
        EventBus.getDefault().post(new EditAddTextView.BlurMessageEvent(mAutoTextView != null ? mAutoTextView.getAutoText() : ""));
    }

    @Override
    public void onIconInputClick() {
        selectStyleView(ITextStyleType.InputType);
    }

    @Override
    public void onIconFontClick() {
        selectStyleView(ITextStyleType.FontType);
    }

    @Override
    public void onIconColorClick() {
        selectStyleView(ITextStyleType.ColorType);
    }

    @Override
    public void onIconAlignClick() {
        selectStyleView(ITextStyleType.AlignType);
    }

    @Override
    protected boolean isNeedTitleLayout() {
        return true;
    }

    @Override
    protected boolean isNeedConfirm() {
        return true;
    }

    @Override
    protected int initLayoutResource() {
        return R.layout.container_style_text;
    }

    @Override
    protected int iTitleLayout() {
        return ITitleLayoutType.TextStyleLayoutType;
    }

    @Override
    protected void setUp() {
        super.setUp();
        setBackgroundResource(R.drawable.bg_corner_edit);
        // DefaultType equals InputType, so the panel starts on the input sub-panel.
        selectStyleView(ITextStyleType.DefaultType);
        // Registration lets card clicks reach this view; it is undone in onDestroyView.
        App.RegisterEventBus(this);
        // Disabled means hidden here, so the first showViewAnimation runs and a hide before any
        // show returns at once.
        setEnabled(false);
    }

    /**
     * Filled by TextStyleContainerView_ViewBinding with required bindings, so these fields are set
     * from binding until unbind clears them.
     */
    @BindView(R.id.input_style_tsicv)
    TextStyleSubInputContainerView input_style_tsicv;
    @BindView(R.id.font_style_tssfcv)
    TextStyleSubFontContainerView font_style_tssfcv;
    @BindView(R.id.color_style_tssccv)
    TextStyleSubColorContainerView color_style_tssccv;
    @BindView(R.id.align_style_tssacv)
    TextStyleSubAlignContainerView align_style_tssacv;

    /**
     * Connects every sub-panel back to this view and passes the blur listener straight to the
     * input sub-panel; it dereferences all four bound fields, so it has to run after binding.
     */
    public void init(TextStyleSubInputContainerView.OnSendBGBlurClickListener onSendBGBlurClickListener) {
        input_style_tsicv.setOnSendBGBlurClickListener(onSendBGBlurClickListener);
        input_style_tsicv.setOnInputListener(this);
        font_style_tssfcv.init(this);
        align_style_tssacv.init(this);
        color_style_tssccv.setOnCheckedColorChangeListener(this);
        align_style_tssacv.setOnSpacingListener(this);
    }

    @Override
    protected OnTextIconNavClickListener onTitleNavClickListener() {
        return this;
    }

    /**
     * Makes the chosen sub-panel VISIBLE and the other three GONE; an unknown type leaves all four
     * as they were.
     */
    public void selectStyleView(int type) {
        switch (type) {
            case ITextStyleType.InputType:
                input_style_tsicv.setVisibility(VISIBLE);
                font_style_tssfcv.setVisibility(GONE);
                color_style_tssccv.setVisibility(GONE);
                align_style_tssacv.setVisibility(GONE);
                break;
            case ITextStyleType.FontType:
                input_style_tsicv.setVisibility(GONE);
                font_style_tssfcv.setVisibility(VISIBLE);
                color_style_tssccv.setVisibility(GONE);
                align_style_tssacv.setVisibility(GONE);
                break;
            case ITextStyleType.ColorType:
                input_style_tsicv.setVisibility(GONE);
                font_style_tssfcv.setVisibility(GONE);
                color_style_tssccv.setVisibility(VISIBLE);
                align_style_tssacv.setVisibility(GONE);
                break;
            case ITextStyleType.AlignType:
                input_style_tsicv.setVisibility(GONE);
                font_style_tssfcv.setVisibility(GONE);
                color_style_tssccv.setVisibility(GONE);
                align_style_tssacv.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    void confirm_iv_click(ImageView confirm_iv) {
        if (mBaseEditView != null) {
            mBaseEditView.unSelected();
        }
        if (mBaseEditView != null) {
            mBaseEditView.preDeleteAddText(true);
        }
        if (onTextStyleContainerClickListener != null) {
            onTextStyleContainerClickListener.onSubTextPanelConfirm();
        }
    }

    /**
     * Subscribers run on the main thread, so they can touch sub-panel views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InputWordActivity.InputWordMessageEvent inputWordMessageEvent) {
        input_style_tsicv.onMessageEvent(inputWordMessageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLocationMessageEvent selectLocationMessageEvent) {
        input_style_tsicv.setAddressDetail(selectLocationMessageEvent.getName(), selectLocationMessageEvent.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardContainerView.RemoveChildMessageEvent removeChildMessageEvent) {
        // Hides only when the removal event asks for it; hideViewAnimation itself returns at once
        // if the panel is already hidden.
        if (removeChildMessageEvent.isHidePanel()) {
            hideViewAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactEvent contactEvent) {
        // A picked contact is wrapped as an input-word event addressed to the input sub-panel's
        // current to-who ID, so it takes the same path as text entered in InputWordActivity.
        InputWordActivity.InputWordMessageEvent inputWordMessageEvent = new InputWordActivity.InputWordMessageEvent(input_style_tsicv.getToWhoID(), contactEvent.getName(), contactEvent.getPhoneNumber());
        input_style_tsicv.onMessageEvent(inputWordMessageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardClickMessageEvent cardClickMessageEvent) {
        if (cardClickMessageEvent != null && cardClickMessageEvent.getCardClickObject() != null) {
            if (cardClickMessageEvent.getCardClickObject().isShowTextPanel()) {
                mCardObjectModel = cardClickMessageEvent.getCardClickObject().getCardObjectModel();
                mBaseEditView = cardClickMessageEvent.getCardClickObject().getBaseEditView();
                if (mAutoTextView != cardClickMessageEvent.getCardClickObject().getAutoTextView()) {
                    mAutoTextView = cardClickMessageEvent.getCardClickObject().getAutoTextView();
                    // The model-dependent setup is skipped without a model; the style reload below
                    // needs only the AutoTextView.
                    if (mCardObjectModel != null) {
                        // AddTextType is handled as free added text. Other values fill the input
                        // sub-panel from the card string.
                        if (mCardObjectModel.getTextExtend() == BaseEditView.ICardTextType.AddTextType) {
                            setAddTextType(true);
                            iconSelect(IIconType.AddTextDefaultType);
                            align_style_tssacv.isAddText(true);
                        } else {
                            setAddTextType(false);
                            iconSelect(IIconType.InnerTextDefaultType);
                            refreshSubInputView(mCardObjectModel);
                            align_style_tssacv.isAddText(false);
                        }
                        // Runs for both branches, after the branch-specific setup.
                        input_style_tsicv.refreshViewStyle(mCardObjectModel);
                        if (onTextStyleContainerClickListener != null) {
                            onTextStyleContainerClickListener.onSubTextSelect(mCardObjectModel.getID());
                        }
                        // An alpha-lock value of 1 disables the alpha control; any other value
                        // enables it.
                        if (mCardObjectModel.getIsAlphaLock() == 1) {
                            align_style_tssacv.banAlpha();
                        } else {
                            align_style_tssacv.unBanAlpha();
                        }
                    }
                    if (mAutoTextView != null) {
                        // A view with no chosen font entity falls back to the default font name
                        // from its AutoTextInfo; a null name then clears the checked font.
                        if (mAutoTextView.getAddFontEntity() != null) {
                            changeFont(mAutoTextView.getAddFontEntity());
                        } else {
                            changeFontWithFontName(mAutoTextView.getAutoTextInfo().getDefaultFont());
                        }
                        // A null color entity clears the checked color in the color sub-panel.
                        changeColor(mAutoTextView.getAddColorEntity());
                        changeAlign(mAutoTextView.getTargetTextAlignType(), mAutoTextView.getDirectionType(), mAutoTextView.getAlphaProgress(), mAutoTextView.getShadowProgress());
                    }
                }
                // Called for every text-panel click, even a repeat on the same view; it does
                // nothing when the panel is already shown.
                showViewAnimation();
            } else {
                hideViewAnimation();
            }
        }
    }

    private void refreshSubInputView(CardObjectModel cardObjectModel) {
        if (cardObjectModel == null) {
            return;
        }
        // The text types ToWhoType to TopicType each route the card string to one input field.
        // Any other value, including AddTextType, leaves the input sub-panel untouched.
        switch (cardObjectModel.getTextExtend()) {

            case BaseEditView.ICardTextType.ToWhoType:
                input_style_tsicv.setToWho(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.SignatureType:
                input_style_tsicv.setSignature(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.GreetingsType:
                // Greetings also passes the model's greetings value alongside the card string.
                input_style_tsicv.setGreetings(cardObjectModel.getString(), cardObjectModel.getGreetings());
                break;
            case BaseEditView.ICardTextType.TimeYMDType:
                input_style_tsicv.setTimeYMD(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.TimeIntervalType:
                input_style_tsicv.setTimeInterval(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.AddressType:
                input_style_tsicv.setAddress(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.AddressDetailType:
                input_style_tsicv.setAddressDetail(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.WeatherType:
                input_style_tsicv.setTemperature(cardObjectModel.getString());
                break;
            case BaseEditView.ICardTextType.TopicType:
                input_style_tsicv.setTopic(cardObjectModel.getString());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMediaTextMessageEvent updateMediaTextMessageEvent) {
        // With no text view selected the new media text is dropped.
        if (mAutoTextView != null) {
            mAutoTextView.setAutoText(updateMediaTextMessageEvent.getMediaText());
        }
    }

    public void refreshFontView() {
        font_style_tssfcv.refreshFontView();
    }

    /**
     * A null name clears the font selection instead of checking a font.
     */
    public void changeFontWithFontName(String fontName) {
        if (fontName != null) {
            font_style_tssfcv.changeFont(fontName);
        } else {
            font_style_tssfcv.clearCheckedFont();
        }
    }

    /**
     * Same rule for an entity: null clears the checked font.
     */
    public void changeFont(AddFontEntity addFontEntity) {
        if (addFontEntity != null) {
            font_style_tssfcv.changeFont(addFontEntity);
        } else {
            font_style_tssfcv.clearCheckedFont();
        }
    }

    /**
     * Delegates to the four-int overload; null clears the color selection instead.
     */
    public void changeColor(AddColorEntity addColorEntity) {
        if (addColorEntity != null) {
            changeColor(addColorEntity.getColorIndex(), addColorEntity.getColor(), addColorEntity.getColorProgress(), addColorEntity.getLightnessProgress());
        } else {
            color_style_tssccv.clearCheckColor();
        }
    }

    /**
     * A non-negative colorIndex selects by index; a negative one restores the color from the two
     * seek-bar progresses. For example, index 3 calls setSeekColor(3), while index -1 with
     * progress 40 and lightness 60 calls setSeekColor(40, 60).
     */
    public void changeColor(int colorIndex, int color, int colorProgress, int lightnessProgress) {
        if (color_style_tssccv != null) {
            if (colorIndex >= 0) {
                color_style_tssccv.setSeekColor(colorIndex);
            } else {
                color_style_tssccv.setSeekColor(colorProgress, lightnessProgress);
            }
        }
    }

    /**
     * Packs the four values into one AlignModel so the align sub-panel updates all its controls in
     * a single call.
     */
    public void changeAlign(int align, int direction, int alphaProgress, int shadowProgress) {
        if (align_style_tssacv != null) {
            AlignModel alignModel = new AlignModel(align, direction, alphaProgress, shadowProgress);
            align_style_tssacv.setTextAlignAll(alignModel);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyAll() {

    }

    @Override
    public void onDestroyView() {
        input_style_tsicv.onDestroyView();
        font_style_tssfcv.onDestroyView();
        color_style_tssccv.onDestroyView();
        align_style_tssacv.onDestroyView();
        if (mBaseEditView != null) {
            mBaseEditView.onDestroy();
        }
        App.UnregisterEventBus(this);
    }

    /**
     * Applies one visibility to the reset controls of the font, color and align sub-panels; the
     * input sub-panel is not touched.
     */
    public void setDefaultView(int visibility) {
        if (font_style_tssfcv != null) {
            font_style_tssfcv.setResetDefaultVisibility(visibility);
        }
        if (color_style_tssccv != null) {
            color_style_tssccv.setResetDefaultVisibility(visibility);
        }
        if (align_style_tssacv != null) {
            align_style_tssacv.setResetDefaultVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddTextChangeMessageEvent addTextChangeMessageEvent) {
        if (mBaseEditView != null && mBaseEditView instanceof EditAddTextView) {
            ((EditAddTextView) mBaseEditView).displayMatrix();
        }
    }

    @Override
    public void onCheckedFontChange(AddFontEntity addFontEntity) {
        if (mAutoTextView != null) {
            mAutoTextView.setTextTypeface(addFontEntity);
        }
        EventBus.getDefault().post(new AddTextChangeMessageEvent());
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onResetFont() {
        if (mAutoTextView != null) {
            mAutoTextView.resetFont();
            changeFontWithFontName(mAutoTextView.getAutoTextInfo().getDefaultFont());
        }
        EventBus.getDefault().post(new AddTextChangeMessageEvent());
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onResetTextAlign() {
        if (mAutoTextView != null) {
            mAutoTextView.resetAlign();
            // After resetAlign the panel shows the horizontal direction rather than the view's
            // current direction.
            changeAlign(mAutoTextView.getTargetTextAlignType(), AlignModel.ITextDirectionType.HorizontalType, mAutoTextView.getAlphaProgress(), mAutoTextView.getShadowProgress());
        }
        EventBus.getDefault().post(new AddTextChangeMessageEvent());
        FaceEditHelper.autoSaveDraft();
    }

    /**
     * Maps Gravity to alignType: LEFT→LeftType, CENTER→MiddelType, RIGHT→RightType. Any other
     * value falls back to LeftType.
     */
    @SuppressLint("RtlHardcoded")
    @Override
    public void onAddTextAlign(int align) {
        if (mAutoTextView != null) {
            int alignType;
            switch (align) {
                case Gravity.LEFT:
                    alignType = AlignModel.ITextAlignType.LeftType;
                    break;
                case Gravity.RIGHT:
                    alignType = AlignModel.ITextAlignType.RightType;
                    break;
                case Gravity.CENTER:
                    alignType = AlignModel.ITextAlignType.MiddelType;
                    break;
                default:
                    alignType = AlignModel.ITextAlignType.LeftType;
                    break;
            }
            // Unlike most style changes here, no AddTextChangeMessageEvent is posted after an
            // alignment change.
            mAutoTextView.setTargetTextAlignType(alignType);
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onAddTextDirection(int directionType) {
        if (isAddTextType && mAutoTextView != null) {
            mAutoTextView.setDirectionType(directionType);
            EventBus.getDefault().post(new AddTextChangeMessageEvent());
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onAddColorAlphaStartTrackingTouch(int alphaProgress) {
    }

    @Override
    public void onAddColorAlphaProgress(int alphaProgress) {
        if (mAutoTextView != null) {
            mAutoTextView.setTextAlpha(alphaProgress);
        }
    }

    @Override
    public void onAddColorAlphaStopTrackingTouch(int alphaProgress) {
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onAddColorShadowStartTrackingTouch(int shadowProgress) {

    }

    @Override
    public void onAddColorShadowProgress(int shadowProgress) {
        if (mAutoTextView != null) {
            mAutoTextView.setTextShadow(shadowProgress);
        }
    }

    @Override
    public void onAddColorShadowStopTrackingTouch(int shadowProgress) {
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onCheckedColorChange(AddColorEntity addColorEntity) {
        if (mAutoTextView != null) {
            mAutoTextView.setAutoTextColor(addColorEntity);
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onCheckedColorDone() {
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void onResetColor() {
        if (mAutoTextView != null) {
            changeColor(null);
            mAutoTextView.resetColor();
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onWordSpacing(boolean increase) {
        if (mAutoTextView != null) {
            mAutoTextView.setWordSpacingPercent(increase ?
                    mAutoTextView.getWordSpacingPercent() + AutoTextInfo.WordSpacingPercentDelta :
                    mAutoTextView.getWordSpacingPercent() - AutoTextInfo.WordSpacingPercentDelta);
            EventBus.getDefault().post(new AddTextChangeMessageEvent());
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Override
    public void onLineSpacing(boolean increase) {
        if (mAutoTextView != null) {
            mAutoTextView.setLineSpacingPercent(increase ?
                    mAutoTextView.getLineSpacingPercent() + AutoTextInfo.LineSpacingPercentDelta :
                    mAutoTextView.getLineSpacingPercent() - AutoTextInfo.LineSpacingPercentDelta);
            EventBus.getDefault().post(new AddTextChangeMessageEvent());
            FaceEditHelper.autoSaveDraft();
        }
    }

    public void setAlignOrientationEnabled(boolean enabled) {
        // Forwarded unchanged to the align sub-panel.
        align_style_tssacv.setAlignOrientationEnabled(enabled);
    }

    public void setTextSpacingVisibility(int visibility) {
        align_style_tssacv.setTextSpacingVisibility(visibility);
    }

    public void showViewAnimation() {
        // Already shown means enabled, so a second show returns at once. The panel slides up to
        // its place from 206 dp below, scaled by the app base scale, over 200 ms. It becomes
        // VISIBLE when the animation starts so it is seen while moving.
        if (isEnabled()) {
            return;
        }
        setEnabled(true);
        // The Y offset is cast to int, so any fractional pixels are dropped; for example, 412.8
        // becomes 412.
        TranslateAnimation animation = new TranslateAnimation(0, 0,
                (int) (DensityUtil.dip2px(206.0F) * App.getBaseScale()),
                0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                TextStyleContainerView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void hideViewAnimation() {
        // Mirrors showViewAnimation: disabled marks the panel hidden, it slides down by the same
        // offset, and it goes GONE only when the animation ends, so the slide stays visible.
        if (!isEnabled()) {
            return;
        }
        setEnabled(false);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                (int) (DensityUtil.dip2px(206.0F) * App.getBaseScale())
        );
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TextStyleContainerView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    @Override
    public void onInput(int inputType, String text, String phone) {
        switch (inputType) {
            // The text types ToWhoType to TopicType store both the text and the phone number on the
            // card model.
            case BaseEditView.ICardTextType.ToWhoType:
            case BaseEditView.ICardTextType.SignatureType:
            case BaseEditView.ICardTextType.GreetingsType:
            case BaseEditView.ICardTextType.TimeYMDType:
            case BaseEditView.ICardTextType.TimeIntervalType:
            case BaseEditView.ICardTextType.AddressType:
            case BaseEditView.ICardTextType.AddressDetailType:
            case BaseEditView.ICardTextType.WeatherType:
            case BaseEditView.ICardTextType.TopicType:
                mAutoTextView.setAutoText(text);
                mAutoTextView.invalidate();

                // Writes to the edit view's own model rather than mCardObjectModel.
                mBaseEditView.getCardObjectModel().setString(text);
                mBaseEditView.getCardObjectModel().setPhoneNumber(phone);

                FaceEditHelper.autoSaveDraft();
                break;
            case BaseEditView.ICardTextType.AddTextType:
                // Empty added text is replaced by the double-click-edit label string.
                if (TextUtil.isNull(text)) {
                    text = ResourcesHelper.getString(R.string.label_double_click_edit);
                }
                mAutoTextView.setAutoText(true, text);
                mAutoTextView.invalidate();

                // Both the edit view's model and the cached mCardObjectModel receive the text.
                mBaseEditView.getCardObjectModel().setString(text);

                mCardObjectModel.setString(text);

                EventBus.getDefault().post(new AddTextChangeMessageEvent());
                // Text equal to the placeholder label is not auto-saved, so an added text left
                // empty is not written to the draft by this path.
                if (!Objects.equals(text, ResourcesHelper.getString(R.string.label_double_click_edit))) {
                    FaceEditHelper.autoSaveDraft();
                }
                break;
        }
    }

}
