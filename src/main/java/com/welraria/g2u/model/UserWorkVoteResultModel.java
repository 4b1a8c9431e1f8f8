/*
 * Response model that binds BaseModel's type parameter to Integer.
 */
package com.welraria.g2u.model;

public class UserWorkVoteResultModel extends BaseModel<Integer> {
}
