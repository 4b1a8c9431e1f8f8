/*
 * Wraps a single list of ExpireActivityBean items as the typed payload of a BaseModel response.
 */
package com.welraria.g2u.model;

import java.util.List;

public class ExpireActivityModel extends BaseModel<ExpireActivityModel.ExpireModel>{

    public static class ExpireModel {

        private List<ExpireActivityBean> list;

        public List<ExpireActivityBean> getList() {
            return list;
        }

        public void setList(List<ExpireActivityBean> list) {
            this.list = list;
        }
    }
}
