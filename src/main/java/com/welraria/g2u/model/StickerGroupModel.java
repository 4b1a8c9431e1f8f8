package com.welraria.g2u.model;

import java.util.List;

public class StickerGroupModel extends BaseModel<StickerGroupModel.StickerListData> {

    public static class StickerListData {
    }

    public static class StickerListModel {
    }

    public static class StickerModel {
    }
}
