/*
 * Converts raw pixel buffers between RGB and YUV layouts through a native library. Callers pick a
 * dispatcher by conversion family and pass a type constant from IYuvConverterType. The dispatcher
 * calls the matching native routine, which reads src and writes into a dst array the caller has
 * allocated. argbToNV21 skips the dispatch and takes packed int pixels directly.
 */
package com.welraria.g2u.jni;

public class LibYuvConverter {

	static {
		// Loaded once on first use of the class; every native method here depends on it.
		System.loadLibrary("xiaoluo");
	}

	/**
	 * The native entry points are private, so callers go through the typed dispatchers below.
	 */
	private static native void ABGRToARGBInternal(byte[] src, int width, int height, byte[] dst);

	private static native void ABGRToI420Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToBGRAInternal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToI420Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToI422Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToNV12Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToNV21Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToRGB565Internal(byte[] src, int width, int height, byte[] dst);

	private static native void ARGBToUYVYInternal(byte[] src, int width, int height, byte[] dst);

	private static native void BGRAToI420Internal(byte[] src, int width, int height, byte[] dst);

	private static native void I420ToABGRInternal(byte[] src, int width, int height, byte[] dst);

	private static native void I420ToARGBInternal(byte[] src, int width, int height, byte[] dst);

	private static native void I420ToBGRAInternal(byte[] src, int width, int height, byte[] dst);

	private static native void NV12ToARGBInternal(byte[] src, int width, int height, byte[] dst);

	private static native void NV12ToI420Internal(byte[] src, int width, int height, byte[] dst);

	private static native void NV12ToI420ToARGBInternal(byte[] src, int width, int height, byte[] dst);

	private static native void NV21ToARGBInternal(byte[] src, int width, int height, byte[] dst);

	private static native void ByteArrayToIntArrayInternal(byte[] src, int[] dst, int length);

	private static native void ARGBToNV21ByIntArrayInternal(int[] src, int width, int height, byte[] dst);

	/**
	 * Handles only constants 0x1 to 0x3; any other value, including a YUV type, falls to default
	 * and leaves dst unchanged without raising an error. For example, passing ARGBToNV21Type (0x5)
	 * here does nothing.
	 */
	public static void rgbToRgb(byte[] src, int width, int height, byte[] dst, int converterType) {
		switch (converterType) {
			case IYuvConverterType.ABGRToARGBType:
				ABGRToARGBInternal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToBGRAType:
				ARGBToBGRAInternal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToRGB565Type:
				ARGBToRGB565Internal(src, width, height, dst);
				break;
			default:
				break;
		}
	}

	/**
	 * Accepts constants 0x4 to 0xa, each selecting one native call with the same argument order;
	 * other codes are ignored.
	 */
	public static void rgbToYuv(byte[] src, int width, int height, byte[] dst, int converterType) {
		switch (converterType) {
			case IYuvConverterType.ARGBToNV12Type:
				ARGBToNV12Internal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToNV21Type:
				ARGBToNV21Internal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToUYVYType:
				ARGBToUYVYInternal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToI420Type:
				ARGBToI420Internal(src, width, height, dst);
				break;
			case IYuvConverterType.ABGRToI420Type:
				ABGRToI420Internal(src, width, height, dst);
				break;
			case IYuvConverterType.BGRAToI420Type:
				BGRAToI420Internal(src, width, height, dst);
				break;
			case IYuvConverterType.ARGBToI422Type:
				ARGBToI422Internal(src, width, height, dst);
				break;
			default:
				break;
		}
	}

	/**
	 * Accepts 0xb to 0xe plus 0x10 and 0x11; 0xf is routed through yuvToYuv instead.
	 */
	public static void yuvToRgb(byte[] src, int width, int height, byte[] dst, int converterType) {
		switch (converterType) {
			case IYuvConverterType.I420ToARGBInternal:
				I420ToARGBInternal(src, width, height, dst);
				break;
			case IYuvConverterType.I420ToABGRInternal:
				I420ToABGRInternal(src, width, height, dst);
				break;
			case IYuvConverterType.I420ToBGRAInternal:
				I420ToBGRAInternal(src, width, height, dst);
				break;
			case IYuvConverterType.NV21ToARGBInternal:
				NV21ToARGBInternal(src, width, height, dst);
				break;
			case IYuvConverterType.NV12ToARGBInternal:
				NV12ToARGBInternal(src, width, height, dst);
				break;
			case IYuvConverterType.NV12ToI420ToARGBInternal:
				NV12ToI420ToARGBInternal(src, width, height, dst);
				break;
			default:
				break;
		}
	}

	/**
	 * Only NV12ToI420Internal (0xf) is handled; everything else is ignored.
	 */
	public static void yuvToYuv(byte[] src, int width, int height, byte[] dst, int converterType) {
		switch (converterType) {
			case IYuvConverterType.NV12ToI420Internal:
				NV12ToI420Internal(src, width, height, dst);
				break;
			default:
				break;
		}
	}

	/**
	 * Only 0x12 runs; length is passed through unchanged, and the Java side checks neither array's
	 * size against it.
	 */
	public static void byteArrayToIntArray(
		byte[] source,
		int[] dst,
		int length,
		int converterType) {
		switch (converterType) {
			case IYuvConverterType.ByteArrayToIntArrayInternal:
				ByteArrayToIntArrayInternal(source, dst, length);
				break;
			default:
				break;
		}
	}

	/**
	 * Unlike the dispatchers, runs unconditionally, with int pixels as its source.
	 */
	public static void argbToNV21(int[] src, int width, int height, byte[] dst) {
		ARGBToNV21ByIntArrayInternal(src, width, height, dst);
	}

	/**
	 * Type codes, all distinct, running 0x1 to 0x12; each dispatcher covers a disjoint subset, so
	 * a code has effect only in its own method. Names ending in Internal match native method names
	 * but are plain ints.
	 */
	public interface IYuvConverterType {
		int ARGBToNV12Type = 0x4;
		int ARGBToNV21Type = 0x5;
		int ARGBToUYVYType = 0x6;
		int ARGBToI420Type = 0x7;
		int ABGRToI420Type = 0x8;
		int BGRAToI420Type = 0x9;
		int ARGBToI422Type = 0xa;
		int ABGRToARGBType = 0x1;
		int ARGBToBGRAType = 0x2;
		int ARGBToRGB565Type = 0x3;
		int I420ToARGBInternal = 0xc;
		int I420ToABGRInternal = 0xb;
		int I420ToBGRAInternal = 0xd;
		int NV21ToARGBInternal = 0x11;
		int NV12ToARGBInternal = 0xe;
		int NV12ToI420Internal = 0xf;
		int NV12ToI420ToARGBInternal = 0x10;
		int ByteArrayToIntArrayInternal = 0x12;
	}
}
