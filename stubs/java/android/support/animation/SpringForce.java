// Stands in for support-dynamic-animation's SpringForce: a damped spring towards a final position, solved in closed form.
package android.support.animation;

public final class SpringForce {

    public static final float STIFFNESS_LOW = 200f;
    public static final float STIFFNESS_VERY_LOW = 50f;
    public static final float DAMPING_RATIO_HIGH_BOUNCY = 0.2f;
    public static final float DAMPING_RATIO_NO_BOUNCY = 1f;

    private float mStiffness = 1500f;
    private float mDampingRatio = 0.5f;
    private float mFinalPosition;

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        // Accepts any value, while the library throws IllegalArgumentException for a stiffness
        // that is not positive.
        mStiffness = stiffness;
        return this;
    }

    public float getStiffness() {
        return mStiffness;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        // Accepts any value, while the library throws IllegalArgumentException for a negative
        // damping ratio.
        mDampingRatio = dampingRatio;
        return this;
    }

    public float getDampingRatio() {
        return mDampingRatio;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return mFinalPosition;
    }

    /** Value and velocity after the given seconds, from the given value and velocity (unit mass). */
    float[] advance(float value, float velocity, float seconds) {
        double w = Math.sqrt(mStiffness);
        double z = mDampingRatio;
        double x0 = value - mFinalPosition;
        double t = seconds;
        double x;
        double v;
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double gPlus = -z * w + root;
            double gMinus = -z * w - root;
            double b = (gMinus * x0 - velocity) / (gMinus - gPlus);
            double a = x0 - b;
            x = a * Math.exp(gMinus * t) + b * Math.exp(gPlus * t);
            v = a * gMinus * Math.exp(gMinus * t) + b * gPlus * Math.exp(gPlus * t);
        } else if (z == 1) {
            double a = x0;
            double b = velocity + w * x0;
            double e = Math.exp(-w * t);
            x = (a + b * t) * e;
            v = (a + b * t) * e * -w + b * e;
        } else {
            double wd = w * Math.sqrt(1 - z * z);
            double a = x0;
            double b = (z * w * x0 + velocity) / wd;
            double e = Math.exp(-z * w * t);
            double cos = Math.cos(wd * t);
            double sin = Math.sin(wd * t);
            x = e * (a * cos + b * sin);
            v = -z * w * x + e * (-wd * a * sin + wd * b * cos);
        }
        return new float[]{(float) (x + mFinalPosition), (float) v};
    }
}
