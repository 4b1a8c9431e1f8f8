// Stands in for q.rorbin badgeview's Badge: the settings of a count badge drawn on a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    /** 0 hides the badge, a negative number shows a dot. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    /** Shown in place of the number; an empty text shows a dot, null goes back to the number. */
    Badge setBadgeText(String badgeText);

    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
