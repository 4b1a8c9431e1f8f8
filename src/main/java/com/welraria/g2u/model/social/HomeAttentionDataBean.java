/*
 * Holds one page of attention-feed items: stat carries the PagingModel paging state and list holds
 * HomeAttentionUworkBean entries. Because the class is Serializable, writing it out succeeds only
 * if the values in both fields are serializable as well.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.PagingModel;

import java.io.Serializable;
import java.util.List;

public class HomeAttentionDataBean implements Serializable {

    private PagingModel stat;

    private List<HomeAttentionUworkBean> list;

    public PagingModel getStat() {
        return stat;
    }

    public void setStat(PagingModel stat) {
        this.stat = stat;
    }

    public List<HomeAttentionUworkBean> getList() {
        return list;
    }

    public void setList(List<HomeAttentionUworkBean> list) {
        this.list = list;
    }
}
