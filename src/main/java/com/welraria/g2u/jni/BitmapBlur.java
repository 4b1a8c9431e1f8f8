/*
 * Blurs bitmaps through a native stack-blur routine, with helpers that optionally downscale the
 * input off the main thread and deliver the blurred result back on it. The View overload shows a
 * translucent placeholder background, then calls the fractional-scale overload. That overload
 * turns factors into pixel sizes and calls the size overload, where the real work happens. The
 * blur radius comes from a dimension resource.
 */
package com.welraria.g2u.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.welraria.g2u.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BitmapBlur {

	static {
		// Loads once on first use of the class; if loading fails, the class cannot be initialised
		// and blurBitmap is unusable.
		System.loadLibrary("img_stack_blur");
	}

	public static native void blurBitmap(Bitmap bitmap, int radius);

	public static void blurAsync(Context context, Bitmap bitmap, View view) {
		// Placeholder shown until the blurred drawable replaces it on the main thread; the 0.5
		// factors halve each side before blurring.
		view.setBackgroundResource(R.color.black_translucent);
		blurAsync(context, bitmap, .5f, .5f, (out) ->
			view.setBackground(new BitmapDrawable(out)));
	}

	public static void blurAsync(Context context, Bitmap bitmap, float x, float y, Action1<Bitmap> action) {
		// Truncating casts: a 401x301 bitmap at 0.5 gives a 200x150 target.
		int width = (int) (bitmap.getWidth() * x);
		int height = (int) (bitmap.getHeight() * y);
		blurAsync(context, bitmap, width, height, action);
	}

	public static void blurAsync(Context context, Bitmap bitmap, int width, int height, Action1<Bitmap> action) {
		// The radius in pixels is read on the calling thread, before the work is scheduled.
		int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.bg_sticker_blur);
		// scale and blur on an io thread, deliver the result on the main thread
		Observable.create((Subscriber<? super Bitmap> subscriber) -> {
			Bitmap dst = bitmap;
			// Scales only when the target size differs and is not 0x0; otherwise the input bitmap
			// itself is blurred and emitted.
			if ((dst.getWidth() != width || dst.getHeight() != height) &&
				(width > 0 || height > 0)) {
				dst = Bitmap.createScaledBitmap(dst, width, height, true);
			}
			// The bitmap passed here is the one emitted, so the action receives whatever
			// blurBitmap left in it.
			blurBitmap(dst, dimensionPixelSize);
			subscriber.onNext(dst);
		}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext(action)
			.subscribe();
	}
}
