/*
 * Fixes BaseModel's type argument to a list of StickerCategoryData entries.
 */
package com.welraria.g2u.model.resource;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class StickerCategoryModel extends BaseModel<List<StickerCategoryData>> {
}
