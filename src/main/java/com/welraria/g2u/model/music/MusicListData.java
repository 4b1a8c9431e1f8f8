package com.welraria.g2u.model.music;

import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;

import java.util.List;

/**
 * One page of music of a group.
 */
public class MusicListData {

    private List<AddMusicEntity> list;

    public List<AddMusicEntity> getList() {
        return list;
    }
}
