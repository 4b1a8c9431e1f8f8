package com.welraria.g2u.model.music;

import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;

/**
 * One piece of music; data is the music.
 */
public class MusicItemModel extends BaseModel<AddMusicEntity> {
}
