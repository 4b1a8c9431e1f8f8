/*
 * Hosts the editable layers of a card and drives one shared playback clock for all of them.
 * initView builds a BaseEditView child per CardObjectModel and scales card coordinates by view
 * width over card width; addLayerView appends sticker or added-text layers later, in response to
 * EventBus events. Playback runs as messages on mHandler: prepare, stop and loop messages advance
 * curProgress in 100 ms steps and push it to every child through seekTo, wrapping to zero past
 * mTotalDurationMS. onTouch hit-tests the children to pick a selected layer and forwards gestures
 * to it. When one material layer is dropped on another, it swaps their media and then schedules
 * looping to resume.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.GenerationHelper;
import com.welraria.g2u.helper.RecyclerHelper;
import com.welraria.g2u.interfaces.IPlayListener;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.AddStickerMessageEvent;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.support.event.CardTextButtonClickMessageEvent;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.welraria.g2u.widgets.editcard.EditAddTextView;
import com.welraria.g2u.widgets.editcard.EditGifEffectView;
import com.welraria.g2u.widgets.editcard.EditMaterialView;
import com.welraria.g2u.widgets.editcard.EditStickerView;
import com.welraria.g2u.widgets.editcard.EditTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.gestures.OnGestureListener;
import uk.co.senab.photoview.gestures.VersionedGestureDetector;

public class CardContainerView extends RelativeLayout
        implements View.OnTouchListener, BaseEditView.OnParentViewListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Message.what codes for mHandler. removeAllMessages clears the first three codes but not
     * DelayLoopType, which loopPlay and onPause remove separately.
     */
    interface IPlayStatus {
        int PrepareType = 2;
        int LoopType = 3;
        int StopType = 4;
        int DelayLoopType = 5;
    }

    public static final String TAG = CardContainerView.class.getSimpleName();

    /**
     * Layer found by the hit test on the last ACTION_DOWN, or null when the touch hit no layer. It
     * receives the touch, drag, scale, rotate and tap callbacks.
     */
    private BaseEditView selectedAssetsView;
    /**
     * Layer under the finger during ACTION_MOVE. If it differs from the selected layer on release,
     * the two layers swap media. Scaling or rotating clears it.
     */
    private BaseEditView exchangedAssetsView;
    /**
     * Reports drag, scale and rotate through ScaleDragListener. It is fed every event after the
     * switch in onTouch.
     */
    private uk.co.senab.photoview.gestures.GestureDetector mScaleDragDetector;
    /**
     * Platform detector used only for confirmed single taps and double taps, handled by
     * GestureListener.
     */
    private GestureDetector mGestureDetector;

    private GenerationHelper mHelper = new GenerationHelper();
    /**
     * On-screen size of the media area passed to initView. With mCardWidth it gives each layer its
     * scale factor.
     */
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Gate read by loopPlay. When false, loopPlay only rewinds and prepares the layers and never
     * starts the loop.
     */
    private boolean isLoopPlay = false;
    /**
     * When true, touches and EventBus edits are ignored, and initView paints a white background.
     */
    private boolean isPreview = false;

    CardInfoModel mEditCardInfoModel;
    public int mCardWidth;
    public int mCardHeight;
    private List<CardObjectModel> mEditCardObjectModelList;
    /**
     * Loop length in milliseconds, taken from the card duration in seconds. A duration of 0 is
     * treated as 10 s.
     */
    public int mTotalDurationMS;

    /**
     * Set true by every touch event. loopPlay resets it to false, and the delayed DelayLoopType
     * start runs only if no touch arrived during its 300 ms wait.
     */
    private boolean isQuickGesture = false;
    /**
     * True only between loop_play_btn_click and the next prepare, stop or onDestroy. The check
     * methods use it to decide whether looping must be restarted.
     */
    private boolean isPlaying = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Rewinds the clock to 0 and lets every layer prepare itself.
                case IPlayStatus.PrepareType:
                    setCurProgress(0);
                    prepare();
                    break;

                case IPlayStatus.LoopType:
                    // Reschedules itself 100 ms ahead before seeking, so the loop keeps ticking
                    // until removeAllMessages or onDestroy removes it. The clock counts ticks, not
                    // elapsed time. With a duration of 10000, progress runs 0, 100, … 10000,
                    // seeking each time. The tick after 10000 sees 10100, seeks back to 0 and
                    // calls onStart again.
                    int progress = getCurProgress();
                    Message newMsg = new Message();
                    newMsg.what = IPlayStatus.LoopType;
                    mHandler.sendMessageDelayed(newMsg, 100);
                    int duration = getTotalDurationMS();
                    // Uses <= so the frame at exactly the duration is shown once before the loop
                    // wraps.
                    if (progress <= duration) {
                        seekTo(progress);
                        progress = progress + 100;
                        setCurProgress(progress);
                    } else {
                        seekTo(0);
                        setCurProgress(0);
                        if (iPlayListener != null) iPlayListener.onStart();
                    }
                    break;

                // Stops every layer, then queues PrepareType so the layers are ready again at
                // position 0.
                case IPlayStatus.StopType:
                    setCurProgress(0);
                    stop();
                    Message prepareMsg = new Message();
                    prepareMsg.what = IPlayStatus.PrepareType;
                    mHandler.sendMessage(prepareMsg);
                    break;

                // Starts the loop only if no touch happened since loopPlay scheduled this message.
                case IPlayStatus.DelayLoopType:
                    if (!isQuickGesture) loop_play_btn_click();
                    break;
            }
        }
    };

    /**
     * Receives onStart when looping begins and again each time the clock wraps to 0.
     */
    private IPlayListener iPlayListener;

    /**
     * Every constructor calls setUp, so the detectors, the EventBus registration and the touch
     * listener exist whichever inflation path is used.
     */
    public CardContainerView(Context context) {
        super(context);
        setUp();
    }

    public CardContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public CardContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CardContainerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setUp();
    }

    public int getTotalDurationMS() {
        return mTotalDurationMS;
    }

    public void setTotalDurationMS(int mTotalDurationMS) {
        this.mTotalDurationMS = mTotalDurationMS;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public void setViewWidth(int mViewWidth) {
        this.mViewWidth = mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public void setViewHeight(int mViewHeight) {
        this.mViewHeight = mViewHeight;
    }

    public int getCardWidth() {
        return mCardWidth;
    }

    public void setCardWidth(int cardWidth) {
        this.mCardWidth = cardWidth;
    }

    public int getCardHeight() {
        return mCardHeight;
    }

    public void setCardHeight(int cardHeight) {
        this.mCardHeight = cardHeight;
    }

    public void setLoopPlay(boolean loopPlay) {
        isLoopPlay = loopPlay;
    }

    /**
     * Always rewinds and prepares first. When looping is enabled, it replaces any pending delayed
     * start with a new one 300 ms out, so repeated calls leave only one start pending.
     */
    public void loopPlay() {
        prepare_btn_click();
        if (isLoopPlay) {
            isQuickGesture = false;
            mHandler.removeMessages(IPlayStatus.DelayLoopType);
            mHandler.sendEmptyMessageDelayed(IPlayStatus.DelayLoopType, 300);
        }
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setiPlayListener(IPlayListener iPlayListener) {
        this.iPlayListener = iPlayListener;
    }

    /**
     * Only logs the current and measured sizes; it changes no state.
     */
    @Override
    public void onGlobalLayout() {
        ViewGroup target = this;
        int w, h, mw, mh;
        w = target.getWidth();
        h = target.getHeight();
        mw = target.getMeasuredWidth();
        mh = target.getMeasuredHeight();
        LogUtil.d(TAG, "onGlobalLayout => width:" + w + ", height:" + h + ", measuredWidth:" + mw + ", measuredHeight:" + mh);
    }

    private void setUp() {
        mScaleDragDetector = VersionedGestureDetector.newInstance(getContext(), new ScaleDragListener());
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        App.RegisterEventBus(this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // In preview, every touch is consumed and nothing is selected or forwarded.
        if (isPreview()) return true;

        // Averages all pointers into one point for hit testing. For example, fingers at (100,200)
        // and (300,400) test at (200,300).
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        for (int index = 0; index < pointerCount; index++) {
            x += event.getX(index);
            y += event.getY(index);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        int childCount = 0, i = 0;
        View childAt;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isQuickGesture = true;
                selectedAssetsView = null;
                exchangedAssetsView = null;
                childCount = getChildCount();
                // Scans from the last child down, so the topmost layer wins. The first child that
                // reports an editable view at the point ends the search.
                for (i = childCount - 1; i >= 0; --i) {
                    childAt = getChildAt(i);
                    if (childAt != null && (childAt instanceof BaseEditView)) {
                        BaseEditView editableAssetsContainerView = ((BaseEditView) childAt).editableAssetsContainerViewAtPoint(x, y);
                        if (editableAssetsContainerView != null) {
                            selectedAssetsView = editableAssetsContainerView;
                            // Touching a touchable layer stops playback and rewinds it to 0, so
                            // editing happens on a still frame.
                            if (selectedAssetsView.canTouch()) {
                                stop_btn_click();
                                prepare_btn_click();
                            }
                            break;
                        }
                    }
                }

                // Every added-text layer other than the one touched is marked for deletion.
                // deleteNow is false only when the touch selected a text layer of either kind, so
                // moving between text layers does not delete them at once.
                for (i = 0; i < childCount; i++) {
                    childAt = getChildAt(i);
                    if (childAt != null && (childAt instanceof EditAddTextView)) {
                        if (childAt != selectedAssetsView) {
                            boolean deleteNow = false;
                            if (selectedAssetsView == null || !(selectedAssetsView instanceof EditAddTextView) && !(selectedAssetsView instanceof EditTextView))
                                deleteNow = true;
                            ((EditAddTextView) childAt).preDeleteAddText(deleteNow);
                        }
                    }
                }
                // All layers get onTouchStart before the hit layer is marked selected. A touch on
                // empty space unselects everything instead.
                if (selectedAssetsView != null) {
                    for (i = 0; i < childCount; i++) {
                        childAt = getChildAt(i);
                        if (childAt != null && (childAt instanceof BaseEditView)) {
                            ((BaseEditView) childAt).onTouchStart();
                        }
                    }
                    selectedAssetsView.selected();
                } else cancelAllUnSelected();

                // A touch on no layer posts a card click with the text panel hidden.
                if (selectedAssetsView != null) selectedAssetsView.onTouchDown(view, event);
                else {
                    CardClickMessageEvent.CardClickObject cardClickObject = new CardClickMessageEvent.CardClickObject();
                    cardClickObject.setShowTextPanel(false);
                    EventBus.getDefault().post(new CardClickMessageEvent(cardClickObject));
                }
                break;

            case MotionEvent.ACTION_MOVE:
                isQuickGesture = true;
                childCount = getChildCount();
                // Unlike ACTION_DOWN, this scans from the bottom up. Layers passed before the
                // first hit are restored with scaleMaxAnim, and layers after it are left
                // unchanged.
                for (i = 0; i < childCount; i++) {
                    childAt = getChildAt(i);
                    if (childAt != null && (childAt instanceof BaseEditView)) {
                        BaseEditView editableAssetsContainerView = ((BaseEditView) childAt).editableAssetsContainerViewAtPoint(x, y);
                        if (editableAssetsContainerView != null) {
                            exchangedAssetsView = editableAssetsContainerView;
                            // The layer under the finger shrinks as a drop target only while a
                            // material layer is being dragged without scaling or rotating.
                            if (!isScale && !isRotate) {
                                if (selectedAssetsView != null) {
                                    if ((exchangedAssetsView != selectedAssetsView) && (selectedAssetsView instanceof EditMaterialView)) {
                                        exchangedAssetsView.scaleMinAnim();
                                    }
                                }
                            }
                            break;
                        } else ((BaseEditView) childAt).scaleMaxAnim();
                    }
                }
                if (selectedAssetsView != null) selectedAssetsView.onTouchMove(view, event);
                break;

            // Release, cancel and outside all end the gesture the same way: every layer is
            // restored to full size and told the touch ended.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                isQuickGesture = true;
                childCount = getChildCount();
                for (i = 0; i < childCount; i++) {
                    childAt = getChildAt(i);
                    if (childAt != null && (childAt instanceof BaseEditView)) {
                        ((BaseEditView) childAt).scaleMaxAnim();
                        ((BaseEditView) childAt).onTouchEnd();
                    }
                }
                // A swap needs both layers known and distinct.
                boolean exchanged = false;
                if (exchangedAssetsView != null && selectedAssetsView != null) {
                    if (exchangedAssetsView != selectedAssetsView) {
                        exchanged = true;
                    }
                }

                // The swap is skipped if the gesture included any scale or rotate. Both media
                // infos and drawables are read before either cleanView call, so the second
                // assignment still receives the first view's former media.
                if (!isScale && !isRotate && exchanged) {
                    EditMaterialView.MediaInfo selectedMediaInfo = selectedAssetsView.getCurMediaInfo();
                    EditMaterialView.MediaInfo exchangMediaInfo = exchangedAssetsView.getCurMediaInfo();
                    Drawable selectedPhoto = selectedAssetsView.getPhotoDrawable();
                    Drawable exchangedPhoto = exchangedAssetsView.getPhotoDrawable();
                    // If either layer has no media info, nothing is swapped and no draft is saved.
                    // Otherwise each layer takes the other's photo or video along with its path,
                    // size, cover and rotation.
                    if (exchangMediaInfo != null && selectedMediaInfo != null) {
                        // Anything other than a photo is handled as a video.
                        if (exchangMediaInfo.getMediaType() == EditMaterialView.MEDIA_TYPE_PHOTO) {
                            selectedAssetsView.cleanView();
                            selectedAssetsView.setImageViewPhoto(exchangMediaInfo.getMediaPath(), exchangedPhoto, exchangMediaInfo.getRotation());
                        } else {
                            selectedAssetsView.cleanView();
                            selectedAssetsView.setVideoViewVideo(exchangMediaInfo.getMediaPath(),
                                    exchangMediaInfo.getVideoWidth(), exchangMediaInfo.getVideoHeight(),
                                    exchangMediaInfo.getCoverPath(), exchangedPhoto, exchangMediaInfo.getRotation());
                        }
                        if (selectedMediaInfo.getMediaType() == EditMaterialView.MEDIA_TYPE_PHOTO) {
                            exchangedAssetsView.cleanView();
                            exchangedAssetsView.setImageViewPhoto(selectedMediaInfo.getMediaPath(), selectedPhoto, selectedMediaInfo.getRotation());
                        } else {
                            exchangedAssetsView.cleanView();
                            exchangedAssetsView.setVideoViewVideo(selectedMediaInfo.getMediaPath(),
                                    selectedMediaInfo.getVideoWidth(), selectedMediaInfo.getVideoHeight(),
                                    selectedMediaInfo.getCoverPath(), selectedPhoto, selectedMediaInfo.getRotation());
                        }
                        // Persists the swapped layout as a draft.
                        FaceEditHelper.autoSaveDraft();
                    }
                }
                // Cleared here, before the detectors see this release event, so the next gesture
                // starts unflagged.
                isScale = false;
                isRotate = false;
                if (selectedAssetsView != null) selectedAssetsView.onTouchUp(view, event);
                break;
        }
        // The detectors run after the switch. During a move, the selected layer therefore gets
        // onTouchMove before any onDrag, onScale or onRotate for the same event.
        if (mScaleDragDetector != null) mScaleDragDetector.onTouchEvent(event);
        if (mGestureDetector != null) mGestureDetector.onTouchEvent(event);

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_OUTSIDE
                || action == MotionEvent.ACTION_CANCEL) {
            isQuickGesture = true;
            // After any release, looping resumes 200 ms later if checkAndLoopPlay's conditions
            // hold.
            mHandler.postDelayed(this::checkAndLoopPlay, 200);
        }

        // Always returns true so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Set by ScaleDragListener during a gesture and cleared on release. Either flag blocks the
     * drop-target shrink and the media swap.
     */
    private boolean isScale = false;
    private boolean isRotate = false;

    /**
     * Acts only while some material layer shows its add-material overlay. It hides every overlay
     * and then starts looping if nothing is playing.
     */
    public void checkAddMaterialImageViewAndLoopPlay() {
        if (hasShowAddMaterialImageView()) {
            hideAllAddMaterialImageView(true);
            if (!isPlaying) {
                setLoopPlay(true);
                loopPlay();
            }
        }
    }

    /**
     * 检测添加的图片 和 返回播放
     */
    public void checkAndLoopPlay() {
        // Resumes looping if a touchable layer was selected (touching it stopped playback) or if
        // nothing is playing. It waits while any add-material overlay is showing.
        if ((selectedAssetsView != null && selectedAssetsView.canTouch()) || !isPlaying) {
            if (!hasShowAddMaterialImageView()) {
                setLoopPlay(true);
                loopPlay();
            }
        }
    }

    /**
     * 未播放时开始循环播放
     */
    public void checkLoopPlay() {
        // Reached from onMaterialPlay after a 200 ms delay.
        if (!isPlaying) {
            setLoopPlay(true);
            loopPlay();
        }
    }

    /**
     * 是否显示了添加图片和拍摄的view
     *
     * @return false ：没有显示
     */
    public boolean hasShowAddMaterialImageView() {
        // Returns at the first material layer showing its overlay. It returns false when there are
        // no children.
        int childCount = getChildCount();
        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = getChildAt(i);

            if (childAt != null && (childAt instanceof EditMaterialView)) {
                if (((EditMaterialView) childAt).isShowAddMaterialImageView()) return true;
            }
        }
        return false;
    }

    /**
     * 隐藏图片添加view
     *
     * @param includeSelected false 时保留当前选中的view
     */
    public void hideAllAddMaterialImageView(boolean includeSelected){
        // Only material layers currently showing the overlay are touched. With includeSelected
        // false, the selected layer keeps its overlay.
        int childCount = getChildCount();
        View childAt;
        for (int i = 0; i < childCount; i++) {
            childAt = getChildAt(i);

            if (childAt != null && (childAt instanceof EditMaterialView)) {
                EditMaterialView editMaterialView = (EditMaterialView) childAt;
                if (editMaterialView.isShowAddMaterialImageView()) {
                    if (includeSelected) editMaterialView.hideAddMaterialImageView();
                    else if(selectedAssetsView == null || !(selectedAssetsView == editMaterialView)){
                        editMaterialView.hideAddMaterialImageView();
                    }
                }
            }
        }
    }

    /**
     * 文本框提示动画
     */
    public void textTipAnim() {
        // Posted on mHandler, so onDestroy's removeCallbacksAndMessages drops it if it is still
        // waiting.
        mHandler.postDelayed(() -> {
            int childCount = getChildCount();
            View childAt;
            for (int i = 0; i < childCount; i++) {
                childAt = getChildAt(i);

                if (childAt instanceof EditTextView) {
                    ((EditTextView) childAt).anim();
                }
            }
        }, 500);
    }

    /**
     * Replaces all existing layers with ones built from the model. The sizes are stored before any
     * layer is created, because each layer reads them below.
     */
    public void initView(CardInfoModel cardInfoModel, int mediaViewWidth, int mediaViewHeight) {
        LogUtil.d(TAG, "onGlobalLayout => mediaViewWidth:" + mediaViewWidth + ", mediaViewHeight:" + mediaViewHeight);
        removeAllViews();
        mEditCardInfoModel = cardInfoModel;
        mEditCardObjectModelList = cardInfoModel.getListArray();

        setCardWidth(cardInfoModel.getWidth());
        setCardHeight(cardInfoModel.getHeight());

        setViewWidth(mediaViewWidth);
        setViewHeight(mediaViewHeight);

        if (isPreview()) setBackgroundColor(getResources().getColor(R.color.colorWhite));

        int size = mEditCardObjectModelList.size();
        RelativeLayout.LayoutParams layoutParams;
        BaseEditView editView;
        // Converts seconds to milliseconds. For example, 6 gives 6000, and 0 falls back to 10000.
        setTotalDurationMS((cardInfoModel.getDuration() == 0 ? 10 : cardInfoModel.getDuration()) * 1000);
        for (int i = 0; i < size; i++) {
            CardObjectModel model = mEditCardObjectModelList.get(i);
            editView = null;
            // Every layer fills the container. Placement inside it comes from the layer's model
            // and scale.
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Types not listed get no view. The index still uses i, so each view's index matches
            // its model's position in the list.
            switch (model.getObjectType()) {
                case BaseEditView.ICardObjectType.MetarialType:
                case BaseEditView.ICardObjectType.ImagePNGType:
                case BaseEditView.ICardObjectType.ImageJPGType:
                case BaseEditView.ICardObjectType.VideoType:
                    editView = new EditMaterialView(getContext());
                    break;
                case BaseEditView.ICardObjectType.TextType:
                    editView = new EditTextView(getContext());
                    // Text layers from the card template are created locked.
                    editView.setLock(true);
                    break;
                case BaseEditView.ICardObjectType.GIFType:
                    editView = new EditGifEffectView(getContext());
                    break;
                case BaseEditView.ICardObjectType.StickerType:
                    editView = new EditStickerView(getContext());
                    break;
                case BaseEditView.ICardObjectType.AddTextType:
                    editView = new EditAddTextView(getContext());
                    break;
                default:
                    break;
            }

            if (editView != null) {
                editView.setPreview(isPreview());
                editView.setOnParentViewListener(this);
                editView.setIndex(i);
                editView.setLayoutParams(layoutParams);
                editView.setParentViewWidth(getViewWidth());
                editView.setParentViewHeight(getViewHeight());
                editView.setCardWidth(getCardWidth());
                editView.setCardHeight(getCardHeight());
                // Card-to-screen factor. For example, a 360 px view showing a 720-unit card gives
                // 0.5.
                editView.setMetarialScale((getViewWidth() * 1f) / getCardWidth());
                editView.setDurationMS(getTotalDurationMS());
                editView.setStartDurationMS(0);
                editView.setEndDurationMS(getTotalDurationMS());
                // For MetarialType, timing comes from the model instead of the whole card. For
                // example, start 2 and duration 3 give 2000 to 5000 ms.
                if (model.getObjectType() == BaseEditView.ICardObjectType.MetarialType) {
                    // Static cards force each material layer to 0–10 s, writing the new values
                    // into the model itself.
                    if (cardInfoModel.getIsStatic() == 1) {
                        model.setStartTime(0);
                        model.setDuration(10);
                    }
                    editView.setDurationMS(model.getDuration() * 1000);
                    editView.setStartDurationMS(model.getStartTime() * 1000);
                    editView.setEndDurationMS((model.getStartTime() + model.getDuration()) * 1000);
                }
                editView.setCardObjectModel(model);
                addView(editView);
            }
        }

        // Rewinds and prepares the new layers. 100 ms later every layer is unselected, so none
        // starts selected.
        prepare_btn_click();
        mHandler.postDelayed(this::cancelAllUnSelected, 100);
    }

    /**
     * Hands each edit layer to RecyclerHelper, then removes all children. The loop bound is
     * re-read on each pass.
     */
    public void recycle(){
        for(int i = 0; i < getChildCount(); ++i){
            View childAt = getChildAt(i);
            if(childAt instanceof BaseEditView){
                RecyclerHelper.recycleEditView((BaseEditView) childAt);
            }
        }
        removeAllViews();
    }

    /**
     * Removal request for one layer. onMessageEvent below removes the view unless in preview.
     */
    public static class RemoveChildMessageEvent {
        BaseEditView baseEditView;
        boolean isHidePanel = false;

        public RemoveChildMessageEvent(BaseEditView baseEditView, boolean isHidePanel) {
            this.baseEditView = baseEditView;
            this.isHidePanel = isHidePanel;
        }

        public BaseEditView getBaseEditView() {
            return baseEditView;
        }

        public boolean isHidePanel() {
            return isHidePanel;
        }
    }

    /**
     * Only StickerType and AddTextType get a view. The new view's index is the model's position at
     * the end of the list.
     */
    public void addLayerView(CardObjectModel model) {
        if (mEditCardObjectModelList == null) {
            mEditCardObjectModelList = new ArrayList<>();
        }
        // The model is appended even when its type gets no view here. Only StickerType and
        // AddTextType create a view.
        mEditCardObjectModelList.add(model);
        BaseEditView editView = null;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        switch (model.getObjectType()) {
            case BaseEditView.ICardObjectType.StickerType:
                editView = new EditStickerView(getContext());
                break;
            case BaseEditView.ICardObjectType.AddTextType:
                editView = new EditAddTextView(getContext());
                break;
        }

        if (editView != null) {
            editView.setPreview(isPreview());
            editView.setOnParentViewListener(this);
            editView.setIndex(mEditCardObjectModelList.size() - 1);
            editView.setLayoutParams(layoutParams);
            editView.setParentViewWidth(getViewWidth());
            editView.setParentViewHeight(getViewHeight());
            editView.setCardWidth(getCardWidth());
            editView.setCardHeight(getCardHeight());
            // Uses the same scale and whole-card timing as initView, with no per-model time
            // window.
            editView.setMetarialScale((getViewWidth() * 1f) / getCardWidth());
            editView.setDurationMS(getTotalDurationMS());
            editView.setStartDurationMS(0);
            editView.setEndDurationMS(getTotalDurationMS());
            editView.setCardObjectModel(model);
            addView(editView);
            // The new layer is selected at once. Other layers are not unselected here.
            editView.selected();
        }
    }

    public CardInfoModel getEditCardInfoModel() {
        return mEditCardInfoModel;
    }

    /**
     * Called by a child through OnParentViewListener. Looping restarts 200 ms later if nothing is
     * playing.
     */
    @Override
    public void onMaterialPlay() {
        mHandler.postDelayed(this::checkLoopPlay, 200);
    }

    /**
     * Disables looping before stopping, so later loopPlay calls only rewind until looping is
     * re-enabled.
     */
    @Override
    public void onMaterialPause() {
        setLoopPlay(false);
        stop_btn_click();
    }

    /**
     * While an add-material overlay shows, resuming only rewinds and prepares, without starting
     * the loop.
     */
    public void onResume() {
        if (hasShowAddMaterialImageView()) setLoopPlay(false);
        loopPlay();
    }

    /**
     * Drops any pending delayed start first, so it cannot restart looping after the stop.
     */
    public void onPause() {
        mHandler.removeMessages(IPlayStatus.DelayLoopType);
        stop_btn_click();
    }

    /**
     * Removes every pending message and posted runnable, including the self-rescheduling LoopType
     * tick. Then it stops and destroys each layer and unregisters from EventBus.
     */
    public void onDestroy() {
        isPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
        setCurProgress(0);
        stop();
        if(getChildCount() > 0){
            int childCount = getChildCount();
            View childAt;
            for(int i = 0; i < childCount; i ++){
                childAt = getChildAt(i);
                if(childAt != null && (childAt instanceof BaseEditView)){
                    ((BaseEditView) childAt).onDestroy();
                }
            }
        }
        App.UnregisterEventBus(this);
    }

    /**
     * These three methods share one pattern: set isPlaying, clear pending Prepare/Loop/Stop
     * messages, then queue exactly one new message.
     */
    public void prepare_btn_click() {
        isPlaying = false;
        removeAllMessages();
        Message msg = new Message();
        msg.what = IPlayStatus.PrepareType;
        mHandler.sendMessage(msg);
    }

    /**
     * The first tick is sent immediately and seeks to the current progress. onStart fires here and
     * again at each wrap.
     */
    public void loop_play_btn_click() {
        isPlaying = true;
        removeAllMessages();
        Message msg = new Message();
        msg.what = IPlayStatus.LoopType;
        mHandler.sendMessage(msg);
        if (iPlayListener != null) iPlayListener.onStart();
    }

    public void stop_btn_click() {
        isPlaying = false;
        removeAllMessages();
        Message msg = new Message();
        msg.what = IPlayStatus.StopType;
        mHandler.sendMessage(msg);
    }

    public void removeAllMessages() {
        mHandler.removeMessages(IPlayStatus.PrepareType);
        mHandler.removeMessages(IPlayStatus.LoopType);
        mHandler.removeMessages(IPlayStatus.StopType);
    }

    /**
     * Forwards drag, scale and rotate only to a selected layer that reports isEditType.
     */
    private class ScaleDragListener implements OnGestureListener {

        @Override
        public void onDrag(float dx, float dy) {
            // Drags are ignored while a scale is in progress.
            if (mScaleDragDetector.isScaling()) {
                return; // Do not drag if we are already scaling
            }
            if (selectedAssetsView != null && selectedAssetsView.isEditType())
                selectedAssetsView.onDrag(dx, dy);
        }

        @Override
        public void onFling(float startX, float startY, float velocityX,
                            float velocityY) {
        }

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            // Any scale or rotate cancels a pending swap target.
            exchangedAssetsView = null;
            if (selectedAssetsView != null && selectedAssetsView.isEditType()) {
                isScale = true;
                selectedAssetsView.onScale(scaleFactor, focusX, focusY);
            }
        }

        public void onRotate(float degrees) {
            exchangedAssetsView = null;
            if (selectedAssetsView != null && selectedAssetsView.isEditType()) {
                isRotate = true;
                // The rotation sign is flipped before being handed to the layer.
                selectedAssetsView.onRotate(-degrees);
            }
        }

    }

    /**
     * Fans out to every edit layer. It does nothing with no children.
     */
    public void prepare() {
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            View childAt;
            for (int i = 0; i < childCount; ++i) {
                childAt = getChildAt(i);
                if (childAt != null && (childAt instanceof BaseEditView)) {
                    ((BaseEditView) childAt).prepare();
                }
            }
        }
    }

    public void cancelAllUnSelected() {
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            View childAt;
            for (int i = 0; i < childCount; ++i) {
                childAt = getChildAt(i);
                if (childAt != null && (childAt instanceof BaseEditView)) {
                    ((BaseEditView) childAt).unSelected();
                }
            }
        }
    }

    public void preDeleteAllAddText() {
        int childCount = getChildCount();
        View childAt;
        for (int i = 0; i < childCount; ++i) {
            childAt = getChildAt(i);
            if (childAt != null && (childAt instanceof EditAddTextView)) {
                ((EditAddTextView) childAt).preDeleteAddText(true);
            }
        }
    }

    public void stop() {
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            View childAt;
            for (int i = 0; i < childCount; ++i) {
                childAt = getChildAt(i);
                if (childAt != null && (childAt instanceof BaseEditView)) {
                    ((BaseEditView) childAt).stop();
                }
            }
        }
    }

    /**
     * Every layer receives the same card-wide position. Each layer's own start and end window
     * decides what it shows at that position.
     */
    public void seekTo(final int progressMs) {
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            View childAt;
            for (int i = 0; i < childCount; ++i) {
                childAt = getChildAt(i);
                if (childAt != null && (childAt instanceof BaseEditView)) {
                    ((BaseEditView) childAt).seekTo(progressMs);
                }
            }
        }
    }

    public int getCurProgress() {
        return curProgress;
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    /**
     * Loop position in milliseconds, advanced by LoopType ticks and reset to 0 by prepare and
     * stop.
     */
    private int curProgress;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddStickerMessageEvent event) {
        if (isPreview()) return;

        String path = event.getStickerPath();
        // A path to a missing file adds nothing and saves no draft.
        File file = new File(path);
        if (file.exists()) {
            CardObjectModel cardObjectModel = new CardObjectModel();
            cardObjectModel.setObjectType(BaseEditView.ICardObjectType.StickerType);
            cardObjectModel.setIsEditType(1);
            if (event.getStickerModel() != null)
                cardObjectModel.setStickerID(event.getStickerModel().getId());

            // A new sticker gets a single frame of fixed size and position at full opacity.
            List<CardFrameModel> modelArray = new ArrayList<>();
            CardFrameModel modelFrame = new CardFrameModel();
            cardObjectModel.setImageName(file.getPath());
            modelFrame.setWidth(200);
            modelFrame.setHeight(200);
            modelFrame.setX(100);
            modelFrame.setY(100);
            modelFrame.setAlpha(1);
            modelArray.add(modelFrame);
            cardObjectModel.setModelArray(modelArray);
            addLayerView(cardObjectModel);
            FaceEditHelper.autoSaveDraft();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CardTextButtonClickMessageEvent event) {
        if (isPreview()) return;

        if (event.getCardObjectModel() != null) {
            // A text extend of AddTextType adds the model as a new layer. Any other value selects
            // an existing text view.
            if (event.getTextExtend() == BaseEditView.ICardTextType.AddTextType) {
                addLayerView(event.getCardObjectModel());
            } else {
                if (getChildCount() > 0) {
                    int childCount = getChildCount();
                    View childAt;
                    // Unselects all layers first, then selects the first text layer whose model ID
                    // matches the event's and opens its text panel.
                    cancelAllUnSelected();
                    for (int i = 0; i < childCount; ++i) {
                        childAt = getChildAt(i);
                        if (childAt != null && (childAt instanceof EditTextView)) {
                            if (((EditTextView) childAt).getCardObjectModel().getID() == event.getCardObjectModel().getID()) {
                                ((EditTextView) childAt).selected();
                                ((EditTextView) childAt).showTextPanel();
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveChildMessageEvent event) {
        // Preview ignores removal requests.
        if (isPreview()) return;

        if (event.getBaseEditView() != null) {
            removeView(event.getBaseEditView());
        }
    }

    /**
     * Single and double taps go to the selected layer if there is one, otherwise to the default
     * handling.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent ev) {
            return selectedAssetsView != null ? selectedAssetsView.onSingleTapConfirmed(ev) : super.onSingleTapConfirmed(ev);
        }

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            // A double tap hides every add-material overlay even when no layer is selected.
            hideAllAddMaterialImageView(true);
            return selectedAssetsView != null ? selectedAssetsView.onDoubleTap(ev) : super.onDoubleTap(ev);
        }
    }
}
