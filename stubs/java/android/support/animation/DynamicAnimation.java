// Stands in for support-dynamic-animation's DynamicAnimation: a physics-driven animation of one view property, stepped once per frame.
package android.support.animation;

import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    public abstract static class ViewProperty {
        public abstract float getValue(View view);

        public abstract void setValue(View view, float value);
    }

    public static final ViewProperty TRANSLATION_X = new ViewProperty() {
        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }
    };

    public static final ViewProperty SCALE_X = new ViewProperty() {
        @Override
        public float getValue(View view) {
            return view.getScaleX();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleX(value);
        }
    };

    public static final ViewProperty SCALE_Y = new ViewProperty() {
        @Override
        public float getValue(View view) {
            return view.getScaleY();
        }

        @Override
        public void setValue(View view, float value) {
            view.setScaleY(value);
        }
    };

    public static final float MIN_VISIBLE_CHANGE_PIXELS = 1f;
    public static final float MIN_VISIBLE_CHANGE_SCALE = 1f / 500f;

    public interface OnAnimationEndListener {
        void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity);
    }

    protected final View mView;
    protected final ViewProperty mProperty;
    protected float mValue;
    protected float mVelocity;
    /**
     * Stays at the pixel threshold for every property. The library's constructor picks
     * MIN_VISIBLE_CHANGE_SCALE for SCALE_X and SCALE_Y, so scale animations here stop much further
     * from rest unless setMinimumVisibleChange is called.
     */
    protected float mMinVisibleChange = MIN_VISIBLE_CHANGE_PIXELS;
    private boolean mRunning;
    private long mLastFrameNanos;
    private final List<OnAnimationEndListener> mEndListeners = new ArrayList<>();

    private final Choreographer.FrameCallback mFrame = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (!mRunning) {
                return;
            }
            if (mLastFrameNanos == 0) {
                mLastFrameNanos = frameTimeNanos;
                Choreographer.getInstance().postFrameCallback(this);
                return;
            }
            float seconds = Math.min(0.1f, (frameTimeNanos - mLastFrameNanos) / 1e9f);
            mLastFrameNanos = frameTimeNanos;
            boolean done = step(seconds);
            mProperty.setValue(mView, mValue);
            if (done) {
                end(false);
            } else {
                Choreographer.getInstance().postFrameCallback(this);
            }
        }
    };

    DynamicAnimation(View view, ViewProperty property) {
        mView = view;
        mProperty = property;
    }

    /** Moves mValue and mVelocity on by the given time; true when the animation has come to rest. */
    abstract boolean step(float seconds);

    @SuppressWarnings("unchecked")
    public T addEndListener(OnAnimationEndListener listener) {
        mEndListeners.add(listener);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setMinimumVisibleChange(float minimumVisibleChange) {
        mMinVisibleChange = minimumVisibleChange;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setStartVelocity(float startVelocity) {
        mVelocity = startVelocity;
        return (T) this;
    }

    /**
     * No thread check in the stub. The library throws an AndroidRuntimeException when start or
     * cancel is called off the main thread.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mValue = mProperty.getValue(mView);
        mLastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(mFrame);
    }

    public void cancel() {
        if (mRunning) {
            Choreographer.getInstance().removeFrameCallback(mFrame);
            end(true);
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    private void end(boolean canceled) {
        mRunning = false;
        float velocity = mVelocity;
        mVelocity = 0;
        for (OnAnimationEndListener listener : new ArrayList<>(mEndListeners)) {
            listener.onAnimationEnd(this, canceled, mValue, velocity);
        }
    }
}
