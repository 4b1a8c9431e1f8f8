package com.welraria.g2u.model.pop;

import java.io.Serializable;

public class PopHintBean implements Serializable {
}
