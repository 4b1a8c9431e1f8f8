package com.welraria.g2u.model.pop;

import java.io.Serializable;

public class PopAdvertBean implements Serializable {
}
