package com.welraria.g2u.model.uwork;

import com.welraria.g2u.model.BaseModel;

public class ShareUworkModel extends BaseModel<ShareUworkModel.ShareUworkBean> {

    public static class ShareUworkBean {
    }
}
