/*
 * Fixes BaseModel's type argument to InviteTemplateWrapperData.
 */
package com.welraria.g2u.model.template;

import com.welraria.g2u.model.BaseModel;

public class InviteTemplateModel extends BaseModel<InviteTemplateWrapperData> {
}
