/*
 * Holds one of two payloads, depending on the constructor: an audio path with a cover path, or a
 * selection flag with a list of editor audio entities.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;

import java.util.List;

public class AddMaterialAudioMessage {
    private String audioPath;
    private String coverPath;
    private boolean isSelected;
    private List<EditorAudioEntity> audioEntityList;

    /**
     * Leaves isSelected false and the list null.
     */
    public AddMaterialAudioMessage(String audioPath, String coverPath) {
        this.audioPath = audioPath;
        this.coverPath = coverPath;
    }

    /**
     * Leaves both paths null, so receivers must check which payload is set.
     */
    public AddMaterialAudioMessage(boolean isSelected, List<EditorAudioEntity> audioEntityList) {
        this.isSelected = isSelected;
        this.audioEntityList = audioEntityList;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the same list reference that was passed in, so changes made through either reference
     * are seen by both.
     */
    public List<EditorAudioEntity> getAudioEntityList() {
        return audioEntityList;
    }
}
