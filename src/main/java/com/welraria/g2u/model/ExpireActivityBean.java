package com.welraria.g2u.model;

import java.io.Serializable;

public class ExpireActivityBean implements Serializable {
}
