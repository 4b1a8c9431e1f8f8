/*
 * Response type whose BaseModel payload is a Boolean, with no added members.
 */
package com.welraria.g2u.model;

public class BooleanModel extends BaseModel<Boolean> {
}
