package com.welraria.g2u.model.music;

import java.util.List;

/**
 * The music list file: bundled (local) music and downloaded (online) music.
 */
public class MusicJsonModel {

    private List<MusicModel> local;
    private List<MusicModel> online;

    public List<MusicModel> getLocal() {
        return local;
    }

    public void setLocal(List<MusicModel> local) {
        this.local = local;
    }

    public List<MusicModel> getOnline() {
        return online;
    }

    public void setOnline(List<MusicModel> online) {
        this.online = online;
    }
}
