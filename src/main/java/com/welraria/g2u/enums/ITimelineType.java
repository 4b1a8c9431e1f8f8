/*
 * Int codes that tell a single-GIF timeline (0) from a multi-GIF one (1).
 */
package com.welraria.g2u.enums;

/**
 * 时间轴类型
 */

public interface ITimelineType {
    int SingleGIFType = 0;
    int MultiGIFType = 1;
}
