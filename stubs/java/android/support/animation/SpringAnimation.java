// Stands in for support-dynamic-animation's SpringAnimation: moves a view property along a SpringForce until it rests.
package android.support.animation;

import android.view.View;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    private SpringForce mSpring;

    public SpringAnimation(View view, ViewProperty property) {
        super(view, property);
    }

    public SpringAnimation setSpring(SpringForce force) {
        mSpring = force;
        return this;
    }

    public SpringForce getSpring() {
        return mSpring;
    }

    @Override
    public void start() {
        if (mSpring == null) {
            throw new UnsupportedOperationException("a SpringForce must be set before start");
        }
        super.start();
    }

    @Override
    boolean step(float seconds) {
        float[] next = mSpring.advance(mValue, mVelocity, seconds);
        mValue = next[0];
        mVelocity = next[1];
        float valueThreshold = mMinVisibleChange * 0.75f;
        if (Math.abs(mValue - mSpring.getFinalPosition()) < valueThreshold
                && Math.abs(mVelocity) < valueThreshold * 62.5f) {
            // Snaps to the final position but keeps the leftover velocity, unlike the support
            // library, which also zeroes the velocity here.
            mValue = mSpring.getFinalPosition();
            return true;
        }
        return false;
    }
}
