/*
 * Response type whose BaseModel payload is a single AnniversaryDayEntry, with no added members.
 */
package com.welraria.g2u.model;

public class AnniversarySaveModel extends BaseModel<AnniversaryDayEntry> {
}
