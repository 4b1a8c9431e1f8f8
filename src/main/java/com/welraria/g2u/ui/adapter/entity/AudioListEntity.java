package com.welraria.g2u.ui.adapter.entity;

import lombok.Getter;
import lombok.Setter;

/**
 * A song from the device's media store, with the stretch of it the user chose (start/end ms) and
 * the path of the cut file once made (originalPath keeps the song's own path).
 */
@Getter
@Setter
public class AudioListEntity {
    private long id;
    private String title;
    private String path;
    private String originalPath;
    private String author;
    private String mimeType;
    /** seconds, as the media store keeps it */
    private long dateAdded;
    private long size;
    private long duration;
    private long startMillis;
    private long endMillis;
    private boolean checked;
}
