/*
 * Positions and transforms an editable card element from its model. The first frame's size and
 * position, times the material scale, set a base matrix, while drags and pinches build a
 * supplementary matrix and rotation collects in mBaseAngle. displayMatrix combines both matrices
 * and turns the result into the sticker view's layout size, margins and rotation, then passes it
 * to refreshModel. While selected outside preview, it also posts gesture events on the EventBus.
 * When the model locks gestures, initModelView sets up no base layout and hit testing goes to the
 * superclass; most playback calls are empty, and prepare and seekToView only call the empty
 * frameAtIndex hook.
 */
package com.welraria.g2u.widgets.editcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editors.CardGestureView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEditGestureView extends BaseEditView {

    public static final String TAG = "BaseEditGestureView";

    public BaseEditGestureView(Context context) {
        super(context);
    }

    public BaseEditGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseEditGestureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Bounds on the user scale kept in mSuppMatrix; they seed mMinScale and mMaxScale, which
     * onScale enforces.
     */
    float DEFAULT_MAX_SCALE = 6.0f;
    float DEFAULT_MIN_SCALE = 0.5f;

    protected int mBaseWidth = 0;
    protected int mBaseHeight = 0;
    protected float mBaseAngle = 0;
    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mDrawMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();

    /**
     * Scratch buffer shared by every getValue call, so each read overwrites it; the log in
     * getScale therefore shows the values of the last matrix read.
     */
    private final float[] mMatrixValues = new float[9];
    private float mMinScale = DEFAULT_MIN_SCALE;
    private float mMaxScale = DEFAULT_MAX_SCALE;

    private boolean isSelect = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initModelView() {
        setClipChildren(false);
        CardObjectModel model = getCardObjectModel();
        // Model flags use 1 for true; any other value means false.
        setEditType(model.getIsEditType()==1);
        setGestureLock(model.getIsGestureLock()==1);
        if(!isGestureLock()) {
            initViewLayout();
        }
    }

    protected boolean isGestureLock = false;

    @Override
    protected void frameAtIndex(int suggestedTime, int lastIndex){}

    @Override
    protected void seekToView(int suggestedMusicTime, int suggestedTime, int nextIndex){
        frameAtIndex(suggestedTime ,nextIndex);
    }

    @Override
    public void seekToDraw(int suggestedTime, Canvas canvas){

    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public void prepare(){
        frameAtIndex(0,0);
    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    private void initViewLayout() {
        CardObjectModel model = getCardObjectModel();
        // Only the first frame is used; an empty model array makes the modulo throw
        // ArithmeticException.
        CardFrameModel frameModel = (CardFrameModel) model.getModelArray().get(0 % model.getModelArray().size());
        float width = frameModel.getWidth();
        float height = frameModel.getHeight();
        float x = frameModel.getX();
        float y = frameModel.getY();
        float angle = frameModel.getAngle();

        // Math.ceil rounds up before the int cast, e.g. a width of 100 at material scale 1.333
        // gives 134 px.
        int w = (int) Math.ceil(width * getMetarialScale());
        int h = (int) Math.ceil(height * getMetarialScale());
        int tx = (int) Math.ceil(x * getMetarialScale());
        int ty = (int) Math.ceil(y * getMetarialScale());

        // updateBaseMatrix already applies the layout through resetMatrix; displayMatrix applies
        // it again after running checkMatrix.
        updateBaseMatrix(tx, ty, w, h, angle);
        displayMatrix();
    }

    @Override
    public boolean isEditType() {
        return super.isEditType();
    }

    public boolean isGestureLock() {
        return isGestureLock;
    }

    public void setGestureLock(boolean gestureLock) {
        isGestureLock = gestureLock;
    }

    @Override
    public void selected() {
        super.selected();
        isSelect = true;
        displayMatrix();
    }

    @Override
    public void unSelected() {
        super.unSelected();
        isSelect = false;
        if (!isPreview()) {
            EventBus.getDefault().post(new CardGestureView.OnGestureMessageEvent(CardGestureView.IGestureType.UnSelectType, this, null));
        }
    }

    @Override
    public void onTouchStart() {
        super.onTouchStart();
        LogUtil.d("selectHandle", TAG + " => unSelected");
        unSelected();
    }

    @Override
    public BaseEditView editableAssetsContainerViewAtPoint(float x, float y) {
        if (isGestureLock()) {
            return super.editableAssetsContainerViewAtPoint(x, y);
        }
        // Uses mDrawMatrix as left by the last layout pass instead of rebuilding it. The hit box
        // is the unrotated rectangle at the current translation with the scaled base size, and
        // isFingerInView gets the angle separately; a locked view defers to the superclass, and a
        // non-edit view returns null.
        if (mDrawMatrix != null) {
            if (isEditType()) {
                float scale = getScale(mDrawMatrix);
                float rotate = getRotate();

                int tx = (int) getTranslateDx(mDrawMatrix);
                int ty = (int) getTranslateDy(mDrawMatrix);
                int width = (int) (mBaseWidth * scale);
                int height = (int) (mBaseHeight * scale);


                Rect rect = new Rect(tx, ty, width + tx, height + ty);
                PointF point = new PointF(x, y);
                if (isFingerInView(point, rect, rotate)) return this;
            }
        }
        return null;
    }

    @Override
    public void onDrag(float dx, float dy) {
        super.onDrag(dx, dy);
        // postTranslate works in parent coordinates, so dx and dy add straight to the left and top
        // margins set in setViewMatrix.
        mSuppMatrix.postTranslate(dx, dy);
        displayMatrix();
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        super.onScale(scaleFactor, focusX, focusY);
        // Growth is refused once at or above max, and shrinking is refused once at or below min.
        // Both bounds are clamped afterwards, so one step cannot end outside them.
        if ((getScale(mSuppMatrix) < mMaxScale || scaleFactor < 1f) && (getScale(mSuppMatrix) > mMinScale || scaleFactor > 1f)) {
            mSuppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);

            // Example: at scale 5.5 a factor of 1.2 gives 6.6, so deltaScale is 6/6.6 ≈ 0.909 and
            // the scale ends at 6.0 around the same focus point.
            float deltaScale = 1f;
            float afterScale = getScale(mSuppMatrix);
            if (afterScale < mMinScale) {
                deltaScale = 1f * mMinScale / afterScale;
                mSuppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
            } else if (afterScale > mMaxScale) {
                deltaScale = 1f * mMaxScale / afterScale;
                mSuppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
            }
            displayMatrix();
        }
    }

    @Override
    public void onRotate(float degreesDelta) {
        super.onRotate(degreesDelta);
        LogUtil.d(TAG, "degreesDelta ==> " + degreesDelta);
        // Rotation stays out of the matrices, so scale and translation are unaffected;
        // setViewMatrix applies it via setRotation, which turns the view about its pivot, by
        // default its centre.
        mBaseAngle += degreesDelta;
        displayMatrix();
    }

    @Override
    public void displayMatrix() {
        // checkMatrix receives mDrawMatrix, but getDrawMatrix rebuilds it from the base and
        // supplementary matrices right after, so an override only has effect by changing
        // mBaseMatrix or mSuppMatrix.
        checkMatrix(getDrawMatrix());
        setViewMatrix(getDrawMatrix());
    }

    /**
     * 更新控件的默认位置
     */
    private void updateBaseMatrix(int tx, int ty, int w, int h, float angle) {
        // Setting a new base clears the user's drag and scale in resetMatrix, which then lays out
        // without calling checkMatrix.
        mBaseMatrix.reset();
        mBaseWidth = w;
        mBaseHeight = h;
        mBaseAngle = angle;
        mBaseMatrix.postScale(1.0f, 1.0f);
        mBaseMatrix.postTranslate(tx, ty);
        resetMatrix();
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        setViewMatrix(getDrawMatrix());
    }

    protected void checkMatrix(Matrix matrix){

    }

    /**
     * Get Matrix:base Matrix&& Function Matrix
     */
    private Matrix getDrawMatrix() {
        // The base is applied first and the supplementary transform after it; the same mDrawMatrix
        // instance is returned and overwritten on each call.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void setViewMatrix(Matrix matrix) {
        float scale = getScale(matrix);
        float rotate = getRotate();
        int tx = (int) getTranslateDx(matrix);
        int ty = (int) getTranslateDy(matrix);
        int width = (int) (mBaseWidth * scale);
        int height = (int) (mBaseHeight * scale);
        LogUtil.d(TAG, "scale:" + scale + ", rotate:" + rotate + ", translateDx:" + tx + ", translateDy:" + ty + ", width:" + width + ", height:" + height);

        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) getStickerView().getLayoutParams();
        ll.width = width;
        ll.height = height;
        // Margins pin the view on all four sides: with a parent width of 1080, width 300 and tx
        // 100, the right margin is 680. They go negative when the view extends past the parent.
        ll.setMargins(tx, ty, getParentViewWidth() - width - tx, getParentViewHeight() - height - ty);
        getStickerView().setLayoutParams(ll);
        getStickerView().requestLayout();
        getStickerView().setRotation(rotate);

        if (isSelect && !isPreview()) {
            CardGestureView.GestureMessage message = new CardGestureView.GestureMessage();
            message.setScale(scale);
            message.setRotate(rotate);
            message.setDx(tx);
            message.setDy(ty);
            message.setWidth(width);
            message.setHeight(height);
            // The select-type event is posted before the DrawingType event carrying the geometry
            // message.
            EventBus.getDefault().post(new CardGestureView.OnGestureMessageEvent(getSelectType(), this, null));
            EventBus.getDefault().post(new CardGestureView.OnGestureMessageEvent(CardGestureView.IGestureType.DrawingType, this, message));
        }
        // The model is refreshed on every layout, whether or not the view is selected or in
        // preview.
        refreshModel(width,height,tx,ty,rotate);
    }

    /**
     * Overridable event type posted ahead of the DrawingType event in setViewMatrix.
     */
    public int getSelectType(){
        return CardGestureView.IGestureType.SelectType;
    }

    public abstract View getStickerView();

    public float getRotate() {
        return mBaseAngle;
    }

    public float getScale() {
        return getScale(getDrawMatrix());
    }

    /**
     * Scale is the length of the matrix's first column, sqrt(scaleX² + skewY²), which holds under
     * rotation; e.g. scaleX 0.6 and skewY 0.8 give 1.0. The matrices here hold only scale and
     * translation, so it equals scaleX.
     */
    public float getScale(Matrix matrix) {
        float mscaleX = getValue(matrix, Matrix.MSCALE_X);
        float mskewY = getValue(matrix, Matrix.MSKEW_Y);
        float scale = (float) Math.sqrt((float)Math.pow(mscaleX, 2) + (float)Math.pow(mskewY, 2));
        LogUtil.d(TAG, "getValue MSCALE_X => " + mscaleX + ", getValue MSKEW_Y => " + mskewY + ", getValue scale => " + scale + ", MSCALE_X => " + mMatrixValues[Matrix.MSCALE_X] + ", MSKEW_X => " + mMatrixValues[Matrix.MSKEW_X] + ", MTRANS_X => " + mMatrixValues[Matrix.MTRANS_X]
                + ", MSKEW_Y => " + mMatrixValues[Matrix.MSKEW_Y] + ", MSCALE_Y => " + mMatrixValues[Matrix.MSCALE_Y] + ", MTRANS_Y => " + mMatrixValues[Matrix.MTRANS_Y]
                + ", MPERSP_0 => " + mMatrixValues[Matrix.MPERSP_0] + ", MPERSP_1 => " + mMatrixValues[Matrix.MPERSP_1] + ", MPERSP_2 => " + mMatrixValues[Matrix.MPERSP_2]);
        return scale;
    }

    /**
     * The no-argument getters rebuild mDrawMatrix first, so they reflect the current base and
     * supplementary state.
     */
    public float getTranslateDx() {
        return getValue(getDrawMatrix(), Matrix.MTRANS_X);
    }

    public float getTranslateDx(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_X);
    }

    public float getTranslateDy() {
        return getValue(getDrawMatrix(), Matrix.MTRANS_Y);
    }

    public float getTranslateDy(Matrix matrix) {
        return getValue(matrix, Matrix.MTRANS_Y);
    }

    private float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(mMatrixValues);
        return mMatrixValues[whichValue];
    }

}
