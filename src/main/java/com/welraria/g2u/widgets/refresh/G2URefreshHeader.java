/*
 * Implements a SmartRefreshLayout pull-to-refresh header that shows a small looping GIF and a
 * title. The library's callbacks drive the animation: pulling down starts it through pullDown,
 * onStartAnimator starts it when refreshing begins, and onFinish stops it. The view is built in
 * setup, which runs from the base constructor.
 */
package com.welraria.g2u.widgets.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class G2URefreshHeader extends BaseRefreshHeader implements RefreshHeader {

    private GifDrawable gifDrawable;
    /**
     * Public, so code outside the class can reach the GIF image view directly.
     */
    public ImageView mLoadingView;
    private TextView mMessageView;

    public G2URefreshHeader(@NonNull Context context) {
        // the base constructor already calls setup
        super(context);
    }

    @Override
    public void setup(Context context) {
        View.inflate(getContext(), R.layout.item_refresh_head, this);
        mLoadingView = (ImageView) findViewById(R.id.iv_loading);
        mMessageView = (TextView) findViewById(R.id.tv_loading_message);

        try {
            // The GIF starts playing as soon as the header is built, before any pull has happened.
            gifDrawable = new GifDrawable(context.getAssets(), "icon_loading_small.gif");
            mLoadingView.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the progress panel, this sets the title text even when it is empty and does not hide
     * the message view.
     */
    public static G2URefreshHeader create(Context context, CharSequence title){
        G2URefreshHeader header = new G2URefreshHeader(context);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.mMessageView.setText(title);
        return header;
    }

    @Override
    public void pullDown() {
        // Called on every onPullingDown event, so the isPlaying check keeps each drag step from
        // restarting the GIF.
        if (!gifDrawable.isPlaying()) {
            gifDrawable.start();
        }
    }

    @Override
    public void pushUp() {
        if (gifDrawable.isPlaying()) {
            gifDrawable.stop();
        }
    }

    @Override
    public void refreshing() {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        pullDown();
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the view that the refresh layout places and moves.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onStartAnimator(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, int headerHeight, int maxDragHeight) {
        gifDrawable.start();
    }

    @Override
    public int onFinish(com.scwang.smartrefresh.layout.api.RefreshLayout layout, boolean success) {
        // The returned value is the delay in milliseconds before the library closes the header, so
        // 0 closes it at once after the GIF stops.
        gifDrawable.stop();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, which is why onHorizontalDrag does nothing.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
