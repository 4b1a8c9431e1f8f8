package com.welraria.g2u.interfaces;

import com.welraria.g2u.ui.adapter.entity.MediaEntity;

import java.util.List;

/**
 * Gets the toggled item and the full list. Its boolean result goes back to the caller.
 */
public interface OnCheckedMediaListener {
	/**
	 * 选择图片
	 *
	 * @param data    预览图片
	 * @param checked 是否已经被选择
	 */
	boolean onCheckedMedia(MediaEntity data, boolean checked, List<MediaEntity> allMediaData);
}
