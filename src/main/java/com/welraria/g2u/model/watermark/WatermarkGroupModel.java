/*
 * Fixes BaseModel's type argument to a list of WatermarkModel entries.
 */
package com.welraria.g2u.model.watermark;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class WatermarkGroupModel extends BaseModel<List<WatermarkModel>> {
}
