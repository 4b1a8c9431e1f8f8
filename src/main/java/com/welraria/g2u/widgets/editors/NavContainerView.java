/*
 * Builds a bar of four image buttons (text, sticker, music, voice) from R.layout.container_nav and
 * reports taps to an OnNavClickListener. Each constructor runs setUp, which inflates the layout,
 * binds the four ImageViews through ButterKnife and fixes the bar height. initView must then be
 * called to store the listener and size the four items. On a tap, click first resets every icon to
 * its normal drawable, then shows the active drawable on the tapped one and forwards the view to
 * the matching listener method, so at most one icon looks active at a time.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;

@Deprecated
public class NavContainerView extends RelativeLayout {


    /**
     * Filled by ButterKnife.bind in setUp, and set back to null when the binding is unbound.
     */
    @BindView(R.id.text_iv)
    ImageView       text_iv;
    @BindView(R.id.sticker_iv)
    ImageView       sticker_iv;
    @BindView(R.id.music_iv)
    ImageView       music_iv;
    @BindView(R.id.voice_iv)
    ImageView       voice_iv;

    /**
     * Bar height in pixels, computed once in setUp and reused in initView as the height of every
     * item.
     */
    private int mNavHeight;


    public NavContainerView(Context context) {
        super(context);
        setUp();
    }

    public NavContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public NavContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    private void setUp() {
        // Inflates into this view itself, so the four ImageViews become its children and exist
        // before ButterKnife.bind looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.container_nav, this);
        ButterKnife.bind(this, this);

        mNavHeight = (int) (DensityUtil.dip2px(46) * App.getBaseScale());
        // Full width and mNavHeight tall, using RecyclerView.LayoutParams.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mNavHeight));
        setBackgroundResource(R.drawable.icon_editor_bg_img);


    }

    private OnNavClickListener onNavClickListener;

    public interface OnNavClickListener {
        void onNavTextClick(View view);

        void onNavStickerClick(View view);

        void onNavMusicClick(View view);

        void onNavVoiceClick(View view);
    }

    /**
     * Uses the bound ImageViews and mNavHeight, which any constructor has already set through
     * setUp. The screen width minus the side padding is split into four equal item widths, and
     * padding centres each icon. Example: screen 1080 px, totalPadding 96, iconWidth 87 and
     * mNavHeight 138 give navWidth (1080 - 192) / 4 = 222, hPading (222 - 87) / 2 = 67 and vPading
     * (138 - 87) / 2 = 25.
     */
    public void initView(OnNavClickListener onNavClickListener) {
        this.onNavClickListener = onNavClickListener;
        final int iconWidth = (int) (DensityUtil.dip2px(29)*App.getBaseScale());
        final int totalPadding =(int) (DensityUtil.dip2px(32) * App.getBaseScale());
        setPadding(totalPadding, 0, totalPadding, 0);
        // Integer division drops up to three leftover pixels of the split.
        final int navWidth = (DensityUtil.getMetricsWidth(getContext()) - 2 * totalPadding) / 4;
        final int navItemHeight = mNavHeight;


        final int hPading = (navWidth - iconWidth) / 2;
        final int vPading = (navItemHeight - iconWidth) / 2;


        text_iv.getLayoutParams().width = navWidth;
        text_iv.getLayoutParams().height = navItemHeight;
        text_iv.setPadding(hPading, vPading, hPading, vPading);

        sticker_iv.getLayoutParams().width = navWidth;
        sticker_iv.getLayoutParams().height = navItemHeight;
        sticker_iv.setPadding(hPading, vPading, hPading, vPading);

        music_iv.getLayoutParams().width = navWidth;
        music_iv.getLayoutParams().height = navItemHeight;
        music_iv.setPadding(hPading, vPading, hPading, vPading);

        voice_iv.getLayoutParams().width = navWidth;
        voice_iv.getLayoutParams().height = navItemHeight;
        voice_iv.setPadding(hPading, vPading, hPading, vPading);

    }


    @OnClick({R.id.text_iv, R.id.sticker_iv, R.id.music_iv, R.id.voice_iv})
    void click(View view) {
        // A disabled bar ignores taps: the icons stay as they are and the listener is not told.
        if(!isEnabled()){
            return;
        }
        // Resetting all four icons first leaves only the tapped one active.
        recoverIcon();
        switch (view.getId()) {
            case R.id.text_iv:
                text_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_text_active)));

                // The listener is optional; without initView the icons still switch, but nothing
                // is notified.
                if (onNavClickListener != null) {
                    onNavClickListener.onNavTextClick(view);
                }
                break;
            case R.id.sticker_iv:
                sticker_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_sticker_active)));

                if (onNavClickListener != null) {
                    onNavClickListener.onNavStickerClick(view);
                }
                break;
            case R.id.music_iv:
                music_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_music_active)));

                if (onNavClickListener != null) {
                    onNavClickListener.onNavMusicClick(view);
                }
                break;
            case R.id.voice_iv:
                voice_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_voice_active)));

                if (onNavClickListener != null) {
                    onNavClickListener.onNavVoiceClick(view);
                }
                break;
        }
    }

    /**
     * Decodes each normal drawable again on every call and sets a new BitmapDrawable on all four
     * icons.
     */
    private void recoverIcon() {
        text_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_text)));

        sticker_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_sticker)));

        music_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_music)));

        voice_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.icon_editor_nav_voice)));

    }
}
