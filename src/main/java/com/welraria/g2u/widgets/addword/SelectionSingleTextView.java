/*
 * A movable text sticker for an add-word editor that positions itself inside a RelativeLayout
 * parent by setting its margins. It inflates a layout holding a text view, a border view showing
 * the same text, a close icon and a resize/rotate handle. Dragging the handle turns finger motion
 * around the view's centre into a scale factor and a rotation delta; these resize the text and
 * rotate the whole view. Text is kept as entered and also in a transposed vertical form. Typeface
 * and gravity reach both text views, while colour, alpha and shadow reach only the text view. The
 * parent size and offset from the five-argument constructor feed the margin and touch maths, and
 * the view must already hold RelativeLayout params before setText, showViticalStyle or a resize
 * runs.
 */
package com.welraria.g2u.widgets.addword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectionSingleTextView extends FrameLayout {

    private static final String TAG = "jdoe--" + SelectionSingleTextView.class.getSimpleName();

    @BindView(R.id.gif_add_word_awtv)
    AddWordTextView gif_add_word_awtv;

    @BindView(R.id.gif_add_word_border_bv)
    BorderView gif_add_word_border_bv;

    @BindView(R.id.gif_add_word_close_iv)
    ImageView gif_add_word_close_iv;

    @BindView(R.id.gif_add_word_change_iv)
    ImageView gif_add_word_change_iv;

    /**
     * Centre of this view in the parent's coordinates, taken on each handle ACTION_DOWN as
     * position plus half the size. It is the pivot for scale and rotation and the anchor that
     * setTextSize and refresh keep the resized box on.
     */
    float centerX;
    float centerY;

    /**
     * Also the ratio of the latest finger distance from the centre to the previous one, set on
     * every handle move and reused by refresh.
     */
    private float actualScale = 1f;//最终模拟实际缩放比例
    /**
     * Rotation change in degrees for the latest move event, from getRotationDegreesDelta.
     */
    private float andleDiff = 0;

    /**
     * Mirrors the last value passed to setSelectedBackground; starts true.
     */
    public boolean isSelected = true;
    private String textContent = "";

    private AlignModel alignModel;

    private AddFontEntity addFontEntity;
    private AddColorEntity addColorEntity;

    /**
     * Alpha slider value; setGIFTextAlpha maps it to (20 + progress) / 100, so the default 80
     * gives fully opaque 1.0.
     */
    private int alphaProgress = 80;
    /**
     * Shadow slider value, used by setGIFTextShadow as the shadow's x and y offset in pixels.
     */
    private int shadowProgress = 0;

    /**
     * Rotation and text size at the start of a gesture, updated step by step on each move.
     */
    protected float mRotation;
    protected float mTextSize;
    /**
     * Finger positions in parent space: Curr is this move, Pre the last move for rotation,
     * PreScale the last move for scale, and Down where the gesture began, which is only stored.
     */
    protected double mCurrFingerDiffX;
    protected double mCurrFingerDiffY;
    protected double mPreFingerDiffX;
    protected double mPreFingerDiffY;
    protected double mDownFingerDiffX;
    protected double mDownFingerDiffY;
    protected double mPreScaleFingerDiffX;
    protected double mPreScaleFingerDiffY;

    /**
     * Four corner points created in setUp; update4PointByTranslate writes index 3 as top-left, 0
     * as bottom-left, 1 as bottom-right and 2 as top-right.
     */
    List<Point> pArr = new ArrayList<>();

    /**
     * Set only by the five-argument constructor; the other constructors leave them 0, which also
     * makes setUp's initial text size 0.
     */
    private int parentWidth;
    private int parentHeight;
    private float parentX;
    private float parentY;

    public interface ISelectionSingleTextViewCallback {
        void removeView();
    }

    private ISelectionSingleTextViewCallback callback;

    @OnClick(R.id.gif_add_word_close_iv)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The callback must be set through setCallBack before the close icon is tapped, or this
        // call has nothing to invoke.
        if (view.getId() == R.id.gif_add_word_close_iv) {
            callback.removeView();
        }

    }

    /**
     * 更新4点的位置信息
     *
     * @param newPoint
     */
    public void update4PointByTranslate(android.graphics.Point newPoint) {
        // Corners ignore rotation and come from the new top-left plus the current size; newPoint
        // (10,20) on a 100x40 view gives (10,20), (10,60), (110,60) and (110,20).
        Point p1 = pArr.get(3);
        Point p2 = pArr.get(0);
        Point p3 = pArr.get(1);
        Point p4 = pArr.get(2);

        p1.x = newPoint.x;
        p1.y = newPoint.y;

        p2.x = newPoint.x;
        p2.y = newPoint.y + getHeight();
        p3.x = newPoint.x + getWidth();
        p3.y = newPoint.y + getHeight();
        p4.x = newPoint.x + getWidth();
        p4.y = newPoint.y;

        LogUtil.d(TAG, "平移坐标"
                + "\np1=" + p1.toString()
                + "\np2=" + p2.toString()
                + "\np3=" + p3.toString()
                + "\np4=" + p4.toString()
        );
    }

    public void setTextSize(float textSize, float scale) {

        // Text size is clamped to a 70px minimum, and when clamped the scale resets to 1 so the
        // box is not shrunk either; 60px at scale 0.9 becomes 70px at scale 1.
        if (textSize <= 70) {
            textSize = 70;
            scale = 1;
        }

        gif_add_word_awtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        gif_add_word_border_bv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The box is rebuilt around the fixed centre: measured width 200, scale 1.5 and centerX
        // 300 give left 150 and width 300. The measured size is from the last layout pass, before
        // the new text size is measured.
        setTextPostion(centerX - (getMeasuredWidth() * scale) / 2,
                centerY - (getMeasuredHeight() * scale) / 2,
                getMeasuredWidth() * scale,
                getMeasuredHeight() * scale);


    }


    /**
     * Same placement as setTextSize, but with the last gesture scale and no change to the text
     * size.
     */
    public void refresh() {
        setTextPostion(centerX - (getMeasuredWidth() * actualScale) / 2,
                centerY - (getMeasuredHeight() * actualScale) / 2,
                getMeasuredWidth() * actualScale,
                getMeasuredHeight() * actualScale);

    }


    public void setTextPostion(float left, float top, float width, float height) {
        updateParams(left, top, width, height);
    }

    /**
     * Used when the text is wider than the parent; creates WRAP_CONTENT params if none exist and
     * sets only the left and right margins, less the 21dp handle inset, leaving top and bottom as
     * they were.
     */
    public void updateParams(float x, float y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.leftMargin = (int) Math.floor(x);
        params.rightMargin = (int) Math.floor(y);
        params.rightMargin = params.rightMargin - (int) (DensityUtil.dip2px(21) * App.getBaseScale());

        setLayoutParams(params);
    }

    /**
     * 更新View。Params参数
     *
     * @param x
     * @param y
     */
    public void updateParams(float x, float y, float width, float height) {
        // Casts without a null check, so RelativeLayout params must already be set. Right and
        // bottom margins are what remains of the parent after the box; parentWidth 1080, x 100.4,
        // width 400 and a 63px inset give left 100 and right 1080 - 101 - 63 - 400 = 516.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.leftMargin = (int) Math.floor(x);
        params.topMargin = (int) Math.floor(y);
        params.rightMargin = (int) (parentWidth - Math.ceil(x) - (int) (DensityUtil.dip2px(21) * App.getBaseScale()) - width);
        params.bottomMargin = (int) (parentHeight - Math.ceil(y) - height);
        setLayoutParams(params);
    }

    /**
     * Sets only the top margin, creating WRAP_CONTENT params when none exist so later updateParams
     * calls have params to cast.
     */
    public void initParams(float x, float y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.topMargin = (int) Math.floor(y);
        setLayoutParams(params);
    }

    /**
     * 计算实时缩放比例
     *
     * @return
     */
    public float getScale() {
        // Current finger distance from the centre over the previous one: moving from 100px to
        // 120px away gives 1.2. A previous finger exactly on the centre makes the divisor 0, and
        // float division then gives Infinity or NaN.
        float diffX = (float) Math.sqrt(Math.pow(mCurrFingerDiffX - centerX, 2) + Math.pow(mCurrFingerDiffY - centerY, 2));
        float diffPreX = (float) Math.sqrt(Math.pow(mPreScaleFingerDiffX - centerX, 2) + Math.pow(mPreScaleFingerDiffY - centerY, 2));


        LogUtil.d(TAG, "centerX=" + centerX + ",centerY=" + centerY);

        return diffX / diffPreX;
    }

    /**
     * Return the difference between two lines (centerX to fingerX and centerY to fingerY)
     *
     * @return the difference (in degrees) between the previous rotation line and a new rotation line
     */
    public float getRotationDegreesDelta() {
        // atan2 angles of the previous and current finger around the centre, with y pointing down;
        // the result is previous minus current in degrees. Previous at 0 and current at π/2 give
        // -90, and the caller subtracts it, so rotation grows by 90.
        double angle1 = Math.atan2(mPreFingerDiffY - centerY, mPreFingerDiffX - centerX);
        double angle2 = Math.atan2(mCurrFingerDiffY - centerY, mCurrFingerDiffX - centerX);

        return (float) ((angle1 - angle2) * 180 / Math.PI);
    }

    public SelectionSingleTextView(@NonNull Context context) {
        this(context, null);
    }

    public SelectionSingleTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Parent size and offset are stored before setUp, which sizes the first text from parentWidth.
     */
    public SelectionSingleTextView(@NonNull Context context, float parentX, float parentY, int parentWidth, int parentHeight) {
        super(context);

        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
        this.parentX = parentX;
        this.parentY = parentY;
        setUp();
    }

    public SelectionSingleTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        // Inflates into this FrameLayout and binds the four child fields that every later method
        // uses.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.component_selection_style_view, this, true);
        // Clipping is turned off so child content drawn beyond child bounds or padding is not cut
        // off.
        this.setClipChildren(false);
        ButterKnife.bind(this, view);

        setClipChildren(false);
        setClipToPadding(false);

        // Initial text size is one eighth of the parent width in pixels, 135px for a 1080px
        // parent.
        gif_add_word_awtv.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentWidth / 8);
        gif_add_word_border_bv.setTextSize(TypedValue.COMPLEX_UNIT_PX, parentWidth / 8);

        FrameLayout.LayoutParams params = (LayoutParams) gif_add_word_close_iv.getLayoutParams();
        // Icons are square at size + 2 * padding, with half the padding on each side. Text and
        // border are inset by padding + size / 2, half an icon's width: size 63 and padding 31
        // give icons of 125 and a margin of 62.
        int size = (int) (DensityUtil.dip2px(21) * App.getBaseScale());
        int padding = (int) (DensityUtil.dip2px(10.5f) * App.getBaseScale());
        int imageViewSize = size + padding * 2;
        params.width = imageViewSize;
        params.height = imageViewSize;

        gif_add_word_close_iv.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);

        gif_add_word_close_iv.setLayoutParams(params);


        FrameLayout.LayoutParams ivChangeParams = (LayoutParams) gif_add_word_change_iv.getLayoutParams();
        ivChangeParams.width = imageViewSize;
        ivChangeParams.height = imageViewSize;

        gif_add_word_change_iv.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        gif_add_word_change_iv.setLayoutParams(ivChangeParams);

        FrameLayout.LayoutParams awtvParams = (LayoutParams) gif_add_word_awtv.getLayoutParams();
        int margin = padding + size / 2;

        awtvParams.setMargins(margin, margin, margin, margin);
        gif_add_word_awtv.setLayoutParams(awtvParams);

        FrameLayout.LayoutParams bdvParams = (LayoutParams) gif_add_word_border_bv.getLayoutParams();
        bdvParams.setMargins(margin, margin, margin, margin);
        gif_add_word_border_bv.setLayoutParams(bdvParams);

        // Seeded from the view's current state; both are overwritten on each handle press.
        mRotation = getRotation();
        mTextSize = getTextSize();

        //先初始化4点的数据
        for (int i = 0; i <= 3; i++) {
            pArr.add(i, new Point(0, 0));
        }

        // DOWN records the centre and the starting finger; each MOVE scales and then rotates; UP
        // or CANCEL reapplies the typeface, which also clears a positive bottom margin and
        // requests relayout. Returning true keeps the whole gesture coming to this listener.
        gif_add_word_change_iv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        centerX = getX() + getWidth() / 2;
                        centerY = getY() + getHeight() / 2;
                        // Raw screen positions are shifted by parentX/parentY so they can be
                        // compared with the centre, which is in parent coordinates.
                        mDownFingerDiffX = mPreScaleFingerDiffX = mPreFingerDiffX = event.getRawX() - parentX;
                        mDownFingerDiffY = mPreScaleFingerDiffY = mPreFingerDiffY = event.getRawY() - parentY;

                        mRotation = getRotation();
                        // Read in pixels, the unit setTextSize writes with COMPLEX_UNIT_PX.
                        mTextSize = gif_add_word_awtv.getTextSize();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurrFingerDiffX = event.getRawX() - parentX;
                        mCurrFingerDiffY = event.getRawY() - parentY;

                        andleDiff = getRotationDegreesDelta();

                        actualScale = getScale();

                        // Size compounds on every move: 100px with factors 1.1 and then 1.2 gives
                        // 110 and then 132.
                        mTextSize = mTextSize * actualScale;

                        setTextSize(mTextSize, actualScale);

                        // Scale and rotation each keep their own previous point, so every move
                        // compares against the move before it.
                        mPreScaleFingerDiffX = mCurrFingerDiffX;
                        mPreScaleFingerDiffY = mCurrFingerDiffY;

                        mRotation = mRotation - andleDiff;

                        // Rotates the whole FrameLayout, icons included, about its pivot, which is
                        // the view centre unless a pivot has been set.
                        setRotation(mRotation);

                        mPreFingerDiffX = mCurrFingerDiffX;
                        mPreFingerDiffY = mCurrFingerDiffY;

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Returns at once if no font has been chosen yet.
                        setGIFTextTypeface(addFontEntity);
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Applies every setting of the model; align must not be null.
     */
    public void setGIFTextAlign(AlignModel align) {
        this.alignModel = align;
        setTextGravity(align.getAlign());
        setTextViewDirection(align.getDirection());
        setGIFTextAlpha(align.getAlphaProgress());
        setGIFTextShadow(align.getShadowProgress());
    }

    public AlignModel getDefaultAlignModel() {
        return alignModel;
    }


    public void setCallBack(SelectionSingleTextView.ISelectionSingleTextViewCallback callback) {
        this.callback = callback;
    }

    public ISelectionSingleTextViewCallback getCallBack() {
        return callback;
    }

    /**
     * When deselected, both icons are hidden with GONE and the border view changes its background.
     */
    public void setSelectedBackground(boolean selected) {
        isSelected = selected;
        gif_add_word_border_bv.setBackgroundRectWithPath(selected);
        gif_add_word_close_iv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        gif_add_word_change_iv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }


    public AddFontEntity getAddFontEntity() {
        return addFontEntity;
    }

    public AddColorEntity getAddColorEntity() {
        return addColorEntity;
    }

    public int getAlphaProgress() {
        return alphaProgress;
    }

    public int getShadowProgress() {
        return shadowProgress;
    }

    public int getTextAlign() {
        return align;
    }

    public int getTextViewDirection() {
        return direction;
    }


    public void setTextViewDirection(int direction) {
        this.direction = direction;
    }

    private int direction = AlignModel.ITextDirectionType.HorizontalType;

    /**
     * 对齐方式
     */
    private int align = 0;

    public void setTextGravity(int textAling) {
        align = textAling;
        gif_add_word_awtv.setGravity(textAling);
        gif_add_word_border_bv.setGravity(textAling);
    }

    /**
     * Stores the raw and vertical forms and shows the one matching the current direction, so the
     * direction must be set first; the space-padded string from addTextSpace is not shown here.
     */
    public void setText(String content) {
        addTextSpace(content);
        if (AlignModel.ITextDirectionType.VerticalType == direction) {
            showViticalStyle();
        } else {
            showHorizontalStyle();
        }


    }


    public void setGIFTextAlpha(int progress) {
        alphaProgress = progress;
        // Progress 0 gives alpha 0.2 and progress 80 gives 1.0.
        gif_add_word_awtv.setAlpha((20 + progress) * 1.0f / 100);
    }

    public void setGIFTextShadow(int progress) {
        shadowProgress = progress;
        // The shadow is set on the text view's paint only, then the typeface is reapplied so the
        // change is redrawn.
        TextPaint paint = gif_add_word_awtv.getPaint();

        // 设置阴影
        paint.setShadowLayer(5, progress, progress, Color.argb(127, 0, 0, 0));//alpha:透明度  alpha*255
        setGIFTextTypeface(addFontEntity);
    }

    /**
     * Sets textContent and the horizontal form to the raw input, and the vertical form to
     * getTextHtoV. It returns each line wrapped in single spaces, so "ab\nc" becomes " ab \n c ".
     */
    private String addTextSpace(String content) {
        textContent = content;
        textHorizontalContent = content;
        StringBuilder hBuffer = new StringBuilder();
        String[] hArr = content.split("\n");
        int length = hArr.length;
        textViticalContent = getTextHtoV(content);
        for (int i = 0; i < length; i++) {
            hBuffer.append(" ");
            hBuffer.append(hArr[i]);
            hBuffer.append(" ");
            hBuffer.append(i == length - 1 ? "" : "\n");
        }
        return hBuffer.toString();
    }


    /**
     * 竖排字体
     *
     * @param vertical
     * @return
     */
    public static String getTextHtoV(String vertical) {
        // Transposes lines into columns: output row i holds character i of each input line, joined
        // by spaces, with full-width spaces filling shorter lines. "ab\nc" gives "a c\nb" followed
        // by a space and a full-width space, and empty input gives an empty string.
        StringBuilder vh = new StringBuilder();
        String[] vArr = vertical.split("\n");
        int hLong = vArr.length;
        char[][] vcArr = new char[hLong][];
        int max = 0;
        for (int i = 0; i < hLong; i++) {
            int vLong = vArr[i].length();
            if (vLong > max) {
                max = vLong;
            }
            vcArr[i] = vArr[i].toCharArray();
        }

        for (int i = 0; i < max; i++) {
            for (int j = 0; j < hLong; j++) {
                vh.append(String.valueOf(i < vcArr[j].length ? vcArr[j][i] : '　'));
                vh.append(j < hLong - 1 ? " " : "");
            }
            vh.append(i != max - 1 ? "\n" : "");
        }
        return vh.toString();
    }

    private String textViticalContent = "";
    private String textHorizontalContent = "";

    public void showHorizontalStyle() {
        setTextStyle(textHorizontalContent);
    }

    public void showViticalStyle() {
        setTextStyle(textViticalContent);
        // The bottom margin is set to minus the parent height so the box may extend below the
        // parent. setGIFTextTypeface clears only positive bottom margins, so this one stays.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = -parentHeight;
        setLayoutParams(params);
    }

    public void setTextStyle(String textTtyle) {
        gif_add_word_awtv.setText(textTtyle);
        gif_add_word_border_bv.setText(textTtyle);
        // Width is the widest line plus twice the inset. When it reaches the parent width, the box
        // is shifted by half the overflow to stay centred, so 1200 wide in a 1080 parent gives
        // -60.
        float textMaxwidth = getContentMaxWidth(textTtyle);
        if (textMaxwidth >= parentWidth) {
            //此时让文字控件宽度就是父容器的宽度需要手动居中
            updateParams(-(textMaxwidth - parentWidth) / 2, -(textMaxwidth - parentWidth) / 2);
        } else {
            // Otherwise the current position and height are kept and only the width follows the
            // text.
            updateParams(getX(), getY(), textMaxwidth, getHeight());
        }
        setGIFTextTypeface(addFontEntity);
        needInvalidate();
    }


    /**
     * Unlike setText, this shows the space-padded horizontal form whatever the direction, and only
     * requests relayout when the text fits.
     */
    public void setNewText(String content) {
        content = addTextSpace(content);
        gif_add_word_awtv.setText(content);
        gif_add_word_border_bv.setText(content);

        float textMaxwidth = getContentMaxWidth(content);
        if (textMaxwidth >= parentWidth) {
            //此时让文字控件宽度就是父容器的宽度需要手动居中
            updateParams(-(textMaxwidth - parentWidth) / 2, -(textMaxwidth - parentWidth) / 2);
        } else {
            needInvalidate();

        }
        setGIFTextTypeface(addFontEntity);


    }

    private float getContentMaxWidth(String text) {
        // Returns 0 for any text TextUtil.isNull accepts.
        if (TextUtil.isNull(text)) {
            return 0;
        }

        // Measured with the text view's paint, so that view's current size and typeface apply.
        TextPaint paint = gif_add_word_awtv.getPaint();
        float maxwidth = 0;
        String[] lines = text.split("\n");
        for (String line : lines) {
            float length = paint.measureText(line);
            if (maxwidth < length) {
                maxwidth = length;
            }
        }

        return maxwidth + (int) (DensityUtil.dip2px(21) * App.getBaseScale()) * 2;
    }

    public void setGIFTextTypeface(AddFontEntity font) {
        // A null font is ignored and the stored font is kept, so callers can pass the field before
        // any font is chosen.
        if (font == null) {
            return;
        }
        addFontEntity = font;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        if (params != null) {
            // Only positive bottom margins are cleared, in place, and picked up by the
            // requestLayout in needInvalidate; the negative one from showViticalStyle stays.
            if (params.bottomMargin > 0) {
                params.bottomMargin = 0;
            }
        }
        gif_add_word_awtv.setTypeface(font.getTypeface());
        gif_add_word_border_bv.setTypeface(font.getTypeface());
        needInvalidate();
    }

    public void setGIFTextColor(AddColorEntity entity) {
        addColorEntity = entity;
        LogUtil.d("--->回调设置当前颜色:" + entity.getColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gif_add_word_awtv.setTextColor(entity.getColor());
        } else {
            gif_add_word_awtv.setTextColor(entity.getColor());
        }
        needInvalidate();
    }

    public float getTextSize() {
        return gif_add_word_awtv.getTextSize();
    }

    public CharSequence getText() {
        return textContent;
    }


    /**
     * Both redraws and relayouts both text views and this view, so changes that alter size, such
     * as text or typeface, are measured again.
     */
    public void needInvalidate() {
        gif_add_word_awtv.invalidate();
        gif_add_word_border_bv.invalidate();
        invalidate();
        gif_add_word_awtv.requestLayout();
        gif_add_word_border_bv.requestLayout();
        requestLayout();
    }
}
