/*
 * Shows a segmented choice of material types: a fixed first button plus up to three more whose
 * labels come from string resources, with a cover view slid under the checked button. setTags
 * resets the selection, sets which buttons are visible and labeled, then attaches the group
 * listener. On each check change, the listener moves and restyles the cover and posts an
 * ActionMeterialCheckEvent on the default EventBus carrying the type and a key derived from the
 * button's text. ButterKnife wires the child views in setUp, which must happen before setTags
 * touches them.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.ui.activity.main.ActionMeterialCheckEvent;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.timeline.TimelineView;

import org.greenrobot.eventbus.EventBus;

public class CheckedTagGroup extends RelativeLayout {

    @BindView(R.id.rb_metal_type_all)
    RadioButton rb_metal_type_all;
    @BindView(R.id.rb_metal_type_none)
    RadioButton rb_metal_type_none;
    @BindView(R.id.rb_metal_type_single)
    RadioButton rb_metal_type_single;
    @BindView(R.id.rb_metal_type_multi)
    RadioButton rb_metal_type_multi;
    @BindView(R.id.rg_metal_type)
    RadioGroup rg_metal_type;
    @BindView(R.id.vv_tag_cover)
    View vv_tag_cover;
    @BindView(R.id.ll_type)
    RelativeLayout ll_type;

    public CheckedTagGroup(Context context) {
        this(context, null);
    }

    public CheckedTagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckedTagGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setUp(Context context) {
        // Inflating with this view as root attaches the layout's views as direct children, so the
        // IDs bound next are found under this view.
        LayoutInflater.from(context).inflate(R.layout.item_metal_type, this);
        ButterKnife.bind(this, this);
    }

    /**
     * ids are passed to setText as string resource IDs. Lengths other than 1, 2 or 3 leave
     * visibility and labels as they were but still attach the listener, while null returns before
     * attaching it.
     */
    public void setTags(@IdRes int... ids) {
        // Resets to the first button checked with no cover shown. On a repeat call the listener
        // from the earlier call is still attached, so these changes can fire it and post an event.
        rb_metal_type_all.setChecked(true);
        rb_metal_type_none.setChecked(false);
        rb_metal_type_single.setChecked(false);
        rb_metal_type_multi.setChecked(false);
        vv_tag_cover.setVisibility(INVISIBLE);
        if (ids == null) {
            return;
        }
        switch (ids.length) {
            case 3:
                rb_metal_type_none.setVisibility(VISIBLE);
                rb_metal_type_single.setVisibility(VISIBLE);
                rb_metal_type_multi.setVisibility(VISIBLE);
                rb_metal_type_multi.setText(ids[2]);
                rb_metal_type_single.setText(ids[1]);
                rb_metal_type_none.setText(ids[0]);
                break;
            // Two labels go to the outer buttons and the middle one is removed. For example, {a,
            // b} shows a on the none button and b on the multi button.
            case 2:
                rb_metal_type_none.setVisibility(VISIBLE);
                rb_metal_type_single.setVisibility(GONE);
                rb_metal_type_multi.setVisibility(VISIBLE);
                rb_metal_type_multi.setText(ids[1]);
                rb_metal_type_none.setText(ids[0]);
                break;
            case 1:
                rb_metal_type_none.setVisibility(GONE);
                rb_metal_type_single.setVisibility(GONE);
                rb_metal_type_multi.setVisibility(VISIBLE);
                rb_metal_type_multi.setText(ids[0]);
                break;
        }
        initMetalCheckedListener();
    }

    private void initMetalCheckedListener() {
        rg_metal_type.setOnCheckedChangeListener((group, checkedId) -> {
            vv_tag_cover.setVisibility(VISIBLE);
            // The margin is changed on the cover's existing params and then reapplied with
            // setLayoutParams, so the new position triggers a layout.
            RelativeLayout.LayoutParams coverLl = (LayoutParams) vv_tag_cover.getLayoutParams();
            switch (checkedId) {
                case R.id.rb_metal_type_all:
                    vv_tag_cover.setBackgroundResource(R.drawable.shape_timeline_tag_left);
                    // The leftmost button uses its x as it is, with the left-rounded background.
                    // The other buttons move the cover 0.8 dp further left, scaled by
                    // App.getBaseScale().
                    coverLl.setMarginStart((int) rb_metal_type_all.getX());
                    vv_tag_cover.setLayoutParams(coverLl);
                    // Each type code is paired with the key getTypeName finds for that button's
                    // current text.
                    EventBus.getDefault().post(new ActionMeterialCheckEvent(TimelineView.IMeterialTagType.All, getTypeName(rb_metal_type_all.getText().toString())));
                    break;
                case R.id.rb_metal_type_none:
                    vv_tag_cover.setBackgroundResource(R.drawable.shape_timeline_tag);
                    coverLl.setMarginStart((int) (rb_metal_type_none.getX() - DensityUtil.dip2px(0.8f) * App.getBaseScale()));
                    vv_tag_cover.setLayoutParams(coverLl);
                    EventBus.getDefault().post(new ActionMeterialCheckEvent(TimelineView.IMeterialTagType.None, getTypeName(rb_metal_type_none.getText().toString())));
                    break;
                case R.id.rb_metal_type_single:
                    vv_tag_cover.setBackgroundResource(R.drawable.shape_timeline_tag);
                    coverLl.setMarginStart((int) (rb_metal_type_single.getX() - DensityUtil.dip2px(0.8f) * App.getBaseScale()));
                    vv_tag_cover.setLayoutParams(coverLl);
                    EventBus.getDefault().post(new ActionMeterialCheckEvent(TimelineView.IMeterialTagType.Single, getTypeName(rb_metal_type_single.getText().toString())));
                    break;
                case R.id.rb_metal_type_multi:
                    vv_tag_cover.setBackgroundResource(R.drawable.shape_timeline_tag_right);
                    coverLl.setMarginStart((int) (rb_metal_type_multi.getX() - DensityUtil.dip2px(0.8f) * App.getBaseScale()));
                    vv_tag_cover.setLayoutParams(coverLl);
                    EventBus.getDefault().post(new ActionMeterialCheckEvent(TimelineView.IMeterialTagType.Multi, getTypeName(rb_metal_type_multi.getText().toString())));
                    break;
            }

        });
    }

    /**
     * Maps a displayed label back to a fixed key by comparing it with the localized label strings;
     * for example, the label_material_single text gives "single". Text matching none of the three
     * labels gives an empty string.
     */
    private String getTypeName(String typeName) {
        if (typeName.equals(ResourcesHelper.getString(R.string.label_material_none))) {
            return "none";
        } else if (typeName.equals(ResourcesHelper.getString(R.string.label_material_single))) {
            return "single";
        } else if (typeName.equals(ResourcesHelper.getString(R.string.label_material_multi))) {
            return "multi";
        }
        return "";
    }

    public void onDestroyView() {

    }
}
