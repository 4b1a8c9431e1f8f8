/*
 * Response wrapper that binds BaseModel to a CommentBean payload, with a fixed serialVersionUID.
 */
package com.welraria.g2u.model;

public class CommentModel extends BaseModel<CommentBean> {

  private static final long serialVersionUID = -671882093547532748L;
}
