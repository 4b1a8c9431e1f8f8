/*
 * Forwards every Target call to the wrapped target. Around load start, finish, failure and clear,
 * it registers itself with MediaListGlideModule under a key taken from the model, or unregisters
 * itself, so progress reaches the abstract stage hooks only while a load is running.
 */
package com.welraria.g2u.support.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

/**
 * Wraps a Glide target and turns MediaListGlideModule's download progress for the model into
 * stages: connecting when the load starts, downloading while bytes arrive, downloaded at the
 * last byte, delivered when the resource reaches the target. Progress is matched by the last
 * path segment of the model.
 */
public abstract class ProgressTarget<T, Z> implements Target<Z>, MediaListGlideModule.UIProgressListener {

    /**
     * Receives every Target call after this class has done its own bookkeeping; size and request
     * handling are passed through unchanged.
     */
    private final Target<Z> target;
    private T model;
    /**
     * True while this object is registered with MediaListGlideModule, so stop() forgets the key at
     * most once per start().
     */
    private boolean listening;

    public ProgressTarget(Target<Z> target) {
        this(null, target);
    }

    public ProgressTarget(T model, Target<Z> target) {
        this.target = target;
        this.model = model;
    }

    public final T getModel() {
        return model;
    }

    /**
     * stop() runs first because key() is built from the current model; changing the model before
     * it would forget the wrong key.
     */
    public final void setModel(T model) {
        stop();
        this.model = model;
    }

    public float getGranualityPercentage() {
        return 1.0f;
    }

    @Override
    public void onProgress(long bytesRead, long expectedLength) {
        // An unknown or zero length never counts as finished, so such reports always go to
        // onDownloading; with 500 of 500 bytes the listener is removed before onDownloaded runs.
        if (expectedLength > 0 && bytesRead >= expectedLength) {
            stop();
            onDownloaded();
        } else {
            onDownloading(bytesRead, expectedLength);
        }
    }

    protected abstract void onConnecting();

    protected abstract void onDownloading(long bytesRead, long expectedLength);

    protected abstract void onDownloaded();

    protected abstract void onDelivered();

    private String key() {
        if (model == null) {
            return null;
        }
        // A model whose text ends in /images/cat.jpg gives the key cat.jpg, so two models with the
        // same last segment share a key; when there is no path segment the whole text is the key.
        String segment = Uri.parse(model.toString()).getLastPathSegment();
        return segment != null ? segment : model.toString();
    }

    private void start() {
        String key = key();
        if (key != null) {
            MediaListGlideModule.expect(key, this);
            listening = true;
        }
    }

    private void stop() {
        if (listening) {
            MediaListGlideModule.forget(key());
            listening = false;
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // With a null model nothing is registered, so onConnecting still runs but no progress
        // follows.
        start();
        onConnecting();
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        stop();
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        stop();
        onDelivered();
        target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        stop();
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        target.onDestroy();
    }
}
