/*
 * Hosts a set of draggable text overlays on a GIF editing area and tracks which one is the target
 * of style changes. Each SelectionSingleTextView child has its own touch listener: pressing it
 * selects it, highlights it and reports its font, color and alignment to the ISeclectionView
 * callback, and dragging moves it. Touches that miss every child reach onTouchEvent, which feeds a
 * move detector (drags the current selection) and a tap detector (a confirmed single tap
 * deselects). Selection state is shared through mTextView and mLastTextView. Every style setter
 * first calls isTextViewNull, which can restore a selection before the change is applied.
 */
package com.welraria.g2u.widgets.addword;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v4.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.welraria.g2u.App;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectionView extends RelativeLayout {
    private static final String TAG = "devlog--" + SelectionView.class.getSimpleName();
    private double scaleTimes = 1;
    /**
     * Time of the ACTION_DOWN of a double tap's second touch, compared on its ACTION_UP against a
     * 200 ms limit.
     */
    private long mCurClickTime = 0;

    /**
     * When false, child touch listeners and MoveListener ignore events, though child listeners
     * still consume them by returning true.
     */
    public boolean isGesture = true;

    public void setGesture(boolean gesture) {
        isGesture = gesture;
    }

    /**
     * Text views in creation order, kept in step with the children by each view's remove callback
     * and by removeAllThings; the last element is the newest and is the fallback selection in
     * isTextViewNull.
     */
    private List<SelectionSingleTextView> listViews;
    public SparseArray<AddWordTextView> selectedTV;
    /**
     * Current target of every setter; while null, onTouchEvent defers to the default handling and
     * the detectors receive nothing.
     */
    public SelectionSingleTextView mTextView;
    /**
     * Selection saved by releaseAllTextSelectedBg so that a later style change can bring it back.
     */
    public SelectionSingleTextView mLastTextView;

    /**
     * Screen height minus the pixel size of 206dp multiplied by App.getBaseScale().
     */
    int gifEditContenerMaxLenght;

    private Context context;

    private GestureDetectorCompat mGestureDetectorCompat;
    private GestureDetectorCompat mTextViewGestureDetectorCompat;
    private MoveGestureDetector mMoveGestureDetector;

    private int initX;
    private int initY;

    /**
     * Raw screen coordinates used by the child drag: pre* holds the previous event and current*
     * holds this one, so their difference is a per-event delta.
     */
    double currentX = 0;
    double currentY = 0;
    double preX = 0;
    double preY = 0;

    public SelectionView(Context context) {
        this(context, null);
    }

    public SelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so setUp runs exactly once per instance.
     */
    public SelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setUp();
    }

    /**
     * Builds three detectors: one for the container's taps, one shared by all children for double
     * taps, and a move detector for drags that start outside the children.
     */
    private void setUp() {
        // Children are allowed to draw outside this layout's bounds, so a text dragged near the
        // edge stays fully visible.
        setClipChildren(false);
        listViews = new ArrayList<>();
        selectedTV = new SparseArray<>();
        mGestureDetectorCompat = new GestureDetectorCompat(getContext(), new GestureListener());
        mTextViewGestureDetectorCompat = new GestureDetectorCompat(getContext(), new TextViewGestureListener());
        mMoveGestureDetector = new MoveGestureDetector(getContext(), new MoveListener());
        gifEditContenerMaxLenght = DensityUtil.getMetricsHeight(getContext()) - (int) (DensityUtil.dip2px(206) * App.getBaseScale());
        initX = DensityUtil.dip2px(44);
        initY = DensityUtil.dip2px(44);
    }

    /**
     * Returns the selected view's text, or "" when there are no views or none is selected.
     */
    public CharSequence getGIFText() {
        if (listViews.isEmpty()) {
            return "";
        }
        if (mTextView == null) {
            return "";
        }
        return mTextView.getText();
    }

    /**
     * With isNewText, adds a view only when the text holds a visible character. Otherwise it
     * replaces the current view's text, or removes the current view through its callback when the
     * text is blank; e.g. setGIFText("  ", false) deletes the selected overlay. If nothing is
     * selected, addTextView(null, …) creates a new view.
     */
    public void setGIFText(String text, boolean isNewText) {
        if (isNewText) {
            if (isValidString(text)) {
                addTextView(null, text);
            }
        } else {
            if (isValidString(text)) {
                addTextView(mTextView, text);
            } else {
                if (mTextView != null) {
                    mTextView.getCallBack().removeView();
                }
            }
        }
    }

    /**
     * True once any char is not a Unicode space char. "  a" is valid, while null, "" and "   " are
     * not. A lone "\n" counts as valid, because Character.isSpaceChar is false for control
     * characters.
     */
    private boolean isValidString(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean isValidString = false;
        char[] chars = text.toCharArray();
        for (char c : chars) {
            if (!Character.isSpaceChar(c)) {
                isValidString = true;
                break;
            }
        }
        return isValidString;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (mTextView == null) {
            return super.onTouchEvent(event);
        }
        mMoveGestureDetector.onTouchEvent(event);
        mGestureDetectorCompat.onTouchEvent(event);

        return true;
    }

    /**
     * Hit-tests the point against the view's rotated rectangle, taking pArr[3], pArr[0], pArr[1],
     * pArr[2] as consecutive corners. The four triangles from the point to each edge add up to the
     * rectangle's area only when the point is inside. For the square (0,0)-(10,10), the point
     * (5,5) gives 4×25=100, which matches. The point (15,5) gives 25+25+25+75=150, an error of 50,
     * so it is outside.
     */
    private boolean isFingerInChildView(final SelectionSingleTextView view, Point point) {
        Point point1 = view.pArr.get(3);
        Point point2 = view.pArr.get(0);
        Point point3 = view.pArr.get(1);
        Point point4 = view.pArr.get(2);
        //求出P与矩形各边构成的四个三角形的面积
        double S1 = getAngleArea(point, point1, point2);
        double S2 = getAngleArea(point, point2, point3);
        double S3 = getAngleArea(point, point3, point4);
        double S4 = getAngleArea(point, point4, point1);

        //求矩形的长和宽
        double lineA2B = getLineBy2Points(point2, point1);
        double lineB2D = getLineBy2Points(point4, point1);
        //求矩形面积
        double rec = lineA2B * lineB2D;

        //求新构成的面积之和
        double SX = S1 + S2 + S3 + S4;

        //新构成的面积与原矩形面积的误差，一定要取绝对值
        double errorX = Math.abs(rec - SX);
        //double有精度误差，向下取整后再比较
        errorX = Math.floor(errorX);
        LogUtil.d(TAG, "\nrec=" + rec + "\n新v=" + SX + "误差=" + errorX);
        if (0 == errorX) {
            return true;
        }
        return false;
    }

    //求线段AB的长度
    private double getLineBy2Points(Point pa, Point pb) {
        return Math.sqrt(Math.pow((pb.x - pa.x), 2) + Math.pow((pb.y - pa.y), 2));
    }

    //用海伦公式-根据三角形三边长计算面积
    private double getAngleArea(Point p0, Point p1, Point p2) {
        //边长
        double a = Math.sqrt(Math.pow((p0.x - p1.x), 2) + Math.pow((p0.y - p1.y), 2));
        double b = Math.sqrt(Math.pow((p0.x - p2.x), 2) + Math.pow((p0.y - p2.y), 2));
        double c = Math.sqrt(Math.pow((p1.x - p2.x), 2) + Math.pow((p1.y - p2.y), 2));
        //半周长
        double p = (a + b + c) / 2;
        //面积
        return Math.sqrt((p - a) * p * (p - b) * (p - c));
    }

    /**
     * Casts every child, so every child of this layout must be a SelectionSingleTextView.
     */
    private void choiceTextViewByPoints(Point point) {
        for (int i = 0; i < getChildCount(); i++) {
            isFingerInChildView((SelectionSingleTextView) getChildAt(i), point);
        }
    }

    /**
     * Sends the current selection's font, color and default align model to the callback so the
     * controls match it; does nothing without a callback or selection.
     */
    public void resetListener() {
        if (mISectionView != null && mTextView != null) {
            mISectionView.onBackTextFont(mTextView.getAddFontEntity());
            AddColorEntity addColorEntity = mTextView.getAddColorEntity();
            mISectionView.onBackTextColor(addColorEntity.getColorIndex(), addColorEntity.getColor(), addColorEntity.getColorProgress(), addColorEntity.getLightnessProgress());
            AlignModel alignModel = mTextView.getDefaultAlignModel();
            mISectionView.onBackTextAlign(alignModel.getAlign(), alignModel.getDirection(), alignModel.getAlphaProgress(), alignModel.getShadowProgress());
        }
    }

    /**
     * A null textView creates, selects and attaches a new overlay. A non-null one gets the new
     * text, and its color and typeface are applied again.
     */
    public void addTextView(SelectionSingleTextView textView, String text) {
        if (textView == null) {
            // The new view becomes current, so every other highlight is cleared first.
            clearAllTextSelectedBg();
            // Starts at this layout's position and size, so this layout must already have layout
            // params.
            SelectionSingleTextView newTextView = new SelectionSingleTextView(context, getX(), getY(),
                    getLayoutParams().width, getLayoutParams().height);
            // Stays hidden until its first layout pass, when initParams can place it.
            newTextView.setVisibility(INVISIBLE);
            // Removal clears both selection fields, so the next setter falls back to the newest
            // remaining view in listViews.
            newTextView.setCallBack(() -> {
                removeView(newTextView);
                listViews.remove(newTextView);
                mTextView = null;
                mLastTextView = null;
            });
            newTextView.setNewText(text);
            // Each event makes v current. ACTION_DOWN also clears other highlights, reports v's
            // style and highlights v. Returning true keeps the whole stream here, away from the
            // container.
            newTextView.setOnTouchListener((v, event) -> {
                if (isGesture) {
                    mTextView = (SelectionSingleTextView) v;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        clearAllTextSelectedBg();
                        if (mISectionView != null) {
                            AddFontEntity addFontEntity = mTextView.getAddFontEntity();
                            if (addFontEntity != null) {
                                mISectionView.onBackTextFont(addFontEntity);
                            }
                            AddColorEntity addColorEntity = mTextView.getAddColorEntity();
                            if (addColorEntity != null) {
                                mISectionView.onBackTextColor(addColorEntity.getColorIndex(), addColorEntity.getColor(), addColorEntity.getColorProgress(), addColorEntity.getLightnessProgress());
                            }
                            // The align getters now read the newly assigned mTextView.
                            mISectionView.onBackTextAlign(getGIFTextAlign(), getGIFTextDirection(), getGIFTextAlphaProgress(), getGIFTextShadowProgress());
                        }
                        mTextView.isSelected = true;
                        mTextView.setSelectedBackground(true);
                        setCurTextAttr(mTextView);
                    }
                    mTextViewGestureDetectorCompat.onTouchEvent(event);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // On down, the finger's raw position is recorded and the accumulator
                            // starts at the view's absolute x/y.
                            preX = event.getRawX();
                            preY = event.getRawY();
                            moveDistanceX = mTextView.getX();
                            moveDistanceY = mTextView.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            currentX = event.getRawX();
                            currentY = event.getRawY();

                            double disX = currentX - preX;
                            double disY = currentY - preY;

                            // A delta is added unless the accumulator sits at the origin and the
                            // delta exceeds 50 px on an axis. At (0,0), a delta of (60,0) is
                            // skipped, while (30,10) is added.
                            if (moveDistanceX != 0 || moveDistanceY != 0
                                    || !(Math.abs(disX) > 50) && !(Math.abs(disY) > 50)) {
                                moveDistanceX += disX;
                                moveDistanceY += disY;
                            }
                            // Movement starts only from the second move event, and only when the
                            // accumulated position is at least 20 px from (0,0): (12,16) moves,
                            // while (10,10), about 14.1 px away, does not.
                            if (isMove && Math.sqrt(Math.pow(moveDistanceX, 2) + Math.pow(moveDistanceY, 2)) >= 20) {
                                setTextTranslation(moveDistanceX, moveDistanceY);
                            }
                            // The first move event only arms isMove and resets to the view's
                            // position, so its delta is dropped.
                            if (!isMove) {
                                isMove = true;
                                moveDistanceX = mTextView.getX();
                                moveDistanceY = mTextView.getY();
                            }
                            preX = currentX;
                            preY = currentY;
                            break;
                        // Up and cancel reset the drag state shared with MoveListener.
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            moveDistanceX = 0;
                            moveDistanceY = 0;
                            isMove = false;
                            break;
                    }
                }

                return true;
            });
            // Appending keeps the newest view last, which isTextViewNull relies on.
            listViews.add(listViews.size(), newTextView);
            ViewTreeObserver vto = newTextView.getViewTreeObserver();
            if (vto != null) {
                // One-shot listener: after the first layout it passes the pixel sizes of 22dp and
                // 64dp to initParams, shows the view and unregisters itself.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LogUtil.d("textView", "onGlobalLayout");
                        newTextView.initParams(DensityUtil.dip2px(22), DensityUtil.dip2px(64));
                        newTextView.setVisibility(VISIBLE);
                        // The observer is fetched again because the one captured earlier may no
                        // longer be alive.
                        ViewTreeObserver liveObserver = newTextView.getViewTreeObserver();
                        if (liveObserver != null && liveObserver.isAlive()) {
                            liveObserver.removeGlobalOnLayoutListener(this);
                        }
                    }
                });
            }
            addView(newTextView);
            mTextView = newTextView;
        } else {
            // Existing view path: the color and typeface are re-applied after the text change.
            mTextView = textView;
            mTextView.setText(text);
            mTextView.setGIFTextColor(mTextView.getAddColorEntity());
            mTextView.setGIFTextTypeface(mTextView.getAddFontEntity());
        }
    }

    /**
     * After this, isTextViewNull finds nothing to restore and every setter returns early.
     */
    public void removeAllThings() {
        removeAllViews();
        listViews.clear();
        mTextView = null;
        mLastTextView = null;
    }

    /**
     * Only the highlight changes; the selection fields and isSelected flags stay as they are.
     */
    public void clearAllTextSelectedBg() {
        if (listViews != null && !listViews.isEmpty()) {
            for (SelectionSingleTextView singleTextView : listViews) {
                singleTextView.setSelectedBackground(false);
            }
        }
    }

    /**
     * Deselects by moving the current view into mLastTextView; nothing changes when there are no
     * views.
     */
    public void releaseAllTextSelectedBg() {
        if (listViews != null && !listViews.isEmpty()) {
            for (SelectionSingleTextView singleTextView : listViews) {
                singleTextView.setSelectedBackground(false);
            }
            mLastTextView = mTextView;
            mTextView = null;
        }
    }

    /**
     * The accumulator holds absolute positions, because it was seeded from getX/getY.
     */
    private void setTextTranslation(float moveDistanceX, float moveDistanceY) {
        mTextView.setTextPostion(moveDistanceX, moveDistanceY, mTextView.getMeasuredWidth(), mTextView.getMeasuredHeight());
    }

    /**
     * Like the other setters, this may first reselect a view through isTextViewNull.
     */
    public void setGIFTextTypeface(AddFontEntity tf) {
        if (isTextViewNull()) return;
        mTextView.setGIFTextTypeface(tf);
        mTextView.setText(mTextView.getText().toString());
    }

    public void setTextGravity(int gravity) {
        if (isTextViewNull()) return;
        mTextView.setTextGravity(gravity);
    }

    public void setTextViewDirection(int direction) {
        if (isTextViewNull()) return;
        mTextView.setTextViewDirection(direction);
        // Only HorizontalType selects the horizontal style; any other value selects vertical.
        if (direction == AlignModel.ITextDirectionType.HorizontalType) {
            mTextView.showHorizontalStyle();
        } else {
            mTextView.showViticalStyle();
        }
    }

    public void setGIFTextAlpha(int progress) {
        if (isTextViewNull()) return;
        mTextView.setGIFTextAlpha(progress);
    }

    public void setGIFTextShadow(int progress) {
        if (isTextViewNull()) return;
        mTextView.setGIFTextShadow(progress);
    }

    /**
     * Without a selection, align, direction and shadow report 0 and alpha reports 80.
     */
    public int getGIFTextAlign() {
        if (mTextView == null) return 0;
        return mTextView.getTextAlign();
    }

    public int getGIFTextDirection() {
        if (mTextView == null) return 0;
        return mTextView.getTextViewDirection();
    }

    public int getGIFTextAlphaProgress() {
        if (mTextView == null)
            return 80;
        return mTextView.getAlphaProgress();
    }

    public int getGIFTextShadowProgress() {
        if (mTextView == null) return 0;
        return mTextView.getShadowProgress();
    }

    public void setGIFTextColor(AddColorEntity addColorEntity) {
        if (isTextViewNull()) return;
        mTextView.setGIFTextColor(addColorEntity);
    }

    /**
     * Returns false when a target exists. If none is set, it restores mLastTextView, or else the
     * newest view, highlights it and reports its style. It returns true only when no view exists
     * at all. For example, after a single tap deselects, a color change re-targets the view that
     * was tapped away from.
     */
    private boolean isTextViewNull() {
        if (mTextView == null) {
            if (mLastTextView != null) {
                mTextView = mLastTextView;
                mTextView.isSelected = true;
                mTextView.setSelectedBackground(true);
                if (mISectionView != null) {
                    mISectionView.onBackTextFont(mTextView.getAddFontEntity());
                    AddColorEntity addColorEntity = mTextView.getAddColorEntity();
                    mISectionView.onBackTextColor(addColorEntity.getColorIndex(), addColorEntity.getColor(), addColorEntity.getColorProgress(), addColorEntity.getLightnessProgress());
                    mISectionView.onBackTextAlign(getGIFTextAlign(), getGIFTextDirection(), getGIFTextAlphaProgress(), getGIFTextShadowProgress());
                }
                setCurTextAttr(mTextView);
            } else if (TextUtil.isValidate(listViews)) {
                mTextView = listViews.get(listViews.size() - 1);
                mTextView.isSelected = true;
                mTextView.setSelectedBackground(true);
                if (mISectionView != null) {
                    mISectionView.onBackTextFont(mTextView.getAddFontEntity());
                    AddColorEntity addColorEntity = mTextView.getAddColorEntity();
                    mISectionView.onBackTextColor(addColorEntity.getColorIndex(), addColorEntity.getColor(), addColorEntity.getColorProgress(), addColorEntity.getLightnessProgress());
                    mISectionView.onBackTextAlign(getGIFTextAlign(), getGIFTextDirection(), getGIFTextAlphaProgress(), getGIFTextShadowProgress());
                }
                setCurTextAttr(mTextView);
            } else {
                return true;
            }
        }
        return false;
    }

    private void setCurTextAttr(SelectionSingleTextView wordTextView) {
    }

    private void refreshTextSize() {
    }

    /**
     * Drag state shared by the child touch listener and MoveListener.
     */
    private float moveDistanceX = 0;
    private float moveDistanceY = 0;
    private boolean isMove = false;

    /**
     * Drags that start outside the children move the current selection. onTouchEvent feeds this
     * detector only while mTextView is set.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            if (mTextView.isSelected && isGesture) {
                moveDistanceX = mTextView.getX();
                moveDistanceY = mTextView.getY();
                isMove = false;
            }
            return super.onMoveBegin(detector);
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            if (mTextView.isSelected && isGesture) {
                // Focus movement since the previous event, fed into the same 50 px and 20 px rules
                // as the child drag.
                PointF detectorFocusDelta = detector.getFocusDelta();
                if (moveDistanceX != 0 || moveDistanceY != 0
                        || !(Math.abs(detectorFocusDelta.x) > 50) && !(Math.abs(detectorFocusDelta.y) > 50)) {
                    moveDistanceX += detectorFocusDelta.x;
                    moveDistanceY += detectorFocusDelta.y;
                }
                if (isMove && Math.sqrt(Math.pow(moveDistanceX, 2) + Math.pow(moveDistanceY, 2)) >= 20) {
                    setTextTranslation(moveDistanceX, moveDistanceY);
                }
                if (!isMove) {
                    isMove = true;
                    moveDistanceX = mTextView.getX();
                    moveDistanceY = mTextView.getY();
                }
            }
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            // Resets the accumulator; isMove is reset in onMoveBegin instead.
            if (mTextView.isSelected && isGesture) {
                moveDistanceX = 0;
                moveDistanceY = 0;
                refreshTextSize();
            }
            super.onMoveEnd(detector);
        }
    }

    /**
     * Opens text input with the current text when the second tap of a double tap lasts at most 200
     * ms from down to up. Down at t and up at t+150 opens it; t+250 does not.
     */
    private class TextViewGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                mCurClickTime = System.currentTimeMillis();
            } else if (e.getAction() == MotionEvent.ACTION_UP) {
                if (System.currentTimeMillis() - mCurClickTime <= 200) {
                    mISectionView.startInputWordActivity(getGIFText().toString());
                }
            }
            return super.onDoubleTapEvent(e);
        }
    }

    /**
     * A confirmed single tap outside the children deselects the current view.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            releaseAllTextSelectedBg();
            return true;
        }
    }

    private ISeclectionView mISectionView;

    public void setISelectionView(ISeclectionView ISectionView) {
        mISectionView = ISectionView;
    }

    /**
     * The first three methods report the selected view's style, and the last asks for a text input
     * screen prefilled with the current text.
     */
    public interface ISeclectionView {

        void onBackTextFont(AddFontEntity addFontEntity);

        void onBackTextColor(int posIndex, int color, int colorProgress, int lightnessProgress);

        void onBackTextAlign(int align, int direction, int alphaProgress, int shadowProgress);

        void startInputWordActivity(String word);
    }

    /**
     * Routes through isTextViewNull like the other setters before applying the align model.
     */
    public void setGIFTextAlign(AlignModel alignModel) {
        if (isTextViewNull()) return;
        mTextView.setGIFTextAlign(alignModel);
    }
}
