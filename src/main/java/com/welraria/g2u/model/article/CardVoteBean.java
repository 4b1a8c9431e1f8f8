package com.welraria.g2u.model.article;

import java.io.Serializable;

public class CardVoteBean implements Serializable {

    public static class AttachBean {
    }
}
