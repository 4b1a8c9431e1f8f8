/*
 * Shows a color picker with a five-column grid of ten preset colors and a custom swatch that
 * reveals two seek bars. Picking a preset hides the bars and reports that preset. Picking the
 * swatch shows the bars; moving the first bar retints the second bar's gradient, and moving the
 * second repaints the swatch and reports a new entity with id -1. Each report goes through
 * callCheckedColorChangeListener, which writes both bar progresses onto the entity and keeps it as
 * defaultEntity. Releasing either bar reports completion, and the reset button forwards to the
 * listener.
 */
package com.welraria.g2u.widgets.editors;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.support.decoration.VerticalSpacingItemDecoration;
import com.welraria.g2u.ui.adapter.ColorPaletteAdapter;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.ColorUtil;
import com.welraria.g2u.widgets.dradable.RoundRectDrawable;

import java.util.ArrayList;
import java.util.List;

public class TextStyleSubColorContainerView extends RelativeLayout implements IViewLifecycle, BaseRecyclerAdapter.OnItemClickListener {

    private RecyclerView rvColor;

    private ColorSeekBar seekColor;

    private ColorSeekBar seekSaturation;

    private View paletteView;

    private ImageView tvColorPaletteBg;

    private View tvResetDefaultColor;

    private View layoutSeekColor;

    private OnCheckedColorChangeListener onCheckedColorChangeListener;

    private View ivColorPaletteChecked;

    private ColorPaletteAdapter colorAdapter;

    /**
     * Cleared by the first lightness-bar change and never set back to true by this class.
     */
    private boolean isInit = true;

    private List<AddColorEntity> entities;

    /**
     * Last entity reported to the listener. It starts as the first preset once getColorEntities
     * builds the list, and it is replaced only while a listener is set.
     */
    public AddColorEntity defaultEntity;

    /**
     * Color resource IDs in display order. Entity ids and adapter positions are indexes into this
     * array, so reordering it changes which preset is the default and what setSeekColor(int)
     * selects.
     */
    private final int[] COLOR_ENTITIES = new int[]{
            R.color.colorFA8D8D,
            R.color.colorF9A74C,
            R.color.colorFFDD57,
            R.color.colorBBDB91,
            R.color.color9DD7E8,
            R.color.color6DB5D8,
            R.color.colorAF9FE2,
            R.color.color40,
            R.color.colorA0A0A0,
            R.color.colorWhite
    };

    /**
     * Holds a resource ID, not a resolved color. initSeekColor matches it against the array by ID,
     * which here gives index 0.
     */
    private int defaultSeekColor = COLOR_ENTITIES[0];

    /**
     * Builds the preset entities once and caches them, resolving each resource to a color value.
     * The entity id equals its array index; for example, the third resource becomes entity 2.
     */
    private List<AddColorEntity> getColorEntities(Context context) {
        if (entities == null) {
            entities = new ArrayList<>();
            for (int i = 0; i < COLOR_ENTITIES.length; i++) {
                int colorValue = context.getResources().getColor(COLOR_ENTITIES[i]);
                entities.add(new AddColorEntity(i, colorValue));
            }
            defaultEntity = entities.get(0);
        }
        return entities;
    }

    public TextStyleSubColorContainerView(Context context) {
        this(context, null);
    }

    public TextStyleSubColorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStyleSubColorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.container_text_style_sub_color, this);
        rvColor = (RecyclerView) findViewById(R.id.rv_color_palette);
        seekColor = (ColorSeekBar) findViewById(R.id.seek_color);
        seekSaturation = (ColorSeekBar) findViewById(R.id.seek_saturation);
        paletteView = findViewById(R.id.layout_color_palette_custom);
        tvColorPaletteBg = (ImageView) findViewById(R.id.tv_color_palette_bg);
        tvResetDefaultColor = findViewById(R.id.tv_reset_default_color);
        layoutSeekColor = findViewById(R.id.layout_seek_color);
        ivColorPaletteChecked = findViewById(R.id.iv_color_palette_checked);

        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        colorAdapter = new ColorPaletteAdapter((Activity) context, getColorEntities(getContext()));
        colorAdapter.setOnItemClickListener(this);

        // Five columns lay the ten presets out as two rows.
        rvColor.setLayoutManager(new GridLayoutManager(context, 5));
        rvColor.setAdapter(colorAdapter);
        rvColor.addItemDecoration(new VerticalSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.color_palette_spacing)
        ));

        ((SimpleItemAnimator) rvColor.getItemAnimator()).setSupportsChangeAnimations(false);

        tvResetDefaultColor.setOnClickListener(v -> {
            if (onCheckedColorChangeListener != null) {
                onCheckedColorChangeListener.onResetColor();
            }
        });

        paletteView.setOnClickListener(v -> setPaletteChecked());

        // Changes on the hue bar only retint the lightness bar; no change report is sent from this
        // callback.
        seekColor.setOnSeekBarChangeListener(new ColorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(ColorSeekBar colorSeekBar, int progress, int currentColor) {
                seekSaturation.setGradientColors(getLightnessGradientColors(currentColor));
            }

            @Override
            public void onProgressDone() {
                if (onCheckedColorChangeListener != null) {
                    onCheckedColorChangeListener.onCheckedColorDone();
                }
            }
        });
        seekSaturation.setOnSeekBarChangeListener(new ColorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(ColorSeekBar colorSeekBar, int progress, int currentColor) {
                // Marks that a custom color now exists, so later swatch clicks report it.
                TextStyleSubColorContainerView.this.isInit = false;
                setPaletteBackgroundColor(currentColor);
                // Null makes the report build a fresh entity from the lightness bar's current
                // color.
                callCheckedColorChangeListener(null);
            }

            @Override
            public void onProgressDone() {
                if (onCheckedColorChangeListener != null) {
                    onCheckedColorChangeListener.onCheckedColorDone();
                }
            }
        });
        // Seeds the lightness gradient from the hue bar's starting color before any user input.
        seekSaturation.setGradientColors(getLightnessGradientColors(seekColor.getCurrentColor()), false);
        // Selects the default preset. No listener is set at construction time, so nothing is
        // reported and defaultEntity keeps the cached first preset.
        initSeekColor();
    }

    /**
     * Builds a two-stop gradient by calling calculateHSB on the same input color twice, with the
     * middle argument fixed at 0.6 and the last argument 0.2 and then 0.8.
     */
    private int[] getLightnessGradientColors(int currentColor) {
        return new int[] {ColorUtil.calculateHSB(currentColor, 0.6f, 0.2f), ColorUtil.calculateHSB(currentColor, 0.6f, 0.8f)};
    }

    /**
     * With no listener this does nothing, and defaultEntity is not updated either. Otherwise a
     * null entity becomes a new custom entity with id -1 and the lightness bar's color. The passed
     * or created entity then gets both progresses written onto it before it is stored and
     * reported, so a preset entity carries the bars' positions at the time it was picked.
     */
    private void callCheckedColorChangeListener(AddColorEntity entity) {
        if (onCheckedColorChangeListener != null) {
            if (entity == null) {
                entity = new AddColorEntity(-1, this.getCurrentColor());
            }
            entity.setColorProgress(seekColor.getProgress());
            entity.setLightnessProgress(seekSaturation.getProgress());
            this.defaultEntity = entity;
            onCheckedColorChangeListener.onCheckedColorChange(this.defaultEntity);
        }
    }

    @Override
    public void onItemClick(View itemView, Object data, int position) {
        setFixedColor(position);
    }

    /**
     * Position indexes the adapter's cards, so for the preset list it must be within 0..9. The
     * custom controls are hidden before the preset is reported.
     */
    private void setFixedColor(int position) {
        colorAdapter.setCheckedPosition(position);
        ivColorPaletteChecked.setVisibility(GONE);
        layoutSeekColor.setVisibility(GONE);
        callCheckedColorChangeListener((AddColorEntity) colorAdapter.getCards().get(position));
    }

    /**
     * Passing -1 deselects every preset; the custom controls are then shown.
     */
    private void setPaletteChecked() {
        colorAdapter.setCheckedPosition(-1);
        ivColorPaletteChecked.setVisibility(VISIBLE);
        layoutSeekColor.setVisibility(VISIBLE);
        // No change notification until the user has moved the lightness bar once
        if (!isInit) {
            callCheckedColorChangeListener(null);
        }
    }

    /**
     * Searches by resource ID and stops at the first match; with no match, nothing would be
     * selected.
     */
    private void initSeekColor() {
        for (int i = 0; i < COLOR_ENTITIES.length; i++) {
            if (COLOR_ENTITIES[i] == defaultSeekColor) {
                setFixedColor(i);
                break;
            }
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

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

    public void setOnCheckedColorChangeListener(OnCheckedColorChangeListener onCheckedColorChangeListener) {
        this.onCheckedColorChangeListener = onCheckedColorChangeListener;
    }

    /**
     * Selects a preset by adapter position and reports it if a listener is set.
     */
    public void setSeekColor(int position) {
        setFixedColor(position);
    }

    /**
     * Restores a custom color. The swatch is selected first, which reports the old bar values when
     * isInit is false; both bars are then moved to the given progresses.
     */
    public void setSeekColor(int colorProgress, int lightnessProgress) {
        setPaletteChecked();
        seekColor.setProgress(colorProgress);
        seekSaturation.setProgress(lightnessProgress);
    }

    /**
     * Builds a new rounded drawable on every call and reads the corner radius from resources each
     * time.
     */
    public void setPaletteBackgroundColor(int color) {
        int colorPaletteRadius = getResources().getDimensionPixelSize(R.dimen.color_palette_radius);
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable();
        roundRectDrawable.setColor(color);
        roundRectDrawable.setRadius(colorPaletteRadius);
        tvColorPaletteBg.setImageDrawable(roundRectDrawable);
    }

    /**
     * The final color comes from the lightness bar, not the hue bar.
     */
    public int getCurrentColor() {
        return seekSaturation.getCurrentColor();
    }

    public int getColorProgress() {
        return seekColor.getProgress();
    }

    public int getLightnessProgress() {
        return seekSaturation.getProgress();
    }

    public AddColorEntity getDefaultColorEntity() {
        return defaultEntity;
    }

    public void setResetDefaultVisibility(int visibility) {
        tvResetDefaultColor.setVisibility(visibility);
    }

    /**
     * Gives the same visual state as selecting nothing, but sends no report and leaves
     * defaultEntity unchanged.
     */
    public void clearCheckColor() {
        colorAdapter.setCheckedPosition(-1);
        ivColorPaletteChecked.setVisibility(GONE);
        layoutSeekColor.setVisibility(GONE);
    }

    /**
     * onCheckedColorChange fires on each selection or lightness change. onCheckedColorDone fires
     * when either bar reports its progress done, and onResetColor comes from the reset button.
     */
    public interface OnCheckedColorChangeListener {
        void onCheckedColorChange(AddColorEntity entity);
        void onCheckedColorDone();
        void onResetColor();
    }
}
