/*
 * Shows one-time onboarding overlays ("guides") on top of an Activity. show checks a per-GuideType
 * flag in SharePreferenceManager and clears it at once, then inflates the guide layout into a
 * full-screen RelativeLayout. It binds the guide's marker views to the real views they point at,
 * and adds the overlay to the window's decor view after a layout pass. GuideType supplies, for
 * each guide, the layout plus parallel arrays pairing child view ids in the guide with target view
 * ids in the Activity.
 */
package com.welraria.g2u.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.PercentGuideRelativeLayout;

/**
 * 新手引导
 */

public class UserGuideManager {

    /**
     * When false, show returns at once, and onSkip is not called either.
     */
    private static final boolean ENABLED = true;

    private static final int DEFAULT_CANCEL_ID = R.id.iv_guide_cancel;

    public static void show(GuideType type, Activity activity) {
        show(type, activity, null, null);
    }

    /**
     * Every failure, such as a layout that is not a PercentGuideRelativeLayout or a target id
     * missing from the Activity, is caught and printed, so a guide may simply not appear. onShown
     * receives the overlay layout, and onSkip receives either the clicked cancel view or the decor
     * view.
     */
    public static void show(GuideType type, final Activity activity, View.OnClickListener onShown, final View.OnClickListener onSkip) {
        if (!ENABLED) {
            return;
        }

        try {
            final ViewGroup decorView = (ViewGroup) (activity.getWindow().getDecorView());
            final ViewGroup contentView = (ViewGroup) decorView.getChildAt(0);
            final SharePreferenceManager manager = SharePreferenceManager.getInstance(activity.getApplicationContext());
            // The flag is cleared before the overlay is built, so each guide type is attempted
            // only once, even if a later step throws.
            if (manager.getUserGuide(type)) {
                manager.putUserGuide(type, false);
                final RelativeLayout layout = new RelativeLayout(activity);
                layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // A 1-pixel-high probe pinned to the bottom of the content view. After layout, its
                // position marks where the content area ends on screen.
                final View target = new ImageView(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.gravity = Gravity.BOTTOM;
                target.setLayoutParams(layoutParams);
                contentView.addView(target);

                final PercentGuideRelativeLayout view = (PercentGuideRelativeLayout) LayoutInflater.from(activity).inflate(type.layoutId, layout, false);
                if (type.childId != null && type.childId.length > 0) {
                    for (int i = 0; i < type.childId.length; i++) {
                        // childId[i] is paired with targetId[i], so targetId must be at least as
                        // long as childId. A shorter array throws and is caught by the outer
                        // handler.
                        view.bindTargetView(type.childId[i], activity.findViewById(type.targetId[i]));
                    }
                }
                layout.addView(view);

                // Consuming every touch keeps the screen underneath from reacting while the guide
                // is visible.
                view.setOnTouchListener((v, event) -> true);

                View.OnClickListener removeListener = v -> {
                    decorView.removeView(layout);
                    if (onSkip != null) {
                        onSkip.onClick(v);
                    }
                };

                // Constants built with one or three arguments leave clickId at 0, so they fall
                // back to DEFAULT_CANCEL_ID. If the layout has no such view, the overlay has no
                // way to close itself.
                final View cancel = view.findViewById(type.clickId > 0 ? type.clickId : DEFAULT_CANCEL_ID);
                if (cancel != null) {
                    cancel.setOnClickListener(removeListener);
                }

                // Posting waits for a layout pass, so the probe has a real position. For example,
                // with a raw screen height of 2400 and a probe top of 2270, the bottom padding is
                // 130, which keeps the guide clear of whatever lies below the content area.
                decorView.post(() -> {
                    Rect rect = new Rect();
                    target.getGlobalVisibleRect(rect);
                    int bottomPadding = DensityUtil.getRawScreenHeight(activity) - rect.top;
                    layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), bottomPadding);

                    decorView.addView(layout);

                    if (onShown != null) {
                        onShown.onClick(layout);
                    }
                });
            } else {
                //执行没有启用的回调
                if (onSkip != null) {
                    // This also runs for guides that were already shown, which lets callers
                    // continue their flow either way.
                    onSkip.onClick(decorView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constant names a guide layout. childId lists marker views inside that layout, and
     * targetId lists the matching Activity views they are bound to, by index. Constants built from
     * a layout id alone leave both arrays null, so no binding happens.
     */
    public enum GuideType {

        EDITOR_HOME(R.layout.layout_guide_editor_home, new int[]{R.id.iv_editor_save_draft}
                , new int[]{R.id.tv_draft_box_btn}),
        EDITOR_FONT(R.layout.layout_guide_editor_font, new int[]{R.id.iv_editor_font}, new int[]{R.id.add_text_atcv}),
        EDITOR_DRAFTBOX(R.layout.layout_guide_card_category, new int[]{R.id.iv_guide_anniversary_create}, new int[]{R.id.fab_anniversary_create}),
        CARD_LIST(R.layout.layout_guide_card_list, new int[]{R.id.iv_guide_card_tag}, new int[]{R.id.tl_indicator_tag}),
        ANNIVERSARY(R.layout.layout_guide_anniversary, new int[]{R.id.iv_guide_anniversary_create}, new int[]{R.id.fab_anniversary_create}),


        EDITOR_VIDEO_SOUND(R.layout.layout_guide_editor_video_sound),
        HOME(R.layout.layout_guide_home, new int[]{R.id.iv_guide_home_action}, new int[]{R.id.iv_message_friend}),
        STICKER_GROUP(R.layout.layout_guide_sticker_group),
        STICKER(R.layout.layout_guide_sticker),
        USER_CENTER(R.layout.layout_guide_user_center, new int[]{R.id.iv_guide_setting, R.id.iv_guide_go_activity}, new int[]{R.id.tv_toolbar_setting, R.id.iv_go_activity}),
        EDITOR_MUSIC_GROUP(R.layout.layout_guide_editor_music_group),
        EDITOR_MUSIC_LIST(R.layout.layout_guide_editor_music_list),
        EDITOR_UWORK_DETAIL(R.layout.layout_guide_uwork_detail, new int[]{R.id.iv_guide_uwork_action, R.id.iv_guide_uwork_mute}, new int[]{R.id.cpv_comment_panel, R.id.tv_mute_toggle});
        private int layoutId;

        private int clickId;

        private int[] childId;

        private int[] targetId;

        GuideType(int layoutId) {
            this.layoutId = layoutId;
        }

        GuideType(int layoutId, int[] childId, int[] targetId) {
            this.layoutId = layoutId;
            this.childId = childId;
            this.targetId = targetId;
        }

        GuideType(int layoutId, int clickId, int[] childId, int[] targetId) {
            this.layoutId = layoutId;
            this.clickId = clickId;
            this.childId = childId;
            this.targetId = targetId;
        }

    }
}
