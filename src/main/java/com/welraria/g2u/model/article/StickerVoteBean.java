package com.welraria.g2u.model.article;

import java.io.Serializable;

public class StickerVoteBean implements Serializable {
}
