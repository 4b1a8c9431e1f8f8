/*
 * Status view with a progress bar and a label, bound by ButterKnife after view_loading is inflated
 * into itself. setLoadingState records the state and shows or hides the two children. Only
 * TheErrorEnd installs a click listener, which forwards taps to the registered OnLoadingListener
 * as a retry.
 */
package com.welraria.g2u.widgets.loading;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;

public class LoadingView extends RelativeLayout {

    /**
     * Null until the first setLoadingState call, so getLoadingState can return null.
     */
    private LoadingState loadingState;

    @BindView(R.id.loading_pb)
    ProgressBar loading_pb;

    @BindView(R.id.label_state_tv)
    TextView label_state_tv;

    OnLoadingListener onLoadingListener;

    public LoadingView(Context context) {
        super(context);
        setUp();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(21)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    private void setUp() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_loading, this);
        // Binding must come after inflation, because the bound ids live in the inflated layout.
        // setLoadingState relies on both fields being non-null.
        ButterKnife.bind(this, this);
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    public void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
        // Switching on a null state throws NullPointerException, so callers must always pass a
        // value.
        switch (loadingState) {
            case Idle:
                loading_pb.setVisibility(GONE);
                label_state_tv.setVisibility(GONE);
                // Every branch except TheErrorEnd clears the listener, which removes the retry
                // handler left by an earlier error state.
                setOnClickListener(null);
                break;

            case Loading:
                loading_pb.setVisibility(VISIBLE);
                label_state_tv.setVisibility(GONE);
                setOnClickListener(null);
                break;

            // TheEnd looks the same as Idle, with both children hidden.
            case TheEnd:
                loading_pb.setVisibility(GONE);
                label_state_tv.setVisibility(GONE);
                setOnClickListener(null);
                break;

            case TheErrorEnd:
                loading_pb.setVisibility(GONE);
                label_state_tv.setVisibility(VISIBLE);
                label_state_tv.setText(getContext().getString(R.string.BUTTON_LOADING_RETRY));
                label_state_tv.setTextColor(getResources().getColor(R.color.colorBlack));

                // The listener field is read at click time, so one set after this state change is
                // still used. With none set, taps do nothing.
                this.setOnClickListener((View view) -> {
                    if (onLoadingListener != null) {
                        onLoadingListener.loadingRetryClick();
                    }
                });
                break;

            case TheOver:
                loading_pb.setVisibility(GONE);
                label_state_tv.setVisibility(VISIBLE);
                // TheOver shows the no-more-data text in black and has no click action.
                label_state_tv.setText(getContext().getString(R.string.BUTTON_LOADING_NO_MORE_DATA));
                label_state_tv.setTextColor(getResources().getColor(R.color.colorBlack));

                setOnClickListener(null);
                break;
        }
    }

    public LoadingState getLoadingState() {
        return loadingState;
    }

    public interface OnLoadingListener {
        void loadingRetryClick();
    }

}
