/*
 * Builds a loading panel that inflates its child views into itself and shows a looping GIF from
 * the app assets, a progress bar and an optional message. The GIF is loaded once when the view is
 * built, and callers drive its playback through resume, pause and destroy. The static create
 * method returns a wrap-content instance with its message already applied.
 */
package com.welraria.g2u.widgets.progress;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

import pl.droidsonroids.gif.GifDrawable;

public class DearProgressLayout extends RelativeLayout {


    private ImageView mImageView;
    private ProgressBar mProgressBar;
    private TextView mMessageView;
    /**
     * Stays null when the GIF asset cannot be loaded, which is why every playback method checks it
     * first.
     */
    private GifDrawable mDrawable;

    public DearProgressLayout(Context context) {
        this(context, null);
    }

    public DearProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DearProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // lookups below can find them.
        View.inflate(getContext(), R.layout.layout_dear_progress, this);
        mImageView = (ImageView) findViewById(R.id.iv_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
        mMessageView = (TextView) findViewById(R.id.loading_message_tv);
        // Any failure while opening or decoding the asset is caught, and the image view is left
        // without a drawable instead of the panel failing to build.
        try {
            mDrawable = new GifDrawable(context.getAssets(), "icon_loading.gif");
            mImageView.setImageDrawable(mDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty message sets the text view to GONE so it takes no space. For example, ""
     * hides it, while "Loading" shows it with that text.
     */
    public void setMessageText(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            mMessageView.setVisibility(VISIBLE);
            mMessageView.setText(message);
        } else {
            mMessageView.setVisibility(GONE);
        }
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void resume() {
        // Starting only when the GIF is not already playing makes repeated resume calls harmless.
        if (mDrawable != null && !mDrawable.isPlaying()) {
            mDrawable.start();
        }
    }

    public void pause() {
        if (mDrawable != null && mDrawable.isPlaying()) {
            mDrawable.pause();
        }
    }

    public void destroy() {
        // Recycling frees the GIF's decoded frames, and the isRecycled check keeps a second
        // destroy call from recycling again.
        if (mDrawable != null && !mDrawable.isRecycled()) {
            mDrawable.recycle();
        }
    }

    public static DearProgressLayout create(Context context, CharSequence message) {
        DearProgressLayout layout = new DearProgressLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setMessageText(message);
        return layout;
    }
}
