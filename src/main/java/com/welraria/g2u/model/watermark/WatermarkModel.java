package com.welraria.g2u.model.watermark;

import java.io.Serializable;

public class WatermarkModel implements Serializable {
}
