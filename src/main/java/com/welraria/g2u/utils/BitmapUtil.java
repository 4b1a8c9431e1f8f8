/*
 * Decodes, crops, scales, rotates, tiles, blurs and saves Android bitmaps. Several helpers catch
 * OutOfMemoryError or runtime errors and print them or request garbage collection instead of
 * throwing, while createBitmap and the private createScaledBitmap retry after collection.
 * compressBitmap pairs a bounds-only decode with calculateInSampleSize to load a downsampled
 * image, and saveBitmapAsync runs saveBitmap on an IO thread and delivers results on the main
 * thread.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.jni.BitmapBlur;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BitmapUtil {

	public static Bitmap decodeFile(String folder,String path) {
		// The resource folder path and path are concatenated directly, so path must supply any
		// separator.
		String tempPath = PathHelper.getAppResourcePath(folder);
		tempPath += path;
		return BitmapFactory.decodeFile(tempPath);
	}

	public static Bitmap handlerDropBitmap(Bitmap bmp, int x, int y, int cutX, int cutY, int width, int height) {
		if (bmp == null) {
			return null;
		}
		try {
			// Crops a cutX by cutY region at (x, y); if that fails the error is printed and the
			// uncropped bitmap is scaled instead.
			bmp = Bitmap.createBitmap(bmp, x, y, cutX, cutY);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		// The scale comes from width alone and is applied to both axes, e.g. a 200-wide crop with
		// width 100 gives s = 0.5, halving the height too.
		float s = width / (float) bmpWidth;

		Matrix matrix = new Matrix();
		matrix.setScale(s, s);
		try {
			// If scaling fails, the cropped bitmap is returned unscaled.
			bmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return bmp;
	}
	public static Bitmap getSquareBitmap(byte[] data, int mirror, int target_size)
			throws IOException {
		Bitmap b = null;
		try {
			b = getBitmapFromByteArray(data);
			if (b == null) {
				return null;
			}
			Matrix matrix = new Matrix();
			// Every result is turned a quarter turn before scaling to target_size.
			matrix.postRotate(90);
			int w = b.getWidth(), h = b.getHeight();
			int offset, side;
			// side is the shorter edge and offset the difference, e.g. 640x480 gives side 480 and
			// offset 160.
			if (h > w) {
				offset = (h - w);
				side = w;
			} else {
				offset = (w - h);
				side = h;
			}

			// With mirror 1 the matrix also flips vertically and the square starts offset along
			// the longer axis (640x480 gives x 160, y 0); otherwise it starts at the top-left
			// corner.
			if (mirror == 1) {
				matrix.postScale(1f, -1f);
				b = Bitmap.createBitmap(b, w > h ? offset : 0, h > w ? offset : 0, side, side, matrix, true);
			} else {
				b = Bitmap.createBitmap(b, 0, 0, side, side, matrix, true);
			}
			b = Bitmap.createScaledBitmap(b, target_size, target_size, true);
		} catch (OutOfMemoryError e) {
			GC();
		} catch (Exception e) {
			e.printStackTrace();
			b = null;
		}
		return b;
	}

	public static Bitmap getBitmapFromByteArray(byte[] data) {
		if (data == null)
			return null;
		try {
			// Returns null for undecodable data or after memory errors, which only request
			// collection.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (java.lang.NullPointerException ex) {
			GC();
		} catch (OutOfMemoryError e) {
			GC();
		}
		return null;
	}

	private static void GC() {
		System.gc();
	}

	public static BitmapFactory.Options getBitmapOptions(String strFile) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// Only dimensions and type are read into opt; no pixel memory is allocated.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(strFile, opt);

		return opt;
	}

	public static Bitmap createRepeater(int width, Bitmap bitmap) {
		// number of tiles needed to cover the width, rounded up
		int iCount = (width + bitmap.getWidth() - 1) / bitmap.getWidth();
		// For example width 250 with a 100-pixel tile gives 3 tiles and a 300-wide result, wider
		// than requested.
		Bitmap tileBitmap = Bitmap.createBitmap(bitmap.getWidth() * iCount, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tileBitmap);
		for (int i = 0; i < iCount; i++) {
			canvas.drawBitmap(bitmap, i * bitmap.getWidth(), 0, null);
		}
		return tileBitmap;
	}

	public static Bitmap compressBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The first pass filled outWidth and outHeight; the second decodes pixels at the computed
		// sample size.
		options.inSampleSize = calculateInSampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 保存图片
	 */
	public static boolean saveBitmap(Bitmap bmp, String path, int quality) {
		FileOutputStream out = null;
		try {
			if(TextUtils.isEmpty(path)){
				return false;
			}
			out = new FileOutputStream(path);
			// Chosen by the path ending, case-sensitively: paths ending in png are written as PNG,
			// all others as JPEG.
			if (path.endsWith("png")) {
				return bmp.compress(Bitmap.CompressFormat.PNG, quality, out);
			} else {
				return bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// The stream is closed in every case, including the early returns from compress.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static Observable<File> saveBitmapAsync(final Bitmap bitmap, final String saveFilePath, final int quality) {
		// Nothing runs until subscription; saving happens on Schedulers.io and callbacks arrive on
		// the main thread.
		return Observable.create(new Observable.OnSubscribe<File>() {
			@Override
			public void call(Subscriber<? super File> subscriber) {
				try {
					// A false result becomes an IOException naming the path, so subscribers get
					// onError rather than onNext.
					if (!saveBitmap(bitmap, saveFilePath, quality)) {
						subscriber.onError(new IOException("Failed to save bitmap: " + saveFilePath));
						return;
					}
					subscriber.onNext(new File(saveFilePath));
					subscriber.onCompleted();
				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}


	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// For example a 4000x3000 image for 1000x1000 gives ratios 4 and 3, so 3; an image already
		// within both bounds keeps 1.
		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static boolean isVerticalRotate(float rotate) {
		// Only exact magnitudes 90 or 270 count; 450 or 89.9 do not.
		return Math.abs(rotate) == 90 || Math.abs(rotate) == 270;
	}

	public static boolean isRotate(float rotate) {
		// True for any angle that is not a multiple of 360, e.g. 720 gives false and 90 gives
		// true.
		return Math.abs(rotate) % 360 != 0f;
	}

	public static Bitmap rotate(Bitmap bitmap, float rotate){
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap previewBlur(Context context, View view) {
		// Draws view onto a screen-sized bitmap, shrinks it by blurScale and blurs the smaller
		// copy in place, which is what is returned.
		int blurRadius = context.getResources().getDimensionPixelSize(R.dimen.share_bg_blurr_adius);
		int canvasSrcWidth = DensityUtil.getMetricsWidth(context);
		int canvasSrcHeight = DensityUtil.getMetricsHeight(context);
		Bitmap canvasSrcBitmap = createBitmap(canvasSrcWidth, canvasSrcHeight, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(canvasSrcBitmap));
		// Halving the size, e.g. a 1080x1920 screen yields a 540x960 blurred bitmap.
		int blurScale = 2;
		int blurWidth = canvasSrcWidth / blurScale;
		int blurHeight = canvasSrcHeight / blurScale;
		Bitmap result = Bitmap.createScaledBitmap(canvasSrcBitmap, blurWidth, blurHeight, true);
		BitmapBlur.blurBitmap(result, blurRadius);
		return result;
	}

	/**
	 * Drawable → Bitmap
	 *
	 * @param drawable
	 * @return Bitmap
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565 with half the
		// bytes per pixel. The drawable needs a positive intrinsic size, since createBitmap
		// rejects sizes of 0 or less.
		Bitmap bitmap = createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public static Bitmap createScaledBitmap (Bitmap bitmap, float sx, boolean filter){
		// Scales both sides by sx and truncates, e.g. 101x50 at 0.5 gives 50x25.
		return createScaledBitmap(bitmap, (int) (bitmap.getWidth()*sx), (int) (bitmap.getHeight()*sx), filter);
	}

	/**
	 * Tries to create a bitmap given the parameters of the method.  If it fails, forces the garbage collector
	 * to run, then tries again.  Finally, if the second try also fails, rethrows the OutOfMemoryError.
	 *
	 * @return The created bitmap.
	 * @see Bitmap#createBitmap(int, int, android.graphics.Bitmap.Config).
	 */
	public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap(width, height, config);
		} catch (OutOfMemoryError e) {
			// Retries after collection and finalization; a second OutOfMemoryError propagates out
			// of the catch block, and the loop repeats only if a retry returns null.
			while(bitmap == null) {
				System.gc();
				System.runFinalization();
				bitmap = Bitmap.createBitmap(width, height, config);
			}
		}
		return bitmap;
	}

	/**
	 * Tries to create a bitmap given the parameters of the method.  If it fails, forces the garbage collector
	 * to run, then tries again.  Finally, if the second try also fails, rethrows the OutOfMemoryError.
	 *
	 * @return The created bitmap.
	 * @see Bitmap#createScaledBitmap(Bitmap, int, int, boolean).
	 */
	private static Bitmap createScaledBitmap (Bitmap b, int width, int height, boolean filter) {
		Bitmap tempBitmap = null;
		try {
			tempBitmap = Bitmap.createScaledBitmap(b, width, height, filter);
		} catch (OutOfMemoryError error) {
			// Same retry pattern as createBitmap: a failing retry throws out of the catch block.
			while (tempBitmap == null) {
				// Force the garbage collector to run.
				System.gc();
				System.runFinalization();
				tempBitmap = Bitmap.createScaledBitmap(b, width, height, filter);
			}
		}
		return tempBitmap;
	}
}
