/*
 * Holds a list of TransactionRecordInfo entries, which is null until it is set.
 */
package com.welraria.g2u.model.transaction;

import java.util.List;

public class TransactionRecordData {

    private List<TransactionRecordInfo> list;

    public List<TransactionRecordInfo> getList() {
        return list;
    }

    public void setList(List<TransactionRecordInfo> list) {
        this.list = list;
    }
}
