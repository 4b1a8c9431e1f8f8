/*
 * BaseModel specialised to carry a list of ExpireActivityBean entries.
 */
package com.welraria.g2u.model;

import java.util.List;

public class UserActivityModel extends BaseModel<List<ExpireActivityBean>> {
}
