package com.welraria.g2u.widgets.editors;

import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;

public interface OnAddMusicItemListener {
    /**
     * Called when an add-music entry is clicked, with the entity and the isChanged flag.
     */
    void onAddMusicItemClick(AddMusicEntity entity, boolean isChanged);
}
