/*
 * Shows a selection frame with a delete button and a rotate/scale handle over the edit view chosen
 * in a card editor. Drags on the handle become scale and rotation for that view. It inflates its
 * layout and registers for bus events on construction. A DrawingType OnGestureMessageEvent
 * positions the frame from a GestureMessage and records the target BaseEditView and its center;
 * the other types show or hide the frame. Handle drags are measured against that center and
 * forwarded to the BaseEditView. onDestroy releases it and unregisters.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardGestureView extends RelativeLayout {

    public static final String TAG = CardGestureView.class.getSimpleName();

    /**
     * Carries the edited view's transform for setViewMatrix: scale, rotate in degrees for
     * setRotation, dx/dy as the offset of its left/top edge within the parent, and width/height,
     * all in pixels.
     */
    public static class GestureMessage {

        float scale;

        float rotate;

        int dx;

        int dy;

        int width;

        int height;

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public float getRotate() {
            return rotate;
        }

        public void setRotate(float rotate) {
            this.rotate = rotate;
        }

        public int getDx() {
            return dx;
        }

        public void setDx(int dx) {
            this.dx = dx;
        }

        public int getDy() {
            return dy;
        }

        public void setDy(int dy) {
            this.dy = dy;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     *  点击类型
     */
    public interface IGestureType {

        /**
         * onMessageEvent switches on these values; any other value is ignored.
         */
        int DrawingType = 1;
        int SelectType = 2;
        int UnSelectType = 3;
        int TextSelectType = 4;
    }

    public static class OnGestureMessageEvent {

        /**
         * The default of 0 matches no IGestureType, so such an event does nothing.
         */
        int iGestureType = 0;

        BaseEditView baseEditView = null;

        GestureMessage gestureMessage = null;

        public OnGestureMessageEvent(int iGestureType,
                                     BaseEditView baseEditView,
                                     GestureMessage gestureMessage) {

            this.iGestureType = iGestureType;
            this.baseEditView = baseEditView;
            this.gestureMessage = gestureMessage;
        }

        int getIGestureType() {
            return iGestureType;
        }

        BaseEditView getBaseEditView() {
            return baseEditView;
        }

        GestureMessage getGestureMessage() {
            return gestureMessage;
        }

    }

    @BindView(R.id.gesture_tip_rl)
    RelativeLayout gesture_tip_rl;

    @BindView(R.id.sticker_delete_iv)
    ImageView sticker_delete_iv;

    @BindView(R.id.sticker_rotate_iv)
    ImageView sticker_rotate_iv;

    /**
     * This gap in pixels (22dp) is added on every side of the frame around the edited view.
     */
    private int mMargin = DensityUtil.dip2px(22);

    /**
     * Only setViewMatrix sets this. Until a DrawingType event supplies a view, onScale and
     * onRotate do nothing.
     */
    private BaseEditView mBaseEditView;

    public CardGestureView(Context context) {
        super(context);

        setUp();
    }

    public CardGestureView(Context context,
                           AttributeSet attrs) {
        super(context, attrs);

        setUp();
    }

    public CardGestureView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardGestureView(Context context,
                           AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setUp();
    }

    /**
     * All four constructors call this. Binding must follow the inflate because it looks up ids
     * among the inflated children.
     */
    protected void setUp() {

        LayoutInflater.from(getContext()).inflate(R.layout.card_gesture_view, this);
        ButterKnife.bind(this, this);

        App.RegisterEventBus(this);
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * The owner must call this to release the edit view and stop event delivery; onPause and
     * onResume do nothing.
     */
    public void onDestroy() {

        if (mBaseEditView!=null) {
            mBaseEditView.onDestroy();
            mBaseEditView = null;
        }
        App.UnregisterEventBus(this);
    }

    @OnClick(R.id.sticker_delete_iv)
    void sticker_delete_iv_click() {

        selectHandle(false);

        // The message carries mBaseEditView as it stands, which is still null if no DrawingType
        // event has arrived; the field is not cleared here.
        EventBus.getDefault().post(new CardContainerView.RemoveChildMessageEvent(mBaseEditView, true));

        FaceEditHelper.autoSaveDraft();

    }

    /* 缩放角手势 */
    float centerX;
    /**
     * These hold the edited view's center in this view's coordinates, as set by setViewMatrix, and
     * every handle calculation measures from it.
     */
    float centerY;
    /**
     * Finger positions are relative to this view's top-left on screen. Pre* feeds rotation,
     * PreScale* feeds scale, and Down* is only written.
     */
    protected double mDownFingerDiffX;
    protected double mDownFingerDiffY;
    protected double mPreFingerDiffX;
    protected double mPreFingerDiffY;
    protected double mPreScaleFingerDiffX;
    protected double mPreScaleFingerDiffY;
    protected double mCurrFingerDiffX;
    protected double mCurrFingerDiffY;


    @OnTouch(R.id.sticker_rotate_iv)
    boolean sticker_rotate_iv_touch(View v, MotionEvent ev) {

        final int action = ev.getAction();
        // Screen points are taken relative to this view, where the center lies.
        final int[] origin = new int[2];
        // Raw event coordinates are in screen space. Subtracting this view's screen origin,
        // re-read on each event, puts them in the same space as centerX/centerY.
        getLocationOnScreen(origin);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                double x = ev.getRawX() - origin[0];
                // Seeding the previous points with the down point makes the first MOVE measure its
                // change from where the finger landed.
                mDownFingerDiffX = mPreFingerDiffX = mPreScaleFingerDiffX = x;
                double y = ev.getRawY() - origin[1];
                mDownFingerDiffY = mPreFingerDiffY = mPreScaleFingerDiffY = y;
            }
                break;
            case MotionEvent.ACTION_MOVE: {

                /* 获取当前触摸点坐标 */
                mCurrFingerDiffX = ev.getRawX() - origin[0];
                mCurrFingerDiffY = ev.getRawY() - origin[1];

                float rotateXy = getRotationDegreesDelta();

                // Scale is the ratio of the current to the previous distance from the center. With
                // center (100,100), previous (150,100) and current (200,100), the distances are 50
                // and 100, so scale is 2. Each value is relative to the last move, not to
                // touch-down.
                float scaleXy = getScale();

                onScale(scaleXy, centerX, centerY);

                onRotate(rotateXy);

                // The previous points are updated only after both deltas are computed, so the next
                // move measures from here.
                mPreScaleFingerDiffX = mCurrFingerDiffX;
                mPreScaleFingerDiffY = mCurrFingerDiffY;

                mPreFingerDiffX = mCurrFingerDiffX;
                mPreFingerDiffY = mCurrFingerDiffY;
            }
                break;
            case MotionEvent.ACTION_UP:
                // The draft is saved once on release, not on every move.
                FaceEditHelper.autoSaveDraft();

                break;
            default:
                break;

        }
        // Returning true consumes the DOWN, so this handler also receives the MOVE and UP events
        // that follow.
        return true;
    }

    /**
     * If the previous point sits on the center, s2 is 0, and float division gives Infinity (or NaN
     * if s1 is also 0) rather than throwing.
     */
    public float getScale() {
        // 计算斜边长度
        float s1 = (float) Math.sqrt(Math.pow(mCurrFingerDiffX - centerX, 2) + Math.pow(mCurrFingerDiffY - centerY, 2));
        float s2 = (float) Math.sqrt(Math.pow(mPreScaleFingerDiffX - centerX, 2) + Math.pow(mPreScaleFingerDiffY - centerY, 2));
        LogUtil.d(TAG, "centerX=" + centerX + ",centerY=" + centerY);

        float scale = s1 / s2;
        return scale;
    }

    /**
     * atan2 gives each point's angle around the center in radians, and the previous minus current
     * difference is converted to degrees. Previous directly right of the center (0) and current
     * directly below (π/2, since screen y grows downward) give -90, which onRotate negates to +90.
     */
    public float getRotationDegreesDelta() {
        // 计算旋转角度
        double angle1 = Math.atan2(mPreFingerDiffY - centerY, mPreFingerDiffX - centerX);
        double angle2 = Math.atan2(mCurrFingerDiffY - centerY, mCurrFingerDiffX - centerX);

        float rotateXy = (float) ((angle1 - angle2) * 180.0 / Math.PI);
        return rotateXy;
    }

    /**
     * The parameters shadow the fields of the same name; the touch handler passes the fields in.
     */
    public void onScale(float scale,
                        float centerX,
                        float centerY) {

        if (mBaseEditView!=null)
            mBaseEditView.onScale(scale, centerX, centerY);
    }

    public void onRotate(float degrees) {

        if (mBaseEditView!=null)
            mBaseEditView.onRotate(-degrees);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnGestureMessageEvent messageEvent) {

        switch (messageEvent.getIGestureType()) {

            case IGestureType.DrawingType:
                // Repositioning does not change visibility; selection comes from the other event
                // types.
                setViewMatrix(messageEvent.getBaseEditView(), messageEvent.getGestureMessage());
                break;

            case IGestureType.SelectType:
                selectHandle(true);
                break;

            case IGestureType.UnSelectType:
                selectHandle(false);
                break;
            // Text selection shows the frame but keeps the delete button hidden.
            case IGestureType.TextSelectType:
                selectHandle(true, true);
                break;
        }

    }

    private void setViewMatrix(BaseEditView baseEditView,
                               GestureMessage gestureMessage) {

        // Missing data hides the frame, and the previously recorded mBaseEditView is kept.
        if (gestureMessage==null || baseEditView==null) {

            LogUtil.d("selectHandle", "setViewMatrix null");

            selectHandle(false);
            return;
        }

        mBaseEditView = baseEditView;

        float scale = gestureMessage.getScale();
        float rotate = gestureMessage.getRotate();
        int translateDx = gestureMessage.getDx();
        int translateDy = gestureMessage.getDy();
        int width = gestureMessage.getWidth();
        int height = gestureMessage.getHeight();

        LogUtil.d(TAG, "scale:" + scale + ", rotate:" + rotate +
                ", translateDx:" + translateDx + ", translateDy:" + translateDy +
                ", width:" + width + ", height:" + height);

        // width / 2 is integer division before the float widening. For example, width 101 with dx
        // 10 gives centerX 60.0.
        centerX = width / 2 + translateDx;
        centerY = height / 2 + translateDy;

        LayoutParams layoutParams = (LayoutParams) gesture_tip_rl.getLayoutParams();
        // With a 200px view and mMargin 66px, the frame is 66 + 200 + 66 = 332px wide.
        layoutParams.width = mMargin + width + mMargin;
        layoutParams.height = mMargin + height + mMargin;
        // The left/top margins place the frame mMargin before the view, and the right/bottom
        // margins take up the rest of the parent. For example, parent width 1080, width 200, dx
        // 100 and margin 66 give a right margin of 1080 - 200 - 100 - 66 = 714.
        layoutParams.setMargins(translateDx - mMargin, translateDy - mMargin,
                baseEditView.getParentViewWidth() - width - translateDx - mMargin,
                baseEditView.getParentViewHeight() - height - translateDy - mMargin);
        gesture_tip_rl.setLayoutParams(layoutParams);
        gesture_tip_rl.requestLayout();
        // The default pivot is the frame's center, which matches centerX/centerY because the frame
        // is padded evenly around the view.
        gesture_tip_rl.setRotation(rotate);
    }

    private void selectHandle(boolean isSelect) {

        selectHandle(isSelect, false);
    }

    /**
     * The delete button follows the frame's visibility except in text mode, where it always stays
     * hidden.
     */
    private void selectHandle(boolean isSelect,
                              boolean isText) {

        LogUtil.d("selectHandle", "isSelect => " + isSelect + ", isText => " + isText);

        gesture_tip_rl.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        sticker_delete_iv.setVisibility(isSelect ? View.VISIBLE : View.GONE);

        if (isText) {

            sticker_delete_iv.setVisibility(View.GONE);
        }
    }

}
