/*
 * Shows an editable, movable text sticker on a card and keeps its text layout in step with the
 * user's scaling. initModelView fills the AutoTextView from the card model's stored AutoTextInfo,
 * or builds one from the model's font, color, spacing, line and direction fields; getAutoTextInfo
 * does the same on demand for checkMatrix. checkMatrix takes a transform matrix, rescales the font
 * and measures the text. It then writes the unscaled size to the base view fields and the line
 * counts back to the card model. Taps, double taps and selection post a CardClickMessageEvent
 * through EventBus so a text panel can open, carrying a snapshot from getFinalCardObjectModel.
 */
package com.welraria.g2u.widgets.editcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.CardClickMessageEvent;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.welraria.g2u.widgets.autoText.Painter;
import com.welraria.g2u.widgets.editors.CardContainerView;

import org.greenrobot.eventbus.EventBus;

public class EditAddTextView extends BaseEditGestureView {
    public static final String TAG = "EditAddTextView";
    @BindView(R.id.text_atv)
    AutoTextView text_atv;

    /**
     * Paint used to measure characters in checkMatrix; it is null until the first call there,
     * which forces the default paint and base size to be set up.
     */
    Paint mCurPaint;

    /**
     * Unscaled text size taken from AutoTextInfo.getMaxSize the first time checkMatrix builds a
     * paint; each later scale multiplies this value, not the previous result.
     */
    float mDefaultTextSize = 0f;
    /**
     * Line height of mCurPaint at the last scaled size; word and line spacing in checkMatrix are
     * fractions of it.
     */
    float mCurLineHeight = 0f;

    @Override
    public int getLayoutID() {
        // The layout must contain R.id.text_atv, which the binding class looks up as a required
        // view.
        return R.layout.card_component_add_text;
    }

    public EditAddTextView(Context context) {
        super(context);
    }

    public EditAddTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditAddTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditAddTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initModelView() {
        super.initModelView();
        CardObjectModel cardObjectModel = getCardObjectModel();
        // The frame index is fixed at 0, so the first frame model sets the size; an empty model
        // array makes the modulo divide by zero and throw ArithmeticException.
        int currentFrame = 0;
        currentFrame = currentFrame % cardObjectModel.getModelArray().size();
        CardFrameModel cardFrameModel = cardObjectModel.getModelArray().get(currentFrame);

        float width = cardFrameModel.getWidth();
        float height = cardFrameModel.getHeight();
        // Frame sizes are in material units; scaling and rounding up gives whole pixels, e.g.
        // 100.2 * 2 = 200.4 becomes 201.
        int tempWidth = (int) Math.ceil(width * getMetarialScale());
        int tempHeight = (int) Math.ceil(height * getMetarialScale());
        // Preview always reuses the stored AutoTextInfo and passes refreshPaint a width one third
        // of DensityUtil.getMetricsWidth larger than the frame.
        if (isPreview()) {
            if (cardObjectModel.getAutoTextInfo() != null) {
                AutoTextInfo autoTextInfo = cardObjectModel.getAutoTextInfo();
                autoTextInfo.setAutoToMaxSize(true);
                autoTextInfo.refreshPaint(tempWidth + DensityUtil.getMetricsWidth(getContext()) / 3, tempHeight);
                text_atv.setAutoTextInfo(autoTextInfo);
                text_atv.setAutoText(true, autoTextInfo.getText());
            }
        } else {
            // Outside preview, a view that already holds AutoTextInfo is left as it is; otherwise
            // the model's stored info is refreshed to the frame size and used.
            if (text_atv.getAutoTextInfo() == null && cardObjectModel.getAutoTextInfo() != null) {
                AutoTextInfo autoTextInfo = cardObjectModel.getAutoTextInfo();
                autoTextInfo.setAutoToMaxSize(true);
                autoTextInfo.refreshPaint(tempWidth, tempHeight);
                text_atv.setAutoTextInfo(autoTextInfo);
                text_atv.setAutoText(autoTextInfo.getText());
            }
            // When the view still has no AutoTextInfo, a new one is built from the model's
            // individual fields, with its max and default line counts taken from the model's max
            // and min lines.
            if (text_atv.getAutoTextInfo() == null) {
                AutoTextInfo autoTextInfo = new AutoTextInfo();
                autoTextInfo.setLayoutWidth(tempWidth);
                autoTextInfo.setLayoutHeight(tempHeight);
                autoTextInfo.setDefaultColor(cardFrameModel.getColor());
                if (cardObjectModel.getFont() != null && TextUtil.isValidate(cardObjectModel.getFont().getFileName())) {
                    autoTextInfo.setDefaultFont(cardObjectModel.getFont().getFileName(), cardObjectModel.getFont().getFontName());
                }
                autoTextInfo.setTextAlignType(cardObjectModel.getTextAlignment());
                autoTextInfo.setDefaultWordSpacingPercent(cardObjectModel.getWordSpacing());
                autoTextInfo.setDefaultLineSpacingPercent(cardObjectModel.getLineSpacing());
                autoTextInfo.setAutoToMaxSize(true);
                autoTextInfo.setMaxLineNum(cardObjectModel.getMaxLines());
                autoTextInfo.setDefaultLineNum(cardObjectModel.getMinLines());
                autoTextInfo.setText(cardObjectModel.getString());
                autoTextInfo.setDirectionType(cardObjectModel.getDirectionType());
                text_atv.setAutoTextInfo(autoTextInfo);
                text_atv.setAutoText(autoTextInfo.getText());
            }
        }
    }

    /**
     * Supplies checkMatrix with an AutoTextInfo when the view has none: either the model's stored
     * one refreshed to the scaled frame size, or a fresh one built from the same fields as in
     * initModelView.
     */
    private AutoTextInfo getAutoTextInfo() {
        CardObjectModel cardObjectModel = getCardObjectModel();
        int currentFrame = 0;
        currentFrame = currentFrame % cardObjectModel.getModelArray().size();
        CardFrameModel cardFrameModel = cardObjectModel.getModelArray().get(currentFrame);

        AutoTextInfo autoTextInfo;
        if (cardObjectModel.getAutoTextInfo() != null) {
            float width = cardFrameModel.getWidth();
            float height = cardFrameModel.getHeight();
            int tempWidth = (int) Math.ceil(width * getMetarialScale());
            int tempHeight = (int) Math.ceil(height * getMetarialScale());
            autoTextInfo = cardObjectModel.getAutoTextInfo();
            autoTextInfo.setAutoToMaxSize(true);
            autoTextInfo.refreshPaint(tempWidth, tempHeight);
        } else {
            autoTextInfo = new AutoTextInfo();
            // Unlike initModelView, this branch truncates the scaled size instead of rounding up.
            autoTextInfo.setLayoutWidth((int) (cardFrameModel.getWidth() * getMetarialScale()));
            autoTextInfo.setLayoutHeight((int) (cardFrameModel.getHeight() * getMetarialScale()));
            autoTextInfo.setDefaultColor(cardFrameModel.getColor());
            if (cardObjectModel.getFont() != null && TextUtil.isValidate(cardObjectModel.getFont().getFileName())) {
                autoTextInfo.setDefaultFont(cardObjectModel.getFont().getFileName(), cardObjectModel.getFont().getFontName());
            }
            autoTextInfo.setTextAlignType(cardObjectModel.getTextAlignment());
            autoTextInfo.setDefaultWordSpacingPercent(cardObjectModel.getWordSpacing());
            autoTextInfo.setDefaultLineSpacingPercent(cardObjectModel.getLineSpacing());
            autoTextInfo.setAutoToMaxSize(true);
            autoTextInfo.setMaxLineNum(cardObjectModel.getMaxLines());
            autoTextInfo.setDefaultLineNum(cardObjectModel.getMinLines());
            autoTextInfo.setText(cardObjectModel.getString());
            autoTextInfo.setDirectionType(cardObjectModel.getDirectionType());
        }
        return autoTextInfo;
    }

    @Override
    protected void checkMatrix(Matrix matrix) {
        float currentScale = getScale(matrix);

        AutoTextInfo autoTextInfo;

        if (text_atv.getAutoTextInfo() != null) {
            autoTextInfo = text_atv.getAutoTextInfo();
        } else {
            autoTextInfo = getAutoTextInfo();
        }

        // The first call, with mCurPaint null, always takes the default paint and records the base
        // size; later calls reuse the info's current paint when it has one.
        if (mCurPaint != null && autoTextInfo.getCurPaint() != null) {
            mCurPaint = autoTextInfo.getCurPaint();
        } else {
            mCurPaint = Painter.getDefaultPaint(getContext(), autoTextInfo);
            mDefaultTextSize = autoTextInfo.getMaxSize();
        }

        // 计算比例大小的宽度 和 字体大小
        int curSize = (int) (mDefaultTextSize * currentScale);
        // The size is truncated to whole pixels: base 40 at scale 1.5 gives 60, and at 1.33 gives
        // 53.2, stored as 53; the info records the same value.
        mCurPaint.setTextSize(curSize);
        autoTextInfo.setCurSize((float) curSize);
        mCurLineHeight = Painter.getLineHeight(mCurPaint.getFontMetrics());
        // Spacing percents multiply the line height and truncate, so 0.2 with a 30 px line gives 6
        // px.
        int wordSpacing = (int) (autoTextInfo.getWordSpacingPercent() * mCurLineHeight);
        int lineSpacing = (int) (autoTextInfo.getLineSpacingPercent() * mCurLineHeight);

        // split drops trailing empty strings, so "ab\n" yields one line, while an empty text still
        // yields one empty line.
        String[] itemStr = autoTextInfo.getText().split("\n");
        int itemCount = itemStr.length;

        int maxWidth = 0;
        int maxHeight = 0;

        // Vertical text turns each line into a column: width is the widest single character times
        // the column count plus gaps, e.g. "ab\ncde" with 20 px characters and 5 px spacing gives
        // 2 * 20 + 5 = 45.
        if (autoTextInfo.getDirectionType() == AlignModel.ITextDirectionType.VerticalType) {
            float maxCharWidth = 0;
            for (String item : itemStr) {
                int lineLength = item.length();
                for (int i = 0; i < lineLength; i++) {
                    float[] charWidth = new float[1];
                    mCurPaint.getTextWidths(String.valueOf(item.charAt(i)), charWidth);
                    if (charWidth[0] > maxCharWidth) {
                        maxCharWidth = charWidth[0];
                    }
                }
            }
            maxWidth = (int) (maxCharWidth * itemCount + (itemCount > 0 ? (itemCount - 1) * wordSpacing : 0));
            // itemCount is reused for the longest line's character count, which sets the height
            // and the line counts stored below; for "ab\ncde" it becomes 3, giving 3 * 30 + 2 * 6
            // = 102 with a 30 px line and 6 px spacing.
            itemCount = 0;
            for (String item : itemStr) {
                if (item.length() > itemCount) {
                    itemCount = item.length();
                }
            }
            maxHeight = (int) (mCurLineHeight * itemCount + (itemCount > 0 ? (itemCount - 1) * lineSpacing : 0));
        } else {
            // Horizontal text: each line's width is the sum of its character widths plus gaps
            // between characters, and the widest line wins; the height stacks all lines with line
            // spacing between them.
            for (String item : itemStr) {
                int lineLength = item.length();
                // Starting from (length - 1) gaps puts an empty line at minus one gap, so it never
                // raises maxWidth above its starting 0; the int += float below truncates after
                // each character, dropping fractional widths.
                int tempWidth = (lineLength - 1) * wordSpacing;
                for (int i = 0; i < lineLength; i++) {
                    float[] charWidth = new float[1];
                    mCurPaint.getTextWidths(String.valueOf(item.charAt(i)), charWidth);

                    tempWidth += charWidth[0];
                }

                if (maxWidth < tempWidth) {
                    maxWidth = tempWidth;
                }
            }
            maxHeight = (int) (mCurLineHeight * itemStr.length + (itemStr.length > 0 ? (itemStr.length - 1) * lineSpacing : 0));
        }

        // Dividing by the scale stores the unscaled size in the inherited base fields, e.g. 102 px
        // at scale 1.5 gives 68.
        mBaseHeight = (int) (maxHeight / currentScale);
        mBaseWidth = (int) (maxWidth / currentScale);

        // itemCount here is the line count for horizontal text but the longest line length for
        // vertical text; both the max and default line numbers are pinned to it before
        // refreshPaint fits the measured box.
        autoTextInfo.setMaxLineNum(itemCount);
        autoTextInfo.setDefaultLineNum(itemCount);
        autoTextInfo.refreshPaint(maxWidth, maxHeight);
        text_atv.setAutoTextInfo(autoTextInfo);
        text_atv.setAutoText(true, autoTextInfo.getText());

        CardObjectModel cardObjectModel = getCardObjectModel();
        // The same counts and direction go into the card model, so later snapshots and rebuilt
        // infos carry them.
        cardObjectModel.setMaxLines(itemCount);
        cardObjectModel.setMinLines(itemCount);
        cardObjectModel.setDirectionType(autoTextInfo.getDirectionType());

    }

    @Override
    public CardObjectModel getFinalCardObjectModel() {
        CardObjectModel cardObjectModel = new CardObjectModel();
        cardObjectModel.copyCardObjectModel(getCardObjectModel());
        cardObjectModel.setScale(getScale());
        cardObjectModel.setTranslateDx(getTranslateDx());
        cardObjectModel.setTranslateDy(getTranslateDy());
        cardObjectModel.setRotate(getRotate());
        cardObjectModel.setAutoTextInfo(new AutoTextInfo(text_atv.getAutoTextInfo()));
        return cardObjectModel;
    }

    @Override
    public void onTouchUp(View v, MotionEvent event) {
        // Touch-up is ignored in preview and while the text is missing or still the double-click
        // placeholder label, so only real text reaches the base gesture handling.
        if (isPreview()) return;
        if (text_atv == null || text_atv.getAutoText() == null || text_atv.getAutoText()
                .equals(ResourcesHelper.getString(R.string.label_double_click_edit))) {
            return;
        }
        super.onTouchUp(v, event);
    }

    @Override
    protected void frameAtIndex(int currentFrameIndex, int timestampIndex) {

    }

    @Override
    public View getStickerView() {
        return text_atv;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A single tap posts the text-panel event before base handling.
        showTextPanel();
        return super.onSingleTapConfirmed(e);
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap also posts a BlurMessageEvent with the current text, after the panel event.
        showTextPanel();
        EventBus.getDefault().post(new BlurMessageEvent(text_atv.getAutoText()));
        return super.onDoubleTap(e);
    }

    @Override
    public void selected() {
        // Selection always asks for the text panel, while EditGifEffectView asks for it to be
        // hidden.
        super.selected();
        showTextPanel();
    }

    @Override
    public void preDeleteAddText(boolean shouldRemoveSelf) {
        // Only text still equal to the placeholder label is removed: the view is unselected, then
        // a RemoveChildMessageEvent is posted with shouldRemoveSelf passed through; preview mode,
        // a missing view or real text leave it in place.
        if (isPreview()) return;
        if (text_atv == null || text_atv.getAutoText() == null) {
            return;
        }
        if (text_atv.getAutoText().equals(ResourcesHelper.getString(R.string.label_double_click_edit))) {
            unSelected();
            EventBus.getDefault().post(new CardContainerView.RemoveChildMessageEvent(this, shouldRemoveSelf));
        }
    }

    /**
     * Each call builds a new CardObjectModel through getFinalCardObjectModel and sends it with
     * this view and its AutoTextView.
     */
    private void showTextPanel() {
        CardClickMessageEvent.CardClickObject cardClickObject = new CardClickMessageEvent.CardClickObject();
        cardClickObject.setShowTextPanel(true);
        cardClickObject.setBaseEditView(this);
        cardClickObject.setAutoTextView(text_atv);
        cardClickObject.setCardObjectModel(getFinalCardObjectModel());
        EventBus.getDefault().post(new CardClickMessageEvent(cardClickObject));
    }

    /**
     * Event carrying the text the view showed when it was double-tapped.
     */
    public static class BlurMessageEvent {
        String content;

        public BlurMessageEvent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
