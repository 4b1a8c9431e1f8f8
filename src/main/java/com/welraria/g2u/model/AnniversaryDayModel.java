/*
 * Declares a response type whose BaseModel payload is a list of AnniversaryDayEntry records paired
 * with a StateBean, both readable only through getters.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

public class AnniversaryDayModel extends BaseModel<AnniversaryDayModel.AnniversaryListEntry> {

    /**
     * Serializable so the whole payload, including every entry and the StateBean, can be
     * serialized together.
     */
    public static class  AnniversaryListEntry implements Serializable{
        private List<AnniversaryDayEntry> list;
        private StateBean stat;
        public List<AnniversaryDayEntry> getList() {
            return list;
        }

        public StateBean getStat() {
            return stat;
        }

    }
}
