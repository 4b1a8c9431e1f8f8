/*
 * Response wrapper that binds BaseModel to a list of CardDataBean items.
 */
package com.welraria.g2u.model;

import java.util.List;

public class CardDataModel extends BaseModel<List<CardDataBean>> {

}
