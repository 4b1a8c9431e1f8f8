// Stands in for GrowingIO's CircleManager (plain stand-in): the circle (page tagging) mode is never on.
package com.growingio.android.sdk.circle;

public class CircleManager {
    private static final CircleManager INSTANCE = new CircleManager();
    private String circleType;
    private String circleRoomNumber;
    private boolean appCircleEnabled;
    private boolean projection;

    public static CircleManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnable() {
        return circleType != null;
    }

    public String getCircleType() {
        return circleType;
    }

    public boolean isAppCircleEnabled() {
        return appCircleEnabled;
    }

    public boolean isProjection() {
        return projection;
    }

    public String getCircleRoomNumber() {
        return circleRoomNumber;
    }
}
