/*
 * Response wrapper whose payload, ListModel, groups ad entries, card items and a StateBean.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardDataStateModel extends BaseModel<CardDataStateModel.ListModel> {

  public static class ListModel implements Serializable {
    private List<AdvertModel> ads;
    private List<CardDataBean> list;
    private StateBean stat;

    public List<AdvertModel> getAds() {
      return ads;
    }

    public StateBean getStat() {
      return stat;
    }

    public void setStat(StateBean stat) {
      this.stat = stat;
    }

    public void setAds(List<AdvertModel> ads) {
      this.ads = ads;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not show here; passing
     * null throws NullPointerException.
     */
    public void setList(List<CardDataBean> list) {
      this.list = new ArrayList<>(list);
    }

    public List<CardDataBean> getList() {
      return list;
    }

    /**
     * getState and getStat return the same stat field.
     */
    public StateBean getState() {
      return stat;
    }
  }

}
