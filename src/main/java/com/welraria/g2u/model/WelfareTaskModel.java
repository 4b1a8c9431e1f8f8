/*
 * Response model binding BaseModel's type parameter to a String-to-Integer map.
 */
package com.welraria.g2u.model;

import java.util.Map;

public class WelfareTaskModel extends BaseModel<Map<String, Integer>> {
}
