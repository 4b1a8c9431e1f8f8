package com.welraria.g2u.model.resource;

import java.io.Serializable;

public class StickerCategoryData implements Serializable {
}
