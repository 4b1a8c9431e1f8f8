package com.welraria.g2u.model.card;

import com.welraria.g2u.model.BaseModel;
import java.util.List;

public class FortuneModel extends BaseModel<List<FortuneModel.FortuneBean>> {

    public static class FortuneBean {
    }
}
