/*
 * Adapts CropCircleTransformation, which works on Glide Resources, to the BitmapTransformation
 * form. The incoming bitmap is wrapped with the pool in a BitmapResource, cropped to a circle, and
 * unwrapped again.
 */
package com.welraria.g2u.support.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideCircleTransform extends BitmapTransformation {

    private CropCircleTransformation mTransformation;

    public GlideCircleTransform(Context context) {
        super(context);
        mTransformation = new CropCircleTransformation(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final Resource<Bitmap> transform = mTransformation.transform(new BitmapResource(toTransform, pool), outWidth, outHeight);
        return transform.get();
    }

    @Override
    public String getId() {
        // The class name is a fixed id, so every instance shares the same cache identity.
        return getClass().getName();
    }
}
