/*
 * BaseModel specialised for UserWorkModel, with a fixed serialVersionUID.
 */
package com.welraria.g2u.model;

public class UserWorkStateModel extends BaseModel<UserWorkModel>{

    private static final long serialVersionUID = 634738412524675097L;
}
