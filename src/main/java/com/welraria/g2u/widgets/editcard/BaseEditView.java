/*
 * An abstract RelativeLayout that serves as the base for one card object on an editable, timed
 * card. Each constructor inflates the subclass layout and binds its views. seekTo turns a timeline
 * time in ms into a frame index (one frame per DelayTime ms) and a keyframe index (one per 5
 * frames). It shows the view when the time falls inside its start/end window and hands the indices
 * to the subclass through seekToView. editableAssetsContainerViewAtPoint uses the indices from the
 * last seek to interpolate the object's rectangle between keyframes and tests a touch point
 * against the rotated rectangle. refreshModel writes edited view geometry back into every
 * keyframe, converting it into model units.
 */
package com.welraria.g2u.widgets.editcard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout id and the playback and lifecycle behaviour; the many empty hooks
 * below are defaults they may override.
 */
public abstract class BaseEditView extends RelativeLayout {

    public final static String BASETAG = "BaseEditView";
    /**
     * Milliseconds per frame; seekTo and setDurationMS divide by it, so the timeline is quantised
     * to 100 ms steps.
     */
    public static final int DelayTime = 100;

    private OnParentViewListener onParentViewListener;
    private CardObjectModel mCardBaseModel;
    //素材缩放比率
    private float mMetarialScale = 1.0f;
    //整个view DurationMs, 时长例如1000ms,帧数=(1000/100)= 10帧,帧数是可以在非视频中做为动画循环
    private int mDurationMS = 0;
    /**
     * The start and end of the window in which seekTo treats this object as active; both ends are
     * inclusive.
     */
    private int mStartDurationMS = 0;
    private int mEndDurationMS = 0;
    /**
     * Holds IStatusType values; nothing in this class changes it, so subclasses own the
     * transitions.
     */
    protected int mCurrentState = IStatusType.STATE_IDLE; // 状态
    //当前显示的时间戳(ms)
    private int mCurTimeStamp = -1;
    /**
     * Recomputed only in setDurationMS by integer division, so 250 ms gives 2 frames.
     */
    private int mFrameCount = 0;

    //组件的外层宽度
    private int mParentViewWidth;
    //组件的外层高度
    private int mParentViewHeight;
    //卡片宽度
    private int mCardWidth;
    //卡片高度
    private int mCardHeight;
    /**
     * When false, editableAssetsContainerViewAtPoint returns null, so the object can never be
     * picked by touch.
     */
    private boolean isEditType = false;
    private boolean isLock = false;
    private boolean isPreview = false;
    private int index = -1;
    //当前关键帧下标，每5帧一个关键帧
    private int mTimestampIndex = 0;
    /**
     * Frame index from the last in-window seekTo; its remainder mod 5 is the interpolation
     * progress used in hit testing.
     */
    private int mCurFrameIndex = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public OnParentViewListener getOnParentViewListener() {
        return onParentViewListener;
    }

    public void setOnParentViewListener(OnParentViewListener onParentViewListener) {
        this.onParentViewListener = onParentViewListener;
    }

    public BaseEditView(Context context) {
        super(context);
        setUp();
    }

    public BaseEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BaseEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Runs from every constructor, before any subclass field initialisers, so getLayoutID must not
     * depend on subclass instance fields. The layout is inflated with attachToRoot true, so its
     * views become children of this layout, and binding has to come after inflation so those views
     * exist.
     */
    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(getLayoutID(), this, true);
        ButterKnife.bind(this, this);
    }

    public interface IStatusType {
        int STATE_ERROR = -1;
        int STATE_IDLE = 0;
        int STATE_PLAYING = 3;
        int STATE_PAUSED = 4;
        int STATE_STOP = 5;
    }

    public interface ICardObjectType {
        int MetarialType = 1;
        int TextType = 2;
        int ImagePNGType = 3;
        int ImageJPGType = 4;
        int GIFType = 5;
        int StickerType = 6;
        int VideoType = 7;
        int AddTextType = 8;
        int WatermarkType = 9;
    }

    public interface ICardTextType {
        int NormalType = 0;
        int ToWhoType = 1;
        int SignatureType = 2;
        int GreetingsType = 3;
        int TimeYMDType = 4;
        int TimeIntervalType = 5;
        int AddressType = 6;
        int AddressDetailType = 7;
        int WeatherType = 8;
        int TopicType = 9;
        int AddTextType = 10;
    }

    /**
     * A repeated time returns at once; the timestamp starts at -1, so the first seek to 0 still
     * runs. The timestamp is recorded even when the time lies outside the window, and in that case
     * neither the visibility nor the indices change.
     */
    public void seekTo(int timeMs) {
        if (getCurTimeStamp() == timeMs) {
            return;
        }
        setCurTimeStamp(timeMs);
        if (timeMs >= getStartDurationMS() && getEndDurationMS() >= timeMs) {//属于当前的卡片时间区间
            if (getVisibility() == INVISIBLE || getVisibility() == GONE) {//可视化为不可见则开启
                setVisibility(VISIBLE);
            }

            // For example, start 2000 and time 2750 give (750)/100 = frame 7, which maps to
            // keyframe 7/5 = 1.
            mCurFrameIndex = (timeMs - getStartDurationMS()) / DelayTime;
            if (mCurFrameIndex < 0) {
                mCurFrameIndex = 0;
            }
            if (getCardObjectModel() != null && getCardObjectModel().getModelArray() != null) {
                // The keyframe index is clamped to the last keyframe: with 3 keyframes, frame 17
                // gives 3, which is clamped to 2.
                mTimestampIndex = mCurFrameIndex / 5;
                mTimestampIndex =
                        mTimestampIndex >= getCardObjectModel().getModelArray().size() ? getCardObjectModel().getModelArray().size() - 1 : mTimestampIndex;

                // An empty frame list makes the index -1, so seekToView is skipped while the frame
                // index stays updated; with no model, the keyframe index keeps its previous value.
                if (mTimestampIndex >= 0) {
                    seekToView(timeMs, mCurFrameIndex, mTimestampIndex);
                }
            }
        }
    }

    //设置当前的关键帧position时间戳
    protected abstract void seekToView(int timeMS, int curFrameIndex, int TimestampIndex);

    /**
     * 调整view的宽，高，x，y，角度
     *
     * @param width  真实的view宽度
     * @param height 真实的view高度
     * @param x
     * @param y
     * @param angel
     */
    protected void refreshModel(int width, int height, float x, float y, float angel) {

        // Converts view pixels into model units by dividing by the material scale, and a scale of
        // 0 passes the values through unchanged. With scale 2, a 300 px width is stored as 150.
        // The model must be non-null because its frame list is iterated below.
        int modelWidth = (int) (getMetarialScale() == 0 ? width : width / getMetarialScale());
        int modelHeight = (int) (getMetarialScale() == 0 ? height : height / getMetarialScale());
        float modelX = getMetarialScale() == 0 ? x : x / getMetarialScale();
        float modelY = getMetarialScale() == 0 ? y : y / getMetarialScale();
        CardObjectModel cardObjectModel = getCardObjectModel();
        List<CardFrameModel> modelList = new ArrayList<>();
        // Every keyframe receives the same geometry, so any movement between keyframes is
        // flattened into one pose.
        for (CardFrameModel cardFrameModel : cardObjectModel.getModelArray()) {
            cardFrameModel.setWidth(modelWidth);
            cardFrameModel.setHeight(modelHeight);
            cardFrameModel.setX(modelX);
            cardFrameModel.setY(modelY);
            cardFrameModel.setAngle(angel);
            modelList.add(cardFrameModel);
        }
        cardObjectModel.setModelArray(modelList);
        // The view is not rebuilt, because initModelView is skipped; only the stored model
        // changes.
        setCardObjectModelWithNoInitView(cardObjectModel);

    }

    //触摸事件抬起操作
    public void onTouchUp(View view, MotionEvent event) {
        // Saves the draft on each touch release, so an override that does not call super skips the
        // save.
        FaceEditHelper.autoSaveDraft();
    }

    /**
     * 如果view不满足在此位置，则返回空，为上一级view
     *
     * @param x
     * @param y
     * @return
     */
    public BaseEditView editableAssetsContainerViewAtPoint(float x, float y) {
        // Returns null with no model, when TextUtil.isNull reports the frame list, or outside edit
        // mode.
        if (getCardObjectModel() == null || TextUtil.isNull(getCardObjectModel().getModelArray()) || !isEditType()) {
            return null;
        }
        CardObjectModel model = getCardObjectModel();

        // Uses the frame and keyframe from the last seekTo. The last keyframe's "next" is the last
        // keyframe itself, so it is held, and the modulo keeps an index within the array.
        CardFrameModel frameModel = model.getModelArray().get(mTimestampIndex % model.getModelArray().size());
        CardFrameModel currentModel = model.getModelArray().get(Math.min(mTimestampIndex + 1, model.getModelArray().size() - 1));
        float w = frameModel.getWidth();
        float h = frameModel.getHeight();
        float x1 = frameModel.getX();
        float y1 = frameModel.getY();
        float angle1 = frameModel.getAngle();

        float newW = currentModel.getWidth();
        float newH = currentModel.getHeight();
        float newX = currentModel.getX();
        float newY = currentModel.getY();
        float newA = currentModel.getAngle();
        // The progress is (frame % 5) / 5, from 0 to 0.8. At frame 7 it is 0.4, so a width going
        // from 100 to 200 gives 140.
        float cw = w + (newW - w) * (mCurFrameIndex % 5) / 5;
        float ch = h + (newH - h) * (mCurFrameIndex % 5) / 5;
        float cx = x1 + (newX - x1) * (mCurFrameIndex % 5) / 5;
        float cy = y1 + (newY - y1) * (mCurFrameIndex % 5) / 5;
        float ca = angle1 + (newA - angle1) * (mCurFrameIndex % 5) / 5;
        // Converts back to view pixels and rounds up: 140 at scale 1.5 gives 210.
        int wi = (int) Math.ceil(cw * getMetarialScale());
        int he = (int) Math.ceil(ch * getMetarialScale());
        int x2 = (int) Math.ceil(cx * getMetarialScale());
        int y2 = (int) Math.ceil(cy * getMetarialScale());
        // The right and bottom edges are the origin plus the size, so the rectangle is unrotated
        // here; the interpolated angle is applied in isFingerInView.
        Rect rect = new Rect(x2, y2, wi + x2, he + y2);
        PointF click = new PointF(x, y);

        return isFingerInView(click, rect, ca) ? this : null;

    }

    /**
     * 测试自动计算该点在矩形范围内外
     *
     * @param point     手指所在的点
     * @param baseRect  自定义矩形，这里指的是当前view矩形在屏幕中的位置和实际大小，注意这里不是剪裁点
     * @param baseAngle 当前视图倾斜的角度
     * @return 返回是否在该view管辖内外
     */
    public boolean isFingerInView(PointF point, Rect baseRect, float baseAngle) {
        //点与矩形四个角组成的四个三角形面积之和==矩形面积，则点在矩形内
        //旋转矩阵
        //rec中的点将依次代表矩形的四个各点。
        Point recC = new Point(baseRect.centerX(), baseRect.centerY());
        // Corners in clockwise order from top-left, before rotation; the centre is an integer
        // Point because Rect.centerX and centerY return int.
        PointF rec1 = new PointF(baseRect.left, baseRect.top);
        PointF rec2 = new PointF(baseRect.right, baseRect.top);
        PointF rec3 = new PointF(baseRect.right, baseRect.bottom);
        PointF rec4 = new PointF(baseRect.left, baseRect.bottom);
        float[] values = new float[9];
        Matrix matrix = new Matrix();
        matrix.reset();
        // Translating by the corner and then rotating leaves the corner's rotated position in the
        // translation entries.
        matrix.setTranslate(rec1.x, rec1.y);
        // Rotates by baseAngle degrees about the rectangle centre, so after the rotation the
        // matrix translation is where the corner lands.
        matrix.postRotate(baseAngle, recC.x, recC.y);
        matrix.getValues(values);
        rec1.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        matrix.reset();
        matrix.setTranslate(rec2.x, rec2.y);
        matrix.postRotate(baseAngle, recC.x, recC.y);
        matrix.getValues(values);
        rec2.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        matrix.reset();
        matrix.setTranslate(rec3.x, rec3.y);
        matrix.postRotate(baseAngle, recC.x, recC.y);
        matrix.getValues(values);
        rec3.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        matrix.reset();
        matrix.setTranslate(rec4.x, rec4.y);
        matrix.postRotate(baseAngle, recC.x, recC.y);
        matrix.getValues(values);
        rec4.set(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
        //模拟点划分成四个三角形的面积之和
        double v1 = getAngleArea(point, rec1, rec2);
        double v2 = getAngleArea(point, rec2, rec3);
        double v3 = getAngleArea(point, rec3, rec4);
        double v4 = getAngleArea(point, rec4, rec1);
        // The side lengths are taken from the rotated corners; rotation keeps lengths, so this
        // equals width times height.
        double rec = getLineBy2Points(rec2, rec1) * getLineBy2Points(rec4, rec1);
        double newV = v1 + v2 + v3 + v4;
        //误差取整，小于1视为相等
        double areaError = Math.floor(Math.abs(rec - newV));

        // Logs on every hit test.
        LogUtil.d("baseFinger", "\nrec=" + rec + "\n新v=" + newV + "误差=" + areaError);

        return areaError == 0;
    }

    /**
     * 已知两点得到两点距离
     *
     * @param rec1 点1
     * @param rec2 点2
     * @return 返回两点之间的距离
     */
    private double getLineBy2Points(PointF rec1, PointF rec2) {
        // Euclidean distance between the two points.
        return Math.sqrt(Math.pow((rec2.x - rec1.x), 2) + Math.pow((rec2.y - rec1.y), 2));
    }

    /**
     * 返回三角形 三个点和三条边的距离 算出三角形面积
     *
     * @param v1 点1
     * @param v2 点2
     * @param v3 点3
     * @return 返回 三角形面积
     */
    private double getAngleArea(PointF v1, PointF v2, PointF v3) {
        // 根据坐标去的对应边的长度
        double a = Math.sqrt(Math.pow((v1.x - v2.x), 2) + Math.pow((v1.y - v2.y), 2));
        double b = Math.sqrt(Math.pow((v1.x - v3.x), 2) + Math.pow((v1.y - v3.y), 2));
        double c = Math.sqrt(Math.pow((v3.x - v2.x), 2) + Math.pow((v3.y - v2.y), 2));
        // 海伦公式
        //半周长
        double q = (a + b + c) / 2;
        //海伦公式求面积
        return Math.sqrt(q * (q - a) * (q - b) * (q - c));
    }

    /**
     * Empty defaults; subclasses that animate, clean up or react to touches override only what
     * they need.
     */
    public void anim() {
    }

    public void scaleMaxAnim() {
    }

    public void scaleMinAnim() {
    }

    /**
     * By default the object reports that it does not take touches.
     */
    public boolean canTouch() {
        return false;
    }

    public void cleanView() {
    }

    public void onTouchStart() {
    }

    public void onTouchEnd() {
    }

    public void onTouchDown(View view, MotionEvent event) {
    }

    public void onTouchMove(View view, MotionEvent event) {
    }

    public void displayMatrix() {
    }

    public void toggleAddMaterialImageView() {

    }

    /**
     * Both gesture hooks return false by default, reporting the event as not handled.
     */
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    public void viewRequestLayout() {
    }

    public void selected() {

    }

    public void unSelected() {

    }

    public void onRotate(float degree) {

    }

    public void onScale(float scale, float scaleX, float scaleY) {

    }

    public void onDrag(float dx, float dy) {

    }

    public void preDeleteAddText(boolean editText) {
    }

    /**
     * 提供照片供ui层展示
     *
     * @return 返回照片
     */
    public Drawable getPhotoDrawable() {
        // The base class has no photo to show, so it returns null.
        return null;
    }

    public void setVideoViewVideo(String path, int videoWidth, int videoHeight, String coverPath, int rotation) {

    }

    public void setVideoViewVideo(String path, int videoWidth, int videoHeight, String coverPath, Drawable coverDrawable,
            int rotation) {

    }

    public void setImageViewPhoto(String path, int rotation) {
    }

    public void setImageViewPhoto(String path, Drawable thumbDrawable, int rotation) {
    }

    /**
     * 视图被销毁
     */
    public abstract void onDestroy();

    /**
     * 视图恢复
     */
    public abstract void onResume();

    /**
     * 视图暂停
     */
    public abstract void onPause();

    public abstract void prepare();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract boolean isDone();

    /**
     * Called by setCardObjectModel after the model is stored, and skipped by
     * setCardObjectModelWithNoInitView.
     */
    public abstract void initModelView();

    public abstract void seekToDraw(int timeMS, Canvas canvas);

    protected abstract void frameAtIndex(int timeStamp, int index);

    /**
     * 提供播放界面xml的布局id
     *
     * @return layout id
     */
    public abstract int getLayoutID();

    public EditMaterialView.MediaInfo getCurMediaInfo() {
        // The base class has no media, so it returns null.
        return null;
    }

    public CardObjectModel getFinalCardObjectModel() {
        // Here it returns the same instance as getCardObjectModel.
        return mCardBaseModel;
    }

    public CardObjectModel getCardObjectModel() {
        return mCardBaseModel;
    }

    /**
     * 设置model并初始化视图
     *
     * @param cardBaseModel 需要设置的帧model
     */
    public void setCardObjectModel(CardObjectModel cardBaseModel) {
        // The model is assigned first, so getCardObjectModel already returns it inside
        // initModelView.
        this.mCardBaseModel = cardBaseModel;
        initModelView();
    }

    /**
     * 设置model，不初始化视图
     *
     * @param cardBaseModel
     */
    public void setCardObjectModelWithNoInitView(CardObjectModel cardBaseModel) {
        // Used by refreshModel to store edited geometry without rebuilding the view.
        this.mCardBaseModel = cardBaseModel;
    }

    /**
     * 获取时长
     *
     * @return 返回整个帧到时间
     */
    public int getDurationMS() {
        return mDurationMS;
    }

    /**
     * 设置时长
     *
     * @param durationMS 时长毫秒
     */
    public void setDurationMS(int durationMS) {
        this.mDurationMS = durationMS;
        // The frame count follows the duration by integer division: 1050 ms gives 10 frames.
        mFrameCount = mDurationMS / DelayTime;
    }

    /**
     * 开始时间
     *
     * @return 返回毫秒数
     */
    public int getStartDurationMS() {
        return mStartDurationMS;
    }

    /**
     * 设置开始时间
     *
     * @param startDurationMS
     */
    public void setStartDurationMS(int startDurationMS) {
        // Together with the end time, this bounds the window that seekTo checks.
        this.mStartDurationMS = startDurationMS;
    }

    /**
     * 结束时间
     *
     * @return 返回毫秒数
     */
    public int getEndDurationMS() {
        return mEndDurationMS;
    }

    /**
     * 设置结束时间
     *
     * @param endDurationMS
     */
    public void setEndDurationMS(int endDurationMS) {
        this.mEndDurationMS = endDurationMS;
    }

    /**
     * 返回素材帧数
     *
     * @return 返回时长→M帧 = 总时长/DelayTime 毫秒
     */
    public int getFrameCount() {
        return mFrameCount;
    }

    /**
     * 获取当前进度条时间戳
     *
     * @return 返回当前帧毫秒
     */
    public int getCurTimeStamp() {
        return mCurTimeStamp;
    }

    /**
     * 记录当前进度条时间戳→用作判断
     *
     * @param timeStamp 当前时间戳毫秒
     */
    public void setCurTimeStamp(int timeStamp) {
        // Setting this to a time makes the next seekTo to that same time return without effect.
        this.mCurTimeStamp = timeStamp;
    }

    /**
     * 素材缩放比例
     *
     * @return
     */
    public float getMetarialScale() {
        return mMetarialScale;
    }

    public void setMetarialScale(float mMetarialScale) {
        // A value of 0 is treated as no scaling in refreshModel, but in hit testing it shrinks the
        // rectangle to zero size.
        this.mMetarialScale = mMetarialScale;
    }

    /**
     * 画布宽度
     *
     * @return
     */
    public int getParentViewWidth() {
        return mParentViewWidth;
    }

    /**
     * 画布宽度
     *
     * @param mParentViewWidth
     */
    public void setParentViewWidth(int mParentViewWidth) {
        this.mParentViewWidth = mParentViewWidth;
    }

    /**
     * 画布高度
     *
     * @return
     */
    public int getParentViewHeight() {
        return mParentViewHeight;
    }

    /**
     * 画布高度
     *
     * @param mParentViewHeight
     */
    public void setParentViewHeight(int mParentViewHeight) {
        this.mParentViewHeight = mParentViewHeight;
    }

    /**
     * 素材基准宽度,缩放时等比率
     * @return
     */
    public int getCardWidth() {
        return mCardWidth;
    }

    /**
     * 素材基准宽度,缩放时等比率
     * @param mCardWidth
     */
    public void setCardWidth(int mCardWidth) {
        this.mCardWidth = mCardWidth;
    }

    /**
     * 素材基准高度,缩放时等比率
     * @return
     */

    public int getCardHeight() {
        return mCardHeight;
    }

    /**
     * 素材基准高度,缩放时等比率
     * @param mCardHeight
     */


    public void setCardHeight(int mCardHeight) {
        this.mCardHeight = mCardHeight;
    }

    public boolean isEditType() {
        return isEditType;
    }

    public void setEditType(boolean editType) {
        // Controls whether hit testing can select this object.
        isEditType = editType;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    /**
     * Only stored and returned here; nothing in this class calls its methods.
     */
    public interface OnParentViewListener {
        void onMaterialPlay();

        void onMaterialPause();
    }
}
