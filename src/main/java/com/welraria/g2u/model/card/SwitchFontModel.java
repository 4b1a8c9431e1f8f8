package com.welraria.g2u.model.card;

import com.welraria.g2u.model.BaseModel;
import java.util.List;

public class SwitchFontModel extends BaseModel<List<SwitchFontModel.SwitchModel>> {

    public static class SwitchModel {
    }

    public static class FontBean {
    }
}
