/*
 * Base RelativeLayout for editor panels; every constructor calls setUp, which inflates the layout
 * named by the subclass, binds views with ButterKnife, and sets up the title bar and confirm
 * button according to the subclass hooks. The title bar shows nothing extra, four text-style
 * icons, or a voice-source toggle. Icon taps go through iconSelect, which swaps each icon's image
 * between two resource arrays and forwards the tap to an OnTextIconNavClickListener. Voice toggle
 * taps flip mVoiceType between media audio and recording, call the voice listener, and autosave
 * the draft.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;

public abstract class BaseContainerView extends RelativeLayout implements IViewLifecycle {

    /**
     * Highlighted icon images, indexed by IIconType (0 input, 1 font, 2 color, 3 align), in the
     * same order as the ids bound into icon_ivs; filled in setUp, with slot 0 rewritten by
     * setAddTextType.
     */
    protected int[] iconSelectResID = new int[4];


    /**
     * Normal-state counterparts of iconSelectResID, using the same indices.
     */
    private int[] iconUnselectResID = new int[4];

    /**
     * The confirm tap is bound here but does nothing in this class.
     */
    @OnClick(R.id.confirm_iv)
    void confirm_iv_click(ImageView imageView){

    }

    /**
     * Maps the tapped icon to its IIconType index and selects it; iconIndex stays 0 when no case
     * matches.
     */
    @OnClick({R.id.icon_align_iv,R.id.icon_color_iv,R.id.icon_font_iv,R.id.icon_input_iv})
    void icon_iv_click(ImageView imageView){
        int iconIndex = 0;
        switch (imageView.getId()){
            case R.id.icon_input_iv:{
                // In add-text mode the input icon is not highlighted; instead it asks the listener
                // to switch to the keyboard.
                if(!isAddTextType) {
                    iconIndex = IIconType.InputType;
                    iconSelect(iconIndex);
                    break;
                }else {
                    if(onTextIconNavClickListener != null)
                        onTextIconNavClickListener.onIconAddTextInputClick();
                    break;
                }
            }
            case R.id.icon_font_iv:{
                iconIndex = IIconType.FontType;
                iconSelect(iconIndex);
                break;
            }
            case R.id.icon_color_iv:{
                iconIndex = IIconType.ColorType;
                iconSelect(iconIndex);
                break;
            }
            case R.id.icon_align_iv:{
                iconIndex = IIconType.AlignType;
                iconSelect(iconIndex);
                break;
            }
        }
    }

    public BaseContainerView(Context context) {
        super(context);
        setUp();
    }

    public BaseContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BaseContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    protected void setUp()
    {
        // ButterKnife binds from the layout inflated here, so that layout must contain every id
        // bound below, since none of these fields is marked optional.
        LayoutInflater.from(getContext()).inflate(initLayoutResource(),this);
        ButterKnife.bind(this,this);
        // Being clickable lets this panel consume touches instead of passing them to views
        // underneath.
        setClickable(true);

        if(isNeedTitleLayout()) {
            // Left padding is 4 dp and right padding 6 dp, each multiplied by the app base scale
            // like every size in setUp.
            setPadding((int) (DensityUtil.dip2px(4.0f)*App.getBaseScale()),
                    0,
                    (int) (DensityUtil.dip2px(2.0f + 4.0f)*App.getBaseScale()),
                    0);
            // Because setUp runs from the constructor, subclass hooks such as this one run before
            // the subclass's own field initializers, and without a title layout the listener stays
            // null.
            onTextIconNavClickListener = onTitleNavClickListener();
            title_rl.getLayoutParams().height = (int) (DensityUtil.dip2px(38.0f)*App.getBaseScale());
            switch (iTitleLayout()){
                case ITitleLayoutType.NoLayoutType:{
                    icon_list_ll.setVisibility(View.GONE);
                    break;
                }
                case ITitleLayoutType.TextStyleLayoutType: {
                    voice_choose_iv.setVisibility(View.GONE);
                    icon_list_ll.setVisibility(View.VISIBLE);
                    // The highlighted and normal images are both loaded here, so iconSelect and
                    // iconUnselects can swap them later.
                    iconSelectResID[0] = R.drawable.icon_editor_nav_text_main_body_active;
                    iconSelectResID[1] = R.drawable.icon_editor_nav_text_font_active;
                    iconSelectResID[2] = R.drawable.icon_editor_nav_text_color_active;
                    iconSelectResID[3] = R.drawable.icon_editor_nav_text_style_active;
                    iconUnselectResID[0] = R.drawable.icon_editor_nav_text_main_body;
                    iconUnselectResID[1] = R.drawable.icon_editor_nav_text_font;
                    iconUnselectResID[2] = R.drawable.icon_editor_nav_text_color;
                    iconUnselectResID[3] = R.drawable.icon_editor_nav_text_style;

                    // At scale 1 each icon is 24 dp with 11 dp side and 7 dp top and bottom
                    // padding, which gives 46 x 38 dp and matches the 38 dp title height.
                    int contentWidth = (int) (DensityUtil.dip2px(24.0f) * App.getBaseScale());
                    int horizontalPadding = (int) (DensityUtil.dip2px(11.0f) * App.getBaseScale());
                    int verticalPadding = (int) (DensityUtil.dip2px(7.0f) * App.getBaseScale());

                    // This assumes icon_ivs has the same four entries as the resource arrays,
                    // which its four bound ids provide.
                    for(int i=0; i < icon_ivs.length; i++){
                        icon_ivs[i].setVisibility(View.VISIBLE);
                        icon_ivs[i].setImageDrawable(
                                new BitmapDrawable(getResources(),
                                        (BitmapFactory.decodeResource(getResources(), iconUnselectResID[i])))
                        );
                        icon_ivs[i].getLayoutParams().width = contentWidth + 2 * horizontalPadding;
                        icon_ivs[i].getLayoutParams().height = contentWidth + 2 * verticalPadding;
                        icon_ivs[i].setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    }
                    break;
                }
                case ITitleLayoutType.VoiceLayoutType: {
                    voice_choose_iv.setVisibility(View.VISIBLE);
                    icon_list_ll.setVisibility(View.GONE);

                    int horizontalPadding = (int) (DensityUtil.dip2px(15.0f) * App.getBaseScale());
                    int verticalPadding = (int) (DensityUtil.dip2px(9.0f) * App.getBaseScale());

                    // At scale 1 the toggle is 15+106 = 121 dp wide and 9+29 = 38 dp tall, with
                    // padding only on the left and top.
                    voice_choose_iv.getLayoutParams().width = (int)(horizontalPadding + DensityUtil.dip2px(106.0f)*App.getBaseScale());
                    voice_choose_iv.getLayoutParams().height = (int)(verticalPadding + DensityUtil.dip2px(29.0f)*App.getBaseScale());
                    voice_choose_iv.setPadding(horizontalPadding, verticalPadding, 0, 0);
                    break;
                }
            }
        }

        // At scale 1 the confirm button is 48+14 = 62 dp wide and 23+14 = 37 dp tall.
        if(isNeedConfirm())
        {
            confirm_iv.setVisibility(View.VISIBLE);

            int contentWidth = (int) (DensityUtil.dip2px(48.0f)*App.getBaseScale());
            int contentHeight = (int) (DensityUtil.dip2px(23.0f)*App.getBaseScale());
            int padding = (int) (DensityUtil.dip2px(7.0f)*App.getBaseScale());

            confirm_iv.getLayoutParams().width = contentWidth + 2*padding;
            confirm_iv.getLayoutParams().height = contentHeight + 2*padding;

            confirm_iv.setPadding(padding,padding,padding,padding);
        }else {
            confirm_iv.setVisibility(View.GONE);
        }

    }
    /**
     * Subclass hooks called from setUp during construction; by default the title bar is shown
     * without icons and the confirm button is shown.
     */
    protected  abstract int initLayoutResource();
    protected boolean isNeedTitleLayout(){return true;}
    protected  int iTitleLayout(){return ITitleLayoutType.NoLayoutType;}
    protected  boolean isNeedConfirm(){return true;}

    /**------------------语音选择位置使用---------------------****/

    public interface OnVoiceChooseClickListener{
        void onChooseMediaAudio();
        void onChooseRecording();
    }
    /**
     * Called again on every toggle tap, so a subclass can return a different listener over time.
     */
    protected OnVoiceChooseClickListener onVoiceChooseClickListener(){return null;}

    public interface IVoiceType{
        int MediaAudioType = 0;
        int RecordingType = 1;
        int NoUseRecordingType = 2;
    }

    /**
     * Starts at 0 (MediaAudioType), and the toggle image is only set once setVoiceType is called.
     */
    private int mVoiceType;

    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    @BindView(R.id.voice_choose_iv)
    ImageView voice_choose_iv;

    @BindView(R.id.confirm_iv)
    ImageView confirm_iv;

    @OnClick(R.id.voice_choose_iv)
    void voice_choose_iv_click(ImageView imageView){

        // The toggle switches between recording and media audio and autosaves the draft even with
        // no listener, while NoUseRecordingType ignores taps.
        switch (mVoiceType){
            case IVoiceType.NoUseRecordingType:{
                break;
            }
            case IVoiceType.RecordingType:{
                setVoiceType(IVoiceType.MediaAudioType);
                if(onVoiceChooseClickListener() != null)
                    onVoiceChooseClickListener().onChooseMediaAudio();
                FaceEditHelper.autoSaveDraft();
                break;
            }
            case IVoiceType.MediaAudioType:{
                setVoiceType(IVoiceType.RecordingType);
                if(onVoiceChooseClickListener() != null) {
                    LogUtil.d("AutoDraft","MediaAudioType ==>>");
                    onVoiceChooseClickListener().onChooseRecording();
                }
                FaceEditHelper.autoSaveDraft();
                break;
            }
        }
    }

    protected void hideVoiceChooseImageView(){
        voice_choose_iv.setVisibility(View.GONE);
    }

    /**
     * The type is stored before the image is chosen; an unknown value is still stored but leaves
     * the image unchanged.
     */
    protected void setVoiceType(int voiceType){
        mVoiceType = voiceType;
        switch (mVoiceType){
            case IVoiceType.NoUseRecordingType:{
                voice_choose_iv.setImageDrawable(new BitmapDrawable(getResources(),
                        (BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_voice_check_recording_no_used))));
                break;
            }
            case IVoiceType.RecordingType:{
                voice_choose_iv.setImageDrawable(new BitmapDrawable(getResources(),
                        (BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_voice_check_recording))));
                break;
            }
            case IVoiceType.MediaAudioType:{
                voice_choose_iv.setImageDrawable(new BitmapDrawable(getResources(),
                        (BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_voice_check_soundtrack))));
                break;
            }
        }
    }

    /********-------------------文字使用---------------------**********/

    public interface IIconType{
        int InputType = 0;
        int FontType = 1;
        int ColorType = 2;
        int AlignType = 3;

        /**
         * Default icon to select for inner text (input) and for newly added text (font).
         */
        int InnerTextDefaultType = InputType;

        int AddTextDefaultType = FontType;
    }

    /**
     * This id order makes each array index equal its IIconType value.
     */
    @BindViews({R.id.icon_input_iv,R.id.icon_font_iv,R.id.icon_color_iv, R.id.icon_align_iv})
    ImageView[] icon_ivs;

    @BindView(R.id.icon_list_ll)
    LinearLayout icon_list_ll;

    public interface ITitleLayoutType{
        int NoLayoutType = 0;
        int TextStyleLayoutType = 1;
        int VoiceLayoutType = 2;
    }

    public interface OnTextIconNavClickListener{

        void onIconAddTextInputClick();//点击切换到键盘

        void onIconInputClick();
        void onIconFontClick();
        void onIconColorClick();
        void onIconAlignClick();
    }
    /**
     * Set once in setUp from onTitleNavClickListener and read by the icon click handlers.
     */
    OnTextIconNavClickListener onTextIconNavClickListener;

    protected OnTextIconNavClickListener onTitleNavClickListener(){
        return null;
    }

    /**
     * When true, tapping the input icon requests the keyboard instead of selecting the input icon.
     */
    boolean isAddTextType = false;

    /**
     * Only slot 0 of the resource arrays changes here; the icon is redrawn on the next iconSelect
     * or iconUnselects.
     */
    protected void setAddTextType(boolean isAddTextType){
        this.isAddTextType = isAddTextType;
        if(isAddTextType){
            iconSelectResID[0] = R.drawable.icon_editor_nav_text_keyboard;
            iconUnselectResID[0] = R.drawable.icon_editor_nav_text_keyboard;
        }else {
            iconSelectResID[0] = R.drawable.icon_editor_nav_text_main_body_active;
            iconUnselectResID[0] = R.drawable.icon_editor_nav_text_main_body;
        }
    }

    /**
     * Resets all visible icons, then highlights iconIndex only if it is visible, while the
     * listener callback fires either way; an index outside 0–3 highlights nothing and calls
     * nothing.
     */
    protected  void iconSelect(int iconIndex){
        iconUnselects();//所有图标变成正常状态
        for(int i = 0; i < icon_ivs.length; i++){
            if(i == iconIndex && icon_ivs[i].getVisibility() == View.VISIBLE){
                icon_ivs[i].setImageDrawable(new BitmapDrawable(getResources(),
                        (BitmapFactory.decodeResource(getResources(), iconSelectResID[i]))));
                break;
            }
        }
        if(onTextIconNavClickListener!= null) {
            switch (iconIndex) {
                case IIconType.InputType:
                    onTextIconNavClickListener.onIconInputClick();
                    break;
                case IIconType.FontType:
                    onTextIconNavClickListener.onIconFontClick();
                    break;
                case IIconType.ColorType:
                    onTextIconNavClickListener.onIconColorClick();
                    break;
                case IIconType.AlignType:
                    onTextIconNavClickListener.onIconAlignClick();
                    break;
            }
        }
    }

    /**
     * Hidden icons are skipped, and each visible one gets a freshly decoded bitmap on every call.
     */
    protected void iconUnselects(){
        for(int i = 0; i < icon_ivs.length; i++){

            if(icon_ivs[i].getVisibility() != View.VISIBLE)
                continue;

            icon_ivs[i].setImageDrawable(new BitmapDrawable(getResources(),
                    (BitmapFactory.decodeResource(getResources(), iconUnselectResID[i]))));
        }
    }
}
