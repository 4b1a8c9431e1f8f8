/*
 * Drives GIF playback for the rows of a RecyclerView that currently have a view holder. A caller
 * binds the helper to a RecyclerView with a callback that maps each holder to its ImageView.
 * startAll, pauseAll and stopAll then pass each found holder through execute, which hands its
 * ImageView to the static start, pause or stop. Those static methods act only when the view's
 * drawable is a GifDrawable and do nothing for any other drawable.
 */
package com.welraria.g2u.helper;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifDrawable;

import rx.functions.Action1;

public class GifLifecycleAdapterHelper {

    private RecyclerView mRecyclerView;
    private GifImageViewCallback mCallback;

    /**
     * The only way to build the helper. The callback must return the ImageView that holds the GIF
     * for every holder type the adapter uses.
     */
    public static GifLifecycleAdapterHelper bind(RecyclerView recyclerView,GifImageViewCallback callback){
        return new GifLifecycleAdapterHelper(recyclerView,callback);
    }

    private GifLifecycleAdapterHelper(RecyclerView recyclerView,GifImageViewCallback callback) {
        mRecyclerView = recyclerView;
        mCallback = callback;
    }

    public void startAll(){
        execute(new Action1<ViewHolder>() {
            @Override
            public void call(ViewHolder holder) {
                start(mCallback.getGifImageView(holder));
            }
        });
    }

    public void pauseAll(){
        execute(new Action1<ViewHolder>() {
            @Override
            public void call(ViewHolder holder) {
                pause(mCallback.getGifImageView(holder));
            }
        });
    }

    public void stopAll(){
        execute(new Action1<ViewHolder>() {
            @Override
            public void call(ViewHolder holder) {
                stop(mCallback.getGifImageView(holder));
            }
        });
    }

    /**
     * Walks adapter positions 0 to count minus one. findViewHolderForAdapterPosition gives null
     * for positions without a laid-out holder, so rows that are not on screen are skipped. With no
     * adapter set, nothing runs.
     */
    private void execute(Action1 action){
        Adapter adapter = mRecyclerView.getAdapter();
        if(adapter ==null){
            return;
        }
        int count = adapter.getItemCount();
        for(int i=0;i<count;i++){
            ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
            if(holder!=null){
                action.call(holder);
            }
        }
    }

    public static void start(ImageView imageView){
        Drawable drawable = imageView.getDrawable();
        if(drawable instanceof GifDrawable){
            ((GifDrawable) drawable).start();
        }
    }

    public static void pause(ImageView imageView){
        Drawable drawable = imageView.getDrawable();
        if(drawable instanceof GifDrawable){
            ((GifDrawable) drawable).pause();
        }
    }

    public static void stop(ImageView imageView){
        Drawable drawable = imageView.getDrawable();
        if(drawable instanceof GifDrawable){
            ((GifDrawable) drawable).stop();
        }
    }

    public interface GifImageViewCallback<VH extends ViewHolder>{
        ImageView getGifImageView(VH holder);
    }

    public interface GifLifecycleAdapter{
        void onStart();
        void onPause();
        void onStop();
    };
}
