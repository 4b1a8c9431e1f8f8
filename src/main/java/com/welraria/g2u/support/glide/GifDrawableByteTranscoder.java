/*
 * Turns the raw bytes of a GIF into a GifDrawable wrapped as a Glide Resource, so that Glide can
 * cache and release the animation.
 */
package com.welraria.g2u.support.glide;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class GifDrawableByteTranscoder implements ResourceTranscoder<byte[], GifDrawable> {

    @Override
    public Resource<GifDrawable> transcode(Resource<byte[]> toTranscode) {
        try {
            return new GifDrawableResource(new GifDrawable(toTranscode.get()));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getId() {
        return getClass().getName();
    }

    protected static class GifDrawableResource implements Resource<GifDrawable> {

        private GifDrawable drawable;

        public GifDrawableResource(GifDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public GifDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // The byte count of the GIF source is the size Glide charges against its memory cache.
            return (int) drawable.getInputSourceByteCount();
        }

        @Override
        public void recycle() {
            // Playback is halted before recycle releases the drawable's frame memory.
            drawable.stop();
            drawable.recycle();
        }
    }
}
