/*
 * Builds a text-style panel from R.layout.container_text_style_sub_align and turns its controls
 * into callbacks. The align and direction radio groups, the transparency and shadow seek bars and
 * the reset button report to an OnAddTextAlignClickListener. The four spacing buttons report to an
 * OnSpacingListener. Every constructor calls setUp to inflate and bind the views, and init must
 * then be called to attach the listeners, size the seek bars and create the default AlignModel.
 * setTextAlignAll pushes a model back into the controls, and because checking a button or changing
 * progress fires the same listeners, that can also forward the values to the registered listener.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.model.AlignModel;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.TextUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * ButterKnife.bind in setUp fills the fields below, and unbinding the binding sets them back to
 * null, which is why several setters test them for null first.
 */
public class TextStyleSubAlignContainerView extends RelativeLayout implements IViewLifecycle {

    @BindView(R.id.rg_align)
    RadioGroup rg_align;
    @BindView(R.id.transparency_ll)
    RelativeLayout transparency_ll;
    @BindView(R.id.shadow_ll)
    RelativeLayout shadow_ll;
    @BindView(R.id.rb_align_left)
    RadioButton rb_align_left;
    @BindView(R.id.rb_align_center)
    RadioButton rb_align_center;
    @BindView(R.id.rb_align_right)
    RadioButton rb_align_right;
    @BindView(R.id.transparency_seekbar_sb)
    SeekBar transparency_seekbar_sb;
    @BindView(R.id.shadow_seekbar_sb)
    SeekBar shadow_seekbar_sb;
    @BindView(R.id.rb_direction_horizontal)
    RadioButton rb_direction_horizontal;
    @BindView(R.id.rb_direction_vertical)
    RadioButton rb_direction_vertical;
    @BindView(R.id.rg_direction)
    RadioGroup rg_direction;
    @BindView(R.id.layout_align)
    View layout_align;
    @BindView(R.id.layout_direction)
    View layout_direction;
    @BindView(R.id.tv_reset_font)
    TextView tv_reset_font;
    @BindView(R.id.tv_icon_direction)
    TextView tv_icon_direction;

    @BindView(R.id.layout_line_spacing)
    View layout_line_spacing;
    @BindView(R.id.layout_word_spacing)
    View layout_word_spacing;
    @BindView(R.id.tv_line_spacing_add)
    TextView tv_line_spacing_add;
    @BindView(R.id.tv_line_spacing_sub)
    TextView tv_line_spacing_sub;
    @BindView(R.id.tv_word_spacing_add)
    TextView tv_word_spacing_add;
    @BindView(R.id.tv_word_spacing_sub)
    TextView tv_word_spacing_sub;

    /**
     * Each constructor passes its arguments to RelativeLayout and then calls setUp, so the child
     * views exist before any caller can reach init.
     */
    public TextStyleSubAlignContainerView(Context context) {
        super(context);
        setUp();
    }

    public TextStyleSubAlignContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }


    public TextStyleSubAlignContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    /**
     * This constructor is only for API 21 and above, where the four-argument RelativeLayout
     * constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TextStyleSubAlignContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * The layout is inflated with this view as parent, so its children attach directly here.
     * Binding has to follow inflation because the required views are looked up in the inflated
     * tree, and a missing one throws.
     */
    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_text_style_sub_align, this);
        ButterKnife.bind(this, this);
        // Being clickable makes the panel consume the touches that reach it, so they do not fall
        // through to views behind it.
        setClickable(true);
    }

    /**
     * Set by init; the seek bar and radio group callbacks skip forwarding while it is null.
     */
    private OnAddTextAlignClickListener onAddTextAlignClickListener;
    /**
     * Holds the last model passed to setTextAlignAll, or the default built in init, and is
     * returned by getDefaultAlign.
     */
    private AlignModel alignModel;

    /**
     * Receives each panel change: alignment as a Gravity value, direction as an AlignModel
     * direction code, and the raw seek bar progress on change, touch start and touch stop.
     */
    public interface OnAddTextAlignClickListener {
        void onAddTextAlign(int textAlign);

        void onAddTextDirection(int direction);

        void onAddColorAlphaProgress(int progress);

        void onAddColorAlphaStartTrackingTouch(int progress);

        void onAddColorAlphaStopTrackingTouch(int progress);

        void onAddColorShadowProgress(int progress);

        void onAddColorShadowStartTrackingTouch(int progress);

        void onAddColorShadowStopTrackingTouch(int progress);

        void onResetTextAlign();
    }

    /**
     * Must run once after construction; until then the seek bars and radio groups have no
     * listeners and getDefaultAlign returns null.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(OnAddTextAlignClickListener onAddTextAlignClickListener) {
        this.onAddTextAlignClickListener = onAddTextAlignClickListener;

        // The width scales a 109 dp base by App.getBaseScale(). For example, if dip2px(109f) gives
        // 218 and the scale is 1.5, the width is (int) 327.0 = 327 px.
        int width = (int) (DensityUtil.dip2px(109f) * App.getBaseScale());
        transparency_seekbar_sb.getLayoutParams().width = width;
        transparency_seekbar_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorAlphaProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Reports the progress at the moment the drag begins.
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorAlphaStartTrackingTouch(seekBar.getProgress());
                }

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // VdsAgent is called before the null check, so it sees the stop even when no
                // listener is set.
                VdsAgent.onStopTrackingTouch(this, seekBar);
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorAlphaStopTrackingTouch(seekBar.getProgress());
                }

            }
        });
        // Both seek bars share the width computed above.
        shadow_seekbar_sb.getLayoutParams().width = width;
        shadow_seekbar_sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorShadowProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorShadowStartTrackingTouch(seekBar.getProgress());
                }

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                    TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddColorShadowStopTrackingTouch(seekBar.getProgress());
                }

            }
        });
        // Maps the checked button to a Gravity constant. Any other id, including the -1 a cleared
        // group reports, forwards nothing.
        rg_align.setOnCheckedChangeListener((group, checkedId) -> {
            if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                switch (checkedId) {
                    case R.id.rb_align_left:
                        TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddTextAlign(Gravity.LEFT);
                        break;
                    case R.id.rb_align_center:
                        TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddTextAlign(Gravity.CENTER);
                        break;
                    case R.id.rb_align_right:
                        TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddTextAlign(Gravity.RIGHT);
                        break;
                    default:

                        break;
                }
            }
        });
        // Direction codes match setText2Direction. setChecked on a button that is not yet checked
        // also fires this.
        rg_direction.setOnCheckedChangeListener((group, checkedId) -> {
            if (TextStyleSubAlignContainerView.this.onAddTextAlignClickListener != null) {
                switch (checkedId) {
                    case R.id.rb_direction_horizontal:
                        TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddTextDirection(AlignModel.ITextDirectionType.HorizontalType);
                        break;
                    case R.id.rb_direction_vertical:
                        TextStyleSubAlignContainerView.this.onAddTextAlignClickListener.onAddTextDirection(AlignModel.ITextDirectionType.VerticalType);
                        break;
                    default:

                        break;
                }
            }
        });
        // Default: no gravity, horizontal, alpha progress 80, shadow progress 0. It is not pushed
        // into the controls here, so the widgets keep their layout values until setTextAlignAll
        // runs.
        alignModel = new AlignModel(Gravity.NO_GRAVITY, AlignModel.ITextDirectionType.HorizontalType, 80, 0);


        // These touch listeners only swap the top icon to show a pressed state. The add buttons
        // share one pair of icons and the subtract buttons share another.
        tv_line_spacing_add.setOnTouchListener(getOnTouchListener(tv_line_spacing_add,
                R.drawable.icon_editor_nav_text_font_style_increase_line_spacing_active,
                R.drawable.icon_editor_nav_text_font_style_increase_line_spacing));
        tv_line_spacing_sub.setOnTouchListener(getOnTouchListener(tv_line_spacing_sub,
                R.drawable.icon_editor_nav_text_font_style_reductiondistance_active,
                R.drawable.icon_editor_nav_text_font_style_reductiondistance));
        tv_word_spacing_add.setOnTouchListener(getOnTouchListener(tv_word_spacing_add,
                R.drawable.icon_editor_nav_text_font_style_increase_line_spacing_active,
                R.drawable.icon_editor_nav_text_font_style_increase_line_spacing));
        tv_word_spacing_sub.setOnTouchListener(getOnTouchListener(tv_word_spacing_sub,
                R.drawable.icon_editor_nav_text_font_style_reductiondistance_active,
                R.drawable.icon_editor_nav_text_font_style_reductiondistance));
    }

    /**
     * The binding class wires this to the reset button through a debounced click listener.
     */
    @OnClick(R.id.tv_reset_font)
    void tv_reset_font_click() {
        onAddTextAlignClickListener.onResetTextAlign();
    }

    /**
     * Returns a listener that shows selectedPic on top of textView on ACTION_DOWN and normalPic on
     * up, outside or cancel. Other actions, such as moves, leave the icon as it is.
     */
    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener getOnTouchListener(TextView textView, final int selectedPic, final int normalPic) {
        return (view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    Drawable drawable = getResources().getDrawable(selectedPic);
                    if (TextUtil.isValidate(drawable)) {
                        // Bounds come from the drawable's minimum size because
                        // setCompoundDrawables draws a drawable only within bounds already set on
                        // it.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL: {
                    Drawable drawable = getResources().getDrawable(normalPic);
                    if (TextUtil.isValidate(drawable)) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, drawable, null, null);
                    }
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs and the @OnClick methods below still fire.
            return false;
        };
    }

    /**
     * Each spacing click sends true to grow and false to shrink, and does nothing until
     * setOnSpacingListener has been called.
     */
    @OnClick(R.id.tv_line_spacing_add)
    public void clickAddLineSpacing(View view) {
        if (onSpacingListener != null) {
            onSpacingListener.onLineSpacing(true);
        }
    }

    @OnClick(R.id.tv_line_spacing_sub)
    public void clickSubLineSpacing(View view) {
        if (onSpacingListener != null) {
            onSpacingListener.onLineSpacing(false);
        }
    }

    @OnClick(R.id.tv_word_spacing_add)
    public void clickAddWordSpacing(View view) {
        if (onSpacingListener != null) {
            onSpacingListener.onWordSpacing(true);
        }
    }

    @OnClick(R.id.tv_word_spacing_sub)
    public void clickSubWordSpacing(View view) {
        if (onSpacingListener != null) {
            onSpacingListener.onWordSpacing(false);
        }
    }

    /**
     * A null model leaves everything untouched. Otherwise the model is stored and each control is
     * updated in turn, and every setter may fire its control's listener and forward the model's
     * value.
     */
    public void setTextAlignAll(AlignModel alignModel) {
        if (alignModel == null) {
            return;
        }
        this.alignModel = alignModel;
        setTextAlign(alignModel.getAlign());
        setText2Direction(alignModel.getDirection());
        setAlphaProgress(alignModel.getAlphaProgress());
        setShadowProgress(alignModel.getShadowProgress());
    }

    /**
     * Checking one button makes RadioGroup uncheck the other, and the group listener then reports
     * the new direction.
     */
    public void setText2Direction(int direction) {
        // The fields are null after the binding is unbound. Values other than HorizontalType and
        // VerticalType leave the current selection unchanged.
        if (this.rb_direction_horizontal == null || this.rb_direction_vertical == null) {
            return;
        }
        switch (direction) {
            case AlignModel.ITextDirectionType.HorizontalType:
                this.rb_direction_horizontal.setChecked(true);
                break;
            case AlignModel.ITextDirectionType.VerticalType:
                this.rb_direction_vertical.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns without change while any of the three align buttons is unbound.
     */
    public void setTextAlign(int align) {
        // Values other than LeftType, MiddelType and RightType leave the current selection
        // unchanged.
        if (rb_align_left == null || rb_align_center == null || rb_align_right == null) {
            return;
        }
        switch (align) {
            case AlignModel.ITextAlignType.LeftType:
                rb_align_left.setChecked(true);
                break;
            case AlignModel.ITextAlignType.MiddelType:
                rb_align_center.setChecked(true);
                break;
            case AlignModel.ITextAlignType.RightType:
                rb_align_right.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * SeekBar clamps the value to its range, and setting the value it already holds fires no
     * onProgressChanged.
     */
    public void setAlphaProgress(int progress) {
        if (transparency_seekbar_sb != null) {
            transparency_seekbar_sb.setProgress(progress);
        }
    }

    public void setShadowProgress(int progress) {
        if (shadow_seekbar_sb != null) {
            shadow_seekbar_sb.setProgress(progress);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE for the reset button.
     */
    public void setResetDefaultVisibility(int visibility) {
        tv_reset_font.setVisibility(visibility);
    }

    /**
     * Enables or disables the direction icon and both direction buttons together.
     */
    public void setAlignOrientationEnabled(boolean enabled) {
        tv_icon_direction.setEnabled(enabled);
        rb_direction_horizontal.setEnabled(enabled);
        rb_direction_vertical.setEnabled(enabled);
    }

    /**
     * When the spacing rows are GONE, the align and direction blocks get weight 2 and the
     * transparency and shadow rows get a top margin of R.dimen.align_margin_top. Any other
     * visibility gives weight 1 and margin 0. Weights change only under LinearLayout params and
     * margins only under MarginLayoutParams; other parent types are left as they are.
     */
    public void setTextSpacingVisibility(int visibility) {
        layout_line_spacing.setVisibility(visibility);
        layout_word_spacing.setVisibility(visibility);
        int weight = View.GONE == visibility ? 2 : 1;
        ViewGroup.LayoutParams layoutParams = layout_align.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).weight = weight;
        }
        ViewGroup.LayoutParams transparencyParams = transparency_ll.getLayoutParams();
        layoutParams = layout_direction.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).weight = weight;
        }
        int margin = View.GONE == visibility ? getResources().getDimensionPixelSize(R.dimen.align_margin_top) : 0;
        if (transparencyParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) transparencyParams).topMargin = margin;
        }
        layoutParams = shadow_ll.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = margin;
        }
    }

    /**
     * Separate from the alignment listener and null until setOnSpacingListener is called.
     */
    private OnSpacingListener onSpacingListener;

    public interface OnSpacingListener {
        void onLineSpacing(boolean add);

        void onWordSpacing(boolean add);
    }

    public void setOnSpacingListener(OnSpacingListener onSpacingListener) {
        this.onSpacingListener = onSpacingListener;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroyAll() {

    }

    /**
     * Returns null before init has run.
     */
    public AlignModel getDefaultAlign() {
        return alignModel;
    }

    /**
     * Adding text hides both spacing rows and shows the direction block. Otherwise the spacing
     * rows show and the direction block becomes INVISIBLE, which keeps its space, unlike GONE.
     */
    public void isAddText(boolean isAddText) {
        findViewById(R.id.layout_line_spacing).setVisibility(isAddText ? GONE : VISIBLE);
        findViewById(R.id.layout_word_spacing).setVisibility(isAddText ? GONE : VISIBLE);
        layout_direction.setVisibility(isAddText ? VISIBLE : INVISIBLE);
    }

    /**
     * Dims the transparency row to 30% opacity and disables its seek bar; unBanAlpha restores full
     * opacity and input.
     */
    public void banAlpha() {
        transparency_ll.setAlpha(0.3f);
        transparency_seekbar_sb.setEnabled(false);
    }

    public void unBanAlpha() {
        transparency_ll.setAlpha(1);
        transparency_seekbar_sb.setEnabled(true);
    }
}
