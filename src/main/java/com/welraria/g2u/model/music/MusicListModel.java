package com.welraria.g2u.model.music;

import com.welraria.g2u.model.BaseModel;

/**
 * The music of a group; data holds the list.
 */
public class MusicListModel extends BaseModel<MusicListData> {
}
