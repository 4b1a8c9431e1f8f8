/*
 * Response model binding BaseModel's type parameter to a list of PageTemplate.
 */
package com.welraria.g2u.model.article;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class PageTemplateModel extends BaseModel<List<PageTemplate>> {
}
