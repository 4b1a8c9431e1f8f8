/*
 * Declares a Glide bitmap transformation whose cache identity, built by getId, depends only on its
 * radius and sampling fields.
 */
package com.welraria.g2u.support.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class BlurNativeTransformation implements Transformation<Bitmap> {
    private static int MAX_RADIUS = 25;
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private int mRadius;
    private int mSampling;

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        return null;
    }

    /**
     * Radius 10 and sampling 2, for example, yield "BlurNativeTransformation(radius=10,
     * sampling=2)".
     */
    @Override
    public String getId() {
        return "BlurNativeTransformation(radius=" + mRadius + ", sampling=" + mSampling + ")";
    }
}
