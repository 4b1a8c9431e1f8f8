package com.welraria.g2u.model.music;

import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;

import java.util.List;

/**
 * Music groups (tags) of the editor; data is the list of groups.
 */
public class MusicGroupModel extends BaseModel<List<AddMusicEntity>> {
}
