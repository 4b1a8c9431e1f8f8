/*
 * Receives the list of chosen media entities once selection ends and returns a boolean to the
 * caller.
 */
package com.welraria.g2u.interfaces;

import com.welraria.g2u.ui.adapter.entity.MediaEntity;

import java.util.List;

public interface OnCheckedMediaResultListener {

	/**
	 * 选择完成后回调
	 *
	 * @param medias medias
	 */
	boolean onFinish(List<MediaEntity> medias);
}
