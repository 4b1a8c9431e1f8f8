/*
 * Java handle over a native GIF encoder. The public constructor creates the native object through
 * VidStab_WrapperJNI and marks this instance as its owner. Every other method forwards the stored
 * handle plus this instance to a matching wrapper call, and delete releases the native object.
 */
package com.welraria.g2u.jni;

import java.nio.ByteBuffer;

public class GIFEncoder {
	private long swigCPtr;
	private boolean swigCMemOwn;

	/**
	 * Takes an existing handle; cMemoryOwn decides whether delete frees it.
	 */
	private GIFEncoder(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	@Override
	protected void finalize() {
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized and idempotent: only an owning instance frees the native object, and the handle
	 * is zeroed either way, so later calls skip the release.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				VidStab_WrapperJNI.delete_GIFEncoder(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public GIFEncoder(int width, int height, int depth, int bytesPerPixel) {
		this(VidStab_WrapperJNI.new_GIFEncoder(width, height, depth, bytesPerPixel), true);
	}

	public void setFrameData(int index, ByteBuffer data) {
		VidStab_WrapperJNI.GIFEncoder_setFrameData(swigCPtr, this, index, data);
	}

	public void choosePalette() {
		VidStab_WrapperJNI.GIFEncoder_choosePalette(swigCPtr, this);
	}

	public void palettize() {
		VidStab_WrapperJNI.GIFEncoder_palettize(swigCPtr, this);
	}

	public boolean writeGIF(String filepath, boolean overwrite) {
		return VidStab_WrapperJNI.GIFEncoder_writeGIF(swigCPtr, this, filepath, overwrite);
	}

	public void dispose() {
		VidStab_WrapperJNI.GIFEncoder_dispose(swigCPtr, this);
	}

}
